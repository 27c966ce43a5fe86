/*
 * Keeps process-wide search values in a singleton object, so every screen reads and writes the
 * same copy.
 */
package com.qianfanyun.base.business.powerfulsearch

/**
 * The search's shared state: the site's search mode (init/index search_mode, set at each start) and
 * the keywords searched in this run, newest first.
 */
object PowerfulSearchUtils {

    var searchMode: Int = 0

    private val keywords = ArrayList<String>()

    fun addKeyword(keyword: String) {
        // Removing first keeps each keyword once: adding "a" to [b, a] gives [a, b].
        keywords.remove(keyword)
        keywords.add(0, keyword)
    }
}
