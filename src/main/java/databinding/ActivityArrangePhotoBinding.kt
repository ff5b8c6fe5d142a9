/*
 * Finds the arrange screen's views by id at construction. requireViewById throws if any is
 * missing, so every field is non-null once the binding exists.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralrito.videomaker.R

/** Binding of activity_arrange_photo. */
class ActivityArrangePhotoBinding(root: View) : ViewDataBinding(null, root, 0) {
    val icBack: View = ViewCompat.requireViewById(root, R.id.icBack)
    val tvTitle: TextView = ViewCompat.requireViewById(root, R.id.tvTitle)
    val tvNext: TextView = ViewCompat.requireViewById(root, R.id.tvNext)
    val layoutSelected: View = ViewCompat.requireViewById(root, R.id.layoutSelected)
    val tvCount: TextView = ViewCompat.requireViewById(root, R.id.tvCount)
    val mediaPickedListView: RecyclerView = ViewCompat.requireViewById(root, R.id.mediaPickedListView)

    companion object {
        // Static for Java callers; bind only wraps the constructor and does no inflation.
        @JvmStatic
        fun bind(root: View) = ActivityArrangePhotoBinding(root)
    }
}
