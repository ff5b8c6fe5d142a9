/*
 * Stand-in for GPUVideo-android's GlFilter (com.github.MasayukiSuda:GPUVideo-android, not served):
 * a filter is its pair of GLSL ES shaders. The library compiles and draws them on its GL thread;
 * here nothing draws them, the player stand-in only keeps the filter it is given.
 */
package com.daasuu.gpuv.egl.filter

open class GlFilter(val vertexShaderSource: String, val fragmentShaderSource: String) {
    constructor() : this(DEFAULT_VERTEX_SHADER, DEFAULT_FRAGMENT_SHADER)

    companion object {
        const val DEFAULT_VERTEX_SHADER = "attribute highp vec4 aPosition;\n" +
            "attribute highp vec4 aTextureCoord;\n" +
            "varying highp vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "gl_Position = aPosition;\n" +
            "vTextureCoord = aTextureCoord.xy;\n" +
            "}\n"
        const val DEFAULT_FRAGMENT_SHADER = "precision mediump float;\n" +
            "varying highp vec2 vTextureCoord;\n" +
            "uniform lowp sampler2D sTexture;\n" +
            "void main() {\n" +
            "gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n"
    }
}
