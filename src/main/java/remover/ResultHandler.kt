package remover

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.ralrito.videomaker.ui.component.remove_object.ObjectRemoverActivity

/** Back from the result screen (id 0): the photo stays as saved, ready for more edits. */
class ResultHandler(private val activity: ObjectRemoverActivity, private val id: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {}
}
