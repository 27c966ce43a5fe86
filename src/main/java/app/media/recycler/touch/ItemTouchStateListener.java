/*
 * Told when a view holder's touch state changes, with the state given as STATE_IDLE, STATE_SWIPE
 * or STATE_DRAG.
 */
package app.media.recycler.touch;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchStateListener {
    int STATE_IDLE = 0;
    int STATE_SWIPE = 1;
    int STATE_DRAG = 2;
    void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int state);
}
