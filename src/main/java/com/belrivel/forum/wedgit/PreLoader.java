/*
 * RecyclerViewMoreLoader is a scroll listener that asks a LoadMoreCallback for its state on every
 * scroll event, and it calls onLoadMore when the visible range comes near the list's end.
 */
package com.belrivel.forum.wedgit;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import lib.forum.app.widget.preload.LoadMoreCallback;

/**
 * Loading the next page of a list before its end is reached.
 */
public class PreLoader {

    /**
     * Asks its callback to load more when the list is scrolled to within the callback's
     * threshold of its end (of its start, for a reverse list), while loading more is on, no load
     * is running and there is more.
     */
    public static class RecyclerViewMoreLoader extends RecyclerView.OnScrollListener {

        private final LoadMoreCallback callback;

        public RecyclerViewMoreLoader(LoadMoreCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // The callback checks run first, so the layout lookups are skipped while loading is
            // off, running or exhausted. Nothing here records that a load started, so onLoadMore
            // runs on every scroll event near the end until isLoading returns true.
            if (!callback.isEnabled() || callback.isLoading() || !callback.hasMore()) {
                return;
            }
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            if (layoutManager == null || adapter == null || adapter.getItemCount() == 0) {
                return;
            }
            int first;
            int last;
            // GridLayoutManager extends LinearLayoutManager, so grids take this branch too; any
            // other layout manager never triggers loading.
            if (layoutManager instanceof LinearLayoutManager) {
                first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                // Each span reports its own positions; the smallest first and the largest last
                // cover the whole visible range.
                int[] firsts = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
                int[] lasts = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
                first = Integer.MAX_VALUE;
                last = -1;
                for (int i = 0; i < lasts.length; i++) {
                    first = Math.min(first, firsts[i]);
                    last = Math.max(last, lasts[i]);
                }
            } else {
                return;
            }
            // A negative threshold counts as 0. Example: with 50 items and threshold 5, a normal
            // list loads once item 44 is visible, and a reverse list loads once the first visible
            // item is 5 or less.
            int threshold = Math.max(0, callback.getThreshold());
            // first >= 0 excludes -1, the value reported when nothing is laid out.
            boolean nearEnd = callback.isReverse()
                    ? first >= 0 && first <= threshold
                    : last >= adapter.getItemCount() - 1 - threshold;
            if (nearEnd) {
                callback.onLoadMore();
            }
        }
    }
}
