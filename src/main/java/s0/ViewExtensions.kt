package s0

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun setBackgroundColorRes(view: View, @ColorRes colorRes: Int) {
    view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
}
