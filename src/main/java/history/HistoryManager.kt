package history

import com.renrelin.core.widget.PvsTimeLine
import remover.HistoryListener

/**
 * The object remover's undo and redo: each change pushes the state from before it. Undo hands back
 * the last of them and keeps the current state for redo; a new change drops what redo held.
 */
object HistoryManager {
    var listener: HistoryListener? = null
    val pendingChanges = ArrayDeque<PvsTimeLine.Snapshot>()
    private val undone = ArrayDeque<PvsTimeLine.Snapshot>()

    fun push(before: PvsTimeLine.Snapshot) {
        pendingChanges.addLast(before)
        undone.clear()
        listener?.onHistoryChanged()
    }

    fun undo(current: PvsTimeLine.Snapshot): PvsTimeLine.Snapshot? =
        pendingChanges.removeLastOrNull()?.also {
            undone.addLast(current)
            listener?.onHistoryChanged()
        }

    fun redo(current: PvsTimeLine.Snapshot): PvsTimeLine.Snapshot? =
        undone.removeLastOrNull()?.also {
            pendingChanges.addLast(current)
            listener?.onHistoryChanged()
        }

    fun canRedo() = undone.isNotEmpty()

    fun reset() {
        pendingChanges.clear()
        undone.clear()
    }
}
