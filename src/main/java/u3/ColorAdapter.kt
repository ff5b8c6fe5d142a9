package u3

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrito.videomaker.R

/**
 * The text editor's colours ("#RRGGBB" or "#AARRGGBB"), one swatch each; the chosen one is marked.
 * A tap hands on the swatch's position, then its colour.
 */
class ColorAdapter(
    private val onColorClick: (Int) -> Unit,
    private val onColorPicked: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val colors: MutableList<String> = ArrayList()
    private var selected = -1

    override fun getItemCount() = colors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_color, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.setBackgroundColor(Color.parseColor(colors[position]))
        holder.itemView.isSelected = position == selected
        holder.itemView.setOnClickListener {
            selected = position
            notifyDataSetChanged()
            onColorClick(selected)
            onColorPicked(Color.parseColor(colors[selected]))
        }
    }
}
