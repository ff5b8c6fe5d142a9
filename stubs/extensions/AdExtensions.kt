/* Stand-in for the ad library's ad gate (not served): no purchase removes ads here. */
package extensions

import android.content.Context

fun canShowAd(context: Context) = true
