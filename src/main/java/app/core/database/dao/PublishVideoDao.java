/*
 * A GenericDao over PublishVideoEntity with a Long key; all reads and writes come from GenericDao.
 */
package app.core.database.dao;

import com.wangjing.dbhelper.model.PublishVideoEntity;

import app.database.GenericDao;

/**
 * The videos of posts being sent (PublishVideoEntity).
 */
public class PublishVideoDao extends GenericDao<PublishVideoEntity, Long> {

    public PublishVideoDao(org.greenrobot.greendao.AbstractDao dao) {
        super(dao);
    }
}
