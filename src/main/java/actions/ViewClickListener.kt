/*
 * Each home tile's click is routed by the id fixed at construction: ids 0, 2 and 5 open a screen
 * directly, 3 opens the system video chooser, and 1, 4, 6 and 7 go through pickPhoto with a
 * PhotoPickerActivity action. Storage permission is checked on every click. When it is missing,
 * this listener only requests it and opens nothing, so that click starts no feature here.
 */
package actions

import android.view.View
import com.ralrito.videomaker.ui.component.gallery.GalleryActivity
import com.ralrito.videomaker.ui.component.main.MainActivity
import com.ralrito.videomaker.ui.component.photo.PhotoPickerActivity
import com.ralrito.videomaker.ui.component.setting.SettingActivity
import com.ralrito.videomaker.ui.component.template.ListTemplateActivity

/**
 * The home screen's tiles (id: which tile). A feature that works on the device's photos asks for
 * storage permission first, then opens the photo picker with its action.
 */
class ViewClickListener(private val activity: MainActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // An id outside 0..7 matches no branch, and the click does nothing.
        when (id) {
            0 -> activity.launchActivity<ListTemplateActivity>()
            1 -> pickPhoto(PhotoPickerActivity.ACTION_CREATE_AI_PHOTO)
            2 -> activity.launchActivity<GalleryActivity>()
            3 -> if (activity.hasStoragePermission()) activity.videoChooser.launch("video/*") else activity.requestStoragePermission()
            4 -> pickPhoto(PhotoPickerActivity.ACTION_CREATE_VIDEO)
            5 -> activity.launchActivity<SettingActivity>()
            6 -> pickPhoto(PhotoPickerActivity.ACTION_ENHANCE_PHOTO)
            7 -> pickPhoto(PhotoPickerActivity.ACTION_REMOVE_OBJECT)
        }
    }

    private fun pickPhoto(action: Int) {
        if (activity.hasStoragePermission()) {
            activity.launchPhotoPicker(action)
        } else {
            activity.requestStoragePermission()
        }
    }
}
