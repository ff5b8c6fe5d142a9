package remover

import android.view.View
import com.ralrito.videomaker.ui.component.remove_object.ObjectRemoverActivity
import com.renrelin.pen.bean.defaultPen
import com.renrelin.pen.bean.lassoPen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Follows the view model's drawing mode and brush size: a mode shows its tools and takes its first
 * pen (brush, or the adding lasso); each change goes to the pen.
 */
class RemoverStateLoop(private val activity: ObjectRemoverActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val binding = activity.getBinding()
        scope.launch {
            activity.viewModel.mode.collectLatest { mode ->
                val brush = mode == DrawMode.BRUSH
                binding.tabBrush.isSelected = brush
                binding.tabLasso.isSelected = !brush
                binding.layoutBrush.root.visibility = if (brush) View.VISIBLE else View.GONE
                binding.layoutLasso.root.visibility = if (brush) View.GONE else View.VISIBLE
                activity.selectedPaint = if (brush) defaultPen else lassoPen
                activity.updatePenSettings()
            }
        }
        activity.viewModel.brushSize.collectLatest { activity.updatePenSettings() }
    }
}
