/*
 * Binds one row of the music list: the name and duration labels, the play and use buttons, and the
 * start/end slider. Unlike the screen bindings, it inflates its own layout, so an adapter can
 * create a row and its binding in one call.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import com.ralrito.videomaker.R
import com.ralrito.videomaker.ui.component.customview.LayoutControlSliderStartEnd

/** Binding of item_music, a row of the music list with its window slider. */
class ItemMusicBinding(root: View) : ViewDataBinding(null, root, 0) {
    val tvName: TextView = ViewCompat.requireViewById(root, R.id.tvName)
    val tvDuration: TextView = ViewCompat.requireViewById(root, R.id.tvDuration)
    val btnPlay: ImageView = ViewCompat.requireViewById(root, R.id.btnPlay)
    val btnUse: View = ViewCompat.requireViewById(root, R.id.btnUse)
    /**
     * Typed as LayoutControlSliderStartEnd, so the slider's own methods can be reached without a
     * cast.
     */
    val sliderStartEnd: LayoutControlSliderStartEnd = ViewCompat.requireViewById(root, R.id.sliderStartEnd)

    companion object {
        // With attach false, parent only supplies layout parameters and the new row is the root;
        // with attach true, inflate returns parent, and the lookups then search all of parent.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemMusicBinding(inflater.inflate(R.layout.item_music, parent, attach))
    }
}
