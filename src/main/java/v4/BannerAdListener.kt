package v4

import android.view.View
import com.ralrito.videomaker.ui.component.template.TemplateActivity

/** The editor's banner outcome: with no banner its place closes. */
class BannerAdListener(private val activity: TemplateActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.frBannerEditImageAd.visibility = View.GONE
    }
}
