package com.renrelin.core.entity

import android.graphics.Bitmap

/** A layer of the edit view: a bitmap drawn at the image's size. */
open class PvsLayer(var bitmap: Bitmap?) {
    var isSelected = false
}
