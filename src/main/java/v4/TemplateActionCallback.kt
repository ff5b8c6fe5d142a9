package v4

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.RectF
import android.os.Environment
import android.view.View
import com.ralrito.videomaker.R
import com.ralrito.videomaker.models.TemplateDetail
import com.ralrito.videomaker.ui.component.gallery.GalleryActivity
import com.ralrito.videomaker.ui.component.save.SaveActivity
import com.ralrito.videomaker.ui.component.template.TemplateActivity
import com.ralrito.videomaker.widget.text.StickerState
import com.ralrito.videomaker.widget.text.TextSticker
import java.io.File

/**
 * The template editor's actions (id: which one). 0: the text editor closes; 1: the downloaded
 * template is shown (its photo's place and its texts as stickers), or the error when it could not
 * be had; 2, 6: cancel leaves; 3: save writes the edited template to Pictures and opens the save
 * screen; 4: the chosen text's words are edited; 5: change opens the album for the photo; 7: try
 * again downloads the template again; 8: the download's progress shows as loading.
 */
class TemplateActionCallback(private val activity: TemplateActivity, private val id: Int) : () -> Unit, (Any?) -> Unit {
    private val binding get() = activity.binding

    override fun invoke() {
        when (id) {
            0 -> binding.layoutTextEditor.root.visibility = View.GONE
            2, 6 -> activity.finish()
            3 -> save()
            4 -> (activity.currentSticker as? TextSticker)?.let { TemplateActivity.applyStickerState(activity, it) }
            5 -> activity.activityLauncher.launch(Intent(activity, GalleryActivity::class.java))
            7 -> activity.template?.let { template ->
                binding.layoutError.visibility = View.GONE
                binding.layoutLoading.visibility = View.VISIBLE
                activity.viewModel.downloadTemplate(activity, activity.getString(R.string.api_base_url).trimEnd('/') + template.template, template.name)
            }
        }
    }

    override fun invoke(value: Any?) {
        when (id) {
            1 -> show(value as TemplateDetail?)
            8 -> binding.layoutLoading.visibility = if (value == true) View.VISIBLE else View.GONE
        }
    }

    private fun show(detail: TemplateDetail?) {
        binding.layoutLoading.visibility = View.GONE
        if (detail == null) {
            binding.layoutError.visibility = View.VISIBLE
            return
        }
        val stickerView = binding.stickerView
        stickerView.setTemplate(BitmapFactory.decodeFile(detail.background), detail.width, detail.height)
        for (item in detail.items) {
            if (item.type == "image") {
                stickerView.photoFrame = RectF(item.x, item.y, item.x + item.width, item.y + item.height)
            } else {
                val state = StickerState().apply {
                    text = item.text
                    textSize = item.textSize
                    textColor = Color.parseColor(item.textColor)
                    fontPath = item.font
                }
                stickerView.addSticker(TextSticker(activity, state).apply { x = item.x; y = item.y })
            }
        }
    }

    private fun save() {
        val bitmap = binding.stickerView.createBitmap() ?: return
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), activity.getString(R.string.app_name))
        folder.mkdirs()
        val file = File(folder, "template_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        activity.startActivity(Intent(activity, SaveActivity::class.java).putExtra("PATH_IMAGE_SAVE_SS", file.path))
    }
}
