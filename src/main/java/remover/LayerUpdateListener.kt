package remover

import com.ralrito.videomaker.ui.component.remove_object.ObjectRemoverActivity
import com.renrelin.core.widget.PvsTimeLine
import history.HistoryManager

/** A stroke on the mask (id 0) is recorded: the state from before it goes to the history. */
class LayerUpdateListener(private val activity: ObjectRemoverActivity, private val id: Int) : (PvsTimeLine.Snapshot) -> Unit {
    override fun invoke(before: PvsTimeLine.Snapshot) {
        if (id == 0) HistoryManager.push(before)
    }
}
