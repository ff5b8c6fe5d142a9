/*
 * Finds each view of the layout by id when constructed. requireViewById throws if any id is
 * missing, so a binding exists only for a root that holds all of them.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import com.ralrito.videomaker.R

/** Binding of activity_ai_gen; layoutLoading is its included layout_loading. */
class ActivityAiGenBinding(root: View) : ViewDataBinding(null, root, 0) {
    val frBanner: FrameLayout = ViewCompat.requireViewById(root, R.id.frBanner)
    val ivBack: View = ViewCompat.requireViewById(root, R.id.ivBack)
    val ivPreview: ImageView = ViewCompat.requireViewById(root, R.id.ivPreview)
    val ivDownload: View = ViewCompat.requireViewById(root, R.id.ivDownload)
    /**
     * The included loading layout gets its own binding, built from the view with that id.
     */
    val layoutLoading = LayoutLoadingBinding.bind(ViewCompat.requireViewById(root, R.id.layoutLoading))

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityAiGenBinding(root)
    }
}
