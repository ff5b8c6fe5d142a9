/*
 * Binds the save screen's preview image, go-home and share buttons, and native-ad frame, each
 * resolved once in the constructor; a missing id makes construction throw.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import com.ralrito.videomaker.R

/** Binding of activity_save. */
class ActivitySaveBinding(root: View) : ViewDataBinding(null, root, 0) {
    val imgPreview: ImageView = ViewCompat.requireViewById(root, R.id.imgPreview)
    val btGoHome: View = ViewCompat.requireViewById(root, R.id.btGoHome)
    val btShare: View = ViewCompat.requireViewById(root, R.id.btShare)
    val layoutNativeAd: FrameLayout = ViewCompat.requireViewById(root, R.id.layoutNativeAd)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivitySaveBinding(root)
    }
}
