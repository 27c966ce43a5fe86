/*
 * Stores drafts and their side records through greenDAO DAOs taken from LocalDatabase, and keeps
 * column layouts as JSON strings in CacheManager. Every draft write goes through save, so a row
 * with an id is updated and one without is inserted, and each write stamps the current time. State
 * changes move whole groups: moveDrafts loads every draft in one state and rewrites them in
 * another. Column drafts keep two lists per owner, local and edited, under keys built by
 * columnKey, and the edit methods rewrite both lists together.
 */
package app.draft;

import com.greendao.CityInfoEntityDao;
import com.greendao.ForumViewStateEntityDao;
import com.greendao.NewDraftEntityDao;
import com.greendao.SongEntityDao;
import com.wangjing.dbhelper.model.CityInfoEntity;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.NewReadEntify;
import com.wangjing.dbhelper.model.PreviewEntity;
import com.wangjing.dbhelper.model.SongEntity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.base.entity.home.HomeColumnsEntity;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util2.cache.CacheManager;

import app.database.LocalDatabase;

/**
 * The local drafts of posts and the small records kept beside them (read marks, reading
 * positions, picked songs, searched cities, reading records waiting for upload).
 * <p>
 * A draft is a NewDraftEntity: its publishEnter tells which page wrote it (0 old forum page,
 * 1 new forum page, 3 video/pai page), its publishJson holds that page's data, and its state is
 * 0 saved, 1 publishing, 3 publish failed.
 */
public class DraftDao {

    /**
     * getDrafts matches these values exactly, so a draft stored with any other state value is
     * returned by no query here.
     */
    public static final int STATE_SAVED = 0;
    public static final int STATE_PUBLISHING = 1;
    public static final int STATE_FAILED = 3;

    private DraftDao() {
    }

    // ---- drafts

    /**
     * Writes the draft under draftId when that row exists, else inserts a new row (draftId -1 or
     * null for a new draft); returns the row, with its id.
     */
    public static NewDraftEntity saveOrUpdateDraft(Long draftId, int publishEnter, String publishJson, int state) {
        // A null id skips the lookup. An id with no row, such as -1, loads null. Both fall through
        // to a fresh entity, whose null key makes save insert it and assign an id.
        NewDraftEntity draft = draftId == null ? null : getDraftById(draftId);
        if (draft == null) {
            draft = new NewDraftEntity();
        }
        draft.setPublishEnter(publishEnter);
        draft.setPublishJson(publishJson);
        draft.setState(state);
        // The timestamp is kept as decimal text of the epoch milliseconds and is refreshed on
        // every save.
        draft.setTime(String.valueOf(System.currentTimeMillis()));
        // save updates when the entity already has a key and inserts otherwise; after an insert
        // the entity carries its new id, which callers read from the returned row.
        LocalDatabase.getDataDao().save(draft);
        return draft;
    }

    /**
     * Delegates unchanged to saveOrUpdateDraft.
     */
    public static NewDraftEntity saveDraft(Long draftId, int publishEnter, String publishJson, int state) {
        return saveOrUpdateDraft(draftId, publishEnter, publishJson, state);
    }

    /**
     * The new forum page's draft: the page data is kept whole as JSON, which holds the title,
     * text, forum and first attachment passed beside it. Returns the draft's id.
     */
    public static Long saveDraft(Long draftId, int targetId, String uid, String title, String content, int state,
                                 String fid, String forumName, int type, String url, String publishJson, int publishEnter) {
        // For a new draft this is the id just assigned by the insert.
        return saveOrUpdateDraft(draftId, publishEnter, publishJson, state).getDraftId();
    }

    /**
     * Stamps the time and saves, so the draft is inserted when its id is null and updated
     * otherwise; updateDraft does exactly the same.
     */
    public static void saveDraft(NewDraftEntity draft) {
        draft.setTime(String.valueOf(System.currentTimeMillis()));
        LocalDatabase.getDataDao().save(draft);
    }

