/*
 * Saves one boolean preference; apply writes it without blocking the caller.
 */
package common

import android.content.SharedPreferences

object CommonUtils {
    fun putPreference(key: String, value: Boolean, preferences: SharedPreferences) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
