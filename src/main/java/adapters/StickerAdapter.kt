package adapters

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** Grid of stickers; an item is a drawable id as text. A tap hands it to onClick. */
class StickerAdapter(private val onClick: (String) -> Unit, private val id: Int) :
    RecyclerView.Adapter<StickerAdapter.Holder>() {
    private val items = ArrayList<String?>()

    fun submit(list: ArrayList<String?>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val size = (parent.resources.displayMetrics.density * 56).toInt()
        return Holder(ImageView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size) })
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val sticker = items[position] ?: return
        holder.image.setImageResource(sticker.toInt())
        holder.image.setOnClickListener { onClick(sticker) }
    }
}
