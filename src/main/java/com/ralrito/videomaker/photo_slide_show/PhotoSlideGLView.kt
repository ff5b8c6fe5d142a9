/*
 * Surface view set up for OpenGL ES 2.0 that asks to keep its EGL context across pauses; the
 * renderer field must be assigned before it is read.
 */
package com.ralrito.videomaker.photo_slide_show

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import renderer.PhotoSlideRenderer

class PhotoSlideGLView constructor(context: Context, attrs: AttributeSet?) :
    GLSurfaceView(context, attrs) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var renderer: PhotoSlideRenderer

    init {
        setEGLContextClientVersion(2)
        // Keeping the context spares the renderer from rebuilding GL objects after a pause, though
        // the device may still drop it.
        preserveEGLContextOnPause = true
    }
}
