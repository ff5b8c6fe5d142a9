package com.ralrito.videomaker.util

import analytics.Analytics

/** Reports the screens shown, and the moves between them, to analytics. */
object ScreenTracker {
    fun trackScreen(screen: String) {
        Analytics.logEvent("screen_$screen")
    }

    fun trackScreenTransition(from: String, to: String) {
        Analytics.logEvent("screen_${from}_to_$to")
    }
}
