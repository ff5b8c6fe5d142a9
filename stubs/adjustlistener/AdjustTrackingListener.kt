/* Stand-in for the ad library's Adjust listeners (not served): it logs what Adjust reports. */
package adjustlistener

import android.util.Log
import com.adjust.sdk.*

class AdjustTrackingListener : OnAttributionChangedListener, OnEventTrackingSucceededListener,
    OnEventTrackingFailedListener, OnSessionTrackingSucceededListener, OnSessionTrackingFailedListener {
    override fun onAttributionChanged(attribution: AdjustAttribution) = log("attribution $attribution")
    override fun onFinishedEventTrackingSucceeded(event: AdjustEventSuccess) = log("event $event")
    override fun onFinishedEventTrackingFailed(event: AdjustEventFailure) = log("event failed $event")
    override fun onFinishedSessionTrackingSucceeded(session: AdjustSessionSuccess) = log("session $session")
    override fun onFinishedSessionTrackingFailed(session: AdjustSessionFailure) = log("session failed $session")

    private fun log(message: String) {
        Log.d("Adjust", message)
    }
}
