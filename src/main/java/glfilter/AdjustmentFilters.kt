package glfilter

import com.daasuu.gpuv.egl.filter.GlFilter
import filter.colorShader

/** 0: sharpen, 1: brighten, 2 (default): blur, 3: gray scale. */
class AdjustmentFilter(id: Int = 2) : GlFilter(DEFAULT_VERTEX_SHADER, when (id) {
    0, 2 -> neighbourShader(if (id == 0) "c * 2.0 - n" else "(c + n) * 0.5")
    1 -> colorShader("gl_FragColor = vec4(min(c.rgb + 0.15, 1.0), c.a);")
    else -> colorShader("gl_FragColor = vec4(vec3(dot(c.rgb, vec3(0.299, 0.587, 0.114))), c.a);")
})

/** Mixes the pixel c with the mean n of its four neighbours by [mix]. */
private fun neighbourShader(mix: String) = colorShader(
    "vec2 d = vec2(0.004, 0.004);\n" +
        "vec4 n = (texture2D(sTexture, vTextureCoord + vec2(d.x, 0.0)) + texture2D(sTexture, vTextureCoord - vec2(d.x, 0.0))" +
        " + texture2D(sTexture, vTextureCoord + vec2(0.0, d.y)) + texture2D(sTexture, vTextureCoord - vec2(0.0, d.y))) * 0.25;\n" +
        "gl_FragColor = vec4(clamp(($mix).rgb, 0.0, 1.0), c.a);")

/** Warm, high-contrast look. */
class HefeFilter : GlFilter(DEFAULT_VERTEX_SHADER, colorShader(
    "gl_FragColor = vec4(clamp((c.rgb * vec3(1.1, 1.0, 0.85) - 0.5) * 1.3 + 0.5, 0.0, 1.0), c.a);"))

/** Faded, slightly pink look. */
class SierraFilter : GlFilter(DEFAULT_VERTEX_SHADER, colorShader(
    "gl_FragColor = vec4(c.rgb * vec3(0.95, 0.85, 0.9) + vec3(0.1, 0.08, 0.06), c.a);"))
