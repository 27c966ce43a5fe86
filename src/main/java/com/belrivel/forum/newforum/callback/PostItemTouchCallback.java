/*
 * Works out the header size on each call from the adapter's row count less the size of the live
 * items list. It then refuses drags that start in the header and moves that land in it. Unlike the
 * base class it does not compare view types, so items of any type trade places.
 */
package com.belrivel.forum.newforum.callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Reorders the post editor's items by a long press and a vertical drag, as
 * {@link ChooseImageTouchCallback} does. Rows before the items (the adapter's header) neither move
 * nor take an item's place.
 */
public class PostItemTouchCallback extends ChooseImageTouchCallback {
    /**
     * Kept by reference, so the header count follows items added or removed later.
     */
    private final List<?> items;

    public PostItemTouchCallback(ItemTouchAdapter itemTouchAdapter, List<?> items) {
        super(itemTouchAdapter);
        this.items = items;
    }

    private int headerCount(RecyclerView recyclerView) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // With 5 adapter rows and 3 items the header is 2 rows, positions 0 and 1; the max keeps
        // it at 0 if the list runs ahead of the adapter, and a missing adapter also gives 0.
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

    public interface ItemTouchAdapter extends ChooseImageTouchCallback.ItemTouchAdapter {
    }
}
