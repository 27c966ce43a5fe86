/*
 * Reconciles the home column lists sent by the server with the column drafts stored through
 * DraftDao, and provides filters for column types and module items, all held in one singleton
 * object. getEditedColumns keeps edits the user made locally by moving columns between the
 * recommend and others lists and flagging deleted ones, then rewrites the draft on a background
 * coroutine. filterColumns drops columns with rejected types and stamps placement flags and
 * belongId on the rest. Both column methods change and return the entity passed in.
 */
package com.belrivel.forum.util

import com.alibaba.fastjson.JSONObject
import app.util2.cache.CacheManager
import app.draft.DraftDao
import com.belrivel.forum.MyApplication
import com.qianfanyun.base.entity.home.HomeColumnsEntity
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity
import com.wangjing.dbhelper.model.ColumnEditEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.lang3.StringUtils

object ValueUtils {

    fun getSelectCityAdcode(): String {

        // Falls back to an empty string when the key is absent or the cache returns null.
        return CacheManager.getInstance().getString("select_city_adcode", "") ?: ""
    }

    /**
     * 根据草稿保存的被编辑过的栏目获取最新的栏目
     * 1排除掉编辑栏目时被删除的数据
     * 2把推荐栏目中被编辑栏目移动到其他栏目的排除掉
     * 3把其他栏目中被编辑为推荐栏目的 移动到推荐栏目中
     * */
    fun getEditedColumns(entity: HomeColumnsEntity?, belongId: String, isCid: Boolean): HomeColumnsEntity? {
        if (entity == null) {
            return null
        }
        val drafts = DraftDao.queryColumns(belongId, isCid)
        val editedColumns: MutableList<ColumnEditEntity> = DraftDao.queryEditedColumns(belongId, isCid)
        val localColumns: MutableList<ColumnEditEntity> = DraftDao.queryLocalColumns(belongId, isCid)
        // With no draft yet, the remote entity is returned as is; when column editing is enabled
        // it is also saved as the first draft on an IO coroutine, so the caller does not wait on
        // the write.
        if (drafts == null || drafts.isEmpty()) {
            if (MyApplication.isHasColumnEdit()) {
                GlobalScope.launch {
                    withContext(Dispatchers.IO) {
                        DraftDao.saveColumns(entity, belongId, isCid)
                    }
                }
            }
            return entity
        }
        // These casts only succeed when the entity holds ArrayLists; any other list type throws
        // ClassCastException.
        val remoteToppedColumns = entity.topped as ArrayList<ColumnEditEntity>
        val remoteRecommendColumns = entity.recommend as ArrayList<ColumnEditEntity>
        val remoteOthersColumns = entity.others as ArrayList<ColumnEditEntity>
        val newRecommendList: MutableList<ColumnEditEntity> = ArrayList()
        val newOthersList: MutableList<ColumnEditEntity> = ArrayList()
        // First pass: each edited column that is not topped is placed in the new recommend list.
        // It keeps its place if remote already recommends it and it is not in the local columns,
        // or it is promoted with is_recommend 1 if remote lists it under others. Matching uses
        // ColumnEditEntity equality.
        for (e in editedColumns) {
            if (remoteRecommendColumns.contains(e) || remoteOthersColumns.contains(e)) {
                if (remoteToppedColumns.contains(e)) {
                    //数据库里的编辑数据 在置顶里
                } else {//不在置顶里
                    if (remoteRecommendColumns.contains(e) && !localColumns.contains(e)) {//数据库编辑数据在远程推荐栏目里  但不在本地栏目里
                        // Every equal remote element is added, so duplicates in the remote list
                        // are all carried over.
                        for (e1 in remoteRecommendColumns) {
                            if (e1 == e) {
                                newRecommendList.add(e1)
                            }
                        }
                    } else if (remoteOthersColumns.contains(e)) {//数据库编辑数据在远程 其他栏目里
                        for (e1 in remoteOthersColumns) {
                            if (e1 == e) {
                                e1.is_recommend = 1
                                newRecommendList.add(e1)
                            }
                        }
                    }
                }
            }
        }
        // Second pass: remote recommended columns not yet placed stay recommended after the edited
        // ones, unless their local copy is flagged deleted. Deleted ones are moved to others with
        // is_recommend 0 and is_delete true.
        for (e in remoteRecommendColumns) {
            if (!newRecommendList.contains(e)) {//如果没在新推荐栏目里
                if (localColumns.contains(e) && localColumns[localColumns.indexOf(e)].is_delete) {//编辑发现该栏目被删除了
                    e.is_recommend = 0
                    e.is_delete = true
                    newOthersList.add(e)
                } else {
                    newRecommendList.add(e)
                }
            }
        }
        // Third pass: remote others not already placed are appended in remote order, skipping the
        // ones promoted in the first pass and carrying the local delete flag.
        for (e in remoteOthersColumns) {
            if (!newOthersList.contains(e) && !newRecommendList.contains(e)) {//如果在远程列表不在修改过的 推荐栏目 里新加入 的列表
                //判断本地里是不是被删除
                if (localColumns.contains(e) && localColumns[localColumns.indexOf(e)].is_delete) {
                    e.is_recommend = 0
                    e.is_delete = true
                }
                newOthersList.add(e)
            }
        }
        entity.recommend = newRecommendList
        entity.others = newOthersList
        // Delete runs before save, so the stored draft holds only the reconciled lists;
        // GlobalScope lets the write run after this method has returned.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                DraftDao.deleteColumns(belongId, isCid)
                DraftDao.saveColumns(entity, belongId, isCid)
            }
        }
        return entity
    }

    //过滤不支持的栏目类型
    fun isColumnTypeAllowed(type: Int, isCid: Boolean): Boolean {
        // For example, type 13 passes only when isCid is true and allTypes contains 13.
        if (type == 10) return false
        if (type == 13 && !isCid) return false
        return ColumnEditEntity.allTypes.contains(type)
    }

    fun joinList(list: List<*>, c: Char): String? {
        // Each element is joined with the separator character through commons-lang StringUtils.
        return StringUtils.join(list.toTypedArray(), c)
    }

    /**
     * 从electItems中移除与huoDongItems类型(109~113)相同且id相同的项
     * 调用方需保证electItems不为空
     * */
    fun mergeModuleItems(huoDongItems: List<ModuleItemEntity>?, electItems: List<ModuleItemEntity>?): ArrayList<ModuleItemEntity> {
        // This returns the electItems instance itself, not a copy, and the cast requires it to be
        // an ArrayList.
        if (huoDongItems.isNullOrEmpty() || electItems.isNullOrEmpty()) {
            return electItems as ArrayList<ModuleItemEntity>
        }
        var list: ArrayList<ModuleItemEntity> = arrayListOf()
        return try {
            // Filtering works on a copy, so electItems is left unchanged when filtering succeeds.
            list.addAll(electItems)
            //合并数据的逻辑
            val removeItemList: MutableList<ModuleItemEntity> = arrayListOf()
            for (huodong in huoDongItems) {
                for (electItem in electItems) {
                    // 类型109~113且id相同的视为重复
                    if ((huodong?.type == 109 && electItem?.type == 109)
                        || (huodong?.type == 110 && electItem?.type == 110)
                        || (huodong?.type == 111 && electItem?.type == 111)
                        || (huodong?.type == 112 && electItem?.type == 112)
                        || (huodong?.type == 113 && electItem?.type == 113)) {
                        // For example, a huodong item of type 111 with id 42 removes an elect item
                        // of type 111 with id 42, but keeps one of type 112 with id 42. Both data
                        // fields must be fastjson JSONObjects, or a ClassCastException is caught
                        // below.
                        if ((huodong.data as JSONObject).getIntValue("id") == (electItem.data as JSONObject).getIntValue("id")) {
                            removeItemList.add(electItem)
                        }
                    }
                }
            }
            list.removeAll(removeItemList)
            list
        } catch (e: Exception) {
            // On any exception the unfiltered electItems is returned.
            e.printStackTrace()
            electItems as ArrayList<ModuleItemEntity>
        }
    }

    /**
     * 对栏目类型过滤
     * 置顶加标识
     * */
    fun filterColumns(entity: HomeColumnsEntity?, belongId: String, isCid: Boolean): HomeColumnsEntity? {
        if (entity == null) {
            return null
        }
        // Fresh lists receive only the allowed columns, and those column objects are changed in
        // place.
        val toppedList = mutableListOf<ColumnEditEntity>()
        val recommendList = mutableListOf<ColumnEditEntity>()
        val othersList = mutableListOf<ColumnEditEntity>()
        if (!entity.topped.isNullOrEmpty()) {
            for (column in entity.topped) {
                if (isColumnTypeAllowed(column.col_type, isCid)) {
                    column.is_top = 1
                    column.belong_cid = belongId
                    toppedList.add(column)
                }
            }
        }
        if (!entity.recommend.isNullOrEmpty()) {
            for (column in entity.recommend) {
                if (isColumnTypeAllowed(column.col_type, isCid)) {
                    column.is_recommend = 1
                    column.belong_cid = belongId
                    recommendList.add(column)
                }
            }
        }
        if (!entity.others.isNullOrEmpty()) {
            for (column in entity.others) {
                if (isColumnTypeAllowed(column.col_type, isCid)) {
                    // Columns in others only get belong_cid, and their is_top and is_recommend
                    // keep the values the server sent.
                    column.belong_cid = belongId
                    othersList.add(column)
                }
            }
        }
        // A null or empty source list becomes an empty list here.
        entity.topped = toppedList
        entity.recommend = recommendList
        entity.others = othersList
        return entity
    }
}
