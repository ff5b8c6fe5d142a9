/*
 * Lists the stickers added to a video, newest first. Each row shows the sticker bitmap and a
 * SlideStickerView whose two handles edit that item's offsetX and offsetY. Selection is kept both
 * as per-item flags and through the adapter's selected item. Handle events write the new offsets
 * back to the selected item and to the item at the bound position, then forward start, change and
 * end events to the ChangeListener supplied at construction.
 */
package com.ralrito.videomaker.adapter;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralrito.videomaker.R;
import com.ralrito.videomaker.ResourceIds;
import com.ralrito.videomaker.base_view.ItemListAdapter;
import com.ralrito.videomaker.base_view.ItemViewHolder;
import com.ralrito.videomaker.custom_view.video.SlideStickerView;
import com.ralrito.videomaker.entries.BitmapItem;
import logging.Logger;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StickerAddedAdapter extends ItemListAdapter<BitmapItem> {
    private final ChangeListener listener;

    public StickerAddedAdapter(ChangeListener onChange) {
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        this.listener = onChange;
    }

    /**
     * Events as the code raises them: onItemSelected fires after a tap or onSlideEnd.
     * onDragChanged fires on every handle move and release. onDragStart fires on onTouchDown and
     * onDragEnd on onTouchUp.
     */
    public interface ChangeListener {
        void onItemSelected(BitmapItem stickerAddedModel);

        void onDragStart();

        void onDragEnd();

        void onDragChanged();
    }

    @Override
    public int getItemType(int position) {
        return R.layout.item_sticker_added_2;
    }

    @Override
    public int getItemCount() {
        return this.getItemsList().size();
    }

    /**
     * Unselects the current item, inserts the new one at index 0 so the newest comes first, makes
     * it the selected item, and rebinds every row because all positions shift.
     */
    public final void addItem(BitmapItem stickerAddedModel) {
        Intrinsics.checkNotNullParameter(stickerAddedModel, "stickerAddedModel");
        BitmapItem currentItem = this.getCurrentItem();
        if (currentItem != null) {
            currentItem.setSelected(false);
        }
        this.getItemsList().add(0, stickerAddedModel);
        stickerAddedModel.setSelected(true);
        this.setSelectedItem(stickerAddedModel);
        this.notifyDataSetChanged();
    }

    public final void clearItems2() {
        this.getItemsList().clear();
        this.notifyDataSetChanged();
    }

    /**
     * Removes only the first item equal to the argument; nothing changes if there is none.
     */
    public final void removeItem(BitmapItem stickerAddedModel) {
        Intrinsics.checkNotNullParameter(stickerAddedModel, "stickerAddedModel");
        this.getItemsList().remove(stickerAddedModel);
        this.notifyDataSetChanged();
    }

    /**
     * Refreshes every index whose item equals the argument, so duplicates all update. The
     * negative-index check catches overflow of the int counter.
     */
    public final void refreshItem(BitmapItem stickerAddedModel) {
        Intrinsics.checkNotNullParameter(stickerAddedModel, "stickerAddedModel");
        Iterator<BitmapItem> iterator = this.getItemsList().iterator();
        int index = 0;
        while (iterator.hasNext()) {
            BitmapItem next = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (Intrinsics.areEqual(next, stickerAddedModel)) {
                this.notifyItemChanged(index);
            }
            index = nextIndex;
        }
    }

    /**
     * Converts start and end from 0..max units to percentages and clamps them. For example, start
     * 50, end 150, max 200 gives 25 and 75. A start at or above 100 percent becomes 90, while an
     * end is capped at 100. With max 0, a nonzero value becomes infinity and is clamped, while 0
     * gives NaN, which passes both checks unchanged.
     */
    private final void applySliderValues(SlideStickerView view, int start, int end, int max) {
        float offsetX = (float) start * 100.0F / (float) max;
        float offsetY = (float) end * 100.0F / (float) max;

        if (offsetY <= 0.0F) {
            offsetY = 0;
        } else if (offsetY >= 100.0F) {
            offsetY = 100;
        }

        if (offsetX <= 0.0F) {
            offsetX = 0;
        } else if (offsetX >= 100.0F) {
            offsetX = 90;
        }

        view.startProcess(offsetX, offsetY);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        BitmapItem item = this.getItemsList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "mListData[position]");
        // Clears all flags (which also rebinds the list), unselects the current item, selects this
        // one, and notifies its position before telling the listener.
        view.setOnClickListener((v) -> {
            this.clearSelection();
            BitmapItem currentItem = this.getCurrentItem();
            if (currentItem != null) {
                currentItem.setSelected(false);
            }
            item.setSelected(true);
            this.setSelectedItem(item);
            this.notifyItemChanged(position);
            this.listener.onItemSelected(item);
        });
        Logger.INSTANCE.log("Kestrel start end --> " + item.getOffsetX() + ' ' + item.getOffsetY());
        View selectedFrame;
        if (item.isSelected()) {
            selectedFrame = view.findViewById(ResourceIds.fl_selected);
            selectedFrame.setVisibility(View.VISIBLE);
        } else {
            selectedFrame = view.findViewById(ResourceIds.fl_selected);
            selectedFrame.setVisibility(View.GONE);
        }
        ((AppCompatImageView) view.findViewById(ResourceIds.ivSticker)).setImageBitmap(item.getBitmap());
        // The slider's max is the item width, the same base that applySliderValues divides by.
        SlideStickerView slideStickerView = view.findViewById(R.id.slide_sticker_view);


        slideStickerView.setMax(item.getWidth());
        slideStickerView.setBitMapSticker(item.getBitmap());
        Intrinsics.checkNotNullExpressionValue(slideStickerView, "slideStickerView");
        // Runs after setMax so the handle percentages are computed against this item's width.
        applySliderValues(slideStickerView, item.getOffsetX(), item.getOffsetY(), item.getWidth());

        Log.d("Kestrel", "itemStartTime: " + item.getOffsetX() + ' ' + item.getOffsetY());
        slideStickerView.setOnChangeListener(new SlideStickerView.StickerChangeListener() {

            // Marks only the bound item as selected and leaves other flags untouched.
            private final void selectCurrent() {
                item.setSelected(true);
                StickerAddedAdapter.this.setSelectedItem(item);
            }

            @Override
            public void onLeftProgress(float offsetX) {
                this.selectCurrent();
                Log.d("Kestrel", "onSwipe: " + offsetX);
                listener.onDragChanged();
                BitmapItem selected = StickerAddedAdapter.this.getSelectedItem();
                if (selected != null) {
                    selected.setOffsetX((int) offsetX);
                }

                // The cast truncates toward zero, so 37.9 is stored as 37; the bound item is
                // updated even when no item is selected.
                StickerAddedAdapter.this.getItemsList().get(position).setOffsetX((int) offsetX);
            }

            @Override
            public void onRightProgress(float offsetY) {
                this.selectCurrent();
                listener.onDragChanged();
                BitmapItem selected = StickerAddedAdapter.this.getSelectedItem();
                if (selected != null) {
                    selected.setOffsetY((int) offsetY);
                }

                // Same write-back for the right handle, truncated to int in the same way.
                StickerAddedAdapter.this.getItemsList().get(position).setOffsetY((int) offsetY);
            }

            @Override
            public void onLeftRelease(float offsetX) {
                this.selectCurrent();
                listener.onDragChanged();
                BitmapItem selected = StickerAddedAdapter.this.getSelectedItem();
                if (selected != null) {
                    selected.setOffsetX((int) offsetX);
                }

                StickerAddedAdapter.this.getItemsList().get(position).setOffsetX((int) offsetX);
            }

            @Override
            public void onRightRelease(float offsetY) {
                this.selectCurrent();
                listener.onDragChanged();
                BitmapItem selected = StickerAddedAdapter.this.getSelectedItem();
                if (selected != null) {
                    selected.setOffsetY((int) offsetY);
                }

                StickerAddedAdapter.this.getItemsList().get(position).setOffsetY((int) offsetY);
            }

            // onTouchDown reports onDragStart, and onTouchUp onDragEnd.
            @Override
            public void onTouchUp() {
                listener.onDragEnd();
            }

            @Override
            public void onTouchDown() {
                listener.onDragStart();
            }

            @Override
            public void onSlideEnd() {
                // Unselects everything, including the current item, before reselecting the bound
                // item and reporting it as selected.
                StickerAddedAdapter.this.clearSelection();
                BitmapItem currentItem = StickerAddedAdapter.this.getCurrentItem();
                if (currentItem != null) {
                    currentItem.setSelected(false);
                }

                this.selectCurrent();
                listener.onItemSelected(item);
            }
        });
    }

    /**
     * Resets every flag and rebinds the whole list.
     */
    public final void clearSelection() {
        for (BitmapItem item : this.getItemsList()) {
            item.setSelected(false);
        }
        this.notifyDataSetChanged();
    }
}
