package action

import android.app.Activity
import android.content.Intent
import com.ralrito.videomaker.ui.EditSingleImageActivity.Companion.saveBitmapToTempFile
import com.ralrito.videomaker.ui.component.edit_single_image.EditSingleImageActivity

/** The editor's Next (3): the filtered photo is saved to a temporary JPEG, whose path goes back with the photo's position. */
class ProgressAction(private val activity: EditSingleImageActivity, private val id: Int) : () -> Unit {
    override fun invoke() {
        val bitmap = activity.getBinding().gpuImageView.gpuImage.bitmapWithFilterApplied
        val result = Intent()
            .putExtra("Photo_Path", saveBitmapToTempFile(activity, bitmap))
            .putExtra("Photo_Position", activity.intent.getIntExtra("Photo_Position", -1))
        activity.setResult(Activity.RESULT_OK, result)
        activity.finish()
    }
}
