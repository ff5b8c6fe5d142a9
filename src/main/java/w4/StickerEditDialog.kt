package w4

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.ralrito.videomaker.R
import com.ralrito.videomaker.widget.text.StickerState

/**
 * Edits a text sticker's words: [textState] is a copy of the sticker's state; Done writes the typed
 * text into it and hands it to [listener].
 */
class StickerEditDialog : DialogFragment() {

    fun interface Listener {
        fun onStickerStateChanged(state: StickerState)
    }

    var textState = StickerState()
    var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply { setText(textState.text) }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.edit_text)
            .setView(input)
            .setPositiveButton(R.string.done) { _, _ ->
                textState.text = input.text.toString()
                listener?.onStickerStateChanged(textState)
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    companion object {
        const val TAG = "StickerEditDialog"
    }
}
