/*
 * Maps AddImgTextEntity to a table that holds only an autoincrement _id. bindValues writes the
 * key, and readKey and readEntity read it back from a cursor. updateKeyAfterInsert puts the id of
 * a fresh insert on the entity, and getKey and hasKey then report it.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.wangjing.dbhelper.model.AddImgTextEntity;

import app.db.DaoSession;

/**
 * DAO for table "ADD_IMG_TEXT_ENTITY", in the form greenDAO's generator gives.
 */
public class AddImgTextEntityDao extends AbstractDao<AddImgTextEntity, Long> {

    public static final String TABLENAME = "ADD_IMG_TEXT_ENTITY";

    /**
     * Properties of entity AddImgTextEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key's ordinal 0 sets both its cursor column, offset + 0, and its bind index, 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public AddImgTextEntityDao(DaoConfig config) {
        super(config);
    }

    public AddImgTextEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, running this on a database that already has the table does nothing
        // instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADD_IMG_TEXT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT);"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADD_IMG_TEXT_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * A null id is left unbound. clearBindings has already reset it to NULL, so SQLite chooses the
     * id rather than taking one bound for an earlier entity on this statement.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AddImgTextEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AddImgTextEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns start in the cursor, so with offset 2 the key
        // is read from column 2. A NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AddImgTextEntity readEntity(Cursor cursor, int offset) {
        AddImgTextEntity entity = new AddImgTextEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AddImgTextEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(AddImgTextEntity entity, long rowId) {
        // rowId is the _id itself, because _id is an INTEGER PRIMARY KEY. AUTOINCREMENT keeps the
        // ids of deleted rows from coming back.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AddImgTextEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AddImgTextEntity entity) {
        // Unlike getKey, this does not accept a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
