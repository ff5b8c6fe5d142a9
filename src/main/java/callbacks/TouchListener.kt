/*
 * Touches on the compare button drive pvsEditView's isComparing flag: a press sets it, and a
 * release or cancel clears it.
 */
package callbacks

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.ralrito.videomaker.ui.component.remove_object.ObjectRemoverActivity

/** The object remover's compare button (id 1): held down, it shows the photo as first loaded. */
class TouchListener(private val activity: ObjectRemoverActivity, private val id: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // With any other id, the touch is not consumed, and the view's default handling runs.
        if (id != 1) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> activity.getBinding().pvsEditView.isComparing = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> activity.getBinding().pvsEditView.isComparing = false
        }
        // Consuming the DOWN lets the view receive the matching UP or CANCEL. Handling CANCEL ends
        // the comparison when the gesture is taken away.
        return true
    }
}
