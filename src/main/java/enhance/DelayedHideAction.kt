package enhance

import com.ralrito.videomaker.ui.component.enhancement.fromapi.EnhanceActivityNew
import utils.hideLoading

/** A delayed step of the enhance screen (id 0: the loading cover is hidden). */
class DelayedHideAction(private val activity: EnhanceActivityNew, private val id: Int) : Runnable {
    override fun run() {
        when (id) {
            0 -> activity.binding.layoutLoading.hideLoading()
        }
    }
}
