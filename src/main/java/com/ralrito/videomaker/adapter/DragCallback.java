/*
 * An ItemTouchHelper callback that forwards each drag from one row position to another to the
 * OnItemMoveListener given at construction. Swipes are received but trigger no action, so only
 * reordering has any effect. Every row gets the same movement flags, no matter which holder is
 * asked.
 */
package com.ralrito.videomaker.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrito.videomaker.adapter.media.SelectedImageAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class DragCallback extends ItemTouchHelper.Callback {
    /**
     * The only receiver of move events; the constructor rejects null.
     */
    private SelectedImageAdapter.OnItemMoveListener adapter;

    public DragCallback(SelectedImageAdapter.OnItemMoveListener adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END;
        return ItemTouchHelper.Callback.makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, dragFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(target, "target");
        // Called each time the dragged row passes another row, with both adapter positions.
        // Returning true tells ItemTouchHelper the move was accepted.
        this.adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The dragged row is dropped: the listener redraws the list once.
        this.adapter.onFinishDrag();
    }
}
