/*
 * Each MusicModel is bound into a row whose play and Use buttons forward to the
 * MusicSelectionCallback. The adapter changes no playback state itself, so the play icon and the
 * slider's visibility change only after the caller updates isPlaying or currentMusic and notifies.
 * Each bind also creates a fresh SliderChangeAdapter holding the row's binding, its model and this
 * adapter.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrito.videomaker.R
import com.ralrito.videomaker.models.MusicModel
import databinding.ItemMusicBinding
import listeners.SliderChangeListener
import music.MusicSelectionCallback
import utils.TimeFormatter

/** The music list: name, length, play/pause and Use; the track playing shows its window slider. */
class MusicAdapter(val callback: MusicSelectionCallback) : RecyclerView.Adapter<MusicAdapter.Holder>() {
    private val items = ArrayList<MusicModel>()
    var currentMusic: MusicModel? = null

    fun setData(list: List<MusicModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    class Holder(val binding: ItemMusicBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemMusicBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val music = items[position]
        val binding = holder.binding
        binding.tvName.text = music.name
        // duration is in milliseconds, and the integer division drops the fraction, e.g. 125900 ms
        // gives 125 s before formatting.
        binding.tvDuration.text = TimeFormatter.convertSecondsToTime((music.duration / 1000).toInt())
        binding.btnPlay.setImageResource(if (music.isPlaying) R.drawable.ic_music_pause else R.drawable.ic_music_play)
        binding.btnPlay.setOnClickListener { callback.onPlay(music) }
        binding.btnUse.setOnClickListener { callback.onChoose(music) }
        // The identity check shows the slider only on the row holding the very object in
        // currentMusic; a null currentMusic hides it on every row.
        binding.sliderStartEnd.visibility = if (music === currentMusic) View.VISIBLE else View.GONE
        binding.sliderStartEnd.setMaxValue(music.duration)
        // A new listener on each bind replaces the recycled view's old one, so slider moves never
        // reach a model from an earlier binding.
        binding.sliderStartEnd.setOnChangeListener(SliderChangeAdapter(binding, music, this))
    }
}

/** A music row's slider reports to it: the window goes to music and to the playing preview. */
class SliderChangeAdapter(val binding: ItemMusicBinding, val music: MusicModel, val musicAdapter: MusicAdapter) : SliderChangeListener
