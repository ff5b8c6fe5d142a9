/*
 * Relays one row's trim-slider changes into its AudioItem and on to the adapter's Callback. Moving
 * the start handle stores both offset and length and reports them through onRangeChanged. Moving
 * the end handle stores only the length and reports it through onTrimChanged. Drag start and end
 * events do nothing.
 */
package com.ralrito.videomaker.adapter.media;

import android.view.View;

import com.ralrito.videomaker.ResourceIds;
import com.ralrito.videomaker.custom_view.LayoutControlSliderStartEnd;
import com.ralrito.videomaker.entries.AudioItem;

public final class SliderListener implements LayoutControlSliderStartEnd.OnChangeListener {
    final View itemView;
    final AudioItem item;

    SliderListener(AudioItem item, View itemView, MusicAdapter adapter) {
        this.item = item;
        this.itemView = itemView;
        this.adapter = adapter;
    }

    @Override
    public void onStartDragging(float value) {
    }

    final MusicAdapter adapter;

    @Override
    public void onEndDragging(float value) {

    }

    @Override
    public void onStartChanged(float value) {
        // Values are read back from the row's slider rather than taken from the value argument.
        // Moving the start can change the length too, so both are stored.
        item.setProgress(((LayoutControlSliderStartEnd) itemView.findViewById(ResourceIds.sliderStartEnd)).getStartOffset());
        item.setCurrentPosition(((LayoutControlSliderStartEnd) itemView.findViewById(ResourceIds.sliderStartEnd)).getLength());
        MusicAdapter.Callback callback = adapter.getCallback();
        if (callback != null) {
            callback.onRangeChanged(item.getProgress(), (int) item.getCurrentPosition());
        }
    }

    @Override
    public void onEndChanged(float value) {
        // The start offset is untouched here because only the end handle moved.
        item.setCurrentPosition(((LayoutControlSliderStartEnd) itemView.findViewById(ResourceIds.sliderStartEnd)).getLength());
        MusicAdapter.Callback callback = adapter.getCallback();
        if (callback != null) {
            callback.onTrimChanged((int) item.getCurrentPosition());
        }
    }
}
