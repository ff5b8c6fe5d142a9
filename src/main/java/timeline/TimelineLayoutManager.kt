package timeline

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** List of timeline bars; it stops scrolling while a bar's handle is dragged. */
class TimelineLayoutManager(context: Context) : LinearLayoutManager(context) {
    var shouldUpdateRVLinearLayoutManager = true

    override fun canScrollVertically() = shouldUpdateRVLinearLayoutManager && super.canScrollVertically()
}
