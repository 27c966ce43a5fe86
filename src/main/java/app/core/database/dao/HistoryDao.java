/*
 * A GenericDao over PreviewEntity with a Long key; it adds no operations of its own.
 */
package app.core.database.dao;

import com.wangjing.dbhelper.model.PreviewEntity;

import app.database.GenericDao;

/**
 * The reading records waiting for upload (PreviewEntity).
 */
public class HistoryDao extends GenericDao<PreviewEntity, Long> {

    public HistoryDao(org.greenrobot.greendao.AbstractDao dao) {
        super(dao);
    }
}
