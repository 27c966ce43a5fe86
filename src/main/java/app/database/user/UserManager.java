/*
 * Singleton for the signed-in user, backed by the single UserDataEntity row in the local database
 * and cached in memory after the first read. Every getter goes through getUserDataEntity, which
 * loads lazily, and falls back to 0 or "" when nobody is signed in. Setters change the cached
 * entity and write it back with update; setUserData replaces the row entirely, and clear deletes
 * it and drops the cache. The many alias methods only forward to these.
 */
package app.database.user;

import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.List;

import app.database.LocalDatabase;

/**
 * The signed-in user: the one UserDataEntity row that the login saves in the local database,
 * kept in memory once read. No row means nobody is signed in.
 */
public class UserManager {

    /**
     * Created eagerly; every static accessor below returns this same object.
     */
    private static final UserManager instance = new UserManager();

    /**
     * user is the cached row and loaded says whether the database was read, so a signed-out null
     * is not queried again on every call.
     */
    private UserDataEntity user;
    private boolean loaded;

    public static UserManager getInstance() {
        return instance;
    }

    public static UserManager getCurrentUser() {
        return instance;
    }

    public static UserManager currentUser() {
        return instance;
    }

    public static UserManager getUserInfo() {
        return instance;
    }

    /** The signed-in user's data, read from the database the first time; null when signed out. */
    public synchronized UserDataEntity getUserDataEntity() {
        if (!loaded) {
            List<UserDataEntity> users = LocalDatabase.getUserDataDao().loadAll();
            // With more than one row, the last one in loadAll's list wins; an empty or null list
            // means signed out.
            user = users == null || users.isEmpty() ? null : users.get(users.size() - 1);
            loaded = true;
        }
        return user;
    }

    public UserDataEntity getUserData() {
        return getUserDataEntity();
    }

    public UserDataEntity getUserEntity() {
        return getUserDataEntity();
    }

    public UserDataEntity getUser() {
        return getUserDataEntity();
    }

    /** Replaces the signed-in user's data (same user, fresh from the server). */
    public synchronized void setUserData(UserDataEntity data) {
        // null is ignored rather than treated as sign-out; clear is the way to sign out.
        if (data == null) {
            return;
        }
        // Deleting first keeps the table at one row even when the new user id differs from the
        // stored one; insertOrReplace then writes the new row.
        LocalDatabase.getUserDataDao().deleteAll();
        LocalDatabase.getUserDataDao().insertOrReplace(data);
        user = data;
        loaded = true;
    }

    /** Signs out: the user's row goes from memory and the database. */
    public synchronized void clear() {
        // The row is deleted from the database here, not only from the cache.
        LocalDatabase.getUserDataDao().deleteAll();
        user = null;
        // loaded goes back to false, so the next read queries the database instead of trusting the
        // cache.
        loaded = false;
    }

    public void clearUser() {
        clear();
    }

    /**
     * update writes the cached entity by its key, and is the only database write the field setters
     * make. The synchronized setters call it while already holding the lock, which Java allows to
     * be taken again.
     */
    private synchronized void save() {
        if (user != null) {
            LocalDatabase.getUserDataDao().update(user);
        }
    }

    public boolean isLogin() {
        // Signed in means a row exists; the token is not checked.
        return getUserDataEntity() != null;
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    public int getUid() {
        UserDataEntity u = getUserDataEntity();
        // 0 stands for no user in the int id getters.
        return u == null ? 0 : u.getUser_id();
    }

    public int getUserId() {
        return getUid();
    }

    public int uid() {
        return getUid();
    }

    public String getUserName() {
        UserDataEntity u = getUserDataEntity();
        // Every name getter below, nickname ones included, returns this username value.
        return u == null ? "" : u.getUsername();
    }

    public String getUsername() {
        return getUserName();
    }

    public String getNickname() {
        return getUserName();
    }

    public String getNickName() {
        return getUserName();
    }

    public String getName() {
        return getUserName();
    }

    public String getAvatar() {
        UserDataEntity u = getUserDataEntity();
        return u == null ? "" : u.getAvatar();
    }

    public String getFaceUrl() {
        return getAvatar();
    }

    public String getFaceurl() {
        return getAvatar();
    }

    public String getAvatarUrl() {
        return getAvatar();
    }

    public String getPhone() {
        UserDataEntity u = getUserDataEntity();
        return u == null ? "" : u.getPhone();
    }

    public String getUserPhone() {
        return getPhone();
    }

    public String getPhoneAreaCode() {
        UserDataEntity u = getUserDataEntity();
        // The area code comes from the entity's intelcode field.
        return u == null ? "" : u.getIntelcode();
    }

    /**
     * Changes the cached entity and writes it back; when signed out, the new phone is dropped
     * without error.
     */
    public synchronized void setPhone(String phone) {
        UserDataEntity u = getUserDataEntity();
        if (u != null) {
            u.setPhone(phone);
            save();
        }
    }

    public void setUserPhone(String phone) {
        setPhone(phone);
    }

    public void updatePhone(String phone) {
        setPhone(phone);
    }

    public int getGender() {
        UserDataEntity u = getUserDataEntity();
        return u == null ? 0 : u.getGender();
    }

    /**
     * Same pattern as setPhone: update the cached row and save, or do nothing when signed out.
     */
    public synchronized void setGender(int gender) {
        UserDataEntity u = getUserDataEntity();
        if (u != null) {
            u.setGender(gender);
            save();
        }
    }

    public synchronized void setBirthday(String birthday) {
        UserDataEntity u = getUserDataEntity();
        if (u != null) {
            u.setBirthday(birthday);
            save();
        }
    }

    public String getSign() {
        UserDataEntity u = getUserDataEntity();
        return u == null ? "" : u.getSign();
    }

    /** The bearer token the backend gave at sign-in; "" when signed out. */
    public String getToken() {
        UserDataEntity u = getUserDataEntity();
        // A stored null token is turned into "", the same as the signed-out case.
        return u == null || u.getBearerToken() == null ? "" : u.getBearerToken();
    }

    public String getSessionId() {
        return getToken();
    }

    /** The chat (IM) account is the user's id; "" when signed out. */
    public String getImUid() {
        // The IM id is the numeric uid as text: uid 1024 gives "1024".
        return isLogin() ? String.valueOf(getUid()) : "";
    }

    public String getImUsername() {
        return getImUid();
    }

    public String getEaseUid() {
        return getImUid();
    }

    public String getEaseAccount() {
        return getImUid();
    }

    public String getChatId() {
        return getImUid();
    }

    /**
     * The IM password getters return the bearer token, so a new token changes the IM credential
     * too.
     */
    public String getImPassword() {
        return getToken();
    }

    public String getEasePassword() {
        return getToken();
    }

    public String getBirthday() {
        UserDataEntity u = getUserDataEntity();
        return u == null ? "" : u.getBirthday();
    }
}
