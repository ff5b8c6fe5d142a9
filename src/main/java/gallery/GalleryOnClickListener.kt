package gallery

import android.view.View
import com.ralrito.videomaker.ui.component.gallery.GalleryActivity

/** The album screen's timed action (id 0): the album list closes. */
class GalleryOnClickListener(private val activity: GalleryActivity, private val id: Int) : Runnable {
    override fun run() {
        if (id == 0) activity.binding.layoutAlbum.visibility = View.GONE
    }
}
