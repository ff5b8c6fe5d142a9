/*
 * Stand-in for the Adjust attribution SDK (not served). There is no attribution server here: the
 * configuration is kept and no session or event is ever sent, so no listener is ever called.
 */
package com.adjust.sdk

import android.content.Context

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPRESS }

/**
 * These carry no fields here, unlike the SDK's, whose attribution holds the tracker token, network
 * and campaign.
 */
class AdjustAttribution
class AdjustEventSuccess
class AdjustEventFailure
class AdjustSessionSuccess
class AdjustSessionFailure

fun interface OnAttributionChangedListener { fun onAttributionChanged(attribution: AdjustAttribution) }
fun interface OnEventTrackingSucceededListener { fun onFinishedEventTrackingSucceeded(event: AdjustEventSuccess) }
fun interface OnEventTrackingFailedListener { fun onFinishedEventTrackingFailed(event: AdjustEventFailure) }
fun interface OnSessionTrackingSucceededListener { fun onFinishedSessionTrackingSucceeded(session: AdjustSessionSuccess) }
fun interface OnSessionTrackingFailedListener { fun onFinishedSessionTrackingFailed(session: AdjustSessionFailure) }

class AdjustConfig(val context: Context, val appToken: String, val environment: String) {
    var logLevel = LogLevel.INFO
        private set
    var preinstallTrackingEnabled = false
        private set
    var sendInBackground = false
        private set
    val listeners = ArrayList<Any>()

    fun setLogLevel(level: LogLevel) { logLevel = level }
    fun setPreinstallTrackingEnabled(enabled: Boolean) { preinstallTrackingEnabled = enabled }
    fun setSendInBackground(enabled: Boolean) { sendInBackground = enabled }
    /**
     * Each setter appends to one list, so setting twice keeps both, while the SDK keeps one
     * listener per kind.
     */
    fun setOnAttributionChangedListener(listener: OnAttributionChangedListener) { listeners.add(listener) }
    fun setOnEventTrackingSucceededListener(listener: OnEventTrackingSucceededListener) { listeners.add(listener) }
    fun setOnEventTrackingFailedListener(listener: OnEventTrackingFailedListener) { listeners.add(listener) }
    fun setOnSessionTrackingSucceededListener(listener: OnSessionTrackingSucceededListener) { listeners.add(listener) }
    fun setOnSessionTrackingFailedListener(listener: OnSessionTrackingFailedListener) { listeners.add(listener) }
}

object Adjust {
    var config: AdjustConfig? = null
        private set
    var isResumed = false
        private set

    @JvmStatic
    fun onCreate(config: AdjustConfig) {
        this.config = config
    }

    @JvmStatic
    fun onResume() {
        isResumed = true
    }

    @JvmStatic
    fun onPause() {
        isResumed = false
    }
}
