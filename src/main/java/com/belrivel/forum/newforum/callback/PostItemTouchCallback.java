package com.belrivel.forum.newforum.callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Reorders the post editor's items by a long press and a vertical drag. Rows before the items (the
 * adapter's header) neither move nor take an item's place.
 */
public class PostItemTouchCallback extends ItemTouchHelper.Callback {
    private final ItemTouchAdapter itemTouchAdapter;
    private final List<?> items;

    public PostItemTouchCallback(ItemTouchAdapter itemTouchAdapter, List<?> items) {
        this.itemTouchAdapter = itemTouchAdapter;
        this.items = items;
    }

    private int headerCount(RecyclerView recyclerView) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        return adapter == null ? 0 : Math.max(0, adapter.getItemCount() - items.size());
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getAdapterPosition() < headerCount(recyclerView)) {
            return 0;
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        if (target.getAdapterPosition() < headerCount(recyclerView)) {
            return false;
        }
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
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            itemTouchAdapter.onStartDrag(viewHolder.getAdapterPosition(), viewHolder);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        itemTouchAdapter.onFinishDrag(viewHolder.getAdapterPosition(), viewHolder);
    }

    public interface ItemTouchAdapter {
        void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder target);

        void onSwiped(int position);

        void onStartDrag(int position, RecyclerView.ViewHolder target);

        void onFinishDrag(int position, RecyclerView.ViewHolder target);
    }
}
