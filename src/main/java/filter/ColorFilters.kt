package filter

import com.daasuu.gpuv.egl.filter.GlFilter

/** A fragment shader that sets the pixel colour c (vec4, read from the frame) with [body]. */
internal fun colorShader(body: String) = "precision mediump float;\n" +
    "varying highp vec2 vTextureCoord;\n" +
    "uniform lowp sampler2D sTexture;\n" +
    "void main() {\n" +
    "vec4 c = texture2D(sTexture, vTextureCoord);\n" +
    body + "\n}\n"

private const val LUMA = "dot(c.rgb, vec3(0.299, 0.587, 0.114))"

/** Warm, faded film look. */
class FilmFilter : GlFilter(DEFAULT_VERTEX_SHADER, colorShader(
    "gl_FragColor = vec4(c.rgb * vec3(1.08, 1.0, 0.86) * 0.9 + 0.06, c.a);"))

/** 0: cool (blue) tone, 1: hue turned by a third. */
class ToneFilter(id: Int) : GlFilter(DEFAULT_VERTEX_SHADER, colorShader(
    if (id == 0) "gl_FragColor = vec4(c.r * 0.9, c.g, min(c.b * 1.2, 1.0), c.a);"
    else "gl_FragColor = vec4(c.gbr, c.a);"))

/** Darkens the shadows. */
class ShadowFilter : GlFilter(DEFAULT_VERTEX_SHADER, colorShader(
    "gl_FragColor = vec4(c.rgb * smoothstep(0.0, 0.6, $LUMA), c.a);"))

/** Low contrast, lifted blacks. */
class SoftFilter : GlFilter(DEFAULT_VERTEX_SHADER, colorShader(
    "gl_FragColor = vec4(c.rgb * 0.8 + 0.15, c.a);"))

class GammaFilter : GlFilter(DEFAULT_VERTEX_SHADER, colorShader(
    "gl_FragColor = vec4(pow(c.rgb, vec3(1.5)), c.a);"))

/** Two tones: black or white by brightness. */
class BlackWhiteFilter : GlFilter(DEFAULT_VERTEX_SHADER, colorShader(
    "gl_FragColor = vec4(vec3(step(0.5, $LUMA)), c.a);"))

class InvertFilter : GlFilter(DEFAULT_VERTEX_SHADER, colorShader(
    "gl_FragColor = vec4(1.0 - c.rgb, c.a);"))

class ContrastFilter : GlFilter(DEFAULT_VERTEX_SHADER, colorShader(
    "gl_FragColor = vec4(clamp((c.rgb - 0.5) * 1.5 + 0.5, 0.0, 1.0), c.a);"))
