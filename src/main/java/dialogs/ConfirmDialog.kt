/*
 * Shows an alert with two buttons. The positive button has a label the caller chooses, and the
 * cancel button is fixed. Each button runs its own callback when tapped.
 */
package dialogs

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.ralrito.videomaker.R

/** Asks [message]; [positive] runs on the button named [positiveText], [negative] on Cancel. */
class ConfirmDialog(
    private val context: Context,
    @StringRes private val message: Int,
    @StringRes private val positiveText: Int,
    private val positive: () -> Unit,
    private val negative: () -> Unit
) {
    /**
     * Each call builds and shows a new dialog, so calling it twice stacks two dialogs.
     */
    fun show() {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> positive() }
            .setNegativeButton(R.string.cancel) { _, _ -> negative() }
            .show()
    }
}
