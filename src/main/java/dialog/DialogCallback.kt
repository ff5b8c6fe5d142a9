package dialog

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.ralrito.videomaker.ui.component.main.MainActivity

/**
 * The screens' dialog actions (id: which one). 1: the editor's export dialog runs its export
 * action. 6: the permission rationale's settings button opens this app's system settings.
 */
class DialogCallback(private val owner: Any, private val id: Int) : () -> Unit {
    override fun invoke() {
        when (id) {
            1 -> (owner as editing.ExportAction).invoke()
            6 -> (owner as MainActivity).startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", owner.packageName, null))
            )
        }
    }
}
