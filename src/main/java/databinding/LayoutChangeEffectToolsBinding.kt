/*
 * Inflates and binds the editor's effect tools: a clip list, an effect list and a Done button.
 * None of them gets an adapter or a listener here.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralrito.videomaker.R

/** Binding of layout_change_effect_tools, the editor's clip and effect lists. */
class LayoutChangeEffectToolsBinding(root: View) : ViewDataBinding(null, root, 0) {
    val rvVideos: RecyclerView = ViewCompat.requireViewById(root, R.id.rvVideos)
    val rvEffects: RecyclerView = ViewCompat.requireViewById(root, R.id.rvEffects)
    val btnDone: View = ViewCompat.requireViewById(root, R.id.btnDone)

    companion object {
        // With attach true, inflate returns parent rather than the new layout, so the three
        // lookups search parent's whole subtree.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            LayoutChangeEffectToolsBinding(inflater.inflate(R.layout.layout_change_effect_tools, parent, attach))
    }
}
