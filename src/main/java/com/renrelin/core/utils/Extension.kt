/*
 * Kotlin extension helpers: dp-to-pixel conversion using the system display metrics, shorthand
 * setters for View visibility, and a check that a movement stayed within the touch slop.
 */
package com.renrelin.core.utils

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration

/**
 * dp转成px
 */
fun Int.getDp(): Float {
    val dm = Resources.getSystem().displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), dm)
}

fun Float.getDp() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this, Resources.getSystem().displayMetrics
)


internal fun View.visible() {
    this.visibility = View.VISIBLE
}

internal fun View.invisible() {
    this.visibility = View.INVISIBLE
}

internal fun View.gone() {
    this.visibility = View.GONE
}

/**
 * Counts as a click only when both absolute distances are at or below the view's scaledTouchSlop.
 */
internal fun View.checkTouchIsClick(distanceX: Float, distanceY: Float) =
    kotlin.math.abs(distanceX) <= ViewConfiguration.get(context).scaledTouchSlop && kotlin.math.abs(
        distanceY
    ) <= ViewConfiguration.get(
        context
    ).scaledTouchSlop
