package com.ralrito.videomaker.adapter.media

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralrito.videomaker.R
import com.ralrito.videomaker.entries.PathItem

/**
 * The photos picked for a video, in their order: a tap on one reports its path and position to
 * [itemOneSelectListener], its remove button reports the position to [onRemove].
 */
class SelectedImageAdapter(
    private val itemOneSelectListener: (String, Int) -> Unit,
    private val onRemove: (Int) -> Unit,
    type: Int
) : RecyclerView.Adapter<SelectedImageAdapter.Holder>() {

    /** Moves of a dragged row (DragCallback) and the drop that ends the drag. */
    interface OnItemMoveListener {
        fun onItemMove(fromPosition: Int, toPosition: Int)
        fun onFinishDrag()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    val items: MutableList<PathItem> = ArrayList()

    var itemTouchHelper: ItemTouchHelper? = null

    fun refresh() = notifyDataSetChanged()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_selected_image, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val image = ViewCompat.requireViewById<ImageView>(holder.itemView, R.id.imgSelected)
        Glide.with(image).load(items[position].path).into(image)
        image.setOnClickListener { itemOneSelectListener(items[holder.adapterPosition].path, holder.adapterPosition) }
        ViewCompat.requireViewById<View>(holder.itemView, R.id.btnRemove).setOnClickListener { onRemove(holder.adapterPosition) }
    }
}
