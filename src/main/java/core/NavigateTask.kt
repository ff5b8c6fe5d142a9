package core

import android.os.Handler
import android.os.Looper
import com.ralrito.videomaker.ui.component.splash.SplashActivity
import com.ralrito.videomaker.ui.component.splash.SplashActivity.Companion.loadAds

/**
 * The splash's wait: the logo shows for SPLASH_DELAY_MS, then the splash loads its ads, which ends
 * in the language screen.
 */
class NavigateTask(private val activity: SplashActivity) {
    fun start() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (!activity.isFinishing) activity.loadAds()
        }, SPLASH_DELAY_MS)
    }

    companion object {
        const val SPLASH_DELAY_MS = 2000L
    }
}
