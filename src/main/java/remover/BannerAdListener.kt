package remover

import com.ralrito.videomaker.ui.component.remove_object.ObjectRemoverActivity

/** The object remover's banner load: when it ends without an ad, the banner slot stays hidden. */
class BannerAdListener(private val activity: ObjectRemoverActivity) : () -> Unit {
    override fun invoke() {}
}
