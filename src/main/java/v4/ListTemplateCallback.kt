package v4

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import com.ralrito.videomaker.ui.component.stickers.model.TemplateModel
import com.ralrito.videomaker.ui.component.template.ListTemplateActivity
import com.ralrito.videomaker.ui.component.template.TemplateActivity
import kotlinx.coroutines.launch

/**
 * The template list's actions (id: which one). 0: a tapped template opens in the editor; 1: the
 * loaded templates are listed, and none (a failed load) shows "try again"; 2: try again reloads;
 * 3: back leaves the list.
 */
class ListTemplateCallback(private val activity: ListTemplateActivity, private val id: Int) : () -> Unit, (Any?) -> Unit {
    @Suppress("DEPRECATION")
    override fun invoke() {
        when (id) {
            2 -> {
                activity.binding.tvTryAgain.visibility = View.GONE
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.loadTemplates() }
            }
            3 -> activity.onBackPressed()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                activity.template = value as TemplateModel
                activity.startActivity(Intent(activity, TemplateActivity::class.java).putExtra("KEY_EXTRA_TEMPLATE", value))
            }
            1 -> {
                val templates = value as List<TemplateModel>
                activity.templateAdapter?.setTemplates(templates)
                activity.binding.tvTryAgain.visibility = if (templates.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
