package gallery

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import com.ralrito.videomaker.models.FolderModel
import com.ralrito.videomaker.ui.component.photo.PhotoPickerActivity
import java.io.File

/**
 * The picker's controls (id: which one). 0: the camera cell takes a photo with the camera into a
 * new file; 1: a folder of the list shows its photos; 2: the folder name shows or hides the folder
 * list; 3: back.
 */
class PhotoPickerListener(private val activity: PhotoPickerActivity, private val id: Int) :
    View.OnClickListener, (FolderModel) -> Unit {

    override fun onClick(view: View) {
        val binding = activity.getBinding()
        when (id) {
            0 -> {
                val dir = File(activity.getExternalFilesDir(null) ?: activity.filesDir, "camera").apply { mkdirs() }
                val photo = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
                val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", photo)
                activity.cameraUri = uri
                activity.resultLauncher.launch(
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                )
            }
            2 -> binding.rvFolder.visibility =
                if (binding.rvFolder.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            3 -> activity.onBackPressed()
        }
    }

    override fun invoke(folder: FolderModel) {
        if (id == 1) {
            activity.viewModel._selectedFolder.value = folder.id
            activity.getBinding().rvFolder.visibility = View.GONE
        }
    }
}
