/* Stand-in for the analytics service (Firebase Analytics, not served): events go to the log. */
package analytics

import android.util.Log

object Analytics {
    fun logEvent(name: String) {
        Log.d("Analytics", name)
    }
}
