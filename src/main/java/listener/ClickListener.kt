package listener

import android.app.Activity
import android.view.View
import com.isseiaoki.simplecropview.CropImageView.CropMode
import com.isseiaoki.simplecropview.CropImageView.RotateDegrees
import com.ralrito.videomaker.R
import com.ralrito.videomaker.ui.component.edit_single_image.CropSingleImageActivity
import com.ralrito.videomaker.ui.component.edit_single_image.EditSingleImageActivity
import com.ralrito.videomaker.util.BitmapLoader

/** The crop screen's buttons (11), told apart by view id. Done hands the crop to the editor. */
class ClickListener(private val activity: CropSingleImageActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val crop = activity.getBinding().cropImageView
        when (view.id) {
            R.id.btnRotateLeft -> crop.rotateImage(RotateDegrees.ROTATE_M90D)
            R.id.btnRotateRight -> crop.rotateImage(RotateDegrees.ROTATE_90D)
            R.id.btnRatioFree -> crop.setCropMode(CropMode.FREE)
            R.id.btnRatio1x1 -> crop.setCropMode(CropMode.SQUARE)
            R.id.btnRatio3x4 -> crop.setCropMode(CropMode.RATIO_3_4)
            R.id.btnRatio4x3 -> crop.setCropMode(CropMode.RATIO_4_3)
            R.id.btnRatioOriginal -> crop.setCropMode(CropMode.FIT_IMAGE)
            R.id.btnRatio16x9 -> crop.setCropMode(CropMode.RATIO_16_9)
            R.id.btnRatio9x16 -> crop.setCropMode(CropMode.RATIO_9_16)
            R.id.btnFlipHorizontal -> crop.setImageBitmap(BitmapLoader.flipBitmap(crop.getImageBitmap()!!, true, false))
            R.id.btnFlipVertical -> crop.setImageBitmap(BitmapLoader.flipBitmap(crop.getImageBitmap()!!, false, true))
            R.id.btnCancel -> activity.finish()
            R.id.btnDone -> {
                EditSingleImageActivity.photoBitmap = crop.getCroppedBitmap()
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
