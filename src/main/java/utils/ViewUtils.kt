package utils

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import databinding.LayoutLoadingBinding

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/** Gives a button the colour colorRes as its background. */
fun setButtonColor(context: Context, view: View, @ColorRes colorRes: Int) {
    view.setBackgroundColor(ContextCompat.getColor(context, colorRes))
}

/** Hides a screen's loading cover. */
fun LayoutLoadingBinding.hideLoading() {
    root.hide()
}
