/*
 * Binds the template editor's text tools: six tab labels, the colour and font lists, a pick-colour
 * button, a close view and a SeekBar. It has no companion factory; ActivityTemplateBinding
 * constructs it on the included view, so every lookup searches only that view's subtree.
 */
package databinding

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralrito.videomaker.R

/** Binding of layout_text_editor, the template editor's text tools. */
class LayoutTextEditorBinding(root: View) : ViewDataBinding(null, root, 0) {
    val tvFont: TextView = ViewCompat.requireViewById(root, R.id.tvFont)
    val tvColor: TextView = ViewCompat.requireViewById(root, R.id.tvColor)
    val tvAdjust: TextView = ViewCompat.requireViewById(root, R.id.tvAdjust)
    val tvText: TextView = ViewCompat.requireViewById(root, R.id.tvText)
    val tvLabel: TextView = ViewCompat.requireViewById(root, R.id.tvLabel)
    val tvBorder: TextView = ViewCompat.requireViewById(root, R.id.tvBorder)
    /**
     * rvColor and rvFont come with no adapter or layout manager and stay empty until the caller
     * sets them.
     */
    val rvColor: RecyclerView = ViewCompat.requireViewById(root, R.id.rvColor)
    val rvFont: RecyclerView = ViewCompat.requireViewById(root, R.id.rvFont)
    val btnPickColor: View = ViewCompat.requireViewById(root, R.id.btnPickColor)
    val ivClose: View = ViewCompat.requireViewById(root, R.id.ivClose)
    /**
     * SeekBar progress is an int between its min and max, so any fractional setting must be scaled
     * to and from that range by the caller.
     */
    val seekBar: SeekBar = ViewCompat.requireViewById(root, R.id.seekBar)
}
