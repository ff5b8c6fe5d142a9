package appbase

import ads.AdConfig
import android.app.Application

/**
 * Base of the app's Application: it holds the ad configuration built at start.
 */
open class BaseApplication : Application() {
    var adConfig: AdConfig? = null
}
