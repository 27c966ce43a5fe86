/*
 * Generic over the item type T, so each list reports taps with its own model class.
 */
package app.base.core.feed.listener;

/**
 * Told when an item of an info-flow list is tapped: the item's data, a text that goes with it (its title
 * or where it was tapped), and two positions (the item's and its module's).
 */
public interface ItemClickListener<T> {

    void itemClick(T data, String text, int position, int secondPosition);
}
