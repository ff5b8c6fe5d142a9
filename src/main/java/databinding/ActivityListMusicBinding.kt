/*
 * Binds the music list screen: a RecyclerView of tracks and a toolbar held in the nested Toolbar
 * class.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralrito.videomaker.R

/** Binding of activity_music, the music list. */
class ActivityListMusicBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * The toolbar view is found first, and its icBack and tvTitle are then resolved inside it
     * only; if either is missing, this constructor throws.
     */
    val layoutToolbar = Toolbar(ViewCompat.requireViewById(root, R.id.layoutToolbar))
    val rvMusic: RecyclerView = ViewCompat.requireViewById(root, R.id.rvMusic)

    /** The list's toolbar. */
    class Toolbar(val clToolbar: View) {
        val icBack: ImageView = ViewCompat.requireViewById(clToolbar, R.id.icBack)
        val tvTitle: TextView = ViewCompat.requireViewById(clToolbar, R.id.tvTitle)
    }

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityListMusicBinding(root)
    }
}
