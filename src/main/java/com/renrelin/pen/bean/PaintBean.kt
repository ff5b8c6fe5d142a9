package com.renrelin.pen.bean

import android.graphics.Color

/**
 * One pen entry; select is an Int flag that defaults to 0.
 */
data class PaintBean(
    var id: Int, //画笔
    var penType: PenType, //画笔类型，用于区分不同类型画笔
    var name: String, //显示名字
    var path: String = "",//路径
    var select: Int = 0, //是否选中
    var color: Int = Color.BLACK, //画笔颜色
)
