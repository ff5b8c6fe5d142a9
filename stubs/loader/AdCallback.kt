/* Stand-in for the ad library's full-screen ad callback (not served): a failed ad moves on. */
package loader

import com.google.android.gms.ads.LoadAdError

open class AdCallback {
    open fun onNextAction() {}

    open fun onAdFailedToLoad(error: LoadAdError?) {
        onNextAction()
    }
}
