package com.renrelin.core.entity

import android.graphics.Bitmap

/** A decoded image: the bitmap, its size in the file and its size once scaled for editing. */
class PvsImageDecodeInfo {
    var bitmap: Bitmap? = null
    var originWidth = 0
    var originHeight = 0
    var scaleWidth = 0
    var scaleHeight = 0
}
