package editor

import com.ralrito.videomaker.ui.component.edit_single_image.EditSingleImageActivity

/** The editor's preview (0): the working photo, at its own ratio, under the filter group. */
class PreviewTask(private val activity: EditSingleImageActivity, private val id: Int) : Runnable {
    override fun run() {
        val bitmap = EditSingleImageActivity.photoBitmap!!
        val view = activity.getBinding().gpuImageView
        view.gpuImage.deleteImage()
        view.setRatio(bitmap.width.toFloat() / bitmap.height)
        view.setFilter(activity.filterGroup)
        view.setImage(bitmap)
    }
}
