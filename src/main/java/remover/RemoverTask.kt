package remover

import com.ralrito.videomaker.ui.component.remove_object.ObjectRemoverActivity

/** The object remover's handler tasks (cleanup 0, polling 1, delayed 2): it keeps them but posts none. */
class RemoverTask(private val activity: ObjectRemoverActivity, private val id: Int) : Runnable {
    override fun run() {}
}
