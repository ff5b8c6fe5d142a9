package callbacks

import android.content.Intent
import com.ralrito.videomaker.models.PhotoModel
import com.ralrito.videomaker.ui.component.ai_gen.AiActivity
import com.ralrito.videomaker.ui.component.enhancement.fromapi.EnhanceActivityNew
import com.ralrito.videomaker.ui.component.arrange.ArrangeActivity
import com.ralrito.videomaker.ui.component.photo.PhotoPickerActivity
import com.ralrito.videomaker.ui.component.remove_object.ObjectRemoverActivity

/**
 * A picked photo (id 7) goes to the feature the picker was opened for (its ACTION_PICK_PHOTO),
 * with its path as KEY_IMAGE_PATH; for a video it opens the arrange screen with it as the photo list.
 */
class PhotoPickerClickCallback(private val activity: PhotoPickerActivity, private val id: Int) : (PhotoModel) -> Unit {
    override fun invoke(photo: PhotoModel) {
        if (activity.pickAction == PhotoPickerActivity.ACTION_CREATE_VIDEO) {
            activity.startActivity(
                Intent(activity, ArrangeActivity::class.java)
                    .putStringArrayListExtra("list-photo", arrayListOf(photo.path))
                    .putExtra("action", activity.pickAction)
            )
            return
        }
        val target = when (activity.pickAction) {
            PhotoPickerActivity.ACTION_CREATE_AI_PHOTO -> AiActivity::class.java
            PhotoPickerActivity.ACTION_ENHANCE_PHOTO -> EnhanceActivityNew::class.java
            PhotoPickerActivity.ACTION_REMOVE_OBJECT -> ObjectRemoverActivity::class.java
            else -> return
        }
        activity.startActivity(Intent(activity, target).putExtra("KEY_IMAGE_PATH", photo.path))
    }
}
