/*
 * Reuses the steel pen's ellipse-stamping stroke unchanged, but fills each shape and switches off
 * seven option flags.
 */
package com.renrelin.pen

import android.graphics.Paint

class PenMaobi @JvmOverloads constructor(paintId: Int) : PenSteel(paintId) {
    init {
        style = Paint.Style.FILL
        isMidPaddingAlphaEnabled= false
        isRotationEnabled= false
        isSpaceEnabled= false
        isFlowValueEnabled = false
        isStyleEnabled= false
        isPenShapeEnabled = false
        isPenShapePicEnabled = false
    }
}
