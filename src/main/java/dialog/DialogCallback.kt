package dialog

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.ralrito.videomaker.ui.component.main.MainActivity

/**
 * The home screen's dialog actions (id: which one). 6: the permission rationale's settings button
 * opens this app's system settings.
 */
class DialogCallback(private val activity: MainActivity, private val id: Int) : () -> Unit {
    override fun invoke() {
        when (id) {
            6 -> activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        }
    }
}
