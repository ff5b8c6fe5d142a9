package com.ralrito.videomaker.util

/** The colour looks of the photo editor: each is the lookup table asset lut/<name>.jpg. */
object FilterUtils {
    enum class FilterType { NONE, WARM, COOL, VINTAGE, MONO }
}
