package com.renrelin.core.interfaces

import com.renrelin.core.entity.PvsLayer

/** edit view listener **/
interface PvsEditViewListener {
    // 选中单个图层
    fun onClickLayer(layer: PvsLayer?)

}
