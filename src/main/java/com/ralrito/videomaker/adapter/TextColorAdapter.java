/*
 * Shows color swatches built from color strings. The selected color is tracked by its string: that
 * swatch is lifted 20 pixels and shows a marker. A tap stores the string, passes the parsed int
 * color to the callback and redraws every row.
 */
package com.ralrito.videomaker.adapter;

import android.graphics.Color;
import android.view.View;

import com.ralrito.videomaker.R;
import com.ralrito.videomaker.ResourceIds;
import com.ralrito.videomaker.base_view.ItemListAdapter;
import com.ralrito.videomaker.base_view.ItemViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextColorAdapter extends ItemListAdapter<String> {

    private final Function1<Integer, Unit> onColorSelected;
    private String selectedColor;

    public TextColorAdapter(Function1<? super Integer, Unit> callback) {
        this.onColorSelected = (Function1<Integer, Unit>) callback;
        // Starts empty, so no swatch is lifted until a tap.
        selectedColor = "";
    }

    @Override
    public int getItemType(int position) {
        return R.layout.item_text_color;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        View view = holder.itemView;
        String item = getItemsList().get(position);
        // If Color.parseColor throws on a string, binding stops at that point. That row then gets
        // no new click listener and no highlight update.
        try {
            view.findViewById(ResourceIds.imgColorText).setBackgroundColor(Color.parseColor(item));
            view.setOnClickListener((v -> {
                selectedColor = item;
                onColorSelected.invoke(Color.parseColor(item));
                notifyDataSetChanged();
            }));

            // Matching is by exact string, so "#FFFFFF" and "#ffffff" count as different entries.
            if (selectedColor.equals(item)) {
                // The selected swatch is raised 20 pixels. The else branch resets recycled views
                // to 0.
                view.setTranslationY(-20);
                view.findViewById(ResourceIds.imgSelectColorText).setVisibility(View.VISIBLE);
            } else {
                view.setTranslationY(0);
                view.findViewById(ResourceIds.imgSelectColorText).setVisibility(View.GONE);

            }
        } catch (Exception ex) {
            // unparsable color strings are ignored
        }
    }
}
