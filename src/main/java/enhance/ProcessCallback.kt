package enhance

import com.ralrito.videomaker.ui.component.enhancement.fromapi.EnhanceActivityNew

/**
 * The enhance screen's callback for its EnhanceProcessor (id 0); the processor never calls it
 * there, so it does nothing.
 */
class ProcessCallback(private val activity: EnhanceActivityNew, private val id: Int) : () -> Unit {
    override fun invoke() {}
}
