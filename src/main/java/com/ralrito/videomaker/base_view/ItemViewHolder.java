/*
 * Plain holder that wraps an inflated row view and holds no other state.
 */
package com.ralrito.videomaker.base_view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
