/*
 * Resolves the camera screen's CameraView and its four control views once, in the constructor, so
 * callers read plain fields instead of searching the view tree each time.
 */
package databinding

import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import com.otaliastudios.cameraview.CameraView
import com.ralrito.videomaker.R

/** Binding of activity_camera. */
class ActivityCameraBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * requireViewById throws IllegalArgumentException when root's subtree has no view with this
     * id, so a layout without cameraView fails here at bind time, before any other field is set.
     */
    val cameraView: CameraView = ViewCompat.requireViewById(root, R.id.cameraView)
    val ivCapture: View = ViewCompat.requireViewById(root, R.id.ivCapture)
    val ivClose: View = ViewCompat.requireViewById(root, R.id.ivClose)
    val ivFlash: View = ViewCompat.requireViewById(root, R.id.ivFlash)
    val ivDone: View = ViewCompat.requireViewById(root, R.id.ivDone)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityCameraBinding(root)
    }
}
