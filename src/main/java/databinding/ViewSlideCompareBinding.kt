/*
 * Inflates view_slide_compare straight into parent and binds the two images, their container and
 * the handle. Because attach is always true, inflate returns parent, so every lookup searches
 * parent's whole subtree rather than only the new views.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import com.ralrito.videomaker.R

/** Binding of view_slide_compare: compareImages holds the two images, compareHandle is the slider's handle. */
class ViewSlideCompareBinding(root: View) : ViewDataBinding(null, root, 0) {
    val compareImages: View = ViewCompat.requireViewById(root, R.id.compareImages)
    val compareHandle: View = ViewCompat.requireViewById(root, R.id.compareHandle)
    /**
     * ivBefore and ivAfter are typed ImageView, so bitmaps can be set on them without a cast.
     */
    val ivBefore: ImageView = ViewCompat.requireViewById(root, R.id.ivBefore)
    val ivAfter: ImageView = ViewCompat.requireViewById(root, R.id.ivAfter)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            ViewSlideCompareBinding(inflater.inflate(R.layout.view_slide_compare, parent, true))
    }
}
