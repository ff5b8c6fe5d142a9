/*
 * Helpers that set a view's visibility or click listener. Gone frees the view's layout space, and
 * invisible keeps it.
 */
package extensions

import android.view.View

object ViewClickHelper {
    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }

    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    fun gone(view: View) {
        view.visibility = View.GONE
    }

    fun setOnClick(view: View, listener: View.OnClickListener) {
        view.setOnClickListener(listener)
    }
}
