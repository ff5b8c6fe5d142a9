package s3

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrito.videomaker.R
import com.ralrito.videomaker.models.FontModel

/**
 * The text editor's fonts, each name written in its own font (assets fonts/); the chosen one is
 * marked. A tap chooses a font and hands its position on.
 */
class FontAdapter(private val onFontClick: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val fonts = ArrayList<FontModel>()
    private var selected = -1

    fun setFonts(list: List<FontModel>) {
        fonts.clear()
        fonts.addAll(list)
        notifyDataSetChanged()
    }

    fun updateSelection(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    override fun getItemCount() = fonts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_font, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val font = fonts[position]
        (holder.itemView as TextView).apply {
            text = font.fontName
            typeface = Typeface.createFromAsset(context.assets, "fonts/" + font.fontPath)
            isSelected = position == selected
            setOnClickListener {
                updateSelection(position)
                onFontClick(position)
            }
        }
    }
}
