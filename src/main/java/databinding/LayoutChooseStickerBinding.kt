/*
 * Inflates and binds the sticker picker: one RecyclerView and ten tab views, each numbered tab
 * held in a separate field. The grid shows nothing until the caller gives it an adapter and a
 * layout manager. The tabs carry no listeners here.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralrito.videomaker.R

/** Binding of layout_choose_sticker, the sticker grid and its ten collection tabs. */
class LayoutChooseStickerBinding(root: View) : ViewDataBinding(null, root, 0) {
    val rvSticker: RecyclerView = ViewCompat.requireViewById(root, R.id.rvSticker)
    /**
     * The tabs run from tabSticker1 to tabSticker10 with no array, so code that maps a tab to a
     * collection must list each one itself.
     */
    val tabSticker1: View = ViewCompat.requireViewById(root, R.id.tabSticker1)
    val tabSticker2: View = ViewCompat.requireViewById(root, R.id.tabSticker2)
    val tabSticker3: View = ViewCompat.requireViewById(root, R.id.tabSticker3)
    val tabSticker4: View = ViewCompat.requireViewById(root, R.id.tabSticker4)
    val tabSticker5: View = ViewCompat.requireViewById(root, R.id.tabSticker5)
    val tabSticker6: View = ViewCompat.requireViewById(root, R.id.tabSticker6)
    val tabSticker7: View = ViewCompat.requireViewById(root, R.id.tabSticker7)
    val tabSticker8: View = ViewCompat.requireViewById(root, R.id.tabSticker8)
    val tabSticker9: View = ViewCompat.requireViewById(root, R.id.tabSticker9)
    val tabSticker10: View = ViewCompat.requireViewById(root, R.id.tabSticker10)

    /**
     * With a null parent, inflate returns the layout's own root and drops the layout parameters
     * declared on that root tag.
     */
    companion object {
        /** With attach, the layout's views go into parent, which is the root. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            LayoutChooseStickerBinding(inflater.inflate(R.layout.layout_choose_sticker, parent, attach))
    }
}
