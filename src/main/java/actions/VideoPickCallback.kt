package actions

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.ralrito.videomaker.ui.component.edit_video.EditVideoHomeActivity
import com.ralrito.videomaker.ui.component.main.MainActivity
import java.io.File

/**
 * The clips chosen in the device's chooser for the edit-video tile: each is copied into the app's
 * files (off the main thread), and the editor opens with their paths.
 */
class VideoPickCallback(private val activity: MainActivity) : ActivityResultCallback<List<Uri>> {
    override fun onActivityResult(uris: List<Uri>) {
        if (uris.isEmpty()) return
        Thread {
            val dir = File(activity.filesDir, "clips").apply { mkdirs() }
            val paths = ArrayList(uris.map { uri ->
                val copy = File.createTempFile("clip", ".mp4", dir)
                activity.contentResolver.openInputStream(uri)!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
                copy.path
            })
            activity.runOnUiThread {
                activity.launcher.launch(Intent(activity, EditVideoHomeActivity::class.java).putStringArrayListExtra("Video picked list", paths))
            }
        }.start()
    }
}
