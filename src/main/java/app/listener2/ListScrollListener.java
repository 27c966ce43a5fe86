package app.listener2;

import android.widget.AbsListView;

/**
 * Receives list scroll events and state changes, with a scrollY value passed alongside
 * AbsListView's usual arguments.
 */
public interface ListScrollListener {
    public void onScroll(AbsListView absListView, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount, int scrollY);

    public void onScrollStateChanged(int scrollState);
}
