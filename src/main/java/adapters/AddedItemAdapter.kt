/*
 * The list mixes StickerAddedModel and TextStickerAddedModel items, and getItemViewType picks the
 * row class from each item's type. Each row binds its model to a timeline bar and registers itself
 * as that bar's listener. Rows report back through notifyItemUpdated, which notifies with a
 * payload so that the payload-aware onBindViewHolder skips a full rebind of the bar.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrito.videomaker.R
import com.ralrito.videomaker.models.StickerAddedModel
import com.ralrito.videomaker.models.TextStickerAddedModel
import com.ralrito.videomaker.ui.component.customview.video.SlideStickerView
import com.ralrito.videomaker.ui.component.customview.video.SlideTextView

/**
 * The stickers or texts added to a video, one timeline bar each. callback is the editor's
 * StickerActionCallback or TextStickerActionCallback; selectedItem the one being edited.
 */
class AddedItemAdapter(val callback: Any) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<Any>()
    var selectedItem: Any? = null

    /**
     * Edit flags are cleared first, so no earlier item is left editing. The new item becomes
     * selectedItem, but its own isEditing is kept as passed in.
     */
    fun add(item: Any) {
        clearEditing()
        items.add(item)
        selectedItem = item
        notifyDataSetChanged()
    }

    /** No item is being edited any more. */
    fun clearEditing() {
        // Items of any other class are skipped.
        items.forEach {
            if (it is StickerAddedModel) it.isEditing = false
            if (it is TextStickerAddedModel) it.isEditing = false
        }
    }

    /**
     * Every item that is not a StickerAddedModel gets type 1 and is cast to TextStickerAddedModel
     * at bind, so an item of any other class would throw ClassCastException there.
     */
    override fun getItemViewType(position: Int) = if (items[position] is StickerAddedModel) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) StickerSlideChangeHandler(inflater.inflate(R.layout.item_sticker_timeline, parent, false), this)
        else TextSlideChangeHandler(inflater.inflate(R.layout.item_text_timeline, parent, false), this)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A bar's own move (payload) keeps the bar as it is.
        if (payloads.isEmpty()) onBindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // At most one of these two checks matches, since the holder's class follows the item's
        // view type.
        if (holder is StickerSlideChangeHandler) holder.bind(item as StickerAddedModel)
        if (holder is TextSlideChangeHandler) holder.bind(item as TextStickerAddedModel)
    }
}

/** A sticker's row: its timeline bar, which reports to this row. */
class StickerSlideChangeHandler(view: android.view.View, val adapter: AddedItemAdapter) :
    RecyclerView.ViewHolder(view), listeners.OnStickerSlideChangeListener {
    /**
     * sticker is set only in bind, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sticker: StickerAddedModel
    private val bar: SlideStickerView = view.requireViewById(R.id.slideStickerView)

    fun bind(model: StickerAddedModel) {
        sticker = model
        bar.onChangeListener = this
        bar.setMax(model.maxTime)
        bar.setBitMapSticker(model.bm)
    }

    /**
     * bindingAdapterPosition is read at call time so the notification targets the row's current
     * place. Passing this holder as the payload sends the change down the payload branch instead
     * of a full bind.
     */
    fun notifyItemUpdated() {
        adapter.notifyItemChanged(bindingAdapterPosition, this)
    }
}

/** A text's row: its timeline bar, which reports to this row. */
class TextSlideChangeHandler(view: android.view.View, val adapter: AddedItemAdapter) :
    RecyclerView.ViewHolder(view), listeners.OnTextSlideChangeListener {
    /**
     * textSticker is set only in bind, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var textSticker: TextStickerAddedModel
    private val bar: SlideTextView = view.requireViewById(R.id.slideTextView)

    fun bind(model: TextStickerAddedModel) {
        textSticker = model
        bar.onChangeListener = this
        bar.setMax(model.totalTimeMilSec)
        bar.setTextSticker(model.text)
    }

    fun notifyItemUpdated() {
        adapter.notifyItemChanged(bindingAdapterPosition, this)
    }
}
