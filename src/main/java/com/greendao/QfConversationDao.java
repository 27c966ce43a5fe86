/*
 * Maps QfConversation objects to the QF_CONVERSATION table through greenDAO's AbstractDao, keyed
 * by a String id that the caller supplies rather than one SQLite generates. createTable and
 * dropTable manage the schema. bindValues copies an entity into a prepared statement, readEntity
 * copies a cursor row back, and getKey and hasKey expose the id. Property ordinals, createTable's
 * column order, cursor offsets and one-based bind indices all follow one sequence. The unread
 * count is kept as text, so no numeric conversion happens in either direction.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.wangjing.dbhelper.model.im.QfConversation;

import app.db.DaoSession;

/**
 * DAO for table "QF_CONVERSATION", in the form greenDAO's generator gives.
 */
public class QfConversationDao extends AbstractDao<QfConversation, String> {

    public static final String TABLENAME = "QF_CONVERSATION";

    /**
     * Properties of entity QfConversation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is ID, of type TEXT, so it is not the SQLite rowid and is never filled in
         * by the database.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ImId = new Property(1, String.class, "imId", false, "IM_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property UnReadMessageCount = new Property(3, String.class, "unReadMessageCount", false, "UN_READ_MESSAGE_COUNT");
    }


    public QfConversationDao(DaoConfig config) {
        super(config);
    }

    public QfConversationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // PRIMARY KEY NOT NULL on ID means SQLite rejects an insert with a null id, and two
        // conversations with the same id cannot exist as separate rows.
        db.execSQL("CREATE TABLE " + constraint + "\"QF_CONVERSATION\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"IM_ID\" TEXT ," + // 1: imId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"UN_READ_MESSAGE_COUNT\" TEXT);"); // 3: unReadMessageCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QF_CONVERSATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QfConversation entity) {
        // Clearing first makes every skipped null field bind as NULL rather than keep a value from
        // a previous bind on the same statement.
        stmt.clearBindings();

        String id = entity.getId();
        // A null id leaves parameter 1 NULL, which the NOT NULL key column rejects, so the id must
        // be set before insert.
        if (id != null) {
            stmt.bindString(1, id);
        }

        String imId = entity.getImId();
        if (imId != null) {
            stmt.bindString(2, imId);
        }
        // type is a primitive int, so it is always bound, widened to long, at parameter 3 (ordinal
        // 2 plus one).
        stmt.bindLong(3, entity.getType());

        String unReadMessageCount = entity.getUnReadMessageCount();
        if (unReadMessageCount != null) {
            stmt.bindString(4, unReadMessageCount);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QfConversation entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String imId = entity.getImId();
        if (imId != null) {
            stmt.bindString(2, imId);
        }
        stmt.bindLong(3, entity.getType());

        String unReadMessageCount = entity.getUnReadMessageCount();
        if (unReadMessageCount != null) {
            stmt.bindString(4, unReadMessageCount);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public QfConversation readEntity(Cursor cursor, int offset) {
        QfConversation entity = new QfConversation();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QfConversation entity, int offset) {
        // Nullable text columns get an isNull check so that a NULL becomes a null String. TYPE is
        // NOT NULL and is read directly with getInt.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setImId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setUnReadMessageCount(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final String updateKeyAfterInsert(QfConversation entity, long rowId) {
        // rowId is ignored because the key is the String id already in the entity, which the
        // insert stored unchanged.
        return entity.getId();
    }

    @Override
    public String getKey(QfConversation entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QfConversation entity) {
        // Dereferences entity, so it must not be null here, unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
