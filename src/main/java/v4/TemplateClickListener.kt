package v4

import android.view.View
import android.widget.TextView
import com.ralrito.videomaker.ui.component.template.TemplateActivity
import w4.TextMode

/**
 * The text editor's tabs (id: which one). 0, 1, 2: the fonts, the colours or the opacity show;
 * 3, 4, 5: colour and opacity then apply to the text, its label or its border; 6: the colour
 * picker, which is the colours' list.
 */
class TemplateClickListener(private val activity: TemplateActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val editor = activity.binding.layoutTextEditor
        when (id) {
            0, 1, 2 -> {
                activity.selectFontTab(view as TextView)
                editor.rvFont.visibility = if (id == 0) View.VISIBLE else View.GONE
                editor.rvColor.visibility = if (id == 1) View.VISIBLE else View.GONE
                editor.seekBar.visibility = if (id == 2) View.VISIBLE else View.GONE
            }
            3, 4, 5 -> {
                activity.selectColorTab(view as TextView)
                activity.textMode = TextMode.values()[id - 3]
                editor.seekBar.progress = when (activity.textMode) {
                    TextMode.TEXT -> activity.textAlpha
                    TextMode.LABEL -> activity.backgroundAlpha
                    TextMode.BORDER -> activity.strokeAlpha
                }
            }
            6 -> editor.tvColor.performClick()
        }
    }
}
