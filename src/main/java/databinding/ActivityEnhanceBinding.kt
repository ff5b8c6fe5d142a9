/*
 * Binds the before/after enhancement screen: a SlideCompareView and an ImageView, before and after
 * labels, back and download buttons, fit and original choices each with a container, a frame and a
 * label, a banner frame, and the loading cover. The loading cover is bound first, through
 * LayoutLoadingBinding.bind over the included view; that binding only wraps the view and looks
 * nothing up.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import com.ralrito.videomaker.R
import com.ralrito.videomaker.ui.component.enhancement.fromapi.SlideCompareView

/** Binding of activity_enhance_api; layoutLoading is its included layout_loading. */
class ActivityEnhanceBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * If the layoutLoading include is absent, requireViewById throws here, before any other field
     * is set.
     */
    val layoutLoading = LayoutLoadingBinding.bind(ViewCompat.requireViewById(root, R.id.layoutLoading))
    val imvCompareSlide: SlideCompareView = ViewCompat.requireViewById(root, R.id.imvCompareSlide)
    val ivImage: ImageView = ViewCompat.requireViewById(root, R.id.ivImage)
    val frBanner: FrameLayout = ViewCompat.requireViewById(root, R.id.frBanner)
    val tvAfter: View = ViewCompat.requireViewById(root, R.id.tvAfter)
    val tvBefore: View = ViewCompat.requireViewById(root, R.id.tvBefore)
    val ivBack: View = ViewCompat.requireViewById(root, R.id.ivBack)
    val ivDownload: View = ViewCompat.requireViewById(root, R.id.ivDownload)
    val layoutFit: View = ViewCompat.requireViewById(root, R.id.layoutFit)
    val layoutOriginal: View = ViewCompat.requireViewById(root, R.id.layoutOriginal)
    val frFit: View = ViewCompat.requireViewById(root, R.id.frFit)
    val frOriginal: View = ViewCompat.requireViewById(root, R.id.frOriginal)
    /**
     * tvFit and tvOriginal are typed TextView, so their text or colour can be changed without a
     * cast.
     */
    val tvFit: TextView = ViewCompat.requireViewById(root, R.id.tvFit)
    val tvOriginal: TextView = ViewCompat.requireViewById(root, R.id.tvOriginal)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityEnhanceBinding(root)
    }
}
