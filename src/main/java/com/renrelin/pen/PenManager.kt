package com.renrelin.pen

import com.renrelin.pen.bean.PaintBean
import com.renrelin.pen.bean.PenType
import com.renrelin.pen.core.BasePen

/** Makes the pen of a [PaintBean] by its type, once per pen id. */
object PenManager {
    val penCache = HashMap<Int, BasePen>()

    fun getPen(bean: PaintBean): BasePen = penCache.getOrPut(bean.id) {
        when (bean.penType) {
            PenType.NORMAL -> PenMaobi(bean.id)
            PenType.ERASER -> PenRestore(bean.id)
            PenType.LASSO -> PenLasso(bean.id, false)
            PenType.LASSO_ERASE -> PenLasso(bean.id, true)
            PenType.NONE -> PenSteel(bean.id)
        }
    }
}
