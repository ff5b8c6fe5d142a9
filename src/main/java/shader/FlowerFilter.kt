package shader

import com.daasuu.gpuv.egl.filter.GlFilter
import filter.colorShader

/** Rosy tint that grows towards the frame's edges. */
class FlowerFilter : GlFilter(DEFAULT_VERTEX_SHADER, colorShader(
    "float e = distance(vTextureCoord, vec2(0.5)) * 1.2;\n" +
        "gl_FragColor = vec4(mix(c.rgb, vec3(1.0, 0.6, 0.75), e * 0.5), c.a);"))