    public static void updateDraft(NewDraftEntity draft) {
        draft.setTime(String.valueOf(System.currentTimeMillis()));
        LocalDatabase.getDataDao().save(draft);
    }

    public static NewDraftEntity getDraftById(long draftId) {
        // loadByKey returns null when no row has this id.
        return LocalDatabase.getDataDao().loadByKey(draftId);
    }

    public static NewDraftEntity getDraft(long draftId) {
        return getDraftById(draftId);
    }

    public static NewDraftEntity findById(long draftId) {
        return getDraftById(draftId);
    }

    public static void deleteDraft(NewDraftEntity draft) {
        // A null draft, or one never saved and so without an id, is ignored instead of reaching
        // deleteByKey.
        if (draft != null && draft.getDraftId() != null) {
            LocalDatabase.getDataDao().deleteByKey(draft.getDraftId());
        }
    }

    public static void deleteDraft(long draftId) {
        // Deleting an id that has no row changes nothing.
        LocalDatabase.getDataDao().deleteByKey(draftId);
    }

    public static void deleteDraftById(long draftId) {
        deleteDraft(draftId);
    }

    /** The drafts in the given state, newest first. */
    public static List<NewDraftEntity> getDrafts(int state) {
        // Only exact state matches are returned; a state no draft has yields an empty list.
        return LocalDatabase.getDataDao().queryBuilder()
                .where(NewDraftEntityDao.Properties.State.eq(state))
                .orderDesc(NewDraftEntityDao.Properties.DraftId)
                .list();
    }

    public static List<NewDraftEntity> queryDrafts(int state) {
        return getDrafts(state);
    }

    public static List<NewDraftEntity> getDraftsByState(int state) {
        return getDrafts(state);
    }

    /** The drafts whose publishing failed: they are counted first on the entrance badge. */
    public static List<NewDraftEntity> getPrimaryDrafts() {
        return getDrafts(STATE_FAILED);
    }

    /** The saved drafts waiting to be published. */
    public static List<NewDraftEntity> getSecondaryDrafts() {
        return getDrafts(STATE_SAVED);
    }

    /** Drafts still marked as publishing, whose publish no longer runs, go to the given state. */
    public static void syncDrafts(int state) {
        // Only drafts in STATE_PUBLISHING move; passing STATE_PUBLISHING itself writes them back
        // unchanged.
        moveDrafts(STATE_PUBLISHING, state);
    }

    /** On logout the running publishes stop: their drafts are marked as failed. */
    public static void onLogout() {
        moveDrafts(STATE_PUBLISHING, STATE_FAILED);
    }

    /**
     * Loads every draft in state from, changes each in memory, then writes the whole list back in
     * one call; with no matching drafts the list is empty.
     */
    private static void moveDrafts(int from, int to) {
        List<NewDraftEntity> drafts = getDrafts(from);
        for (NewDraftEntity draft : drafts) {
            draft.setState(to);
        }
        LocalDatabase.getDataDao().updateList(drafts);
    }

    /** Deletes every local draft. */
    public static void clearAll() {
        // Removes rows of the draft table only; read marks, records, songs, cities, view states
        // and column caches stay.
        LocalDatabase.getDataDao().deleteAll();
    }

    // ---- read marks

    /** Records now as the time the named item (e.g. a topic's global ad) was last shown. */
    public static void saveNewRead(String name) {
        // The row is keyed by name, as getNewRead's loadByKey shows, so insertOrReplace overwrites
        // the earlier time and only the latest one is kept per name.
        NewReadEntify read = new NewReadEntify();
        read.setName(name);
        read.time = System.currentTimeMillis();
        LocalDatabase.getNewReadDao().insertOrReplace(read);
    }

    public static NewReadEntify getNewRead(String name) {
        // Null when the name was never recorded.
        return LocalDatabase.getNewReadDao().loadByKey(name);
    }

    /** Records the time an ad was clicked, under the ad's id. */
    public static void saveClickedAd(String adId) {
        // Ad ids share the read-mark table with item names, so an ad id equal to a name overwrites
        // that name's time.
        saveNewRead(adId);
    }

