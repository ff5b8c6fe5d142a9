/*
 * Pairs a name with an optional PenType; penTypeId defaults to zero.
 */
package com.renrelin.pen.bean

data class PaintType(val name: String, val penType: PenType? = null, val penTypeId: Int = 0)
