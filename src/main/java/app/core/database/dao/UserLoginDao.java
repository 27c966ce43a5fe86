/*
 * A GenericDao over UserLoginEntity that also keeps the greenDAO DAO typed in a field, so
 * deleteList can call its batch delete directly.
 */
package app.core.database.dao;

import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.List;

import app.database.GenericDao;

/**
 * The accounts that signed in on this device (UserLoginEntity).
 */
public class UserLoginDao extends GenericDao<UserLoginEntity, Long> {

    private final org.greenrobot.greendao.AbstractDao<UserLoginEntity, Long> dao;

    @SuppressWarnings("unchecked")
    public UserLoginDao(org.greenrobot.greendao.AbstractDao dao) {
        super(dao);
        this.dao = dao;
    }

    public void deleteList(List<UserLoginEntity> entities) {
        // deleteInTx removes all the given rows inside one transaction.
        dao.deleteInTx(entities);
    }
}
