/*
 * actionState carries ItemTouchHelper's ACTION_STATE_* value, so the listener can react to a row
 * being picked up or released.
 */
package app.base.drag.listener;

import androidx.recyclerview.widget.RecyclerView;

/** Told when a row is picked up or dropped (the ItemTouchHelper action state). */
public interface OnItemStateChangedListener {
    void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);
}
