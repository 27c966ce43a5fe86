/*
 * Reports, for each view holder, the allowed drag and swipe directions as bit flags; each
 * direction is its own bit, so FLAG_UP | FLAG_DOWN gives 3 and FLAG_NONE allows none.
 */
package app.media.recycler.touch;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchFlags {
    int FLAG_NONE = 0;
    int FLAG_UP = 1;
    int FLAG_DOWN = 2;
    int FLAG_LEFT = 4;
    int FLAG_RIGHT = 8;
    int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
    int getSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
}
