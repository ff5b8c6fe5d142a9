/*
 * One adapter serves two lists, chosen by type. With 1, it shows one numbered cell per entry of
 * clips; with any other value, it shows one cell per EffectType constant, labelled from the
 * constant's name. selected is a single position shared by both modes. Each selection change
 * rebinds the whole list so that the old and new cells both recolour.
 */
package adapter

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralrito.videomaker.R
import effect.EffectType

/**
 * The editor's horizontal lists (type 1: the clips, 4: the effects). A tap on a cell selects it and
 * hands its position to listener.
 */
class EffectAdapter(private val type: Int) : RecyclerView.Adapter<EffectAdapter.Holder>() {
    var listener: ((Int) -> Unit)? = null
    private val clips = ArrayList<String>()
    private var selected = 0

    fun setData(paths: ArrayList<String>) {
        clips.clear()
        clips.addAll(paths)
        notifyDataSetChanged()
    }

    fun selectPosition(position: Int) {
        setSelectedPosition(position)
    }

    fun setSelectedPosition(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    /**
     * Selecting by ordinal works because effect rows are bound in EffectType.values() order, so a
     * row's position equals its constant's ordinal.
     */
    fun setSelectedEffect(effect: EffectType) {
        setSelectedPosition(effect.ordinal)
    }

    class Holder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        /**
         * Cells are 72 dp square, and multiplying by density converts that to pixels, e.g. 72 ×
         * 2.0 = 144 px at density 2.
         */
        val size = (parent.resources.displayMetrics.density * 72).toInt()
        val label = TextView(parent.context)
        label.layoutParams = ViewGroup.MarginLayoutParams(size, size)
        label.gravity = Gravity.CENTER
        return Holder(label)
    }

    /**
     * For any type other than 1, the count ignores clips, so setData changes only the clip list.
     */
    override fun getItemCount() = if (type == 1) clips.size else EffectType.values().size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val context = holder.label.context
        holder.label.text = if (type == 1) context.getString(R.string.clip_number, position + 1)
        else EffectType.values()[position].name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }
        holder.label.setBackgroundColor(if (position == selected) ContextCompat.getColor(context, R.color.color_crop) else Color.LTGRAY)
        holder.label.setOnClickListener {
            // The position is read at tap time rather than captured at bind, so it matches the
            // row's current place even if rows moved since binding.
            val tapped = holder.bindingAdapterPosition
            setSelectedPosition(tapped)
            listener?.invoke(tapped)
        }
    }
}
