/*
 * Creates one GLES 2.0 texture from a Bitmap and returns its name, throwing if GL hands back name
 * 0. Every call targets the GL context that is current on the calling thread. The texture is left
 * bound to GL_TEXTURE_2D, and deleting it is up to the caller.
 */
package com.ralrito.videomaker.util;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

public final class TextureLoader {
  public static final TextureLoader INSTANCE = new TextureLoader();

  private TextureLoader() {
  }

  public final int uploadBitmapTexture(Bitmap bitmap) {
    int[] textureHandles = new int[1];
    GLES20.glGenTextures(1, textureHandles, 0);
    int textureHandle = textureHandles[0];
    if (textureHandle == 0) {
      throw new RuntimeException("Error generating texture name.");
    }
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle);
    // Nearest filtering needs no mipmaps, so the texture is complete even though only level 0 is
    // uploaded.
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
    // GLES 2.0 needs clamped wrapping for a texture whose sides are not powers of two.
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    // Level 0 takes its size and pixel format from the bitmap, and the final 0 is the border
    // width.
    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
    return textureHandle;
  }
}
