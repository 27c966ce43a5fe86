/*
 * Maps UserLoginEntity objects to a fourteen-column table keyed by an autoincrementing _id, which
 * is separate from the numeric uid field. On insert, a null id is left unbound so that SQLite
 * assigns one. updateKeyAfterInsert stores that id in the entity, which getKey and hasKey then
 * rely on. readEntity and readKey read columns by position from a cursor offset. Text fields may
 * be NULL. The ints, the two times and the isWrong flag are primitives, always stored, with
 * isWrong kept as 1 or 0.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.wangjing.dbhelper.model.UserLoginEntity;

import app.db.DaoSession;

/**
 * DAO for table "USER_LOGIN_ENTITY", in the form greenDAO's generator gives.
 */
public class UserLoginEntityDao extends AbstractDao<UserLoginEntity, Long> {

    public static final String TABLENAME = "USER_LOGIN_ENTITY";

    /**
     * Properties of entity UserLoginEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * _id is the key, held in a nullable Long. uid is an ordinary column and plays no part in
         * the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, int.class, "uid", false, "UID");
        public final static Property LoginType = new Property(2, int.class, "loginType", false, "LOGIN_TYPE");
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
        public final static Property UserPassword = new Property(4, String.class, "userPassword", false, "USER_PASSWORD");
        public final static Property DecodeUserPassword = new Property(5, String.class, "decodeUserPassword", false, "DECODE_USER_PASSWORD");
        public final static Property Avatar = new Property(6, String.class, "avatar", false, "AVATAR");
        public final static Property Phone = new Property(7, String.class, "phone", false, "PHONE");
        public final static Property OpenId = new Property(8, String.class, "openId", false, "OPEN_ID");
        public final static Property UnionId = new Property(9, String.class, "unionId", false, "UNION_ID");
        public final static Property ThirdLoginType = new Property(10, String.class, "thirdLoginType", false, "THIRD_LOGIN_TYPE");
        public final static Property LoginTime = new Property(11, long.class, "loginTime", false, "LOGIN_TIME");
        public final static Property LogoutTime = new Property(12, long.class, "logoutTime", false, "LOGOUT_TIME");
        /**
         * isWrong is a boolean held as 1 or 0 in an INTEGER NOT NULL column.
         */
        public final static Property IsWrong = new Property(13, boolean.class, "isWrong", false, "IS_WRONG");
    }


    public UserLoginEntityDao(DaoConfig config) {
        super(config);
    }

    public UserLoginEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on the INTEGER PRIMARY KEY gives ever-growing ids that are not reused
        // after deletes. The INTEGER NOT NULL columns back primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_LOGIN_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" INTEGER NOT NULL ," + // 1: uid
                "\"LOGIN_TYPE\" INTEGER NOT NULL ," + // 2: loginType
                "\"USER_NAME\" TEXT ," + // 3: userName
                "\"USER_PASSWORD\" TEXT ," + // 4: userPassword
                "\"DECODE_USER_PASSWORD\" TEXT ," + // 5: decodeUserPassword
                "\"AVATAR\" TEXT ," + // 6: avatar
                "\"PHONE\" TEXT ," + // 7: phone
                "\"OPEN_ID\" TEXT ," + // 8: openId
                "\"UNION_ID\" TEXT ," + // 9: unionId
                "\"THIRD_LOGIN_TYPE\" TEXT ," + // 10: thirdLoginType
                "\"LOGIN_TIME\" INTEGER NOT NULL ," + // 11: loginTime
                "\"LOGOUT_TIME\" INTEGER NOT NULL ," + // 12: logoutTime
                "\"IS_WRONG\" INTEGER NOT NULL);"); // 13: isWrong
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS avoids an error when the table is absent. Dropping removes every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_LOGIN_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserLoginEntity entity) {
        // Clearing resets every slot to NULL. Each null field below is then stored as NULL rather
        // than as a value left from the last entity bound to this reused statement.
        stmt.clearBindings();

        // A null id leaves slot 1 NULL, so SQLite assigns the id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // uid and loginType are primitives and always bound, in slots 2 and 3. An unset value is
        // stored as 0.
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getLoginType());

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }

        String userPassword = entity.getUserPassword();
        if (userPassword != null) {
            stmt.bindString(5, userPassword);
        }

        String decodeUserPassword = entity.getDecodeUserPassword();
        if (decodeUserPassword != null) {
            stmt.bindString(6, decodeUserPassword);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(8, phone);
        }

        String openId = entity.getOpenId();
        if (openId != null) {
            stmt.bindString(9, openId);
        }

        String unionId = entity.getUnionId();
        if (unionId != null) {
            stmt.bindString(10, unionId);
        }

        String thirdLoginType = entity.getThirdLoginType();
        if (thirdLoginType != null) {
            stmt.bindString(11, thirdLoginType);
        }
        // Both times are primitive longs, always bound in slots 12 and 13, and stored as 0 when
        // never set.
        stmt.bindLong(12, entity.getLoginTime());
        stmt.bindLong(13, entity.getLogoutTime());
        // isWrong fills slot 14, the last parameter, as 1 for true and 0 for false.
        stmt.bindLong(14, entity.getIsWrong() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserLoginEntity entity) {
        // Mirrors the DatabaseStatement overload slot for slot, but for Android's SQLiteStatement.
        // A change to one must be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getLoginType());

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }

        String userPassword = entity.getUserPassword();
        if (userPassword != null) {
            stmt.bindString(5, userPassword);
        }

        String decodeUserPassword = entity.getDecodeUserPassword();
        if (decodeUserPassword != null) {
            stmt.bindString(6, decodeUserPassword);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(8, phone);
        }

        String openId = entity.getOpenId();
        if (openId != null) {
            stmt.bindString(9, openId);
        }

        String unionId = entity.getUnionId();
        if (unionId != null) {
            stmt.bindString(10, unionId);
        }

        String thirdLoginType = entity.getThirdLoginType();
        if (thirdLoginType != null) {
            stmt.bindString(11, thirdLoginType);
        }
        stmt.bindLong(12, entity.getLoginTime());
        stmt.bindLong(13, entity.getLogoutTime());
        stmt.bindLong(14, entity.getIsWrong() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset itself. A NULL there becomes null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserLoginEntity readEntity(Cursor cursor, int offset) {
        UserLoginEntity entity = new UserLoginEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserLoginEntity entity, int offset) {
        // Column offset plus n holds Properties ordinal n, so with offset 0 loginTime is column 11
        // and isWrong column 13.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.getInt(offset + 1));
        entity.setLoginType(cursor.getInt(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserPassword(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDecodeUserPassword(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAvatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOpenId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUnionId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setThirdLoginType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLoginTime(cursor.getLong(offset + 11));
        entity.setLogoutTime(cursor.getLong(offset + 12));
        // Any nonzero value reads as true, so a stored 2 becomes true and only 0 gives false.
        entity.setIsWrong(cursor.getShort(offset + 13) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(UserLoginEntity entity, long rowId) {
        // The row id SQLite assigned becomes the entity's id, so later key lookups on this object
        // find that row. For example, rowId 7 sets id 7 and returns 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserLoginEntity entity) {
        // A null entity yields null instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserLoginEntity entity) {
        // True only once id is set. A freshly built entity with a null id has no key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
