/*
 * Maps ViewHistoryItemEntity objects to and from rows of one SQLite table for greenDAO's
 * AbstractDao, keyed by a Long id. The Properties ordinals, the column order in createTable, the
 * bind indexes (ordinal + 1) and the cursor offsets (offset + ordinal) must all agree, so a new
 * column needs the same position in each of them. On insert, bindValues writes the fields into a
 * reused statement. updateKeyAfterInsert then copies the row id back into the entity. On load,
 * readKey and readEntity read the columns back by position.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.wangjing.dbhelper.model.ViewHistoryItemEntity;

import app.db.DaoSession;

/**
 * DAO for table "VIEW_HISTORY_ITEM_ENTITY", in the form greenDAO's generator gives.
 */
public class ViewHistoryItemEntityDao extends AbstractDao<ViewHistoryItemEntity, Long> {

    /**
     * Table name as created by createTable and dropped by dropTable.
     */
    public static final String TABLENAME = "VIEW_HISTORY_ITEM_ENTITY";

    /**
     * Properties of entity ViewHistoryItemEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position: it is the cursor offset readEntity uses and
         * one less than the bind index in bindValues. Id is the only primary-key property and maps
         * to the column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive int properties map to NOT NULL columns, so they are always bound and read
         * without a null check.
         */
        public final static Property Uid = new Property(1, int.class, "uid", false, "UID");
        public final static Property Side_id = new Property(2, String.class, "side_id", false, "SIDE_ID");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Num_replay = new Property(4, String.class, "num_replay", false, "NUM_REPLAY");
        public final static Property Num_like = new Property(5, int.class, "num_like", false, "NUM_LIKE");
        public final static Property Time = new Property(6, String.class, "time", false, "TIME");
        public final static Property User_name = new Property(7, String.class, "user_name", false, "USER_NAME");
        public final static Property Type = new Property(8, int.class, "type", false, "TYPE");
    }


    public ViewHistoryItemEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session form gives the base class access to the DaoSession this DAO belongs to.
     */
    public ViewHistoryItemEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement is a no-op when the table is already there, so it
        // can run on every database open.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIEW_HISTORY_ITEM_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" INTEGER NOT NULL ," + // 1: uid
                "\"SIDE_ID\" TEXT ," + // 2: side_id
                "\"CONTENT\" TEXT ," + // 3: content
                "\"NUM_REPLAY\" TEXT ," + // 4: num_replay
                "\"NUM_LIKE\" INTEGER NOT NULL ," + // 5: num_like
                "\"TIME\" TEXT ," + // 6: time
                "\"USER_NAME\" TEXT ," + // 7: user_name
                "\"TYPE\" INTEGER NOT NULL);"); // 8: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIEW_HISTORY_ITEM_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ViewHistoryItemEntity entity) {
        // The statement is reused across entities and null fields skip binding, so without
        // clearing, a null field would keep the value bound for the previous entity.
        stmt.clearBindings();

        // A null id is left unbound, so the column gets NULL and SQLite's AUTOINCREMENT assigns
        // the next row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Uid, num_like and type are primitives and are bound on every call to fill their NOT NULL
        // columns.
        stmt.bindLong(2, entity.getUid());

        String side_id = entity.getSide_id();
        if (side_id != null) {
            stmt.bindString(3, side_id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String num_replay = entity.getNum_replay();
        if (num_replay != null) {
            stmt.bindString(5, num_replay);
        }
        stmt.bindLong(6, entity.getNum_like());

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }

        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(8, user_name);
        }
        stmt.bindLong(9, entity.getType());
    }

    /**
     * Same bind order as the DatabaseStatement overload, for the platform SQLiteStatement path; a
     * change to one must be made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ViewHistoryItemEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());

        String side_id = entity.getSide_id();
        if (side_id != null) {
            stmt.bindString(3, side_id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String num_replay = entity.getNum_replay();
        if (num_replay != null) {
            stmt.bindString(5, num_replay);
        }
        stmt.bindLong(6, entity.getNum_like());

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }

        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(8, user_name);
        }
        stmt.bindLong(9, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, which is null when the row has no id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ViewHistoryItemEntity readEntity(Cursor cursor, int offset) {
        // Makes an empty entity and fills it through the three-argument readEntity, so the column
        // mapping lives in one place.
        ViewHistoryItemEntity entity = new ViewHistoryItemEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ViewHistoryItemEntity entity, int offset) {
        // The offset lets the row start mid-cursor, as in joined queries. For example, with offset
        // 3 the id is read from column 3 and type from column 11.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No isNull check here: these columns are NOT NULL, so getInt never meets a null.
        entity.setUid(cursor.getInt(offset + 1));
        entity.setSide_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNum_replay(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNum_like(cursor.getInt(offset + 5));
        entity.setTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUser_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setType(cursor.getInt(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(ViewHistoryItemEntity entity, long rowId) {
        // Stores the new row id in the entity. For example, rowId 42 sets id 42, so a later update
        // or delete of that object finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ViewHistoryItemEntity entity) {
        // Null-tolerant: a null entity yields a null key rather than a call on null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ViewHistoryItemEntity entity) {
        // An entity never inserted, with id still null, has no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class these entities can have fields set after
        // construction, as readEntity(cursor, entity, offset) does.
        return true;
    }

}
