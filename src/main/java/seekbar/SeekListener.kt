package seekbar

import android.widget.SeekBar
import com.ralrito.videomaker.ui.component.edit_single_image.EditSingleImageActivity

/** The editor's seek bar (1): the selected adjustment follows it and the preview is drawn again. */
class SeekListener(private val activity: EditSingleImageActivity, private val id: Int) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        activity.currentItem?.progress = progress
        activity.getBinding().gpuImageView.requestRender()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
