package timeline

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/** The editor's timeline: a bar over the whole video, in ms. */
class TimelineView(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs) {
    fun setMaxDuration(duration: Int) {
        max = duration
    }

    fun setOnChangeListener(listener: SeekBar.OnSeekBarChangeListener) {
        setOnSeekBarChangeListener(listener)
    }
}
