/* Stand-in for the ad library's native-ad listener (not served): a failed load tells the screen. */
package ads

import loader.NativeAdCallback

class NativeAdListener(val slot: Int) : NativeAdCallback() {
    override fun onAdFailedToLoad() {
        AdManager.callback?.onAdUnavailable()
    }
}
