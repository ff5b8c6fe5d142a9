package com.renrelin.core.entity

import android.graphics.Bitmap

/** A layer the pens draw on (the mask): transparent where nothing is drawn. */
class PvsRichLayer(width: Int, height: Int) :
    PvsLayer(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))
