package enhance

import com.ralrito.videomaker.ui.component.enhancement.fromapi.EnhanceActivityNew

/** Runs when the enhance screen's banner is done loading; the screen needs nothing then. */
class BannerAdCallback(private val activity: EnhanceActivityNew) : () -> Unit {
    override fun invoke() {}
}
