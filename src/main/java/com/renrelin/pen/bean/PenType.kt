package com.renrelin.pen.bean

/** Kind of a pen, which PenManager turns into its pen class. */
enum class PenType {
    NORMAL, NONE, ERASER, LASSO, LASSO_ERASE
}
