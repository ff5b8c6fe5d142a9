/*
 * Shows a list of audio tracks, one row layout each, with artist, duration and a play/pause
 * button; only the selected row shows its action button and trim slider. Selection is kept both in
 * each AudioItem's selected and playing flags and in the adapter's current item, and the methods
 * here keep the two in step. Tapping a row goes through selectItem, the play button through
 * togglePlay, and slider moves through SliderListener, each reporting to the Callback.
 * setAudioEntities must fill the list before selectMusic can find a saved track by name.
 */
package com.ralrito.videomaker.adapter.media;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrito.videomaker.R;
import com.ralrito.videomaker.ResourceIds;
import com.ralrito.videomaker.base_view.ItemListAdapter;
import com.ralrito.videomaker.base_view.ItemViewHolder;
import com.ralrito.videomaker.custom_view.LayoutControlSliderStartEnd;
import com.ralrito.videomaker.custom_view.RippleTextViewCustom;
import com.ralrito.videomaker.entries.AudioEntity;
import com.ralrito.videomaker.entries.MusicReturnEntity;
import com.ralrito.videomaker.entries.AudioItem;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class MusicAdapter extends ItemListAdapter<AudioItem> {

    private final Callback callback;

    public final Callback getCallback() {
        return callback;
    }

    public MusicAdapter(Callback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    /**
     * Tapping the row that is already current returns early, so it neither restarts playback nor
     * fires onItemSelected again. Otherwise the old item is unselected, stopped and reset, and the
     * new one is selected and playing. notifyDataSetChanged then rebinds every row so that only
     * the new row shows trim controls.
     */
    private static void selectItem(MusicAdapter adapter, AudioItem item, View view) {
        if (Intrinsics.areEqual(adapter.getCurrentItem(), item)) {
            return;
        }
        AudioItem previousItem = adapter.getCurrentItem();
        if (previousItem != null) {
            previousItem.setSelected(false);
            previousItem.setPlaying(false);
            previousItem.reset();
        }
        adapter.setSelectedItem(item);
        AudioItem currentItem = adapter.getCurrentItem();
        if (currentItem != null) {
            currentItem.setSelected(true);
            currentItem.setPlaying(true);
        }
        adapter.callback.onItemSelected(item);
        adapter.notifyDataSetChanged();
    }

    private static void togglePlay(AudioItem item, View itemView, MusicAdapter adapter, View view) {
        // The icon is set from the state before the flip. A playing item gets the play icon
        // because it is about to pause.
        if (item.isPlaying()) {
            ((AppCompatImageView) itemView.findViewById(ResourceIds.playPauseButton)).setImageResource(
                    R.drawable.ic_music_play);
        } else {
            ((AppCompatImageView) itemView.findViewById(ResourceIds.playPauseButton)).setImageResource(
                    R.drawable.ic_music_pause);
        }
        item.setPlaying(!item.isPlaying());
        // The callback gets the new state. There is no notify, so only this row's icon changes.
        adapter.callback.onPlayStateChanged(item.isPlaying());
    }

    @Override
    public int getItemType(int position) {
        // Every row uses the same layout, whatever the position.
        return R.layout.item_music;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        final AudioItem item = getItemsList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "mListData[position]");
        ((AppCompatTextView) itemView.findViewById(ResourceIds.musicArtistText)).setText(item.getArtist());
        ((AppCompatTextView) itemView.findViewById(ResourceIds.musicDurationText)).setText(item.getDurationText());
        // setMaxValue runs only for the selected row, because hidden rows never show the slider.
        if (item.isSelected()) {
            ((RippleTextViewCustom) itemView.findViewById(ResourceIds.actionButton)).setVisibility(View.VISIBLE);
            ((ConstraintLayout) itemView.findViewById(ResourceIds.trimLayout)).setVisibility(View.VISIBLE);
            ((LayoutControlSliderStartEnd) itemView.findViewById(ResourceIds.sliderStartEnd)).setMaxValue(item.getDuration());
        } else {
            ((RippleTextViewCustom) itemView.findViewById(ResourceIds.actionButton)).setVisibility(View.GONE);
            ((ConstraintLayout) itemView.findViewById(ResourceIds.trimLayout)).setVisibility(View.GONE);
        }

        ((AppCompatImageView) itemView.findViewById(ResourceIds.musicIcon)).setImageResource(R.drawable.ic_music);

        if (item.isPlaying()) {
            ((AppCompatImageView) itemView.findViewById(ResourceIds.playPauseButton)).setImageResource(
                    R.drawable.ic_music_pause);
        } else {
            ((AppCompatImageView) itemView.findViewById(ResourceIds.playPauseButton)).setImageResource(
                    R.drawable.ic_music_play);
        }

        // Listeners are set again on every bind because recycled views still hold the previous
        // item's listeners.
        itemView.setOnClickListener(v -> selectItem(this, item, v));

        // The slider range is given in percent of the track duration
        ((LayoutControlSliderStartEnd) itemView.findViewById(ResourceIds.sliderStartEnd)).setRange(item.getProgress() * 100.0F / item.getDuration(),
                (item.getProgress() + item.getCurrentPosition()) * 100.0F / item.getDuration());

        ((LayoutControlSliderStartEnd) itemView.findViewById(ResourceIds.sliderStartEnd)).setOnChangeListener(new SliderListener(item, itemView, this));
        ((RippleTextViewCustom) itemView.findViewById(ResourceIds.actionButton)).setClick(() -> {
            // The action button reports the item bound at this bind. The lambda returns
            // Unit.INSTANCE to match the Kotlin function type.
            getCallback().onItemClicked(item);
            return Unit.INSTANCE;
        });

        ((AppCompatImageView) itemView.findViewById(ResourceIds.playPauseButton)).setOnClickListener(v -> togglePlay(item, itemView, this, v));
    }

    /**
     * Playback is stopped but the item stays selected and current, so its trim controls remain.
     * With no current item nothing is redrawn.
     */
    public final void clearSelection() {
        AudioItem audioItem = getCurrentItem();
        if (audioItem != null) {
            audioItem.setPlaying(false);
            notifyDataSetChanged();
        }
    }

    /**
     * The first item whose name matches becomes current and playing, with the saved start offset
     * and length; the previous current item is unselected and stopped. Returns that item's index,
     * or -1 when no name matches.
     */
    public final int selectMusic(MusicReturnEntity musicData) {
        Intrinsics.checkNotNullParameter(musicData, "musicData");

        for (int i = 0; i < getItemsList().size(); i++) {
            AudioItem audioItem = getItemsList().get(i);
            Intrinsics.checkNotNullExpressionValue(audioItem, "mListData[index]");
            // Intrinsics.areEqual also matches when both names are null.
            if (!Intrinsics.areEqual(audioItem.getName(), musicData.getName())) {
                continue;
            }
            if (getCurrentItem() != null) {
                getCurrentItem().setSelected(false);
                getCurrentItem().setPlaying(false);
            }
            audioItem.setPlaying(true);
            audioItem.setSelected(true);
            // The saved offset and length go into the same fields the slider range is built from,
            // so the next bind shows the restored trim.
            audioItem.setProgress(musicData.getStartOffset());
            audioItem.setCurrentPosition(musicData.getLength());
            setSelectedItem(audioItem);
            notifyDataSetChanged();
            return i;
        }
        return -1;
    }


    public final void setAudioEntities(ArrayList<AudioEntity> audioEntityList) {
        Intrinsics.checkNotNullParameter(audioEntityList, "audioEntityList");
        // Each entity is wrapped in a new AudioItem, so selection and trim flags from earlier
        // items are not carried over.
        getItemsList().clear();
        notifyDataSetChanged();
        for (AudioEntity audioEntity : audioEntityList) {
            getItemsList().add(new AudioItem(audioEntity));
        }
        notifyDataSetChanged();
    }

    /**
     * onRangeChanged carries the start offset and length after a start-handle move. onTrimChanged
     * carries only the length after an end-handle move.
     */
    public interface Callback {
        void onPlayStateChanged(boolean isPlaying);

        void onItemClicked(AudioItem audioItem);

        void onItemSelected(AudioItem audioItem);

        void onTrimChanged(int maxValue);

        void onRangeChanged(int startOffset, int length);
    }
}
