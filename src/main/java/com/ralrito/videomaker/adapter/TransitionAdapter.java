/*
 * Lists every registered effect as a transition row, with the NONE effect preselected when the
 * list is built. Selection is single: a tap or a call to selectEffect clears all the flags, sets
 * one, and rebinds the rows. A tap also reports the row position and effect type to
 * onEffectSelected. On each bind, a preview bitmap is loaded using the effect type's name.
 */
package com.ralrito.videomaker.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralrito.videomaker.R;
import com.ralrito.videomaker.ResourceIds;
import com.ralrito.videomaker.base_view.ItemListAdapter;
import com.ralrito.videomaker.base_view.ItemViewHolder;
import com.ralrito.videomaker.entries.GsEffectItem;
import com.ralrito.videomaker.gles.effect.EffectRegistry;
import com.ralrito.videomaker.model.GsEffectEntity;
import com.ralrito.videomaker.util.BitmapLoader;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TransitionAdapter extends ItemListAdapter<GsEffectItem> {

    /**
     * Adds one item per registry entry, in registry order; if the registry has no NONE entry, no
     * row starts selected.
     */
    public TransitionAdapter() {
        for (GsEffectEntity item : EffectRegistry.Companion.getAll()) {
            ArrayList<GsEffectItem> itemsList = getItemsList();
            Intrinsics.checkNotNullExpressionValue(item, "item");
            GsEffectItem effectItem = new GsEffectItem(item);
            if (item.getEffectType() == EffectRegistry.EffectType.NONE) {
                effectItem.setSelected(true);
            }
            itemsList.add(effectItem);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemType(int position) {
        return R.layout.item_transition_photo;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        GsEffectItem item = this.getItemsList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "mListData[position]");
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        AppCompatTextView appCompatTextView = itemView.findViewById(ResourceIds.tvTitle);
        appCompatTextView.setText(item.getName());
        View view = itemView.findViewById(ResourceIds.view_selected);
        // The flag lives on the item rather than the view, so it survives view recycling.
        if (item.isSelected()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        // Clearing first keeps exactly one item selected. The position reported is the one
        // captured when the row was bound.
        itemView.setOnClickListener(v -> {
            clearSelection();
            item.setSelected(true);
            notifyDataSetChanged();
            if (onEffectSelected != null) {
                onEffectSelected.invoke(position, item.getEntity().getEffectType());
            }
        });
        AppCompatImageView ivPreview = itemView.findViewById(ResourceIds.ivPreview);
        // The asset path uses the enum's string form, for example effect-preview/NONE.jpg, and the
        // bitmap is loaded again on every bind.
        ivPreview.setImageBitmap(
                BitmapLoader.Companion.load("effect-preview/" + item.getEntity().getEffectType() + ".jpg"));
    }

    private void clearSelection() {
        for (GsEffectItem item : getItemsList()) {
            item.setSelected(false);
        }
    }

    /**
     * Clears every flag, then selects the first item with a matching type; notifyDataSetChanged
     * runs only when a match is found.
     */
    public final void selectEffect(EffectRegistry.EffectType effectType) {
        Intrinsics.checkNotNullParameter(effectType, "effectType");
        clearSelection();
        for (GsEffectItem item : getItemsList()) {
            if (item.getEntity().getEffectType() == effectType) {
                item.setSelected(true);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Receives the tapped position and its effect type; when null, taps only change the selection.
     */
    private Function2<? super Integer, ? super EffectRegistry.EffectType, Unit> onEffectSelected;

    public final void setOnEffectSelected(Function2<? super Integer, ? super EffectRegistry.EffectType, Unit> listener) {
        this.onEffectSelected = listener;
    }
}
