package permission

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.ralrito.videomaker.R

/**
 * Says why a refused permission is needed; its positive button runs onOpenSettings, where the user
 * can grant it.
 */
class PermissionRationaleDialog(private val activity: Activity, private val onOpenSettings: () -> Unit) {
    private var dialog: AlertDialog? = null

    fun show() {
        val shown = dialog ?: AlertDialog.Builder(activity)
            .setTitle(R.string.permission_required)
            .setMessage(R.string.permission_rationale)
            .setPositiveButton(R.string.go_to_settings) { _, _ -> onOpenSettings() }
            .setNegativeButton(R.string.cancel, null)
            .create()
        dialog = shown
        shown.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
