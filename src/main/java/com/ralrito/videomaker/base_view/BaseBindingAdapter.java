/*
 * Base RecyclerView adapter that inflates one data-binding layout for every row and routes each
 * bind through three hooks. onCreateViewHolder inflates getLayoutRes() and wraps the binding in a
 * BoundViewHolder. onBindViewHolder hands the item at that position to the holder, which calls
 * onPreBind, then onItemBound, then bindItem, always in that order. Rows come from the single list
 * returned by getItems, and nothing here calls a notify method when that list changes.
 */
package com.ralrito.videomaker.base_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBindingAdapter<T> extends RecyclerView.Adapter<BaseBindingAdapter<T>.BoundViewHolder> {
    private Context context;
    private final List<T> items = new ArrayList<>();

    public abstract int getLayoutRes();

    public final List<T> getItems() {
        return this.items;
    }

    @Override
    public void onBindViewHolder(BoundViewHolder boundViewHolder, int position) {
        boundViewHolder.bind(this.items.get(position));
    }

    public void onItemBound(ViewDataBinding viewDataBinding, T t, int position) {
    }

    public abstract void bindItem(ViewDataBinding viewDataBinding, T t, int position);

    @Override
    public BoundViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), getLayoutRes(), viewGroup, false);
        // Overwritten on each holder creation with the parent's context.
        this.context = viewGroup.getContext();
        return new BoundViewHolder(binding);
    }

    public void onPreBind(ViewDataBinding viewDataBinding) {
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0, the same value size() would return.
        return !this.items.isEmpty() ? this.items.size() : 0;
    }

    public final class BoundViewHolder extends BaseBindingViewHolder<T> {


        private ViewDataBinding binding;

        public BoundViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding);
            this.binding = viewDataBinding;
        }

        public void bind(T t) {
            runPreBind();
            notifyItemBound(t);
            // Passes the holder's layout position, not the position argument given to
            // onBindViewHolder.
            BaseBindingAdapter.this.bindItem(this.binding, t, getLayoutPosition());
        }

        public void runPreBind() {
            BaseBindingAdapter.this.onPreBind(this.binding);
        }

        public void notifyItemBound(T t) {
            BaseBindingAdapter.this.onItemBound(this.binding, t, getLayoutPosition());
        }
    }
}
