/* Stand-in for the ad library's ad callback (ads.sdk.core): the events a banner load reports. */
package ads.sdk.core.callback

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

open class AdCallback {
    open fun onAdFailedToLoad(error: LoadAdError?) {}
    open fun onAdFailedToShow(error: AdError?) {}
    open fun onAdLoaded() {}
}
