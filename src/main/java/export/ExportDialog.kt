package export

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.ralrito.videomaker.R

/** Asks before the video is exported; with showWarning it says to keep the app open meanwhile. Save runs onSave. */
class ExportDialog(private val activity: Activity, private val showWarning: Boolean, private val onSave: () -> Unit) {
    fun show() {
        val builder = AlertDialog.Builder(activity)
            .setTitle(R.string.export_video)
            .setPositiveButton(R.string.save) { _, _ -> onSave() }
            .setNegativeButton(R.string.cancel, null)
        if (showWarning) builder.setMessage(R.string.export_warning)
        builder.show()
    }
}
