/*
 * Each default calls the next name in its chain until one returns a constant. Overriding a name
 * therefore changes it and every name above it, but not the names below it. For example,
 * overriding canLoadMore to return false makes hasMore and isHasMore false, while hasMoreData
 * still returns true.
 */
package lib.forum.app.widget.preload;

/**
 * What a list's load-more scroll listener asks its page: whether a load is running, whether
 * there is more, how many items before the end to start, whether loading more is on, and what
 * to do. The pages name these in several ways; each name below hands on to the first one of its
 * group, so a page overrides whichever name it uses.
 */
public interface LoadMoreCallback {

    default boolean isLoading() {
        return isLoadingMore();
    }

    /**
     * End of the loading chain: false unless a page overrides isLoading or isLoadingMore.
     */
    default boolean isLoadingMore() {
        return false;
    }

    default boolean hasMore() {
        return isHasMore();
    }

    default boolean isHasMore() {
        return canLoadMore();
    }

    default boolean canLoadMore() {
        return hasMoreData();
    }

    default boolean hasMoreData() {
        return true;
    }

    default void onLoadMore() {
        loadMore();
    }

    default void loadMore() {
    }

    default int getThreshold() {
        return getPreloadCount();
    }

    default int getPreloadCount() {
        return preloadCount();
    }

    default int preloadCount() {
        return getPreloadOffset();
    }

    default int getPreloadOffset() {
        return getLoadMoreOffset();
    }

    default int getLoadMoreOffset() {
        return getPreloadThreshold();
    }

    /**
     * End of the six-name threshold chain; with 1, the load starts when one item is left before
     * the end.
     */
    default int getPreloadThreshold() {
        return 1;
    }

    default boolean isEnabled() {
        return isLoadMoreEnabled();
    }

    default boolean isLoadMoreEnabled() {
        return isPreloadEnabled();
    }

    default boolean isPreloadEnabled() {
        return isAutoLoad();
    }

    default boolean isAutoLoad() {
        // The enabled chain ends inverted: overriding isDisabled to return true makes all five
        // enabled names false.
        return !isDisabled();
    }

    default boolean isDisabled() {
        return false;
    }

    /**
     * True for a list that grows at its top (reverse layout): loading starts near the first item.
     */
    default boolean isReverse() {
        return isReverseLayout();
    }

    default boolean isReverseLayout() {
        return false;
    }
}
