/*
 * Lets a page reorder a RecyclerView by dragging while swiping stays off. The movement flags allow
 * vertical drags, plus horizontal ones in a grid, and each move is passed to the ItemTouchAdapter,
 * which must reorder its data and notify the list. Drags begin only when the page calls startDrag,
 * and the OnDragListener is told once the dragged row settles.
 */
package com.belrivel.forum.activity.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reorders a list's items by dragging (started by the page through ItemTouchHelper.startDrag);
 * the adapter moves the data, and the listener hears when a drag ends.
 */
public class MyItemTouchCallback extends ItemTouchHelper.Callback {
    private final ItemTouchAdapter itemTouchAdapter;
    private OnDragListener onDragListener;

    public MyItemTouchCallback(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    public MyItemTouchCallback withListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Rows under a GridLayoutManager can also move sideways; other layouts drag up and down
        // only.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        // The swipe directions are 0, so a gesture never starts a swipe and never reaches
        // onSwiped.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper that the move took place. Both positions are read
        // at this moment and can be NO_POSITION while the list is laying out.
        itemTouchAdapter.onMove(viewHolder, viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        itemTouchAdapter.onSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // This runs after the library resets the row's view, so the listener hears about the
        // finished drop.
        if (onDragListener != null) {
            onDragListener.onFinishDrag();
        }
    }

    public interface ItemTouchAdapter {
        void onMove(RecyclerView.ViewHolder viewHolder, int fromPosition, int toPosition);

        void onSwiped(int adapterPosition);
    }

    public interface OnDragListener {
        void onFinishDrag();
    }
}
