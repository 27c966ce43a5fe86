/*
 * Contract that reports whether scrolling by the given delta is possible.
 */
package app.scroll.api;

public interface ScrollCheck {
    boolean canScroll(int delta);
}
