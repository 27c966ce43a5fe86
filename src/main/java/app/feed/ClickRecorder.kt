/*
 * Records clicked feed item ids as strings in the cached set "clickedList". A missing set starts
 * empty, and the cache is written back only when the id is new.
 */
package app.feed

import app.util2.cache.CacheManager

/**
 * 资讯点击记录。
 */
object ClickRecorder {
    fun recordClick(id: Int) {
        val feedId = id.toString()
        var clickedList = CacheManager.getInstance().getStringSet("clickedList", null)
        if (clickedList == null) clickedList = HashSet<String>()
        if (!clickedList.contains(feedId)) {
            clickedList.add(feedId)
            CacheManager.getInstance().putStringSet("clickedList", clickedList)
        }
    }
}
