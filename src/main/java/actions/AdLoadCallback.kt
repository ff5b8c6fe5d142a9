package actions

import android.app.Activity
import ads.AdLoader
import ads.AdManager
import com.ralrito.videomaker.ui.component.main.MainActivity
import com.ralrito.videomaker.ui.component.save.SaveActivity
import loader.NativeAdCallback

/**
 * The screens' native-ad loads (id 0: the home screen's, 2: the save screen's): a loaded ad is
 * kept and shown in the ad slot; with no ad the slot is emptied, its placeholder included.
 */
class AdLoadCallback(private val activity: Activity, private val id: Int) : NativeAdCallback() {
    override fun onNativeAdLoaded(ad: Any) {
        when (activity) {
            is MainActivity -> {
                AdManager.nativeHome = ad
                AdLoader.getInstance().showAd(activity, ad, activity.binding.layoutNative, activity.shimmerView)
            }
            is SaveActivity -> {
                AdManager.nativeAd = ad
                AdLoader.getInstance().showNativeAd(activity, ad, activity.binding.layoutNativeAd, null)
            }
        }
    }

    override fun onAdFailedToLoad() {
        when (activity) {
            is MainActivity -> activity.binding.layoutNative.removeAllViews()
            is SaveActivity -> activity.binding.layoutNativeAd.removeAllViews()
        }
    }
}
