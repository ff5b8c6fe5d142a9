/*
 * Binds the result screen: the result ImageView, a native-ad frame, the share and new-image
 * buttons, and the header include through the nested Header class.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import com.ralrito.videomaker.R

/** Binding of activity_result; layoutHeader is its included layout_result_header. */
class ActivityResultBinding(root: View) : ViewDataBinding(null, root, 0) {
    val imgResult: ImageView = ViewCompat.requireViewById(root, R.id.imgResult)
    val layoutNativeAd: FrameLayout = ViewCompat.requireViewById(root, R.id.layoutNativeAd)
    val btnShare: View = ViewCompat.requireViewById(root, R.id.btnShare)
    val btnNewImage: View = ViewCompat.requireViewById(root, R.id.btnNewImage)
    /**
     * Resolved last, after the other four views; Header searches only inside the layoutHeader
     * include, so btnBackToHome must be within it.
     */
    val layoutHeader = Header(ViewCompat.requireViewById(root, R.id.layoutHeader))

    class Header(root: View) : ViewDataBinding(null, root, 0) {
        val btnBackToHome: View = ViewCompat.requireViewById(root, R.id.btnBackToHome)
    }

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityResultBinding(root)
    }
}
