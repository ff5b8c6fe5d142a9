package store

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.ralrito.videomaker.ui.component.edit_single_image.CropSingleImageActivity
import com.ralrito.videomaker.ui.component.edit_single_image.EditSingleImageActivity

/** The companions of the edit_single_image screens: 18 the crop screen's, 19 the editor's. */
class ImageStore(private val id: Int, private val flags: Int) {
    /** Opens the crop screen (18) for request 12312, which the editor's onActivityResult reads. */
    fun start(activity: Activity) {
        activity.startActivityForResult(Intent(activity, CropSingleImageActivity::class.java), 12312)
    }

    companion object {
        /** The photo the editor works on; the crop screen shows it and replaces it. */
        @JvmStatic
        fun loadBitmap(): Bitmap = EditSingleImageActivity.photoBitmap!!
    }
}
