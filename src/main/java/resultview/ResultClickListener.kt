package resultview

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import com.ralrito.videomaker.ui.component.main.MainActivity
import com.ralrito.videomaker.ui.component.photo.PhotoPickerActivity
import com.ralrito.videomaker.ui.component.result.ResultActivity
import java.io.File

/**
 * The result screen's buttons (id: which one). 0: back to the home screen; 1: share the image;
 * 2: a new image, from the photo picker the user came through.
 */
class ResultClickListener(private val activity: ResultActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> activity.startActivity(
                Intent(activity, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
            1 -> activity.imagePath?.let { path ->
                val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", File(path))
                val send = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(Intent.createChooser(send, null))
            }
            2 -> activity.startActivity(
                Intent(activity, PhotoPickerActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        }
    }
}
