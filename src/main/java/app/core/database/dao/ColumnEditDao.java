/*
 * Passes the greenDAO dao to GenericDao with Long keys; all reads and writes are inherited.
 */
package app.core.database.dao;

import com.wangjing.dbhelper.model.ColumnEditEntity;

import app.database.GenericDao;

/**
 * The home columns as the user edited them (ColumnEditEntity).
 */
public class ColumnEditDao extends GenericDao<ColumnEditEntity, Long> {

    public ColumnEditDao(org.greenrobot.greendao.AbstractDao dao) {
        super(dao);
    }
}
