/*
 * Per-row flags let a list allow dragging or swiping for some view holders and not others; a flag
 * value of 0 forbids that movement.
 */
package app.base.drag.listener;

import androidx.recyclerview.widget.RecyclerView;

/** Gives the directions (ItemTouchHelper flags) in which a row may be dragged or swiped. */
public interface OnItemMovementListener {
    int onDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    int onSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
}
