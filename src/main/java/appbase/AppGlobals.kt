package appbase

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's process-wide holders, set by GlobalApp.onCreate: the application context and the
 * shared preferences every screen reads.
 */
object AppGlobals {
    var context: Context? = null
    var preferences: SharedPreferences? = null
}
