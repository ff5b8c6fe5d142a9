package actions

import android.app.Activity
import ads.AdLoader
import ads.AdManager
import com.ralrito.videomaker.ui.component.main.MainActivity
import com.ralrito.videomaker.ui.component.result.ResultActivity
import com.ralrito.videomaker.ui.component.save.SaveActivity
import loader.NativeAdCallback

/**
 * The screens' native-ad loads (id: which one). 0: home; 1: the result screen; 2: the save screen.
 * A loaded ad is kept and shown in the ad slot; with no ad the slot is emptied, its placeholder
 * included.
 */
class AdLoadCallback(private val activity: Activity, private val id: Int) : NativeAdCallback() {
    override fun onNativeAdLoaded(ad: Any) {
        when (id) {
            0 -> (activity as MainActivity).let {
                AdManager.nativeHome = ad
                AdLoader.getInstance().showAd(it, ad, it.binding.layoutNative, it.shimmerView)
            }
            1 -> (activity as ResultActivity).let {
                AdManager.nativeAd = ad
                AdLoader.getInstance().showNative(it, ad, it.getBinding().layoutNativeAd, null)
            }
            2 -> (activity as SaveActivity).let {
                AdManager.nativeAd = ad
                AdLoader.getInstance().showNativeAd(it, ad, it.binding.layoutNativeAd, null)
            }
        }
    }

    override fun onAdFailedToLoad() {
        when (id) {
            0 -> (activity as MainActivity).binding.layoutNative.removeAllViews()
            1 -> (activity as ResultActivity).getBinding().layoutNativeAd.removeAllViews()
            2 -> (activity as SaveActivity).binding.layoutNativeAd.removeAllViews()
        }
    }
}
