/*
 * ItemTouchHelper asks this callback which moves a row may make and reports each step of a drag.
 * The callback checks view types and passes adapter positions on to the ItemTouchAdapter, which
 * does the actual reordering of its list. Swiping is given no direction, so only drags take place.
 */
package com.belrivel.forum.newforum.callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reorders the chosen images of a grid or strip by a long press and a drag in any direction. An
 * image only takes the place of a cell of its own view type, so the "add" cell neither moves nor
 * is passed over.
 */
public class ChooseImageTouchCallback extends ItemTouchHelper.Callback {
    /**
     * Package-visible so subclasses in this package pass moves on through the same adapter.
     */
    final ItemTouchAdapter itemTouchAdapter;

    public ChooseImageTouchCallback(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // The adapter must move the item and notify the change itself; returning true tells
        // ItemTouchHelper the move happened. Dragging the image at position 2 over the one at 0
        // gives onMove(2, 0, target).
        itemTouchAdapter.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition(), target);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        itemTouchAdapter.onSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // The helper also calls this with a null holder when the drag ends, so only the start of a
        // drag reaches onStartDrag.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            itemTouchAdapter.onStartDrag(viewHolder.getAdapterPosition(), viewHolder);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs once the dragged row settles; its position is RecyclerView.NO_POSITION (-1) if the
        // row has left the adapter meanwhile.
        itemTouchAdapter.onFinishDrag(viewHolder.getAdapterPosition(), viewHolder);
    }

    public interface ItemTouchAdapter {
        void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder target);

        void onSwiped(int position);

        void onStartDrag(int position, RecyclerView.ViewHolder holder);

        void onFinishDrag(int position, RecyclerView.ViewHolder holder);
    }
}
