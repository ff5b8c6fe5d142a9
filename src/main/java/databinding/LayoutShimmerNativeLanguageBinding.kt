/*
 * Wraps the language screen's shimmer include and finds its ShimmerFrameLayout inside that include
 * only; the binding itself neither starts nor stops the shimmer.
 */
package databinding

import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.ralrito.videomaker.R

/** Binding of layout_shimmer_native_language, the native-ad placeholder of the language screen. */
class LayoutShimmerNativeLanguageBinding(root: View) : ViewDataBinding(null, root, 0) {
    val shimmerFrame: ShimmerFrameLayout = ViewCompat.requireViewById(root, R.id.shimmerFrame)

    companion object {
        @JvmStatic
        fun bind(root: View) = LayoutShimmerNativeLanguageBinding(root)
    }
}
