package com.renrelin.pen.bean

/***
 * 默认画笔
 */
val defaultPen: PaintBean = PaintBean(
        116,
        PenType.NORMAL,
        "DEFAULT",
    )
/**
 * Builds a new PaintBean on every read, unlike defaultPen, which is one shared instance.
 */
val leafPen: PaintBean
    get() = PaintBean(
        207,
        PenType.NONE,
        "Leaf",
        "",
    )
