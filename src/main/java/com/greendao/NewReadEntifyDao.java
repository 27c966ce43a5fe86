/*
 * Maps NewReadEntify objects to a table keyed by a text NAME, with a required integer TIME.
 * Because the key is a string, the database does not generate it: the caller supplies name before
 * insert. updateKeyAfterInsert just returns that name. time is read and written through the
 * entity's field rather than through accessors.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.wangjing.dbhelper.model.NewReadEntify;

import app.db.DaoSession;

/**
 * DAO for table "NEW_READ_ENTIFY", in the form greenDAO's generator gives.
 */
public class NewReadEntifyDao extends AbstractDao<NewReadEntify, String> {

    public static final String TABLENAME = "NEW_READ_ENTIFY";

    /**
     * Properties of entity NewReadEntify.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is a String, so this DAO's key type is String and not Long.
         */
        public final static Property Name = new Property(0, String.class, "name", true, "NAME");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
    }


    public NewReadEntifyDao(DaoConfig config) {
        super(config);
    }

    public NewReadEntifyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_READ_ENTIFY\" (" + //
                "\"NAME\" TEXT PRIMARY KEY NOT NULL ," + // 0: name
                "\"TIME\" INTEGER NOT NULL);"); // 1: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_READ_ENTIFY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewReadEntify entity) {
        // Clears earlier bindings so that a null name really reaches the database as NULL.
        stmt.clearBindings();

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
        // time is a long field, bound directly into the INTEGER column.
        stmt.bindLong(2, entity.time);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewReadEntify entity) {
        stmt.clearBindings();

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
        stmt.bindLong(2, entity.time);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the text key, returning null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public NewReadEntify readEntity(Cursor cursor, int offset) {
        NewReadEntify entity = new NewReadEntify();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewReadEntify entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // The NOT NULL column is read straight into the long field.
        entity.time = cursor.getLong(offset + 1);
     }

    @Override
    protected final String updateKeyAfterInsert(NewReadEntify entity, long rowId) {
        // The rowId is ignored: the key is the caller-supplied name, which is returned unchanged.
        return entity.getName();
    }

    @Override
    public String getKey(NewReadEntify entity) {
        if (entity != null) {
            return entity.getName();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewReadEntify entity) {
        // A non-null name is the only sign that the entity has a key.
        return entity.getName() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
