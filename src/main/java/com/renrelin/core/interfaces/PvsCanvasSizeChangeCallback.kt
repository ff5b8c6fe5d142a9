package com.renrelin.core.interfaces

/**
 * 画布大小变化监听
 */
interface PvsCanvasSizeChangeCallback {
    // 当画布宽高比例变化
    fun onCanvasSizeChange(
        originWidth: Int,
        originHeight: Int
    )
}
