/*
 * Maps CityInfoEntity to a table of an autoincrement _id and six nullable TEXT columns. greenDAO
 * calls bindValues to write an entity, readKey and readEntity to read one back from a cursor, and
 * updateKeyAfterInsert to put the row id of a fresh insert on the entity. The column order is
 * fixed in three places that must stay in step: the Property ordinals, the CREATE TABLE list, and
 * the bind and cursor indexes. The bind index is the ordinal plus one, and the cursor column is
 * offset plus the ordinal.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.wangjing.dbhelper.model.CityInfoEntity;

import app.db.DaoSession;

/**
 * DAO for table "CITY_INFO_ENTITY", in the form greenDAO's generator gives.
 */
public class CityInfoEntityDao extends AbstractDao<CityInfoEntity, Long> {

    public static final String TABLENAME = "CITY_INFO_ENTITY";

    /**
     * Properties of entity CityInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, property name, primary-key flag and column
         * name. For example, Province has ordinal 3, so it binds at index 4 and is read from
         * offset + 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property City_name = new Property(1, String.class, "city_name", false, "CITY_NAME");
        public final static Property City_id = new Property(2, String.class, "city_id", false, "CITY_ID");
        public final static Property Province = new Property(3, String.class, "province", false, "PROVINCE");
        public final static Property Prov = new Property(4, String.class, "prov", false, "PROV");
        public final static Property Area_name = new Property(5, String.class, "area_name", false, "AREA_NAME");
        public final static Property Area_code = new Property(6, String.class, "area_code", false, "AREA_CODE");
    }


    public CityInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public CityInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id carries a constraint, so any of the text columns may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_INFO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CITY_NAME\" TEXT ," + // 1: city_name
                "\"CITY_ID\" TEXT ," + // 2: city_id
                "\"PROVINCE\" TEXT ," + // 3: province
                "\"PROV\" TEXT ," + // 4: prov
                "\"AREA_NAME\" TEXT ," + // 5: area_name
                "\"AREA_CODE\" TEXT);"); // 6: area_code
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CityInfoEntity entity) {
        // Each null field is skipped rather than bound. clearBindings first resets every parameter
        // to NULL, so a skipped field is stored as NULL and not as a value bound for an earlier
        // entity on the same statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String city_name = entity.getCity_name();
        if (city_name != null) {
            stmt.bindString(2, city_name);
        }

        String city_id = entity.getCity_id();
        if (city_id != null) {
            stmt.bindString(3, city_id);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(4, province);
        }

        String prov = entity.getProv();
        if (prov != null) {
            stmt.bindString(5, prov);
        }

        String area_name = entity.getArea_name();
        if (area_name != null) {
            stmt.bindString(6, area_name);
        }

        String area_code = entity.getArea_code();
        if (area_code != null) {
            stmt.bindString(7, area_code);
        }
    }

    /**
     * This does the same binding as the DatabaseStatement overload, but on a raw SQLiteStatement,
     * so a column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CityInfoEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String city_name = entity.getCity_name();
        if (city_name != null) {
            stmt.bindString(2, city_name);
        }

        String city_id = entity.getCity_id();
        if (city_id != null) {
            stmt.bindString(3, city_id);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(4, province);
        }

        String prov = entity.getProv();
        if (prov != null) {
            stmt.bindString(5, prov);
        }

        String area_name = entity.getArea_name();
        if (area_name != null) {
            stmt.bindString(6, area_name);
        }

        String area_code = entity.getArea_code();
        if (area_code != null) {
            stmt.bindString(7, area_code);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset, the first of this entity's columns in the cursor, and comes back
        // null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CityInfoEntity readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the three-argument readEntity.
        CityInfoEntity entity = new CityInfoEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CityInfoEntity entity, int offset) {
        // Each column is read at offset plus its ordinal and checked with isNull first, so NULL
        // text becomes null. For example, with offset 0, AREA_CODE comes from column 6.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCity_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCity_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProvince(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProv(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setArea_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setArea_code(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(CityInfoEntity entity, long rowId) {
        // rowId is the id SQLite gave the new row, which is also the _id value because _id is an
        // INTEGER PRIMARY KEY. Setting it lets the entity be found again by its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CityInfoEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Takes the entity as non-null, unlike getKey, which returns null for a null entity.
     */
    @Override
    public boolean hasKey(CityInfoEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