    // ---- reading records (uploaded in batches)

    public static void savePreview(PreviewEntity preview) {
        // Null records are dropped; every other call inserts a new row.
        if (preview != null) {
            LocalDatabase.getHistoryDao().insert(preview);
        }
    }

    public static List<PreviewEntity> getPreviews() {
        // Returns every stored record in one list; the table keeps growing until clearPreviews
        // empties it.
        return LocalDatabase.getHistoryDao().loadAll();
    }

    public static void clearPreviews() {
        LocalDatabase.getHistoryDao().deleteAll();
    }

    // ---- songs picked for posts

    /** Keeps the song as the latest pick; an older pick of the same file is replaced. */
    public static void saveSong(SongEntity song) {
        // With a known path, earlier rows for the same file are deleted in one statement without
        // detaching cached entities; a song with a null path skips this and can appear more than
        // once.
        if (song.getFilePath() != null) {
            LocalDatabase.getSongDao().queryBuilder()
                    .where(SongEntityDao.Properties.FilePath.eq(song.getFilePath()))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }
        // Clearing the id lets the insert assign a fresh key, so an entity loaded from the table
        // can be inserted again without a key clash.
        song.setId(null);
        LocalDatabase.getSongDao().insert(song);
    }

    /** The picked songs, latest first. */
    public static List<SongEntity> getHistorySongs() {
        return LocalDatabase.getSongDao().queryBuilder().orderDesc(SongEntityDao.Properties.Id).list();
    }

    // ---- cities

    public static List<CityInfoEntity> getSearchCityList() {
        // Ordered by id descending, with no limit applied.
        return LocalDatabase.getCityInfoDao().queryBuilder().orderDesc(CityInfoEntityDao.Properties.Id).list();
    }

    public static List<CityInfoEntity> queryByCityId(String cityId) {
        // Matches City_id exactly; empty when no row has that city id.
        return LocalDatabase.getCityInfoDao().queryBuilder()
                .where(CityInfoEntityDao.Properties.City_id.eq(cityId)).list();
    }

    // ---- reading position of threads

    public static ForumViewStateEntity getForumViewState(int tid) {
        // limit(1) keeps unique() from throwing when insertViewState has added several rows for
        // one tid; the result is null when none exist.
        return LocalDatabase.getForumViewStateDao().queryBuilder()
                .where(ForumViewStateEntityDao.Properties.Tid.eq(tid)).limit(1).unique();
    }

    public static ForumViewStateEntity getViewState(int tid) {
        return getForumViewState(tid);
    }

    public static void insertViewState(int tid, int scrollY, int state) {
        ForumViewStateEntity viewState = new ForumViewStateEntity();
        viewState.setTid(tid);
        viewState.setScrollY(scrollY);
        viewState.setState(state);
        // Always inserts a new row, even when the tid already has one.
        LocalDatabase.getForumViewStateDao().insert(viewState);
    }

    /*
     * The column draft of a channel (isCid) or tab: the columns as last shown (local, with their
     * top / recommend / delete flags) and the columns the user moved into the recommended ones
     * (edited). Kept as JSON in the cache, per owner.
     */

    private static String columnKey(String kind, String belongId, boolean isCid) {
        // For example, kind "local", owner "12" and isCid true give "column_local_cid_12", while
        // the same owner as a tab gives "column_local_tab_12", so channel and tab drafts never
        // share a key.
        return "column_" + kind + (isCid ? "_cid_" : "_tab_") + belongId;
    }

    private static List<ColumnEditEntity> readColumns(String key) {
        // A missing or empty entry, as deleteColumns leaves, yields a new empty list rather than
        // null, so callers can add to the result and loop over it without checks.
        String json = CacheManager.getInstance().getString(key, "");
        List<ColumnEditEntity> list = TextUtils.isEmpty(json) ? null : JSON.parseArray(json, ColumnEditEntity.class);
        return list == null ? new ArrayList<>() : list;
    }

