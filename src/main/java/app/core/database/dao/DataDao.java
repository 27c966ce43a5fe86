/*
 * Passes the greenDAO dao to GenericDao with Long keys; all operations are inherited.
 */
package app.core.database.dao;

import com.wangjing.dbhelper.model.NewDraftEntity;

import app.database.GenericDao;

/**
 * The drafts of posts, keyed by draft id (NewDraftEntity).
 */
public class DataDao extends GenericDao<NewDraftEntity, Long> {

    public DataDao(org.greenrobot.greendao.AbstractDao dao) {
        super(dao);
    }
}
