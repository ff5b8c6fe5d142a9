/*
 * Stand-in for the ad library's native-ad loader (not served). There is no ad network here: every
 * load fails with no fill at once, and a container asked to show an ad is left empty.
 */
package ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import loader.NativeAdCallback

class AdLoader private constructor() {
    var config: AdConfig? = null

    fun loadNative(activity: Activity, adUnitId: String, layoutId: Int, callback: NativeAdCallback) =
        callback.onAdFailedToLoad()

    fun loadAd(activity: Activity, adUnitId: String, layoutId: Int, callback: NativeAdCallback) =
        callback.onAdFailedToLoad()

    fun showNative(activity: Activity, ad: Any?, container: FrameLayout, shimmer: ShimmerFrameLayout?) =
        clear(container, shimmer)

    fun showAd(activity: Activity, ad: Any?, container: FrameLayout, shimmer: ShimmerFrameLayout?) =
        clear(container, shimmer)

    fun showNativeAd(activity: Activity, ad: Any?, container: FrameLayout, shimmer: ShimmerFrameLayout?) =
        clear(container, shimmer)

    fun populateNativeAd(activity: Activity, ad: Any?, container: FrameLayout, shimmer: ShimmerFrameLayout?) =
        clear(container, shimmer)

    private fun clear(container: FrameLayout, shimmer: ShimmerFrameLayout?) {
        shimmer?.stopShimmer()
        container.removeAllViews()
        container.visibility = View.GONE
    }

    companion object {
        private val shared by lazy { AdLoader() }

        @JvmStatic
        fun getInstance() = shared

        @JvmStatic
        fun loadNativeAd(activity: Activity, adUnitId: String, layoutId: Int, callback: NativeAdCallback) =
            callback.onAdFailedToLoad()
    }
}
