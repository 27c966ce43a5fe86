/*
 * Receives a drag of an item from one adapter position to another, and a swipe of one position.
 */
package app.media.recycler.touch;

public interface ItemTouchCallback {
    boolean onItemMove(int fromPosition, int toPosition);
    void onItemSwiped(int fromPosition);
}
