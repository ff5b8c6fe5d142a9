/* Stand-in for the ad library's app-open ad manager (ads.sdk.core): never initialized, no ad. */
package ads.sdk.core.appopen

class AppOpenManager private constructor() {
    val isInitialized: Boolean = false

    companion object {
        private val manager = AppOpenManager()

        @JvmStatic
        fun getInstance() = manager
    }
}
