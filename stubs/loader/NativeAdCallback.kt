/* Stand-in for the ad library's native-ad callback (not served). */
package loader

open class NativeAdCallback {
    open fun onNativeAdLoaded(ad: Any) {}
    open fun onAdFailedToLoad() {}
}
