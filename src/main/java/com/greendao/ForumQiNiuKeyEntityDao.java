/*
 * Maps ForumQiNiuKeyEntity to a table of an autoincrement _id, a NOT NULL integer TYPE and a
 * nullable text DURATION. greenDAO binds an entity with bindValues and reads it back with readKey
 * and readEntity. After an insert, it passes the new row id to updateKeyAfterInsert so the entity
 * holds its key.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.wangjing.dbhelper.model.ForumQiNiuKeyEntity;

import app.db.DaoSession;

/**
 * DAO for table "FORUM_QI_NIU_KEY_ENTITY", in the form greenDAO's generator gives.
 */
public class ForumQiNiuKeyEntityDao extends AbstractDao<ForumQiNiuKeyEntity, Long> {

    public static final String TABLENAME = "FORUM_QI_NIU_KEY_ENTITY";

    /**
     * Properties of entity ForumQiNiuKeyEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Type is a primitive int, so it is always written and is read with getInt. Duration is a
         * String that may be null.
         */
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Duration = new Property(2, String.class, "duration", false, "DURATION");
    }


    public ForumQiNiuKeyEntityDao(DaoConfig config) {
        super(config);
    }

    public ForumQiNiuKeyEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TYPE must have a value on insert, and bindValues always supplies one, even when it is 0.
        db.execSQL("CREATE TABLE " + constraint + "\"FORUM_QI_NIU_KEY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"DURATION\" TEXT);"); // 2: duration
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FORUM_QI_NIU_KEY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ForumQiNiuKeyEntity entity) {
        // Parameter indexes start at 1, one above the ordinal: id at 1, type at 2, duration at 3.
        // clearBindings leaves a skipped id or duration as NULL instead of a value from an earlier
        // entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());

        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(3, duration);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ForumQiNiuKeyEntity entity) {
        // The same binding for an Android SQLiteStatement; keep it identical to the overload
        // above.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());

        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(3, duration);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column yields null; otherwise the long id at offset is returned.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ForumQiNiuKeyEntity readEntity(Cursor cursor, int offset) {
        ForumQiNiuKeyEntity entity = new ForumQiNiuKeyEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ForumQiNiuKeyEntity entity, int offset) {
        // Reads at offset plus the ordinal. For example, with offset 4 the type comes from column
        // 5 and the duration from column 6, and the duration is null if that column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setDuration(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(ForumQiNiuKeyEntity entity, long rowId) {
        // The returned rowId is also the _id, since that column is an INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ForumQiNiuKeyEntity entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ForumQiNiuKeyEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
