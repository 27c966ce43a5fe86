/*
 * Maps UserDataEntity objects to a fifteen-column table keyed by the int user_id. The entity's own
 * user_id is always bound as the key, so the database does not choose one. updateKeyAfterInsert
 * just writes back the same value, which SQLite returns as the row id. bindValues writes the
 * fields in Properties order into 1-based slots, and readEntity reads them back from a cursor at
 * offset plus ordinal. user_id and gender are primitives and always stored. Every other column is
 * optional text that round-trips NULL as null.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.wangjing.dbhelper.model.UserDataEntity;

import app.db.DaoSession;

/**
 * DAO for table "USER_DATA_ENTITY", in the form greenDAO's generator gives (keyed by the user id).
 */
public class UserDataEntityDao extends AbstractDao<UserDataEntity, Long> {

    public static final String TABLENAME = "USER_DATA_ENTITY";

    /**
     * Properties of entity UserDataEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * user_id is the key and a primitive int. It can never be null, and a caller that leaves
         * it unset stores 0.
         */
        public final static Property User_id = new Property(0, int.class, "user_id", true, "USER_ID");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
        public final static Property Gender = new Property(3, int.class, "gender", false, "GENDER");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property Sign = new Property(5, String.class, "sign", false, "SIGN");
        public final static Property Birthday = new Property(6, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Email = new Property(7, String.class, "email", false, "EMAIL");
        public final static Property BearerToken = new Property(8, String.class, "bearerToken", false, "BEARER_TOKEN");
        public final static Property Easemob = new Property(9, String.class, "easemob", false, "EASEMOB");
        public final static Property BbsCookieName = new Property(10, String.class, "bbsCookieName", false, "BBS_COOKIE_NAME");
        public final static Property BbsCookieValue = new Property(11, String.class, "bbsCookieValue", false, "BBS_COOKIE_VALUE");
        public final static Property Rename_card = new Property(12, String.class, "rename_card", false, "RENAME_CARD");
        public final static Property Country = new Property(13, String.class, "country", false, "COUNTRY");
        public final static Property Intelcode = new Property(14, String.class, "intelcode", false, "INTELCODE");
    }


    public UserDataEntityDao(DaoConfig config) {
        super(config);
    }

    public UserDataEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // USER_ID is an INTEGER PRIMARY KEY without AUTOINCREMENT, so it is the row id itself. A
        // second insert with the same user_id fails on the key unless the row is replaced.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DATA_ENTITY\" (" + //
                "\"USER_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: user_id
                "\"USERNAME\" TEXT ," + // 1: username
                "\"AVATAR\" TEXT ," + // 2: avatar
                "\"GENDER\" INTEGER NOT NULL ," + // 3: gender
                "\"PHONE\" TEXT ," + // 4: phone
                "\"SIGN\" TEXT ," + // 5: sign
                "\"BIRTHDAY\" TEXT ," + // 6: birthday
                "\"EMAIL\" TEXT ," + // 7: email
                "\"BEARER_TOKEN\" TEXT ," + // 8: bearerToken
                "\"EASEMOB\" TEXT ," + // 9: easemob
                "\"BBS_COOKIE_NAME\" TEXT ," + // 10: bbsCookieName
                "\"BBS_COOKIE_VALUE\" TEXT ," + // 11: bbsCookieValue
                "\"RENAME_CARD\" TEXT ," + // 12: rename_card
                "\"COUNTRY\" TEXT ," + // 13: country
                "\"INTELCODE\" TEXT);"); // 14: intelcode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS avoids an error when the table is absent. Dropping removes every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DATA_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserDataEntity entity) {
        // Clearing resets all slots to NULL. A null text field then stays NULL instead of keeping
        // the value bound for the previous entity on this reused statement.
        stmt.clearBindings();
        // user_id always fills slot 1, so the stored key is the entity's own value rather than one
        // chosen by SQLite.
        stmt.bindLong(1, entity.getUser_id());

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
        // gender is a primitive with a NOT NULL column and is always bound, in slot 4.
        stmt.bindLong(4, entity.getGender());

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }

        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(6, sign);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(7, birthday);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(8, email);
        }

        String bearerToken = entity.getBearerToken();
        if (bearerToken != null) {
            stmt.bindString(9, bearerToken);
        }

        String easemob = entity.getEasemob();
        if (easemob != null) {
            stmt.bindString(10, easemob);
        }

        String bbsCookieName = entity.getBbsCookieName();
        if (bbsCookieName != null) {
            stmt.bindString(11, bbsCookieName);
        }

        String bbsCookieValue = entity.getBbsCookieValue();
        if (bbsCookieValue != null) {
            stmt.bindString(12, bbsCookieValue);
        }

        String rename_card = entity.getRename_card();
        if (rename_card != null) {
            stmt.bindString(13, rename_card);
        }

        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(14, country);
        }

        // intelcode (ordinal 14) is the last column and binds to slot 15. A new field would take
        // slot 16 here, in the other overload, in createTable and in readEntity.
        String intelcode = entity.getIntelcode();
        if (intelcode != null) {
            stmt.bindString(15, intelcode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserDataEntity entity) {
        // Mirrors the DatabaseStatement overload slot for slot, but for Android's SQLiteStatement.
        // A change to one must be made in both.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUser_id());

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
        stmt.bindLong(4, entity.getGender());

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }

        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(6, sign);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(7, birthday);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(8, email);
        }

        String bearerToken = entity.getBearerToken();
        if (bearerToken != null) {
            stmt.bindString(9, bearerToken);
        }

        String easemob = entity.getEasemob();
        if (easemob != null) {
            stmt.bindString(10, easemob);
        }

        String bbsCookieName = entity.getBbsCookieName();
        if (bbsCookieName != null) {
            stmt.bindString(11, bbsCookieName);
        }

        String bbsCookieValue = entity.getBbsCookieValue();
        if (bbsCookieValue != null) {
            stmt.bindString(12, bbsCookieValue);
        }

        String rename_card = entity.getRename_card();
        if (rename_card != null) {
            stmt.bindString(13, rename_card);
        }

        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(14, country);
        }

        String intelcode = entity.getIntelcode();
        if (intelcode != null) {
            stmt.bindString(15, intelcode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check is needed: USER_ID is NOT NULL, so the key at offset is always present and
        // is boxed to Long.
        return cursor.getLong(offset + 0);
    }

    @Override
    public UserDataEntity readEntity(Cursor cursor, int offset) {
        UserDataEntity entity = new UserDataEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserDataEntity entity, int offset) {
        // Each column is read at offset plus its Properties ordinal, so with offset 0 email comes
        // from column 7 and intelcode from column 14. Only the text columns are checked for NULL.
        entity.setUser_id(cursor.getInt(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGender(cursor.getInt(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSign(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBirthday(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEmail(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBearerToken(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEasemob(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBbsCookieName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBbsCookieValue(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRename_card(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCountry(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIntelcode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserDataEntity entity, long rowId) {
        // Because USER_ID is the row id, rowId equals the user_id just bound. For example,
        // inserting user 1024 returns rowId 1024. The cast narrows the long back to the int field.
        entity.setUser_id((int) rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserDataEntity entity) {
        if (entity != null) {
            // Widens the int user_id to a Long key. A null entity yields null.
            return (long) entity.getUser_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserDataEntity entity) {
        // Always throws UnsupportedOperationException. An int key has no unset state, so there is
        // no answer to give.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
