package v4

import com.ralrito.videomaker.ui.component.template.ListTemplateActivity

/**
 * The template list's permission step (id 3), run by ListTemplateActivity.requestPermissions,
 * which nothing calls: the list needs no permission, so there is nothing to do.
 */
class PermissionCallback(private val activity: ListTemplateActivity, private val id: Int) : () -> Unit {
    override fun invoke() {}
}
