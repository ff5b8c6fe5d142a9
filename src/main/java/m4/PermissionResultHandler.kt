package m4

import androidx.activity.result.ActivityResultCallback
import com.ralrito.videomaker.ui.component.template.ListTemplateActivity

/**
 * The template list's permission answer (id 1). Nothing on the list's path launches its request,
 * as the templates load without a permission, so no answer comes.
 */
class PermissionResultHandler(private val activity: ListTemplateActivity, private val id: Int) :
    ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {}
}
