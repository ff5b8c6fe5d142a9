package gallery

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.ralrito.videomaker.ui.component.gallery.GalleryActivity

/**
 * The album screen's answers (id: which one). 0: the camera permission's rationale opens this
 * app's settings; 1: the chosen image is the screen's result ("imagePath") and the screen closes.
 */
class SelectionChangedCallback(private val activity: GalleryActivity, private val id: Int) : () -> Unit, (ArrayList<String>) -> Unit {
    override fun invoke() {
        if (id == 0) {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        }
    }

    override fun invoke(selected: ArrayList<String>) {
        if (id == 1 && selected.isNotEmpty()) {
            activity.setResult(android.app.Activity.RESULT_OK, Intent().putStringArrayListExtra("imagePath", selected))
            activity.finish()
        }
    }
}
