/*
 * Binds the language screen: the Done label, the language list, an ad frame and, through a nested
 * binding, the shimmer placeholder.
 */
package databinding

import android.view.View
import androidx.core.view.ViewCompat
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralrito.videomaker.R

/** Binding of activity_language; shimmer is its included layout_shimmer_native_language. */
class ActivityLanguageBinding(root: View) : ViewDataBinding(null, root, 0) {
    val tvDone: TextView = ViewCompat.requireViewById(root, R.id.tvDone)
    val rvLanguages: RecyclerView = ViewCompat.requireViewById(root, R.id.rvLanguages)
    val frAds: FrameLayout = ViewCompat.requireViewById(root, R.id.frAds)
    /**
     * The nested bind searches only inside the included shimmer view, so shimmerFrame must sit
     * under that include; if it does not, construction throws.
     */
    val shimmer = LayoutShimmerNativeLanguageBinding.bind(ViewCompat.requireViewById(root, R.id.shimmer))

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityLanguageBinding(root)
    }
}
