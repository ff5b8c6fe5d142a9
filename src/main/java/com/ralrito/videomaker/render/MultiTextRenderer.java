/*
 * Draws a bitmap stretched over the whole viewport with a shader program loaded from raw
 * resources. setup compiles and links the vertex and fragment shaders and uploads the bitmap as a
 * texture, storing both ids in fields that draw reads. setup must therefore run before draw, on a
 * thread with a current OpenGL ES context. draw feeds two client-side arrays, positions and
 * texture coordinates, into the program and renders two triangles.
 */
package com.ralrito.videomaker.render;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.ralrito.videomaker.MyApplication;
import com.ralrito.videomaker.R;
import com.ralrito.videomaker.util.RawResourceUtils;
import com.ralrito.videomaker.util.ShaderProgramFactory;
import com.ralrito.videomaker.util.TextureLoader;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import static android.opengl.GLES20.*;
import static java.nio.ByteOrder.nativeOrder;

public final class MultiTextRenderer {

    /**
     * Các biến đối số
     * a_Position
     * a_TexCoordinate
     *
     * Các biến uniform
     * u_Texture
     */
    private int programId;
    /**
     * These three locations are looked up again on every draw call, so they hold real values only
     * after the first draw.
     */
    private int positionLocation;
    private int texCoordLocation;
    private int textureUniformLocation;
    /**
     * Sử dụng tọa độ độ triệt ngay(không bị ảnh hưởng của tỉ lệ viewport)
     */
    private float[] vertexData = {-1f, 1f, 0.f, -1f, -1f, 0.f, 1f, 1f, 0.f, -1f, -1f, 0.f, 1f, -1f, 0.f, 1f, 1f, 0.f};
    /**
     * tọa độ quét màn cục bộ
     */
    private float[] textureCoordData = {0.f, 0.f, 0.f, 1.f, 1.f, 0.f, 0.f, 1.f, 1.f, 1.f, 1.f, 0.f};
    /**
     * Direct buffers in native byte order are used because glVertexAttribPointer reads client
     * memory directly, starting at the buffer's current position.
     */
    private final FloatBuffer vertexBuffer;
    private final FloatBuffer textureCoordBuffer;

    private int textureId;

    public final void draw() {
// Tell OpenGL to use this program when rendering.
        glUseProgram(programId);
        positionLocation = glGetAttribLocation(programId, "a_Position");
        texCoordLocation = glGetAttribLocation(programId, "a_TexCoordinate");
        textureUniformLocation = glGetUniformLocation(programId, "u_Texture");

        // Each position is reset to zero so the attribute data always starts at the first vertex.
        vertexBuffer.position(0);
        glVertexAttribPointer(positionLocation, 3, GL_FLOAT, false, 0, vertexBuffer);
        glEnableVertexAttribArray(positionLocation);
        textureCoordBuffer.position(0);
        glVertexAttribPointer(texCoordLocation, 2, GL_FLOAT, false, 0, textureCoordBuffer);
        glEnableVertexAttribArray(texCoordLocation);

// Kích hoạt đơn vị kết cấu, bind kết cấu, đưa bộ lấy mẫu kết cấu và đơn vị kết cấu liên kết lại với nhau
        glActiveTexture(GL_TEXTURE0);
        glBindTexture(GL_TEXTURE_2D, textureId);
        glUniform1i(textureUniformLocation, 0);


        // 18 floats / 3 components gives 6 vertices, forming the triangles (-1,1),(-1,-1),(1,1)
        // and (-1,-1),(1,-1),(1,1), which together cover clip space; the vertex at (-1,1) samples
        // texture coordinate (0,0).
        glDrawArrays(GL_TRIANGLES, 0, vertexData.length / 3);
        // glFinish blocks the caller until the GPU has finished this draw.
        glFinish();

    }

    public MultiTextRenderer() {
        // Each float takes 4 bytes, so 18 vertex floats need 72 bytes and 12 texture floats need
        // 48.
        vertexBuffer = ByteBuffer.allocateDirect(vertexData.length * 4)
                .order(nativeOrder())
                .asFloatBuffer();
        vertexBuffer.put(vertexData).position(0);
        textureCoordBuffer = ByteBuffer.allocateDirect(textureCoordData.length * 4)
                .order(nativeOrder())
                .asFloatBuffer();
        textureCoordBuffer.put(textureCoordData).position(0);
    }

    protected final String loadFragmentShaderSource() {
        return RawResourceUtils.TextResourceReader.readTextResource(MyApplication.Companion.getContext(), R.raw.multi_text_fragment_shader);
    }

    protected final String loadVertexShaderSource() {
        return RawResourceUtils.TextResourceReader.readTextResource(MyApplication.Companion.getContext(), R.raw.multi_text_vertex_shader);
    }

    /**
     * Each call compiles a new program and uploads a new texture, and overwrites the ids stored
     * from any earlier call.
     */
    public final void setup(Bitmap bitmap) {
        String vertexShaderSource = loadVertexShaderSource();
        String fragmentShaderSource = loadFragmentShaderSource();
        ShaderProgramFactory shaderProgram = ShaderProgramFactory.INSTANCE;
        int vertexShader = shaderProgram.compileShader(GLES20.GL_VERTEX_SHADER, vertexShaderSource);
        int fragmentShader = shaderProgram.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderSource);
        programId = shaderProgram.linkProgram(vertexShader, fragmentShader, new String[]{"a_Position", "a_TexCoordinate"});
        textureId = TextureLoader.INSTANCE.uploadBitmapTexture(bitmap);
    }


}
