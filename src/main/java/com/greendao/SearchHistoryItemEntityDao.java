/*
 * Maps SearchHistoryItemEntity objects, each a keyword paired with an integer uid, to the
 * SEARCH_HISTORY_ITEM_ENTITY table through greenDAO's AbstractDao, keyed by an auto-incremented
 * Long. createTable and dropTable manage the schema. bindValues fills a prepared statement from an
 * entity, and readEntity fills an entity from a cursor row. Property ordinals, column order,
 * cursor offsets and one-based bind indices must stay aligned. Nothing in the schema makes keyword
 * unique, so the same keyword can be stored in several rows.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.wangjing.dbhelper.model.SearchHistoryItemEntity;

import app.db.DaoSession;

/**
 * DAO for table "SEARCH_HISTORY_ITEM_ENTITY", in the form greenDAO's generator gives.
 */
public class SearchHistoryItemEntityDao extends AbstractDao<SearchHistoryItemEntity, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY_ITEM_ENTITY";

    /**
     * Properties of entity SearchHistoryItemEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
        public final static Property Uid = new Property(2, int.class, "uid", false, "UID");
    }


    public SearchHistoryItemEntityDao(DaoConfig config) {
        super(config);
    }

    public SearchHistoryItemEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row, so new ids only grow.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_ITEM_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEYWORD\" TEXT ," + // 1: keyword
                "\"UID\" INTEGER NOT NULL);"); // 2: uid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_ITEM_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryItemEntity entity) {
        // Clearing first makes a skipped null id or keyword bind as NULL rather than keep a value
        // from a previous bind.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the next id, which
        // updateKeyAfterInsert then stores on the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String keyword = entity.getKeyword();
        // A null keyword is stored as NULL, since KEYWORD has no NOT NULL constraint.
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
        // uid, ordinal 2, goes to parameter 3 and is always bound because it is a primitive int.
        stmt.bindLong(3, entity.getUid());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryItemEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
        stmt.bindLong(3, entity.getUid());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchHistoryItemEntity readEntity(Cursor cursor, int offset) {
        SearchHistoryItemEntity entity = new SearchHistoryItemEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchHistoryItemEntity entity, int offset) {
        // Key and keyword are null-checked because their columns allow NULL, while UID is NOT NULL
        // and read with getInt. With offset 2, keyword comes from column 3 and uid from column 4.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUid(cursor.getInt(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(SearchHistoryItemEntity entity, long rowId) {
        // Copies SQLite's generated rowid into the entity, so later updates and deletes by key
        // reach this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchHistoryItemEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHistoryItemEntity entity) {
        // Dereferences entity, so unlike getKey it does not accept a null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
