/*
 * ViewHolder whose item view is the root of a data binding; the binding itself is not stored here.
 */
package com.ralrito.videomaker.base_view;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseBindingViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseBindingViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
    }
}
