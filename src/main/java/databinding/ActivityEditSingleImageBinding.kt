/*
 * Binds the single-image editor: a header with back, title and a right-hand text action, a
 * GPUImageView preview, a filter list, an adjust panel with its name label and SeekBar, and the
 * tool buttons. All nineteen lookups run in the constructor in field order against root's whole
 * subtree, so the first missing id throws and stops construction. The fields keep the same view
 * objects for the binding's life. The class adds no listeners or state of its own.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralrito.videomaker.R
import jp.co.cyberagent.android.gpuimage.GPUImageView

/** Binding of activity_edit_single_image_main (activity_edit_single_image is the older editor's). */
class ActivityEditSingleImageBinding(root: View) : ViewDataBinding(null, root, 0) {
    val headerLayout: View = ViewCompat.requireViewById(root, R.id.headerLayout)
    /**
     * icBack is typed ImageView here, while the crop binding types its icBack as View; each
     * binding casts the found view to its own declared type.
     */
    val icBack: ImageView = ViewCompat.requireViewById(root, R.id.icBack)
    val tvTitle: TextView = ViewCompat.requireViewById(root, R.id.tvTitle)
    val rightTextView: TextView = ViewCompat.requireViewById(root, R.id.rightTextView)
    /**
     * The field is typed GPUImageView, so the preview's filter methods can be reached without a
     * cast, and a view of another class fails the cast during construction.
     */
    val gpuImageView: GPUImageView = ViewCompat.requireViewById(root, R.id.gpuImageView)
    val rvFilter: RecyclerView = ViewCompat.requireViewById(root, R.id.rvFilter)
    val layoutAdjust: View = ViewCompat.requireViewById(root, R.id.layoutAdjust)
    val tvAdjustName: TextView = ViewCompat.requireViewById(root, R.id.tvAdjustName)
    val seekBar: SeekBar = ViewCompat.requireViewById(root, R.id.seekBar)
    val btnBrightness: View = ViewCompat.requireViewById(root, R.id.btnBrightness)
    val btnSaturation: View = ViewCompat.requireViewById(root, R.id.btnSaturation)
    val btnExposure: View = ViewCompat.requireViewById(root, R.id.btnExposure)
    val btnSharpen: View = ViewCompat.requireViewById(root, R.id.btnSharpen)
    val btnFilter: View = ViewCompat.requireViewById(root, R.id.btnFilter)
    val btnAdjust: View = ViewCompat.requireViewById(root, R.id.btnAdjust)
    val btnCrop: View = ViewCompat.requireViewById(root, R.id.btnCrop)
    val btnRotate: View = ViewCompat.requireViewById(root, R.id.btnRotate)
    val btnFlipHorizontal: View = ViewCompat.requireViewById(root, R.id.btnFlipHorizontal)
    val btnFlipVertical: View = ViewCompat.requireViewById(root, R.id.btnFlipVertical)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityEditSingleImageBinding(root)
    }
}
