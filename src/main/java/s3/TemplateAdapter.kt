package s3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralrito.videomaker.R
import com.ralrito.videomaker.ui.component.stickers.model.TemplateModel

/**
 * The templates (id 3: the template list's), each shown with its preview, fetched from the API,
 * and its name. A tap hands the template on.
 */
class TemplateAdapter(
    private val onTemplateClick: (TemplateModel) -> Unit,
    private val id: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var templates: List<TemplateModel> = emptyList()

    fun setTemplates(list: List<TemplateModel>) {
        templates = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = templates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_template, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val template = templates[position]
        val view = holder.itemView
        ViewCompat.requireViewById<TextView>(view, R.id.tvName).text = template.name
        Glide.with(view).load(view.context.getString(R.string.api_base_url).trimEnd('/') + template.thumbnail)
            .into(ViewCompat.requireViewById<ImageView>(view, R.id.ivThumbnail))
        view.setOnClickListener { onTemplateClick(template) }
    }
}
