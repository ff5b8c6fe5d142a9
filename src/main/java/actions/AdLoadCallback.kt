package actions

import ads.AdLoader
import ads.AdManager
import com.ralrito.videomaker.ui.component.main.MainActivity
import loader.NativeAdCallback

/**
 * The home screen's native-ad load (id 0): a loaded ad is kept and shown in the ad slot; with no
 * ad the slot is emptied, its placeholder included.
 */
class AdLoadCallback(private val activity: MainActivity, private val id: Int) : NativeAdCallback() {
    override fun onNativeAdLoaded(ad: Any) {
        AdManager.nativeHome = ad
        AdLoader.getInstance().showAd(activity, ad, activity.binding.layoutNative, activity.shimmerView)
    }

    override fun onAdFailedToLoad() {
        activity.binding.layoutNative.removeAllViews()
    }
}
