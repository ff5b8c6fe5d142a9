package v4

import android.app.Activity
import android.graphics.BitmapFactory
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.ralrito.videomaker.ui.component.template.TemplateActivity

/** The album's answer to the editor: the chosen photo ("imagePath") goes into the template's photo place. */
class TemplateResultCallback(private val activity: TemplateActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val path = result.data?.getStringArrayListExtra("imagePath")?.firstOrNull() ?: return
        val photo = BitmapFactory.decodeFile(path) ?: return
        activity.bitmap = photo
        activity.binding.stickerView.photo = photo
    }
}
