/*
 * Binds the template editor: the loading and error covers, the cancel, save, change and try-again
 * views, the StickerViewCustom canvas, a banner frame and the text tools. The text tools come from
 * LayoutTextEditorBinding, which is built directly on the included view because that class has no
 * bind helper. Its eleven lookups therefore run inside that include only.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import com.ralrito.videomaker.R
import com.ralrito.videomaker.widget.text.StickerViewCustom

/** Binding of activity_template, with its text editor (layout_text_editor). */
class ActivityTemplateBinding(root: View) : ViewDataBinding(null, root, 0) {
    val layoutLoading: View = ViewCompat.requireViewById(root, R.id.layoutLoading)
    val layoutError: View = ViewCompat.requireViewById(root, R.id.layoutError)
    val tvCancel: View = ViewCompat.requireViewById(root, R.id.tvCancel)
    val tvSave: View = ViewCompat.requireViewById(root, R.id.tvSave)
    val llChangeText: View = ViewCompat.requireViewById(root, R.id.llChangeText)
    val llChange: View = ViewCompat.requireViewById(root, R.id.llChange)
    val btCancel: View = ViewCompat.requireViewById(root, R.id.btCancel)
    val btTryAgain: View = ViewCompat.requireViewById(root, R.id.btTryAgain)
    val stickerView: StickerViewCustom = ViewCompat.requireViewById(root, R.id.stickerView)
    val frBannerEditImageAd: FrameLayout = ViewCompat.requireViewById(root, R.id.frBannerEditImageAd)
    /**
     * Initialized last, so every screen-level view is already resolved when the text editor's
     * lookups run; a missing text tool throws at this point.
     */
    val layoutTextEditor = LayoutTextEditorBinding(ViewCompat.requireViewById(root, R.id.layoutTextEditor))

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityTemplateBinding(root)
    }
}
