/*
 * Wraps a crop screen's root view and looks up the CropImageView with its ratio, rotate, flip,
 * cancel and done controls, in field order, each through requireViewById. The lookups run in the
 * constructor, so a binding exists only when it is whole. If any id is absent from root's subtree,
 * the constructor throws and no partial binding is left behind. The class keeps no state beyond
 * these final references.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import com.isseiaoki.simplecropview.CropImageView
import com.ralrito.videomaker.R

/** Binding of activity_crop_single_image_main (activity_crop_single_image is the older crop screen's). */
class ActivityCropSingleImageBinding(root: View) : ViewDataBinding(null, root, 0) {
    val icBack: View = ViewCompat.requireViewById(root, R.id.icBack)
    val tvTitle: TextView = ViewCompat.requireViewById(root, R.id.tvTitle)
    /**
     * The field is typed CropImageView, so a view with this id of another class fails the cast
     * when the field is initialized, not later when it is used.
     */
    val cropImageView: CropImageView = ViewCompat.requireViewById(root, R.id.cropImageView)
    /**
     * The seven ratio buttons are plain View fields; the caller attaches click handling and
     * decides which ratio each one applies.
     */
    val btnRatioFree: View = ViewCompat.requireViewById(root, R.id.btnRatioFree)
    val btnRatioOriginal: View = ViewCompat.requireViewById(root, R.id.btnRatioOriginal)
    val btnRatio1x1: View = ViewCompat.requireViewById(root, R.id.btnRatio1x1)
    val btnRatio3x4: View = ViewCompat.requireViewById(root, R.id.btnRatio3x4)
    val btnRatio4x3: View = ViewCompat.requireViewById(root, R.id.btnRatio4x3)
    val btnRatio9x16: View = ViewCompat.requireViewById(root, R.id.btnRatio9x16)
    val btnRatio16x9: View = ViewCompat.requireViewById(root, R.id.btnRatio16x9)
    val btnRotateLeft: View = ViewCompat.requireViewById(root, R.id.btnRotateLeft)
    val btnRotateRight: View = ViewCompat.requireViewById(root, R.id.btnRotateRight)
    val btnFlipHorizontal: View = ViewCompat.requireViewById(root, R.id.btnFlipHorizontal)
    val btnFlipVertical: View = ViewCompat.requireViewById(root, R.id.btnFlipVertical)
    val btnCancel: View = ViewCompat.requireViewById(root, R.id.btnCancel)
    val btnDone: View = ViewCompat.requireViewById(root, R.id.btnDone)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityCropSingleImageBinding(root)
    }
}
