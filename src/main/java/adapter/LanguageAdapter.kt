/*
 * setItems copies the given list, but the LanguageModel objects stay shared with the caller, so
 * the isCheck changes a tap makes are seen by whoever holds those objects. The check mark's
 * selected state is read from isCheck on every bind, so the model, not the view, decides what
 * shows as checked.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrito.videomaker.databinding.ItemLanguageBinding
import com.ralrito.videomaker.ui.component.language.LanguageModel

/**
 * The language list: a flag, a name and a check mark a row. Tapping a row checks it alone and
 * hands its language to onSelected.
 */
class LanguageAdapter(
    private val context: Context,
    private val onSelected: (LanguageModel) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.Holder>() {

    private val items = ArrayList<LanguageModel>()

    fun setItems(list: List<LanguageModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemLanguageBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.tvName.text = item.languageName
        // A null image leaves the flag view with whatever image it had before.
        item.image?.let { holder.binding.ivFlag.setImageResource(it) }
        holder.binding.ivCheck.isSelected = item.isCheck
        holder.binding.root.setOnClickListener {
            // The identity comparison marks only the tapped object. Every other item, even one
            // with equal contents, is cleared before the whole list redraws and onSelected runs.
            items.forEach { it.isCheck = it === item }
            notifyDataSetChanged()
            onSelected(item)
        }
    }

    class Holder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)
}
