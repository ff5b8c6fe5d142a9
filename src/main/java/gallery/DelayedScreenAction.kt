package gallery

import android.app.Activity
import android.view.View
import com.ralrito.videomaker.ui.component.gallery.GalleryActivity
import com.ralrito.videomaker.ui.component.save.SaveActivity

/**
 * Screens' timed actions (id: which one). 0: the album screen's album list closes; 1: the save
 * screen asks for a rating.
 */
class DelayedScreenAction(private val activity: Activity, private val id: Int) : Runnable {
    override fun run() {
        when (id) {
            0 -> (activity as GalleryActivity).binding.layoutAlbum.visibility = View.GONE
            1 -> (activity as SaveActivity).showRatingDialog()
        }
    }
}
