package databinding

import android.view.View
import androidx.databinding.ViewDataBinding

/** Binding of layout_loading, the screens' loading cover. */
class LayoutLoadingBinding(root: View) : ViewDataBinding(null, root, 0) {
    companion object {
        @JvmStatic
        fun bind(root: View) = LayoutLoadingBinding(root)
    }
}