    private static void writeColumns(String key, List<ColumnEditEntity> list) {
        // The whole list is serialized and replaces the entry; an empty list is stored as "[]",
        // which readColumns turns back into an empty list.
        CacheManager.getInstance().putString(key, JSON.toJSONString(list));
    }

    /** The saved columns of the owner; empty when it has no draft. */
    public static List<ColumnEditEntity> queryColumns(String belongId, boolean isCid) {
        // Reads only the local list; the edited list comes from queryEditedColumns.
        return queryLocalColumns(belongId, isCid);
    }

    public static List<ColumnEditEntity> queryLocalColumns(String belongId, boolean isCid) {
        return readColumns(columnKey("local", belongId, isCid));
    }

    public static List<ColumnEditEntity> queryEditedColumns(String belongId, boolean isCid) {
        return readColumns(columnKey("edited", belongId, isCid));
    }

    /** Saves the owner's columns: the topped, the recommended and the others, with their flags. */
    public static void saveColumns(HomeColumnsEntity entity, String belongId, boolean isCid) {
        List<ColumnEditEntity> list = new ArrayList<>();
        // Parts are joined in the order topped, recommended, others, and a null part is skipped;
        // each column object passed in is changed in place to carry the owner id.
        for (List<ColumnEditEntity> part : Arrays.asList(entity.getTopped(), entity.getRecommend(), entity.getOthers())) {
            if (part != null) {
                for (ColumnEditEntity column : part) {
                    column.setBelong_cid(belongId);
                    list.add(column);
                }
            }
        }
        // Replaces the whole local draft; the edited list is left as it was.
        writeColumns(columnKey("local", belongId, isCid), list);
    }

    public static void deleteColumns(String belongId, boolean isCid) {
        // Writes an empty string instead of removing the entry, so readColumns returns an empty
        // list and ensureColumnDraft treats the owner as having no draft.
        CacheManager.getInstance().putString(columnKey("local", belongId, isCid), "");
    }

    /** Starts an empty draft for the owner when it has none. */
    public static void ensureColumnDraft(String belongId, boolean isCid) {
        String key = columnKey("local", belongId, isCid);
        // A stored "[]" is not empty text, so an owner with a saved but empty draft is left alone.
        if (TextUtils.isEmpty(CacheManager.getInstance().getString(key, ""))) {
            writeColumns(key, new ArrayList<>());
        }
    }

    /** The user's edit: its recommended columns become the edited ones, and the whole list the draft. */
    public static void insertEditColumn(HomeColumnsEntity entity, String belongId, boolean isCid) {
        List<ColumnEditEntity> edited = new ArrayList<>();
        if (entity.getRecommend() != null) {
            for (ColumnEditEntity column : entity.getRecommend()) {
                // These flags are set on the same objects that saveColumns then stores, so the
                // local draft also records them as recommended.
                column.setIs_recommend(1);
                column.setBelong_cid(belongId);
                edited.add(column);
            }
        }
        // The edited list is written first; saveColumns then rewrites the local draft from all
        // three parts.
        writeColumns(columnKey("edited", belongId, isCid), edited);
        saveColumns(entity, belongId, isCid);
    }

    /** The user took the column out of the recommended ones: it is no longer edited, and deleted in the draft. */
    public static void deleteEditColumn(ColumnEditEntity entity, String belongId, boolean isCid) {
        String editedKey = columnKey("edited", belongId, isCid);
        List<ColumnEditEntity> edited = readColumns(editedKey);
        // remove and indexOf match by ColumnEditEntity.equals against freshly parsed objects, so
        // the passed entity must compare equal to the stored one.
        edited.remove(entity);
        writeColumns(editedKey, edited);
        String localKey = columnKey("local", belongId, isCid);
        List<ColumnEditEntity> local = readColumns(localKey);
        int index = local.indexOf(entity);
        // When the column is not in the local draft, that list is not rewritten; the edited list
        // has been written either way.
        if (index >= 0) {
            local.get(index).setIs_recommend(0);
            local.get(index).setIs_delete(true);
            writeColumns(localKey, local);
        }
    }
}
