package remover

import com.google.android.material.slider.Slider
import com.ralrito.videomaker.ui.component.remove_object.ObjectRemoverActivity

/** The brush-size slider sets the view model's brush size. */
class SliderChangeListener(private val activity: ObjectRemoverActivity) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        activity.viewModel.setBrushSize(value)
    }
}
