/*
 * Binds the video editor: the preview frame with its player container, overlay and play icon, the
 * TimelineView, a content container, and the toolbar wrapped in the nested Toolbar holder. The
 * toolbar is found first, so its tvTitle and ivBack are searched only inside that toolbar view.
 */
package databinding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import com.ralrito.videomaker.R
import timeline.TimelineView

/** Binding of activity_edit_video, the video editor. */
class ActivityEditVideoBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * The Toolbar's own lookups run inside its constructor, so a toolbar missing tvTitle or ivBack
     * throws while this outer binding is still being built.
     */
    val toolbar = Toolbar(ViewCompat.requireViewById(root, R.id.toolbar))
    val previewFrame: View = ViewCompat.requireViewById(root, R.id.previewFrame)
    /**
     * playerContainer and contentContainer are typed ViewGroup, so callers can add child views to
     * them without a cast.
     */
    val playerContainer: ViewGroup = ViewCompat.requireViewById(root, R.id.playerContainer)
    val videoOverlay: View = ViewCompat.requireViewById(root, R.id.videoOverlay)
    val icPlay: View = ViewCompat.requireViewById(root, R.id.icPlay)
    val timelineView: TimelineView = ViewCompat.requireViewById(root, R.id.timelineView)
    val contentContainer: ViewGroup = ViewCompat.requireViewById(root, R.id.contentContainer)

    /** The editor's toolbar (layout_toolbar_editor). */
    class Toolbar(val layoutToolbar: View) {
        // Searches only the subtree of layoutToolbar, so an id used elsewhere on the screen cannot
        // be matched here.
        val tvTitle: TextView = ViewCompat.requireViewById(layoutToolbar, R.id.tvTitle)
        val ivBack: ImageView = ViewCompat.requireViewById(layoutToolbar, R.id.ivBack)
    }

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityEditVideoBinding(root)
    }
}
