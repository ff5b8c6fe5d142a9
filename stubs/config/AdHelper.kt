/* Stand-in for the ad library's helper singleton (not served). */
package config

class AdHelper private constructor() {
    companion object {
        private val shared by lazy { AdHelper() }

        @JvmStatic
        fun getInstance() = shared
    }
}
