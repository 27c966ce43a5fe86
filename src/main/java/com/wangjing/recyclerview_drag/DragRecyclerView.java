/*
 * Wraps an ItemTouchHelper that is built in the constructor and attached to this list, forwarding
 * its callbacks to three optional listeners held in fields. The callback reads those fields on
 * every event, so listeners may be set or replaced at any time after construction. Without a
 * movement listener, rows drag in all four directions and never swipe. Without a move listener, a
 * drag only tells the adapter of the move.
 */
package com.wangjing.recyclerview_drag;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.base.drag.listener.OnItemMoveListener;
import app.base.drag.listener.OnItemMovementListener;
import app.base.drag.listener.OnItemStateChangedListener;

/**
 * A list whose rows its adapter lets the user drag to another place: {@link #startDrag} picks a
 * row up, and the row moves along as it passes the others (the adapter is told of each move).
 */
public class DragRecyclerView extends RecyclerView {
    private final ItemTouchHelper itemTouchHelper;
    /**
     * False by default, so until it is enabled a row moves only after startDrag.
     */
    private boolean longPressDragEnabled;
    private OnItemMoveListener onItemMoveListener;
    private OnItemStateChangedListener onItemStateChangedListener;
    private OnItemMovementListener onItemMovementListener;

    public DragRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public DragRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
                if (onItemMovementListener != null) {
                    return makeMovementFlags(onItemMovementListener.onDragFlags(recyclerView, viewHolder),
                            onItemMovementListener.onSwipeFlags(recyclerView, viewHolder));
                }
                // Drag flags for up, down, left and right with swipe flags 0, so onSwiped never
                // fires without a movement listener.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return longPressDragEnabled;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder, @NonNull ViewHolder target) {
                if (onItemMoveListener != null) {
                    // The listener's answer goes back to ItemTouchHelper, which treats true as a
                    // completed move and false as no move.
                    return onItemMoveListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                }
                Adapter<?> adapter = recyclerView.getAdapter();
                if (adapter == null) {
                    return false;
                }
                // Only the adapter's notifyItemMoved runs here; this code does not touch the list
                // data behind the adapter.
                adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
                if (onItemMoveListener != null) {
                    // Only the move listener hears a swipe; with none set, the swiped row gets no
                    // handling here.
                    onItemMoveListener.onItemDismiss(viewHolder.getAdapterPosition());
                }
            }

            @Override
            public void onSelectedChanged(ViewHolder viewHolder, int actionState) {
                // The super call runs first, so ItemTouchHelper's own handling precedes the
                // listener; actionState is ItemTouchHelper's drag, swipe or idle state.
                super.onSelectedChanged(viewHolder, actionState);
                if (onItemStateChangedListener != null) {
                    onItemStateChangedListener.onSelectedChanged(viewHolder, actionState);
                }
            }
        });
        itemTouchHelper.attachToRecyclerView(this);
    }

    /** Picks the row up: it follows the finger until it is dropped. */
    public void startDrag(ViewHolder holder) {
        itemTouchHelper.startDrag(holder);
    }

    /** Whether a long press on a row picks it up. */
    public void setLongPressDragEnabled(boolean enabled) {
        longPressDragEnabled = enabled;
    }

    /** Takes the moves instead of the adapter being told directly. */
    public void setOnItemMoveListener(OnItemMoveListener listener) {
        onItemMoveListener = listener;
    }

    public void setOnItemStateChangedListener(OnItemStateChangedListener listener) {
        onItemStateChangedListener = listener;
    }

    /** Decides the drag and swipe directions of each row. */
    public void setOnItemMovementListener(OnItemMovementListener listener) {
        onItemMovementListener = listener;
    }
}
