/*
 * Lists every filter entry from FilterType as a row with a preview thumbnail and name, marks one
 * row with a status image, and reports taps through a callback. The constructor fills the list
 * once. After that, selectedPosition is the only state that changes. It moves either through
 * selectFilter, called from outside, or through a tap. Each change redraws the whole list so that
 * only one row shows the status image.
 */
package com.ralrito.videomaker.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralrito.videomaker.R;
import com.ralrito.videomaker.ResourceIds;
import com.ralrito.videomaker.base_view.ItemListAdapter;
import com.ralrito.videomaker.base_view.ItemViewHolder;
import com.ralrito.videomaker.entries.LookupItem;
import com.ralrito.videomaker.model.FilterItemData;
import com.ralrito.videomaker.util.BitmapLoader;
import com.ralrito.videomaker.util.FilterType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FilterAdapter extends ItemListAdapter<LookupItem> {

    private final Function1<FilterType.LookupRecord, Unit> onSelectFilter;

    private int selectedPosition;


    public FilterAdapter(Function1<? super FilterType.LookupRecord, Unit> onSelectFilter) {
        this.onSelectFilter = (Function1<FilterType.LookupRecord, Unit>) onSelectFilter;
        // -1 matches no row, so no status image is shown until selectFilter finds a match or a row
        // is tapped.
        selectedPosition = -1;
        for (FilterItemData item : FilterType.INSTANCE.getFilterItems()) {
            getItemsList().add(new LookupItem(item));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemType(int position) {
        return R.layout.item_filter_photo;
    }

    public final void selectFilter(FilterType.LookupRecord type) {
        // Records are matched by reference (==). If no row holds the given record, the selection
        // stays as it was and nothing is redrawn.
        int count = getItemsList().size();
        for (int i = 0; i < count; i++) {
            if (type == getItemsList().get(i).getResult()) {
                selectedPosition = i;
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        View view = holder.itemView;
        LookupItem item = getItemsList().get(position);
        // The callback gets the tapped record before the selection moves. A full redraw is needed
        // so the previously marked row hides its status image.
        view.setOnClickListener((v -> {
            onSelectFilter.invoke(item.getResult());
            selectedPosition = position;
            notifyDataSetChanged();
        }));
        if (selectedPosition == position) {
            view.findViewById(ResourceIds.imgStatus).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(ResourceIds.imgStatus).setVisibility(View.GONE);
        }
        ((AppCompatImageView) view.findViewById(ResourceIds.imgThumb))
                .setImageBitmap(BitmapLoader.INSTANCE.getBitmapFromAsset("lut-preview/" + item.getResult() + ".png"));

        ((AppCompatTextView)view.findViewById(ResourceIds.txtNameFilterItem)).setText(item.getName());


    }
}
