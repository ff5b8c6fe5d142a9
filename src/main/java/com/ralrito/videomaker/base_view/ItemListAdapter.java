/*
 * Base RecyclerView adapter in which each view type is a layout resource id. getItemType supplies
 * the id, and onCreateViewHolder inflates it into a plain ItemViewHolder. Binding is left to
 * subclasses, since onBindViewHolder is not implemented here. clearItems, addItem and setItems
 * change the one backing list and then redraw every row. A selected item is stored only for
 * subclasses to read and write.
 */
package com.ralrito.videomaker.base_view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class ItemListAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {
    // basic data
    private final ArrayList<T> items = new ArrayList<>();
    /**
     * getSelectedItem and getCurrentItem both return this same field.
     */
    private T selectedItem;


    // clear all items
    public final void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    //Add an item
    public void addItem(T t) {
        items.add(t);
        // Even a single append refreshes the whole list rather than one inserted row.
        notifyDataSetChanged();
    }

    public final T getSelectedItem() {
        return this.selectedItem;
    }

    protected final void setSelectedItem(T t) {
        this.selectedItem = t;
    }

    protected final T getCurrentItem() {
        return this.selectedItem;
    }

    /**
     * Returns the live list, so changes made through it only appear after a notify call.
     */
    public final ArrayList<T> getItems() {
        return this.items;
    }

    protected final ArrayList<T> getItemsList() {
        return this.items;
    }

    public abstract int getItemType(int position);

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    // The view type is the layout resource to inflate
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with the parent so layout params apply, but not attached, because RecyclerView
        // attaches it later.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(viewType, viewGroup, false);
        return new ItemViewHolder(inflate);
    }

    //Update the whole Item List
    public void setItems(ArrayList<T> arrayList) {
        items.clear();
        // Copies the elements, so later changes to the caller's list do not affect the adapter.
        items.addAll(arrayList);
        notifyDataSetChanged();
    }
}
