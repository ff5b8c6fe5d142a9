package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrito.videomaker.R
import java.io.File

/**
 * The albums of a list of images (id 2: the album screen's): the images grouped by their folder,
 * each shown with its image count. A tap hands the album's images on.
 */
class GalleryAlbumAdapter(
    private val onAlbumClick: (ArrayList<String>) -> Unit,
    private val id: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var albums: List<Pair<String, ArrayList<String>>> = emptyList()

    fun setImages(paths: List<String>) {
        albums = paths.groupBy { File(it).parentFile?.name ?: "" }.map { (name, images) -> name to ArrayList(images) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = albums.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_folder, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (name, images) = albums[position]
        (holder.itemView as TextView).text =
            holder.itemView.context.getString(R.string.folder_name_count, name, images.size)
        holder.itemView.setOnClickListener { onAlbumClick(images) }
    }
}
