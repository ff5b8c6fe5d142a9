package backpress

import androidx.activity.OnBackPressedCallback
import androidx.activity.ComponentActivity

/**
 * Back on a screen (id: which one). 0: the enhance screen closes; 1: the album screen closes; 2:
 * the home screen, the root of the app, closes it.
 */
class BackPressCallback(private val activity: ComponentActivity, private val id: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (id) {
            0, 1, 2 -> activity.finish()
        }
    }
}
