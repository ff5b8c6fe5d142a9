package selection

import com.ralrito.videomaker.ui.component.edit_single_image.EditSingleImageActivity
import com.ralrito.videomaker.util.BitmapLoader

/** The editor's LUT strip (2): the tapped LUT (its asset path) goes into the lookup filter. */
class FilterSelectCallback(private val activity: EditSingleImageActivity, private val id: Int) : (String) -> Unit {
    override fun invoke(path: String) {
        activity.lutFilter.setBitmap(BitmapLoader.getBitmapFromAsset(path))
        activity.getBinding().gpuImageView.requestRender()
    }
}
