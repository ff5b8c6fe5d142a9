package gallery

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import callbacks.PhotoPickerClickCallback
import com.ralrito.videomaker.models.PhotoModel
import com.ralrito.videomaker.ui.component.photo.PhotoPickerActivity
import java.io.File

/**
 * The camera's answer to the picker: a photo taken into the picker's file is picked like one of
 * the grid's.
 */
class PhotoPickerResultHandler(private val activity: PhotoPickerActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val uri = activity.cameraUri ?: return
        if (result.resultCode != android.app.Activity.RESULT_OK) return
        val file = File(activity.getExternalFilesDir(null) ?: activity.filesDir, "camera/" + uri.lastPathSegment)
        if (file.length() > 0) PhotoPickerClickCallback(activity, 7).invoke(PhotoModel(path = file.path, name = file.name))
    }
}
