/*
 * Shows a strip of image thumbnails built from a list of paths. At most one is marked through its
 * own selected flag. setPaths rebuilds the list. selectItem and selectPosition mark a row from
 * code without calling the listener. A tap marks the row and reports its position through
 * onPositionSelected. Each selection change clears every flag first, so exactly one row ends up
 * marked.
 */
package com.ralrito.videomaker.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.ralrito.videomaker.R;
import com.ralrito.videomaker.ResourceIds;
import com.ralrito.videomaker.base_view.ItemListAdapter;
import com.ralrito.videomaker.base_view.ItemViewHolder;
import com.ralrito.videomaker.entries.PathSelection;
import com.ralrito.videomaker.util.DisplayUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotoPreviewAdapter extends ItemListAdapter<PathSelection> {

    private Function1<? super Integer, Unit> onPositionSelected;

    @Override
    public int getItemType(int position) {
        return R.layout.item_photo_preview_slide_show;
    }

    public final void setPaths(ArrayList<String> arrayList) {
        this.getItemsList().clear();
        // The adapter is told about the empty list before it is refilled, and notified again once
        // the new paths are in.
        notifyDataSetChanged();
        for (String item : arrayList) {
            // selection flag left to its default value
            getItemsList().add(new PathSelection(item));
        }
        notifyDataSetChanged();
    }


    /**
     * Sends no notification. Each caller redraws after setting the new flag.
     */
    private void clearSelection() {
        for (PathSelection item : this.getItemsList()) {
            item.setSelected(false);
        }
    }

    /**
     * Out-of-range positions are ignored and leave the current selection unchanged. This method
     * behaves exactly like selectPosition.
     */
    public final void selectItem(int position) {
        if (position >= 0 && position < getItemsList().size()) {
            clearSelection();
            getItemsList().get(position).setSelected(true);
            notifyDataSetChanged();
        }
    }

    public final void selectPosition(int position) {
        if (position < 0 || position >= getItemsList().size()) {
            return;
        }
        clearSelection();
        getItemsList().get(position).setSelected(true);
        notifyDataSetChanged();
    }


    public final void setOnPositionSelected(Function1<? super Integer, Unit> listener) {
        onPositionSelected = listener;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        View view = holder.itemView;
        PathSelection item = getItemsList().get(position);
        // 64 density-independent pixels converted to physical pixels for the thumbnail size.
        float thumbSize = DisplayUtils.getDensity(view.getContext()) * 64;
        if (item.isSelected()) {
            view.findViewById(ResourceIds.imgStatus).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(ResourceIds.imgStatus).setVisibility(View.GONE);
        }

        RequestBuilder<Drawable> requestBuilder = Glide.with(view.getContext()).load(item.getPath());
        requestBuilder.apply(new RequestOptions().override(((int) thumbSize)))
                .into((AppCompatImageView) view.findViewById(ResourceIds.imgThumbPhotoPreview));
        // The reported position is the one captured at bind time.
        view.setOnClickListener((v) -> {
            clearSelection();
            item.setSelected(true);
            notifyDataSetChanged();
            if (onPositionSelected != null) onPositionSelected.invoke(position);
        });
    }
}
