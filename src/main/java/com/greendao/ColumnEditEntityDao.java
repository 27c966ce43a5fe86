/*
 * Maps ColumnEditEntity to a table of an autoincrement _id, four int columns declared NOT NULL and
 * one nullable text column, COL_NAME. greenDAO writes an entity through bindValues, reads it
 * through readKey and readEntity, and passes the new row id to updateKeyAfterInsert after an
 * insert. The ordinals in Properties fix the layout: the bind index is the ordinal plus one, and
 * the cursor column is offset plus the ordinal.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.wangjing.dbhelper.model.ColumnEditEntity;

import app.db.DaoSession;

/**
 * DAO for table "COLUMN_EDIT_ENTITY", in the form greenDAO's generator gives.
 */
public class ColumnEditEntityDao extends AbstractDao<ColumnEditEntity, Long> {

    public static final String TABLENAME = "COLUMN_EDIT_ENTITY";

    /**
     * Properties of entity ColumnEditEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * These four int properties are primitive, matching their NOT NULL columns. bindValues
         * binds them every time, and readEntity reads them without a null check.
         */
        public final static Property Col_id = new Property(1, int.class, "col_id", false, "COL_ID");
        public final static Property Red_point = new Property(2, int.class, "red_point", false, "RED_POINT");
        public final static Property Col_name = new Property(3, String.class, "col_name", false, "COL_NAME");
        public final static Property Col_type = new Property(4, int.class, "col_type", false, "COL_TYPE");
        public final static Property Is_top = new Property(5, int.class, "is_top", false, "IS_TOP");
    }


    public ColumnEditEntityDao(DaoConfig config) {
        super(config);
    }

    public ColumnEditEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An insert without one of the NOT NULL columns would fail, but bindValues always binds
        // all four, so a zero field is stored as 0.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COLUMN_EDIT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COL_ID\" INTEGER NOT NULL ," + // 1: col_id
                "\"RED_POINT\" INTEGER NOT NULL ," + // 2: red_point
                "\"COL_NAME\" TEXT ," + // 3: col_name
                "\"COL_TYPE\" INTEGER NOT NULL ," + // 4: col_type
                "\"IS_TOP\" INTEGER NOT NULL);"); // 5: is_top
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLUMN_EDIT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ColumnEditEntity entity) {
        // clearBindings resets all parameters to NULL first, so a null id or col_name is stored as
        // NULL instead of a value left from a previous entity. The ints are bound every time; for
        // example, a col_type of 0 binds 0 at index 5.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCol_id());
        stmt.bindLong(3, entity.getRed_point());

        String col_name = entity.getCol_name();
        if (col_name != null) {
            stmt.bindString(4, col_name);
        }
        stmt.bindLong(5, entity.getCol_type());
        stmt.bindLong(6, entity.getIs_top());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ColumnEditEntity entity) {
        // Mirrors the DatabaseStatement overload for a plain SQLiteStatement, so both must bind
        // the same indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCol_id());
        stmt.bindLong(3, entity.getRed_point());

        String col_name = entity.getCol_name();
        if (col_name != null) {
            stmt.bindString(4, col_name);
        }
        stmt.bindLong(5, entity.getCol_type());
        stmt.bindLong(6, entity.getIs_top());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, which is the first of this entity's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ColumnEditEntity readEntity(Cursor cursor, int offset) {
        ColumnEditEntity entity = new ColumnEditEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ColumnEditEntity entity, int offset) {
        // The int columns are read with getInt and no isNull check, which the NOT NULL schema
        // allows. COL_NAME still needs the check; with offset 0 it is column 3.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCol_id(cursor.getInt(offset + 1));
        entity.setRed_point(cursor.getInt(offset + 2));
        entity.setCol_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCol_type(cursor.getInt(offset + 4));
        entity.setIs_top(cursor.getInt(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(ColumnEditEntity entity, long rowId) {
        // Stores the row id SQLite assigned, which is the _id value. AUTOINCREMENT keeps it above
        // any id used before.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ColumnEditEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ColumnEditEntity entity) {
        // Expects a non-null entity; a null id means the entity has no row key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
