/*
 * Stand-ins for the ad library's AdMob glue (not served): the SDK start-up listener, the manager
 * the app configures, and the banner loader, which fails with no fill at once.
 */
package admob

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import loader.AdCallback

class AdmobInitListener(val id: Int) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {}
}

class AdmobManager private constructor() {
    var tiktokToken: String? = null
    var context: Context? = null
    var openActivityAfterInterstitial = false

    companion object {
        private val shared by lazy { AdmobManager() }

        @JvmStatic
        fun getInstance() = shared
    }
}

class BannerAdLoader private constructor() {
    fun loadBannerSplash(activity: Activity, callback: AdCallback) = callback.onAdFailedToLoad(null)

    fun loadBanner(
        activity: Activity, adUnitId: String, container: FrameLayout?, shimmer: ShimmerFrameLayout?,
        callback: AdCallback?, collapsible: Boolean
    ) {
        shimmer?.stopShimmer()
        shimmer?.visibility = View.GONE
        container?.removeAllViews()
        callback?.onAdFailedToLoad(null)
    }

    companion object {
        private val shared by lazy { BannerAdLoader() }

        @JvmStatic
        fun getInstance() = shared
    }
}
