/*
 * Lists folders in a RecyclerView, each row a single TextView with the folder's name and photo
 * count. A tap on a row passes that folder to the constructor's callback. setFolders replaces the
 * whole list and redraws every row.
 */
package gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrito.videomaker.R
import com.ralrito.videomaker.models.FolderModel

/**
 * The picker's folder list: each folder's name and photo count; a tap hands the folder on.
 */
class FolderAdapter(private val onFolderClick: (FolderModel) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val folders = ArrayList<FolderModel>()

    fun setFolders(list: List<FolderModel>) {
        folders.clear()
        folders.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = folders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_folder, parent, false)
    ) {}

    /**
     * Each bind sets a new listener that holds this row's folder, so a recycled row never reports
     * the folder it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val folder = folders[position]
        (holder.itemView as TextView).text =
            holder.itemView.context.getString(R.string.folder_name_count, folder.name, folder.photos.size)
        holder.itemView.setOnClickListener { onFolderClick(folder) }
    }
}
