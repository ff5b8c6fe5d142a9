package gallery

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ralrito.videomaker.ui.component.gallery.GalleryActivity

/**
 * The album screen's actions (id: which one). 0: the device's images are read: the albums and all
 * images are listed; 4: an album is chosen: its images are listed; 5: the camera cell opens the
 * camera, asking for its permission first.
 */
class GalleryAction(private val activity: GalleryActivity, private val id: Int) : (ArrayList<String>) -> Unit, () -> Unit {
    override fun invoke(paths: ArrayList<String>) {
        when (id) {
            0 -> {
                activity.albumAdapter.setImages(paths)
                activity.imageAdapter.setImages(paths)
            }
            4 -> {
                activity.imageAdapter.setImages(paths)
                activity.binding.layoutAlbum.visibility = View.GONE
            }
        }
    }

    override fun invoke() {
        if (id != 5) return
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            activity.openCamera()
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), activity.REQUEST_CAMERA_PERMISSION)
        }
    }
}
