/*
 * A GenericDao over UMengInfoEntity with a Long key; every operation comes from GenericDao.
 */
package app.core.database.dao;

import com.wangjing.dbhelper.model.UMengInfoEntity;

import app.database.GenericDao;

/**
 * The push messages received (UMengInfoEntity).
 */
public class UMengInfoDao extends GenericDao<UMengInfoEntity, Long> {

    public UMengInfoDao(org.greenrobot.greendao.AbstractDao dao) {
        super(dao);
    }
}
