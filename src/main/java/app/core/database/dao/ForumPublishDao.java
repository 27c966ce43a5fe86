/*
 * A GenericDao over Forum_PublishEntity with a Long key; all behaviour lives in GenericDao and the
 * greenDAO DAO given.
 */
package app.core.database.dao;

import com.wangjing.dbhelper.model.Forum_PublishEntity;

import app.database.GenericDao;

/**
 * The forum posts waiting to be sent (Forum_PublishEntity).
 */
public class ForumPublishDao extends GenericDao<Forum_PublishEntity, Long> {

    public ForumPublishDao(org.greenrobot.greendao.AbstractDao dao) {
        super(dao);
    }
}
