/*
 * Shows image paths in a grid after a leading camera cell, and keeps its own list of selected
 * paths, which setImages does not clear. Each tap toggles one path, redraws the grid and sends a
 * copy of the selection to the callback. With isSingleSelection, a new pick first clears the
 * others.
 */
package gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralrito.videomaker.R

/**
 * The album screen's grid: the camera first, then the images. A tap selects an image (only it,
 * with isSingleSelection) and hands the selection to onSelectionChanged.
 */
class GalleryImageAdapter(
    private val onSelectionChanged: (ArrayList<String>) -> Unit,
    private val onCameraClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var isSingleSelection = false
    private val images = ArrayList<String>()
    private val selected = ArrayList<String>()

    fun setImages(paths: List<String>) {
        images.clear()
        images.addAll(paths)
        notifyDataSetChanged()
    }

    /**
     * The count is one more than the images because of the camera cell at position 0, so an empty
     * list still shows the camera.
     */
    override fun getItemCount() = images.size + 1

    override fun getItemViewType(position: Int) = if (position == 0) R.layout.item_camera else R.layout.item_photo

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            holder.itemView.setOnClickListener { onCameraClick() }
            return
        }
        // Image rows start at position 1, so position 3 shows images[2].
        val path = images[position - 1]
        Glide.with(holder.itemView).load(path).into(holder.itemView as ImageView)
        holder.itemView.isSelected = path in selected
        holder.itemView.setOnClickListener {
            if (path in selected) {
                selected.remove(path)
            } else {
                if (isSingleSelection) selected.clear()
                selected.add(path)
            }
            notifyDataSetChanged()
            // A copy is handed on, so the receiver cannot change the adapter's selection.
            onSelectionChanged(ArrayList(selected))
        }
    }
}
