/*
 * Maps NewDraftEntity objects to a table keyed by an auto-incremented DRAFT_ID, with required
 * integers STATE and PUBLISH_ENTER and optional text columns PUBLISH_JSON and TIME. The bindValues
 * overloads write the five fields into slots 1 to 5 in column order. readEntity reads them back
 * from offset + 0 to offset + 4. updateKeyAfterInsert stores the generated key through setDraftId.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.wangjing.dbhelper.model.NewDraftEntity;

import app.db.DaoSession;

/**
 * DAO for table "NEW_DRAFT_ENTITY", in the form greenDAO's generator gives.
 */
public class NewDraftEntityDao extends AbstractDao<NewDraftEntity, Long> {

    public static final String TABLENAME = "NEW_DRAFT_ENTITY";

    /**
     * Properties of entity NewDraftEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is DRAFT_ID, not _id, so queries by key must use this property.
         */
        public final static Property DraftId = new Property(0, Long.class, "draftId", true, "DRAFT_ID");
        public final static Property State = new Property(1, int.class, "state", false, "STATE");
        public final static Property PublishJson = new Property(2, String.class, "publishJson", false, "PUBLISH_JSON");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
        public final static Property PublishEnter = new Property(4, int.class, "publishEnter", false, "PUBLISH_ENTER");
    }


    public NewDraftEntityDao(DaoConfig config) {
        super(config);
    }

    public NewDraftEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // STATE and PUBLISH_ENTER are NOT NULL and backed by ints; PUBLISH_JSON and TIME may be
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_DRAFT_ENTITY\" (" + //
                "\"DRAFT_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: draftId
                "\"STATE\" INTEGER NOT NULL ," + // 1: state
                "\"PUBLISH_JSON\" TEXT ," + // 2: publishJson
                "\"TIME\" TEXT ," + // 3: time
                "\"PUBLISH_ENTER\" INTEGER NOT NULL);"); // 4: publishEnter
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_DRAFT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewDraftEntity entity) {
        // Statements are reused, so earlier bindings are cleared first; otherwise a null
        // publishJson could keep the previous draft's text.
        stmt.clearBindings();

        Long draftId = entity.getDraftId();
        if (draftId != null) {
            // A null draftId is left unbound, so AUTOINCREMENT supplies the key.
            stmt.bindLong(1, draftId);
        }
        // state is a primitive int, so it is bound every time with no null check.
        stmt.bindLong(2, entity.getState());

        String publishJson = entity.getPublishJson();
        if (publishJson != null) {
            // Each nullable text field is bound only when set, and is otherwise stored as NULL.
            stmt.bindString(3, publishJson);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
        // publishEnter goes last, in slot 5, matching its position 4 in Properties.
        stmt.bindLong(5, entity.getPublishEnter());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewDraftEntity entity) {
        stmt.clearBindings();

        Long draftId = entity.getDraftId();
        if (draftId != null) {
            stmt.bindLong(1, draftId);
        }
        // Mirrors the DatabaseStatement overload, with the same values and slots; any change has
        // to be made in both.
        stmt.bindLong(2, entity.getState());

        String publishJson = entity.getPublishJson();
        if (publishJson != null) {
            stmt.bindString(3, publishJson);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
        stmt.bindLong(5, entity.getPublishEnter());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NewDraftEntity readEntity(Cursor cursor, int offset) {
        NewDraftEntity entity = new NewDraftEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewDraftEntity entity, int offset) {
        // With offset 0 the key comes from column 0, publishJson from column 2 and publishEnter
        // from column 4.
        entity.setDraftId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setState(cursor.getInt(offset + 1));
        // isNull keeps a NULL text column as null rather than reading it as a string.
        entity.setPublishJson(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPublishEnter(cursor.getInt(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(NewDraftEntity entity, long rowId) {
        // Writes the new row id into draftId, the field getKey and hasKey read.
        entity.setDraftId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewDraftEntity entity) {
        if (entity != null) {
            return entity.getDraftId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewDraftEntity entity) {
        // A null draftId means there is no key; the entity has to be non-null here.
        return entity.getDraftId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
