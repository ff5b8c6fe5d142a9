/* Stand-in for the ad library's SDK entry (not served): it notes the language step as passed. */
package sdk

class AdsSdk private constructor() {
    var languagePicked = false
        private set

    fun picklanguage() {
        languagePicked = true
    }

    companion object {
        private val shared by lazy { AdsSdk() }

        @JvmStatic
        fun getInstance() = shared
    }
}
