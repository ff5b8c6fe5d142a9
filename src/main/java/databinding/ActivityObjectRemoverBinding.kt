/*
 * Binds the object remover: the PvsEditView inside a ZoomLayout, the remove button, the brush and
 * lasso tabs, a banner frame, and four included parts, each wrapped in its own nested binding. The
 * outer constructor first resolves its own views. It then finds each include's root and hands it
 * to Toolbar, UndoRedo, Brush or Lasso, which search only within that include. An id reused in two
 * includes therefore resolves separately in each, and a missing child throws while the outer
 * binding is still being built.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import com.google.android.material.slider.Slider
import com.ralrito.videomaker.R
import com.renrelin.core.widget.PvsEditView
import com.renrelin.core.widget.ZoomLayout

/**
 * Binding of activity_object_remover; toolbar, undoRedo, layoutBrush and layoutLasso are its
 * included layout_remover_toolbar, layout_undo_redo, layout_brush and layout_lasso.
 */
class ActivityObjectRemoverBinding(root: View) : ViewDataBinding(null, root, 0) {
    val pvsEditView: PvsEditView = ViewCompat.requireViewById(root, R.id.pvsEditView)
    val zoomLayout: ZoomLayout = ViewCompat.requireViewById(root, R.id.zoomLayout)
    val btnRemoveObjects: View = ViewCompat.requireViewById(root, R.id.btnRemoveObjects)
    val tabBrush: View = ViewCompat.requireViewById(root, R.id.tabBrush)
    val tabLasso: View = ViewCompat.requireViewById(root, R.id.tabLasso)
    val frBanner: FrameLayout = ViewCompat.requireViewById(root, R.id.frBanner)
    val toolbar = Toolbar(ViewCompat.requireViewById(root, R.id.toolbar))
    val undoRedo = UndoRedo(ViewCompat.requireViewById(root, R.id.undoRedo))
    val layoutBrush = Brush(ViewCompat.requireViewById(root, R.id.layoutBrush))
    val layoutLasso = Lasso(ViewCompat.requireViewById(root, R.id.layoutLasso))

    /**
     * Holds the toolbar's back, download, reset and crop buttons; its root parameter is the
     * include's root view, not the screen's root.
     */
    class Toolbar(root: View) : ViewDataBinding(null, root, 0) {
        val btnBack: View = ViewCompat.requireViewById(root, R.id.btnBack)
        val btnDownload: View = ViewCompat.requireViewById(root, R.id.btnDownload)
        val btnReset: View = ViewCompat.requireViewById(root, R.id.btnReset)
        val btnCrop: View = ViewCompat.requireViewById(root, R.id.btnCrop)
    }

    /**
     * containerUndoRedo is searched within the undoRedo include as well; findViewById also checks
     * the view it is called on, so it may be the include's root itself.
     */
    class UndoRedo(root: View) : ViewDataBinding(null, root, 0) {
        val containerUndoRedo: View = ViewCompat.requireViewById(root, R.id.containerUndoRedo)
        val btnUndo: View = ViewCompat.requireViewById(root, R.id.btnUndo)
        val btnRedo: View = ViewCompat.requireViewById(root, R.id.btnRedo)
        val btnCompare: View = ViewCompat.requireViewById(root, R.id.btnCompare)
    }

    class Brush(root: View) : ViewDataBinding(null, root, 0) {
        /**
         * sliderBrushSize is a Material Slider, so its value is a float kept within the slider's
         * configured valueFrom to valueTo range.
         */
        val sliderBrushSize: Slider = ViewCompat.requireViewById(root, R.id.sliderBrushSize)
        val btnBrush: View = ViewCompat.requireViewById(root, R.id.btnBrush)
        val btnEraser: View = ViewCompat.requireViewById(root, R.id.btnEraser)
    }

    /**
     * The positive and negative lasso buttons are plain Views; the caller decides which mode each
     * one selects.
     */
    class Lasso(root: View) : ViewDataBinding(null, root, 0) {
        val btnLassoPositive: View = ViewCompat.requireViewById(root, R.id.btnLassoPositive)
        val btnLassoNegative: View = ViewCompat.requireViewById(root, R.id.btnLassoNegative)
    }

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityObjectRemoverBinding(root)
    }
}
