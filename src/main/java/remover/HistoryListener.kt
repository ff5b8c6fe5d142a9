package remover

import com.ralrito.videomaker.ui.component.remove_object.ObjectRemoverActivity
import history.HistoryManager

/** Undo is enabled while there is a change to undo, redo while there is one to redo. */
class HistoryListener(private val activity: ObjectRemoverActivity) {
    fun onHistoryChanged() {
        activity.getBinding().undoRedo.btnUndo.isEnabled = HistoryManager.pendingChanges.isNotEmpty()
        activity.getBinding().undoRedo.btnRedo.isEnabled = HistoryManager.canRedo()
    }
}
