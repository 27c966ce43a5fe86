/*
 * Maps StatisticsEntity objects to rows of a four-column table that has no primary key.
 * createTable and dropTable manage the table. The two bindValues overloads copy an entity into
 * statement parameters, and readEntity copies a cursor row back into an entity. Every key method
 * returns null or false, so no entity ever carries a key. Field order is shared by four places:
 * the Properties ordinals, the CREATE statement, the bind indexes (ordinal plus one) and the
 * cursor offsets. All four must change together.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.wangjing.dbhelper.model.StatisticsEntity;

import app.db.DaoSession;

/**
 * DAO for table "STATISTICS_ENTITY", in the form greenDAO's generator gives.
 */
public class StatisticsEntityDao extends AbstractDao<StatisticsEntity, Void> {

    public static final String TABLENAME = "STATISTICS_ENTITY";

    /**
     * Properties of entity StatisticsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Item_id = new Property(0, String.class, "item_id", false, "ITEM_ID");
        public final static Property Timestamp = new Property(1, String.class, "timestamp", false, "TIMESTAMP");
        /**
         * Despite its name, Id is an ordinary column: its primary-key flag is false, and
         * createTable gives it no PRIMARY KEY.
         */
        public final static Property Id = new Property(2, int.class, "id", false, "ID");
        public final static Property Arg1 = new Property(3, long.class, "arg1", false, "ARG1");
    }


    public StatisticsEntityDao(DaoConfig config) {
        super(config);
    }

    public StatisticsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing on an existing table, so columns added
        // here later never reach an already installed database.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"STATISTICS_ENTITY\" (" + //
                "\"ITEM_ID\" TEXT ," + // 0: item_id
                "\"TIMESTAMP\" TEXT ," + // 1: timestamp
                "\"ID\" INTEGER NOT NULL ," + // 2: id
                "\"ARG1\" INTEGER NOT NULL);"); // 3: arg1
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STATISTICS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StatisticsEntity entity) {
        // Clearing resets every slot to NULL on a reused statement. A null item_id or timestamp is
        // then left unbound and stored as NULL, not as the previous entity's value.
        stmt.clearBindings();

        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(1, item_id);
        }

        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(2, timestamp);
        }
        // id and arg1 are primitives with NOT NULL columns, so they are always bound. The slot is
        // the Properties ordinal plus one, e.g. arg1 (ordinal 3) goes to slot 4.
        stmt.bindLong(3, entity.getId());
        stmt.bindLong(4, entity.getArg1());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StatisticsEntity entity) {
        stmt.clearBindings();

        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(1, item_id);
        }

        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(2, timestamp);
        }
        stmt.bindLong(3, entity.getId());
        stmt.bindLong(4, entity.getArg1());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read.
        return null;
    }

    @Override
    public StatisticsEntity readEntity(Cursor cursor, int offset) {
        StatisticsEntity entity = new StatisticsEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StatisticsEntity entity, int offset) {
        // Columns are read by position from offset, so with offset 5 item_id comes from column 5
        // and arg1 from column 8. The isNull checks map NULL text to null.
        entity.setItem_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTimestamp(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.getInt(offset + 2));
        entity.setArg1(cursor.getLong(offset + 3));
     }

    @Override
    protected final Void updateKeyAfterInsert(StatisticsEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(StatisticsEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(StatisticsEntity entity) {
        // TODO
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
