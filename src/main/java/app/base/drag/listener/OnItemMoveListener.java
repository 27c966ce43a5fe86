package app.base.drag.listener;

/** Told when a row of a {@link com.wangjing.recyclerview_drag.DragRecyclerView} is dragged or swiped away. */
public interface OnItemMoveListener {
    /** A dragged row passes another; returns whether the move is taken. */
    boolean onItemMove(int fromPosition, int toPosition);

    /** The row at this position was swiped away. */
    void onItemDismiss(int position);
}
