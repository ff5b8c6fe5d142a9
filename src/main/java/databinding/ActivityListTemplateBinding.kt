/*
 * Binds the template list's RecyclerView, try-again view and back view, all resolved once in the
 * constructor; a missing id throws IllegalArgumentException from requireViewById.
 */
package databinding

import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralrito.videomaker.R

/** Binding of activity_list_template. */
class ActivityListTemplateBinding(root: View) : ViewDataBinding(null, root, 0) {
    val rvTemplate: RecyclerView = ViewCompat.requireViewById(root, R.id.rvTemplate)
    val tvTryAgain: View = ViewCompat.requireViewById(root, R.id.tvTryAgain)
    val imgBack: View = ViewCompat.requireViewById(root, R.id.imgBack)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityListTemplateBinding(root)
    }
}
