package extensions

import android.os.SystemClock
import android.view.View

fun View.setClickListener(listener: View.OnClickListener) {
    setOnClickListener(listener)
}

/** A click listener that ignores taps within SAFE_CLICK_INTERVAL_MS of the last one it ran. */
fun View.safeClick(action: () -> Unit) {
    var lastClick: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick.let { it == null || now - it >= SAFE_CLICK_INTERVAL_MS }) {
            lastClick = now
            action()
        }
    }
}

private const val SAFE_CLICK_INTERVAL_MS = 600L

fun View.click(action: () -> Unit) {
    setOnClickListener { action() }
}

fun View.enable() {
    isEnabled = true
}
