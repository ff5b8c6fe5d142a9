package remover

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.ralrito.videomaker.ui.component.remove_object.ObjectRemoverActivity
import com.ralrito.videomaker.ui.component.result.ResultActivity
import com.renrelin.core.entity.PvsImageDecodeInfo
import com.renrelin.core.entity.PvsLayer
import com.renrelin.core.entity.PvsRichLayer
import com.renrelin.pen.bean.defaultPen
import com.renrelin.pen.bean.eraserPen
import com.renrelin.pen.bean.lassoErasePen
import com.renrelin.pen.bean.lassoPen
import com.yalantis.ucrop.UCrop
import history.HistoryManager
import java.io.File

/**
 * The object remover's tools (id: which one). 0: the decoded photo becomes the image, with an
 * empty mask layer over it; 1 undo, 2 redo; 3, 4: the lasso adds to or cuts from the mask;
 * 5: crop; 6, 7: the brush and lasso tabs; 8 back; 9: download, then the result screen;
 * 10: remove the masked objects; 11: reset to the photo as loaded; 12 brush; 13 eraser.
 */
class ToolClickListener(private val activity: ObjectRemoverActivity, private val id: Int) :
    View.OnClickListener, (PvsImageDecodeInfo) -> Unit {

    override fun invoke(info: PvsImageDecodeInfo) {
        val bitmap = info.bitmap ?: return
        val timeline = activity.getBinding().pvsEditView.pvsTimeLine
        timeline.bgLayer = PvsLayer(bitmap)
        timeline.originBitmap = bitmap
        activity.addLayerToTimeline(PvsRichLayer(bitmap.width, bitmap.height))
        activity.updatePenSettings()
    }

    override fun onClick(view: View) {
        val editView = activity.getBinding().pvsEditView
        val timeline = editView.pvsTimeLine
        val viewModel = activity.viewModel
        when (id) {
            1 -> HistoryManager.undo(timeline.snapshot())?.let { timeline.restore(it); editView.onUpdate() }
            2 -> HistoryManager.redo(timeline.snapshot())?.let { timeline.restore(it); editView.onUpdate() }
            3, 4, 12, 13 -> {
                activity.selectedPaint = when (id) {
                    3 -> lassoPen
                    4 -> lassoErasePen
                    12 -> defaultPen
                    else -> eraserPen
                }
                activity.updatePenSettings()
            }
            5 -> timeline.bgLayer?.bitmap?.let {
                val source = Uri.fromFile(writePng(it, "crop_source.png"))
                val destination = Uri.fromFile(File(activity.cacheDir, "crop_${System.currentTimeMillis()}.png"))
                UCrop.of(source, destination).start(activity)
            }
            6 -> viewModel.setMode(DrawMode.BRUSH)
            7 -> viewModel.setMode(DrawMode.LASSO)
            8 -> activity.onBackPressed()
            9 -> timeline.bgLayer?.bitmap?.let { bitmap ->
                viewModel.saveToGallery(activity, bitmap)?.let { path ->
                    activity.resultLauncher.launch(Intent(activity, ResultActivity::class.java).putExtra("KEY_IMAGE_PATH", path))
                }
            }
            10 -> {
                val image = timeline.bgLayer?.bitmap ?: return
                val mask = timeline.exportMask() ?: return
                viewModel.removeObjects(writePng(image, "remove_image.png").path, writePng(mask, "remove_mask.png").path)
            }
            11 -> timeline.originBitmap?.let { viewModel.applyImage(editView, it) }
        }
    }

    private fun writePng(bitmap: Bitmap, name: String) = File(activity.cacheDir, name).also { file ->
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
