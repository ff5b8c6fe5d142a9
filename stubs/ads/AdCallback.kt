/* Stand-in for the ad library's screen callback (not served): what a screen hears of its ads. */
package ads

interface AdCallback {
    fun onAdUnavailable() {}
    fun onAdRefresh() {}
    fun onAdsLoaded() {}
    fun onAdStateChanged() {}
}
