/*
 * WebViewBuilder feeds it from View.setOnScrollChangeListener, and only on Android M and later.
 */
package lib.web.view;

/** Told each time a web page scrolls, with the new and the old offsets. */
public interface WebScrollListener {
    void onScrollChanged(int l, int t, int oldl, int oldt);
}
