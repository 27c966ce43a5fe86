/*
 * A GenericDao over StatisticsEntity whose key type is Void; the class only passes the greenDAO
 * DAO to GenericDao.
 */
package app.core.database.dao;

import com.wangjing.dbhelper.model.StatisticsEntity;

import app.database.GenericDao;

/**
 * The read records kept for the statistics upload (StatisticsEntity).
 */
public class StatisticsDao extends GenericDao<StatisticsEntity, Void> {

    public StatisticsDao(org.greenrobot.greendao.AbstractDao dao) {
        super(dao);
    }
}
