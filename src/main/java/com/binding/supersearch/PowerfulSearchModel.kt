/*
 * Holds the search screen's state as LiveData and manages the signed-in user's search history.
 * addSearchHistory removes stored rows with the same keyword, inserts the new one, then calls
 * loadSearchHistory. loadSearchHistory queries the rows for the current uid and derives
 * historyEmpty through checkHistoryEmpty. Database work runs on Dispatchers.IO, but every LiveData
 * value is set after withContext returns, so callers must run these suspend functions on the main
 * thread, as LiveData.setValue requires.
 */
package com.binding.supersearch

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.database.LocalDatabase
import app.database.user.UserManager
import com.greendao.SearchHistoryItemEntityDao
import com.qianfanyun.base.entity.TopSearchItemEntity
import com.qianfanyun.base.entity.WxParams
import com.tencent.mmkv.MMKV
import com.wangjing.dbhelper.model.SearchHistoryItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The state of the powerful search screen: what is searched, the share info of the result page,
 * the signed-in user's search history (kept in the local database, oldest first) and the sizes
 * the screen's layout follows.
 */
class PowerfulSearchModel : ViewModel() {
    /**
     * No method here writes these fields or the share fields below; the screen sets and reads
     * them.
     */
    val isSearching = MutableLiveData<Boolean>()
    val webviewTag = MutableLiveData<String>()
    val keyword = MutableLiveData<String>()
    val searchText = MutableLiveData<String>()
    val searchType = MutableLiveData<String>()
    val categoryId = MutableLiveData<String>()
    val searchHint = MutableLiveData<String>()
    val userAgent = MutableLiveData<String>()

    val shareTitle = MutableLiveData<String>()
    val shareLink = MutableLiveData<String>()
    val shareDescription = MutableLiveData<String>()
    val shareImageUrl = MutableLiveData<String>()
    val shareBitmap = MutableLiveData<Bitmap>()
    val shareAppLink = MutableLiveData<String>()
    val shareType = MutableLiveData<Int>()
    val wxParams = MutableLiveData<WxParams>()

    val topSearchEntity = MutableLiveData<TopSearchItemEntity>()
    val topSearchHeight = MutableLiveData<Int>()

    val historyList = MutableLiveData<List<SearchHistoryItemEntity>>()
    val historyEmpty = MutableLiveData<Boolean>()
    val historyLineCount = MutableLiveData<Int>()
    val historyOverMaxLine = MutableLiveData<Boolean>()
    val canExpandHistory = MutableLiveData<Boolean>()

    /** Stores the keyword as the newest entry of the user's history, unless the user turned saving off. */
    suspend fun addSearchHistory(keyword: String) {
        // A null default MMKV instance fails this check, so saving stays on.
        if (MMKV.defaultMMKV()?.decodeBool("not_save_search_history", false) == true) {
            return
        }
        withContext(Dispatchers.IO) {
            val uid = UserManager.getInstance().uid
            // Removes every row of this uid whose keyword matches exactly, so a keyword is stored
            // only once. For example, rows a, b, a plus a new a leave b and the new a.
            for (old in queryHistory(uid)) {
                if (keyword == old.keyword) {
                    LocalDatabase.getSearchHistoryDao().delete(old)
                }
            }
            val entity = SearchHistoryItemEntity()
            entity.keyword = keyword
            entity.uid = uid
            LocalDatabase.getInstance().insertSearchHistory(entity)
        }
        // Reloads so that historyList matches the database after the delete and the insert.
        loadSearchHistory()
    }

    suspend fun loadSearchHistory() {
        historyList.value = withContext(Dispatchers.IO) { queryHistory(UserManager.getInstance().uid) }
        checkHistoryEmpty()
    }

    suspend fun clearSearchHistory(context: Context) {
        withContext(Dispatchers.IO) { LocalDatabase.getInstance().deleteAll() }
        // The list is set in memory rather than queried again, and historyEmpty then follows from
        // it.
        historyList.value = ArrayList()
        checkHistoryEmpty()
    }

    fun checkHistoryEmpty() {
        historyEmpty.value = historyList.value.isNullOrEmpty()
    }

    private fun queryHistory(uid: Int): List<SearchHistoryItemEntity> =
        LocalDatabase.getInstance().searchHistoryQuery().where(SearchHistoryItemEntityDao.Properties.Uid.eq(uid)).list()
}
