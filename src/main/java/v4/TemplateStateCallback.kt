package v4

import androidx.lifecycle.Observer
import com.ralrito.videomaker.ui.component.template.TemplateActivity
import logging.Logger

/** The editor's connectivity: the template is edited once downloaded, so a change is only logged. */
class TemplateStateCallback(private val activity: TemplateActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        Logger.log("template editor online: $value")
    }
}
