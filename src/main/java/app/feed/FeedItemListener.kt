/*
 * Callbacks for list refresh, item click by position, and item exposure.
 */
package app.feed

/**
 * 条目点击 / 曝光 / 刷新回调。
 */
interface FeedItemListener {
    fun onRefresh()

    fun onItemClick(position: Int)

    fun onItemExposed(source: Int)
}
