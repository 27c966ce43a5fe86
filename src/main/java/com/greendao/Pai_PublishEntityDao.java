/*
 * Maps Pai_PublishEntity objects to a table keyed by a text ID, with required integers UID and
 * STATE and an optional VIDEO text column. The caller sets id, since the string key is never
 * generated. The bindValues overloads fill slots 1 to 4 in column order. readEntity reverses this
 * from offset, and updateKeyAfterInsert returns the existing id.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.wangjing.dbhelper.model.Pai_PublishEntity;

import app.db.DaoSession;

/**
 * DAO for table "PAI__PUBLISH_ENTITY", in the form greenDAO's generator gives.
 */
public class Pai_PublishEntityDao extends AbstractDao<Pai_PublishEntity, String> {

    public static final String TABLENAME = "PAI__PUBLISH_ENTITY";

    /**
     * Properties of entity Pai_PublishEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is a String, so it has to be set on the entity before insert.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Uid = new Property(1, int.class, "uid", false, "UID");
        public final static Property Video = new Property(2, String.class, "video", false, "VIDEO");
        public final static Property State = new Property(3, int.class, "state", false, "STATE");
    }


    public Pai_PublishEntityDao(DaoConfig config) {
        super(config);
    }

    public Pai_PublishEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is TEXT and NOT NULL, so it has no automatic value, and a row with a null id is
        // rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"PAI__PUBLISH_ENTITY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"UID\" INTEGER NOT NULL ," + // 1: uid
                "\"VIDEO\" TEXT ," + // 2: video
                "\"STATE\" INTEGER NOT NULL);"); // 3: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAI__PUBLISH_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Pai_PublishEntity entity) {
        // Clearing first stops a reused statement from carrying the previous entity's id or video
        // into this one.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 unbound, and the insert then breaks the NOT NULL rule.
            stmt.bindString(1, id);
        }
        // uid and state are primitive ints and are always bound.
        stmt.bindLong(2, entity.getUid());

        String video = entity.getVideo();
        if (video != null) {
            // A null video is stored as NULL, as VIDEO allows.
            stmt.bindString(3, video);
        }
        stmt.bindLong(4, entity.getState());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Pai_PublishEntity entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getUid());

        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(3, video);
        }
        // Has to keep the same slots as the DatabaseStatement overload above: id 1, uid 2, video
        // 3, state 4.
        stmt.bindLong(4, entity.getState());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Pai_PublishEntity readEntity(Cursor cursor, int offset) {
        Pai_PublishEntity entity = new Pai_PublishEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Pai_PublishEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUid(cursor.getInt(offset + 1));
        // With offset 0, video comes from column 2; isNull keeps a NULL as null.
        entity.setVideo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setState(cursor.getInt(offset + 3));
     }

    @Override
    protected final String updateKeyAfterInsert(Pai_PublishEntity entity, long rowId) {
        // The rowId is not used; the key stays the caller-supplied id.
        return entity.getId();
    }

    @Override
    public String getKey(Pai_PublishEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Pai_PublishEntity entity) {
        // Only a non-null id counts as a key; the entity itself must be non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
