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

/** The object remover's eraser: clears the mask under the finger. */
val eraserPen: PaintBean = PaintBean(209, PenType.ERASER, "Eraser")

/** The object remover's lasso: adds the enclosed area to the mask, or removes it from the mask. */
val lassoPen: PaintBean = PaintBean(210, PenType.LASSO, "Lasso")
val lassoErasePen: PaintBean = PaintBean(211, PenType.LASSO_ERASE, "Lasso erase")
