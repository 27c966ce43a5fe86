/*
 * Passes the greenDAO dao to GenericDao with Long keys; all reads and writes are inherited.
 */
package app.core.database.dao;

import com.wangjing.dbhelper.model.CityInfoEntity;

import app.database.GenericDao;

/**
 * The weather cities the user searched and kept (CityInfoEntity).
 */
public class CityInfoDao extends GenericDao<CityInfoEntity, Long> {

    public CityInfoDao(org.greenrobot.greendao.AbstractDao dao) {
        super(dao);
    }
}
