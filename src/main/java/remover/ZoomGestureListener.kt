package remover

import com.ralrito.videomaker.ui.component.remove_object.ObjectRemoverActivity
import com.renrelin.core.widget.ZoomLayout

/** While the photo is zoomed, its tools are hidden as while drawing. */
class ZoomGestureListener(private val activity: ObjectRemoverActivity) : ZoomLayout.ZoomLayoutGestureListener {
    override fun onZoomStart() = activity.onModifying()

    override fun onZoomEnd() = activity.onDone()
}
