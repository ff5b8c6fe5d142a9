package editing

import android.app.Activity
import android.content.Intent
import android.os.Environment
import com.ralrito.videomaker.ui.component.edit_video.EditVideoHomeActivity
import com.ralrito.videomaker.ui.component.photo.PhotoPickerActivity
import effect.EffectType
import encoder.VideoEncoder
import java.io.File

/**
 * The editor's actions. 0: the export dialog's save: the clips are encoded into one video in the
 * app's Movies folder, which goes back to the screen that opened the editor (RP_CREATED_VIDEO).
 * 1: the effect list: the tapped effect becomes the current clip's and plays.
 */
class ExportAction(private val activity: EditVideoHomeActivity, private val id: Int) : () -> Unit, (Int) -> Unit {
    override fun invoke() {
        if (id != 0) return
        val output = File(activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "video_${System.currentTimeMillis()}.mp4")
        val clips = activity.slideEntities.map { it.path }
        Thread {
            val video = VideoEncoder(clips, output).encode()
            activity.runOnUiThread {
                activity.setResult(Activity.RESULT_OK, Intent().putExtra(PhotoPickerActivity.RP_CREATED_VIDEO, video.path))
                activity.finish()
            }
        }.start()
    }

    override fun invoke(position: Int) {
        if (id != 1 || activity.currentIndex >= activity.slideEntities.size) return
        val slide = activity.slideEntities[activity.currentIndex]
        slide.gsEffectType = EffectType.values()[position]
        activity.loadVideo(slide.path, slide.gsEffectType, true)
        // The clip is loaded again from its start: it goes on from where it was.
        activity.exoPlayer?.seekTo(activity.currentPosition - activity.currentOffset)
    }
}
