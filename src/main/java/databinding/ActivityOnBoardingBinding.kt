/*
 * Binds the onboarding screen: the Next label, a ViewPager2, an ad frame and the shimmer
 * placeholder, which has its own binding class.
 */
package databinding

import android.view.View
import androidx.core.view.ViewCompat
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.ralrito.videomaker.R

/** Binding of activity_onboarding; layoutNative is its included layout_shimmer_native_on_boarding. */
class ActivityOnBoardingBinding(root: View) : ViewDataBinding(null, root, 0) {
    val txtNext: TextView = ViewCompat.requireViewById(root, R.id.txtNext)
    /**
     * ViewPager2 shows no page until the caller sets an adapter.
     */
    val viewPager: ViewPager2 = ViewCompat.requireViewById(root, R.id.viewPager)
    val frAds: FrameLayout = ViewCompat.requireViewById(root, R.id.frAds)
    /**
     * The nested bind searches only inside the included layoutNative view, so
     * shimmerContainerNative must live under it.
     */
    val layoutNative = LayoutShimmerNativeOnBoardingBinding.bind(ViewCompat.requireViewById(root, R.id.layoutNative))

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityOnBoardingBinding(root)
    }
}
