package editor

import adjust.FilterItem
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.View
import com.ralrito.videomaker.R
import com.ralrito.videomaker.ui.component.edit_single_image.CropSingleImageActivity
import com.ralrito.videomaker.ui.component.edit_single_image.EditSingleImageActivity
import com.ralrito.videomaker.util.BitmapLoader

/**
 * The editor's buttons: 0 filter strip, 1 adjust panel, 2 crop, 3 rotate a quarter turn right,
 * 4 and 5 flip, 6..9 choose the adjustment the seek bar moves.
 */
class ButtonAction(private val activity: EditSingleImageActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = activity.getBinding()
        val photo = EditSingleImageActivity.photoBitmap!!
        when (id) {
            0, 1 -> {
                binding.rvFilter.visibility = if (id == 0) View.VISIBLE else View.GONE
                binding.layoutAdjust.visibility = if (id == 1) View.VISIBLE else View.GONE
            }
            2 -> CropSingleImageActivity.starter.start(activity)
            3 -> show(Bitmap.createBitmap(photo, 0, 0, photo.width, photo.height, Matrix().apply { postRotate(90f) }, true))
            4 -> show(BitmapLoader.flipBitmap(photo, true, false))
            5 -> show(BitmapLoader.flipBitmap(photo, false, true))
            6 -> select(activity.brightnessItem, R.string.brightness)
            7 -> select(activity.saturationItem, R.string.saturation)
            8 -> select(activity.exposureItem, R.string.exposure)
            9 -> select(activity.sharpenItem, R.string.sharpen)
        }
    }

    private fun show(photo: Bitmap) {
        EditSingleImageActivity.photoBitmap = photo
        activity.updatePreview()
    }

    /** The item is chosen before the bar moves, so the bar's listener writes its own value back to it. */
    private fun select(item: FilterItem, name: Int) {
        activity.currentItem = item
        activity.getBinding().seekBar.progress = item.progress
        activity.getBinding().tvAdjustName.setText(name)
    }
}
