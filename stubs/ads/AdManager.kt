/*
 * Stand-in for the ad library's shared ad state (not served). The slots hold loaded ads; as no ad
 * is ever served here, they stay empty.
 */
package ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

object AdManager {
    var adListener: Any? = null
    var fallbackCallback: FallbackCallback? = null
    var nativeClickListener: Any? = null
    var callback: AdCallback? = null

    var nativeAd: Any? = null
    var largeNativeAd: Any? = null
    var onboardingAd: Any? = null
    var onboardingAltAd: Any? = null
    var fullscreenAd: Any? = null
    var nativeListener: Any? = null
    var extraTutorial: Any? = null
    var preloadedAd: Any? = null
    var nativeHome: Any? = null

    fun initAds(activity: Activity) {}

    fun setUp(activity: Activity) {}

    fun initialize(activity: Activity) {}

    fun init(activity: Activity) {}

    fun prepare(activity: Activity) {}

    /** The ad library's permission step: it asks for nothing here and goes on at once. */
    fun requestPermissions(activity: Activity, onDone: () -> Unit) = onDone()

    /** No banner is served: onDone runs at once. */
    fun showBanner(activity: Activity, container: FrameLayout, config: BannerConfig, onDone: () -> Unit) = onDone()
    fun preloadAds(activity: Activity) {}
    fun requestAds(activity: Activity) {}

    /** No banner is served: the container is emptied and onDone runs at once. */
    fun loadBanner(activity: Activity, container: FrameLayout, config: BannerConfig, onDone: () -> Unit) {
        container.removeAllViews()
        container.visibility = View.GONE
        onDone()
    }

    fun interface FallbackCallback {
        fun onNoAd()
    }
}
