/*
 * Shows a list of sticker images in which each item string holds a drawable resource id written as
 * text. A tap passes that same string to the callback given to the constructor, so the caller gets
 * back the id it supplied.
 */
package com.ralrito.videomaker.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralrito.videomaker.R;
import com.ralrito.videomaker.ResourceIds;
import com.ralrito.videomaker.base_view.ItemListAdapter;
import com.ralrito.videomaker.base_view.ItemViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StickerAdapter extends ItemListAdapter<String> {
    private final Function1<String, Unit> callback;

    public StickerAdapter(Function1<? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The callback accepts any supertype of String, so narrowing it to Function1<String, Unit>
        // still matches every String it is given.
        this.callback = (Function1<String, Unit>) callback;
    }

    @Override
    public int getItemType(int position) {
        return R.layout.item_sticker_list;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        String item = this.getItemsList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "mListData[position]");
        AppCompatImageView imageView = view.findViewById(ResourceIds.ivLoadMusic1);

        // Each item holds a drawable resource id as text
        imageView.setImageResource(Integer.parseInt(item));

        view.setOnClickListener((v) -> {
            this.callback.invoke(item);
        });
    }
}
