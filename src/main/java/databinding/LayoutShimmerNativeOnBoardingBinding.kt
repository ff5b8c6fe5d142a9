/*
 * Wraps the onboarding's shimmer include and finds shimmerContainerNative inside that include
 * only; the binding itself neither starts nor stops the shimmer.
 */
package databinding

import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.ralrito.videomaker.R

/** Binding of layout_shimmer_native_on_boarding, the native-ad placeholder of the onboarding. */
class LayoutShimmerNativeOnBoardingBinding(root: View) : ViewDataBinding(null, root, 0) {
    val shimmerContainerNative: ShimmerFrameLayout = ViewCompat.requireViewById(root, R.id.shimmerContainerNative)

    companion object {
        @JvmStatic
        fun bind(root: View) = LayoutShimmerNativeOnBoardingBinding(root)
    }
}
