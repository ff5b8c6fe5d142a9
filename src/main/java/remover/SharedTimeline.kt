package remover

import com.renrelin.core.widget.PvsTimeLine

/** The object remover's timeline while its screen is open; new layers are added through it. */
object SharedTimeline {
    var timeline: PvsTimeLine? = null
}
