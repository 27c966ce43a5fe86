/*
 * Maps PreviewEntity objects to rows of the PREVIEW_ENTITY table through greenDAO's AbstractDao,
 * keyed by an auto-incremented Long. The static createTable and dropTable manage the schema.
 * bindValues copies an entity into a prepared statement for insert or update, and readEntity
 * copies a cursor row back into an entity. Property ordinals, createTable's column order, cursor
 * offsets and bind indices (ordinal plus one) all follow the same sequence, so a column that is
 * added or moved must change in all four places together. Non-key fields are read and written
 * through public fields rather than accessors.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.wangjing.dbhelper.model.PreviewEntity;

import app.db.DaoSession;

/**
 * DAO for table "PREVIEW_ENTITY", in the form greenDAO's generator gives.
 */
public class PreviewEntityDao extends AbstractDao<PreviewEntity, Long> {

    public static final String TABLENAME = "PREVIEW_ENTITY";

    /**
     * Properties of entity PreviewEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make this the primary key. Its column is named _id, while
         * every other property maps to an upper-cased column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Timeline = new Property(1, long.class, "timeline", false, "TIMELINE");
        public final static Property Fid = new Property(2, int.class, "fid", false, "FID");
        public final static Property Source = new Property(3, int.class, "source", false, "SOURCE");
        public final static Property Source_id = new Property(4, int.class, "source_id", false, "SOURCE_ID");
        public final static Property Uid = new Property(5, int.class, "uid", false, "UID");
        public final static Property Duration = new Property(6, int.class, "duration", false, "DURATION");
    }


    public PreviewEntityDao(DaoConfig config) {
        super(config);
    }

    public PreviewEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "PREVIEW_ENTITY"
        // (...), which does nothing when the table is already there. With false, an existing table
        // makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PREVIEW_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIMELINE\" INTEGER NOT NULL ," + // 1: timeline
                "\"FID\" INTEGER NOT NULL ," + // 2: fid
                "\"SOURCE\" INTEGER NOT NULL ," + // 3: source
                "\"SOURCE_ID\" INTEGER NOT NULL ," + // 4: source_id
                "\"UID\" INTEGER NOT NULL ," + // 5: uid
                "\"DURATION\" INTEGER NOT NULL);"); // 6: duration
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PREVIEW_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PreviewEntity entity) {
        // Clearing first means a parameter that is skipped below, here only a null id, is bound as
        // NULL rather than keeping a value from an earlier bind on the same statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite's AUTOINCREMENT picks the next rowid, and
        // updateKeyAfterInsert then copies it back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indices are one-based, one above the Property ordinal: timeline has ordinal 1 and
        // goes to parameter 2. The int fields that follow are widened to long by bindLong.
        stmt.bindLong(2, entity.timeline);

        stmt.bindLong(3, entity.fid);

        stmt.bindLong(4, entity.source);

        stmt.bindLong(5, entity.source_id);
        stmt.bindLong(6, entity.uid);
        stmt.bindLong(7, entity.duration);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PreviewEntity entity) {
        // Same binding as the DatabaseStatement overload, for Android's own SQLiteStatement. The
        // two overloads must stay in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.timeline);

        stmt.bindLong(3, entity.fid);

        stmt.bindLong(4, entity.source);

        stmt.bindLong(5, entity.source_id);
        stmt.bindLong(6, entity.uid);
        stmt.bindLong(7, entity.duration);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the key is at offset +
        // 0, and a NULL there gives a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PreviewEntity readEntity(Cursor cursor, int offset) {
        PreviewEntity entity = new PreviewEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PreviewEntity entity, int offset) {
        // Only the key is null-checked, because the other columns are NOT NULL in createTable and
        // can be read directly with getLong and getInt. With offset 3, for example, timeline comes
        // from column 4 and duration from column 9.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.timeline = cursor.getLong(offset + 1);
        entity.fid = cursor.getInt(offset + 2);
        entity.source = cursor.getInt(offset + 3);
        entity.source_id = cursor.getInt(offset + 4);
        entity.uid = cursor.getInt(offset + 5);
        entity.duration = cursor.getInt(offset + 6);
     }

    @Override
    protected final Long updateKeyAfterInsert(PreviewEntity entity, long rowId) {
        // rowId is the value SQLite assigned to _id. Storing it lets later update or delete calls
        // find this row by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PreviewEntity entity) {
        // Returns null for a null entity, while hasKey below dereferences its argument and so
        // needs a non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PreviewEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks PreviewEntity as updateable for AbstractDao's update calls.
        return true;
    }

}
