/*
 * Shows photos in a grid whose first cell opens the camera, and setPhotos replaces the list and
 * redraws everything. The view type is the layout resource itself, so onCreateViewHolder inflates
 * it directly. Only position 0 uses item_camera.
 */
package gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralrito.videomaker.R
import com.ralrito.videomaker.models.PhotoModel

/**
 * The picker's grid: the camera first, then the photos. A photo's tap goes to onPhotoClick, the
 * camera's to onCameraClick.
 */
class PhotoGridAdapter(
    private val onPhotoClick: (PhotoModel) -> Unit,
    private val onCameraClick: View.OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val photos = ArrayList<PhotoModel>()

    fun setPhotos(list: List<PhotoModel>) {
        photos.clear()
        photos.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The extra cell is the camera at position 0, so photo rows are shifted by one: position 1
     * shows photos[0].
     */
    override fun getItemCount() = photos.size + 1

    override fun getItemViewType(position: Int) = if (position == 0) R.layout.item_camera else R.layout.item_photo

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            holder.itemView.setOnClickListener(onCameraClick)
            return
        }
        val photo = photos[position - 1]
        // The cast needs item_photo's root view to be an ImageView.
        Glide.with(holder.itemView).load(photo.path).into(holder.itemView as ImageView)
        holder.itemView.setOnClickListener { onPhotoClick(photo) }
    }
}
