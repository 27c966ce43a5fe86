/*
 * Maps TypesBean objects to rows of a keyless table holding an int id, an optional name and two
 * separate boolean flags. bindValues writes fields into statement slots in Properties order, and
 * readEntity reads them back from a cursor at the same positions. Booleans are kept as 1 or 0 in
 * INTEGER columns. Because there is no key column, every key method answers null or false.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.wangjing.dbhelper.model.TypesBean;

import app.db.DaoSession;

/**
 * DAO for table "TYPES_BEAN", in the form greenDAO's generator gives.
 */
public class TypesBeanDao extends AbstractDao<TypesBean, Void> {

    public static final String TABLENAME = "TYPES_BEAN";

    /**
     * Properties of entity TypesBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Typeid = new Property(0, int.class, "typeid", false, "TYPEID");
        public final static Property Typename = new Property(1, String.class, "typename", false, "TYPENAME");
        /**
         * select maps to the quoted SELECT column and isSelect to IS_SELECT. They are two
         * independent flags, each with its own column.
         */
        public final static Property Select = new Property(2, boolean.class, "select", false, "SELECT");
        public final static Property IsSelect = new Property(3, boolean.class, "isSelect", false, "IS_SELECT");
    }


    public TypesBeanDao(DaoConfig config) {
        super(config);
    }

    public TypesBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SELECT is an SQL keyword, and the double quotes around every column name let it serve as
        // a column name.
        db.execSQL("CREATE TABLE " + constraint + "\"TYPES_BEAN\" (" + //
                "\"TYPEID\" INTEGER NOT NULL ," + // 0: typeid
                "\"TYPENAME\" TEXT ," + // 1: typename
                "\"SELECT\" INTEGER NOT NULL ," + // 2: select
                "\"IS_SELECT\" INTEGER NOT NULL);"); // 3: isSelect
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TYPES_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TypesBean entity) {
        // Clearing resets all slots to NULL, so a null typename stays NULL and never inherits the
        // previous entity's value on a reused statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTypeid());

        String typename = entity.getTypename();
        if (typename != null) {
            stmt.bindString(2, typename);
        }
        // isSelect() feeds slot 3 (the SELECT column), while getIsSelect() feeds slot 4
        // (IS_SELECT). Each is stored as 1 or 0.
        stmt.bindLong(3, entity.isSelect() ? 1L: 0L);
        stmt.bindLong(4, entity.getIsSelect() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TypesBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTypeid());

        String typename = entity.getTypename();
        if (typename != null) {
            stmt.bindString(2, typename);
        }
        stmt.bindLong(3, entity.isSelect() ? 1L: 0L);
        stmt.bindLong(4, entity.getIsSelect() ? 1L: 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read from the cursor.
        return null;
    }

    @Override
    public TypesBean readEntity(Cursor cursor, int offset) {
        TypesBean entity = new TypesBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TypesBean entity, int offset) {
        // typeid is NOT NULL and read without a null check. typename may be NULL and maps to null.
        entity.setTypeid(cursor.getInt(offset + 0));
        entity.setTypename(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Any nonzero value reads as true, so a stored 2 becomes true and only 0 gives false.
        entity.setSelect(cursor.getShort(offset + 2) != 0);
        entity.setIsSelect(cursor.getShort(offset + 3) != 0);
     }

    @Override
    protected final Void updateKeyAfterInsert(TypesBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(TypesBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(TypesBean entity) {
        // TODO
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
