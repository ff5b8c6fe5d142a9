/*
 * Binds the gallery picker: an album list and an image list, the album toggle, the cancel and
 * close views, and the album panel. Both RecyclerViews come with no adapter or layout manager, so
 * they show nothing until the caller supplies them.
 */
package databinding

import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralrito.videomaker.R

/** Binding of activity_gallery. */
class ActivityGalleryBinding(root: View) : ViewDataBinding(null, root, 0) {
    val rvAlbum: RecyclerView = ViewCompat.requireViewById(root, R.id.rvAlbum)
    val rvImage: RecyclerView = ViewCompat.requireViewById(root, R.id.rvImage)
    val tvAlbum: View = ViewCompat.requireViewById(root, R.id.tvAlbum)
    val tvCancel: View = ViewCompat.requireViewById(root, R.id.tvCancel)
    val tvCloseAlbum: View = ViewCompat.requireViewById(root, R.id.tvCloseAlbum)
    val layoutAlbum: View = ViewCompat.requireViewById(root, R.id.layoutAlbum)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityGalleryBinding(root)
    }
}
