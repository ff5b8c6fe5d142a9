/*
 * Shows thumbnails of photos, each carrying its own filter record. One photo is highlighted by
 * index. selectPosition moves the highlight from code and returns that photo's filter.
 * setFilterType writes a filter onto the item returned by getCurrentItem. A tap moves the
 * highlight and reports the photo's id through the callback. The highlight index and
 * setSelectedItem are updated together in both paths.
 */
package com.ralrito.videomaker.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrito.videomaker.R;
import com.ralrito.videomaker.ResourceIds;
import com.ralrito.videomaker.base_view.ItemListAdapter;
import com.ralrito.videomaker.base_view.ItemViewHolder;
import com.ralrito.videomaker.data.entity.PhotoItem;
import com.ralrito.videomaker.util.DisplayUtils;
import com.ralrito.videomaker.util.FilterType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotoSelectAdapter extends ItemListAdapter<PhotoItem> {
    private final Function1<Long, Unit> onSelectImage;
    private int selectedPosition;

    public PhotoSelectAdapter(Function1<? super Long, Unit> onSelectImage) {
        this.onSelectImage = (Function1<Long, Unit>) onSelectImage;
        // -1 matches no row, so nothing is highlighted until a selection is made.
        selectedPosition = -1;
    }

    @Override
    public int getItemType(int position) {
        return R.layout.item_photo_preview_slide_show;
    }

    /**
     * Out-of-range positions leave the selection untouched and return NONE. This path does not
     * invoke onSelectImage.
     */
    public final FilterType.LookupRecord selectPosition(int position) {
        if (position >= 0 && position < getItemsList().size()) {
            selectedPosition = position;
            setSelectedItem(getItemsList().get(selectedPosition));
            notifyDataSetChanged();
            return getItemsList().get(selectedPosition).getFilterType();
        }
        return FilterType.LookupRecord.NONE;
    }

    public final void setFilterType(FilterType.LookupRecord type) {

        PhotoItem photoItem = getCurrentItem();
        // Does nothing when there is no current item.
        if (photoItem != null) photoItem.setFilterType(type);

    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        View view = holder.itemView;
        PhotoItem item = getItemsList().get(position);
        // The id is reported before the redraw that moves the status image.
        view.setOnClickListener((v -> {
            setSelectedItem(item);
            selectedPosition = position;
            onSelectImage.invoke(item.getId());
            notifyDataSetChanged();

        }));
        // Visibility is set both ways because views are recycled.
        if (position == selectedPosition) {
            view.findViewById(ResourceIds.imgStatus).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(ResourceIds.imgStatus).setVisibility(View.GONE);
        }
        Glide.with(view.getContext()).load(item.getPath())
                .apply(new RequestOptions().override(
                        ((int) (DisplayUtils.INSTANCE.getDensity(view.getContext()) * 64))))
                .into((AppCompatImageView) view.findViewById(ResourceIds.imgThumbPhotoPreview));


    }
}
