/*
 * Maps Forum_PublishEntity objects to a table whose only column is an auto-incremented key. Rows
 * therefore carry nothing but their id. The bind, read and key methods are the hooks through which
 * greenDAO's AbstractDao inserts, loads and identifies entities.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.wangjing.dbhelper.model.Forum_PublishEntity;

import app.db.DaoSession;

/**
 * DAO for table "FORUM__PUBLISH_ENTITY", in the form greenDAO's generator gives.
 */
public class Forum_PublishEntityDao extends AbstractDao<Forum_PublishEntity, Long> {

    /**
     * Has to match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "FORUM__PUBLISH_ENTITY";

    /**
     * Properties of entity Forum_PublishEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public Forum_PublishEntityDao(DaoConfig config) {
        super(config);
    }

    public Forum_PublishEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The key is the only column, so a row can be inserted with nothing bound.
        db.execSQL("CREATE TABLE " + constraint + "\"FORUM__PUBLISH_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT);"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FORUM__PUBLISH_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Forum_PublishEntity entity) {
        // The statement is reused across entities, so old bindings are cleared before anything new
        // is bound.
        stmt.clearBindings();

        Long id = entity.getId();
        // When the id is null nothing is bound, and SQLite assigns the next key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Forum_PublishEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; the key is its first
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Forum_PublishEntity readEntity(Cursor cursor, int offset) {
        Forum_PublishEntity entity = new Forum_PublishEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Forum_PublishEntity entity, int offset) {
        // A NULL key column gives a null id rather than 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(Forum_PublishEntity entity, long rowId) {
        // Copies the row id from the insert into the entity, so a later update or delete can find
        // the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Forum_PublishEntity entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Forum_PublishEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows AbstractDao to change entity keys, which updateKeyAfterInsert relies on.
        return true;
    }

}
