/*
 * Sets the MMKV key not_save_search_history, then drives PowerfulSearchModel and reads its
 * historyList and historyEmpty values.
 */
package com.binding.supersearch

import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The powerful search's history as the search screen keeps it in the local database. */
@RunWith(RobolectricTestRunner::class)
class PowerfulSearchModelTest {

    @Test
    fun aKeywordSearchedAgainMovesToTheEndAndClearingEmptiesTheHistory() = runBlocking {
        // false here means saving is on; the second test sets true to turn it off.
        MMKV.defaultMMKV()!!.encode("not_save_search_history", false)
        val model = PowerfulSearchModel()
        // Cleared first, since the history is kept in storage and keywords from earlier runs would
        // change the expected list.
        model.clearSearchHistory(RuntimeEnvironment.getApplication())
        model.addSearchHistory("cats")
        model.addSearchHistory("dogs")
        model.addSearchHistory("cats")
        // cats, dogs, cats gives dogs, cats: the repeated keyword is moved to the end, not stored
        // twice.
        assertEquals(listOf("dogs", "cats"), model.historyList.value!!.map { it.keyword })
        assertEquals(false, model.historyEmpty.value)

        model.clearSearchHistory(RuntimeEnvironment.getApplication())
        model.loadSearchHistory()
        assertEquals(true, model.historyEmpty.value)
    }

    @Test
    fun nothingIsKeptWhileTheUserHasTurnedSavingOff() = runBlocking {
        MMKV.defaultMMKV()!!.encode("not_save_search_history", true)
        val model = PowerfulSearchModel()
        model.addSearchHistory("cats")
        // Empty after loadSearchHistory shows the add kept nothing.
        model.loadSearchHistory()
        assertEquals(true, model.historyEmpty.value)
    }
}
