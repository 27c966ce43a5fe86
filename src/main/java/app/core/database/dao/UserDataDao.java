/*
 * A GenericDao over UserDataEntity whose two save paths, the overridden save and saveUserData,
 * both call insertOrReplace instead of the inherited save.
 */
package app.core.database.dao;

import com.wangjing.dbhelper.model.UserDataEntity;

import app.database.GenericDao;

/**
 * The signed-in user's rows (UserDataEntity, keyed by user id).
 */
public class UserDataDao extends GenericDao<UserDataEntity, Long> {

    public UserDataDao(org.greenrobot.greendao.AbstractDao dao) {
        super(dao);
    }

    /** The key (user id) is always set, so saving writes the row in place of an older one. */
    @Override
    public void save(UserDataEntity entity) {
        insertOrReplace(entity);
    }

    /**
     * The same replacing write as save, under a second name.
     */
    public void saveUserData(UserDataEntity entity) {
        insertOrReplace(entity);
    }
}
