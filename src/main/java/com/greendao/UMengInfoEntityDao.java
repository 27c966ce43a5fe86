/*
 * Maps UMengInfoEntity objects to a nine-column table keyed by an autoincrementing _id. On insert,
 * bindValues leaves a null id unbound, so SQLite chooses the row id. updateKeyAfterInsert then
 * copies that id back into the entity, and getKey and hasKey report it from then on. readKey and
 * readEntity read the same columns back from a cursor by position, starting at the given offset.
 * Text fields may be NULL. isRead and timestamp are primitives and always stored.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.wangjing.dbhelper.model.UMengInfoEntity;

import app.db.DaoSession;

/**
 * DAO for table "UMENG_INFO_ENTITY", in the form greenDAO's generator gives.
 */
public class UMengInfoEntityDao extends AbstractDao<UMengInfoEntity, Long> {

    public static final String TABLENAME = "UMENG_INFO_ENTITY";

    /**
     * Properties of entity UMengInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * _id is the only key. It is a nullable Long so that a new entity can leave it unset until
         * insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property From_imag = new Property(1, String.class, "from_imag", false, "FROM_IMAG");
        public final static Property From_nick = new Property(2, String.class, "from_nick", false, "FROM_NICK");
        public final static Property ServiceId = new Property(3, String.class, "serviceId", false, "SERVICE_ID");
        public final static Property FromId = new Property(4, String.class, "fromId", false, "FROM_ID");
        public final static Property IsRead = new Property(5, int.class, "isRead", false, "IS_READ");
        public final static Property Text = new Property(6, String.class, "text", false, "TEXT");
        public final static Property Timestamp = new Property(7, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property Em_apns_ext = new Property(8, String.class, "em_apns_ext", false, "EM_APNS_EXT");
    }


    public UMengInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public UMengInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on the INTEGER PRIMARY KEY makes SQLite hand out ever-growing ids that are
        // not reused after rows are deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"UMENG_INFO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FROM_IMAG\" TEXT ," + // 1: from_imag
                "\"FROM_NICK\" TEXT ," + // 2: from_nick
                "\"SERVICE_ID\" TEXT ," + // 3: serviceId
                "\"FROM_ID\" TEXT ," + // 4: fromId
                "\"IS_READ\" INTEGER NOT NULL ," + // 5: isRead
                "\"TEXT\" TEXT ," + // 6: text
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 7: timestamp
                "\"EM_APNS_EXT\" TEXT);"); // 8: em_apns_ext
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UMENG_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UMengInfoEntity entity) {
        // Clearing resets every slot to NULL. Each null field below is then stored as NULL rather
        // than as a value left from the last entity bound to this reused statement.
        stmt.clearBindings();

        // A null id leaves slot 1 NULL, so SQLite picks the next id on insert. An id that is
        // already set is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String from_imag = entity.getFrom_imag();
        if (from_imag != null) {
            stmt.bindString(2, from_imag);
        }

        String from_nick = entity.getFrom_nick();
        if (from_nick != null) {
            stmt.bindString(3, from_nick);
        }

        String serviceId = entity.getServiceId();
        if (serviceId != null) {
            stmt.bindString(4, serviceId);
        }

        String fromId = entity.getFromId();
        if (fromId != null) {
            stmt.bindString(5, fromId);
        }
        // isRead and timestamp are primitives with NOT NULL columns, so they are always bound, in
        // slots 6 and 8. An unset value is stored as 0.
        stmt.bindLong(6, entity.getIsRead());

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(7, text);
        }
        stmt.bindLong(8, entity.getTimestamp());

        String em_apns_ext = entity.getEm_apns_ext();
        if (em_apns_ext != null) {
            stmt.bindString(9, em_apns_ext);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UMengInfoEntity entity) {
        // Same bindings as the DatabaseStatement overload, but for Android's SQLiteStatement. The
        // two must stay slot for slot in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String from_imag = entity.getFrom_imag();
        if (from_imag != null) {
            stmt.bindString(2, from_imag);
        }

        String from_nick = entity.getFrom_nick();
        if (from_nick != null) {
            stmt.bindString(3, from_nick);
        }

        String serviceId = entity.getServiceId();
        if (serviceId != null) {
            stmt.bindString(4, serviceId);
        }

        String fromId = entity.getFromId();
        if (fromId != null) {
            stmt.bindString(5, fromId);
        }
        stmt.bindLong(6, entity.getIsRead());

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(7, text);
        }
        stmt.bindLong(8, entity.getTimestamp());

        String em_apns_ext = entity.getEm_apns_ext();
        if (em_apns_ext != null) {
            stmt.bindString(9, em_apns_ext);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column, at offset itself. A NULL there is returned as null rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UMengInfoEntity readEntity(Cursor cursor, int offset) {
        UMengInfoEntity entity = new UMengInfoEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UMengInfoEntity entity, int offset) {
        // Column offset plus n holds Properties ordinal n, so with offset 0 timestamp is column 7.
        // Only isRead and timestamp, whose columns are NOT NULL, skip the isNull check.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFrom_imag(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFrom_nick(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setServiceId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFromId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsRead(cursor.getInt(offset + 5));
        entity.setText(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTimestamp(cursor.getLong(offset + 7));
        entity.setEm_apns_ext(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(UMengInfoEntity entity, long rowId) {
        // The row id SQLite assigned becomes the entity's id, so later key lookups on this object
        // find that row. For example, rowId 42 sets id 42 and returns 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UMengInfoEntity entity) {
        // A null entity yields null instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UMengInfoEntity entity) {
        // True only once id is set. A fresh entity with a null id has no key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
