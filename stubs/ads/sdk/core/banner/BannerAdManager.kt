/* Stand-in for the ad library's banner manager (ads.sdk.core): every banner load ends in "no ad" at once. */
package ads.sdk.core.banner

import android.app.Activity
import ads.sdk.core.callback.AdCallback
import com.google.android.gms.ads.LoadAdError

class BannerAdManager private constructor() {
    fun loadBanner(activity: Activity, adUnitId: String, position: String, callback: AdCallback) {
        callback.onAdFailedToLoad(LoadAdError())
    }

    companion object {
        private val manager = BannerAdManager()

        @JvmStatic
        fun getInstance() = manager
    }
}
