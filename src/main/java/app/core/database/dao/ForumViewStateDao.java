/*
 * Binds GenericDao to ForumViewStateEntity with a Long key; the constructor only passes the
 * greenDAO DAO to GenericDao.
 */
package app.core.database.dao;

import com.wangjing.dbhelper.model.ForumViewStateEntity;

import app.database.GenericDao;

/**
 * The reading position of each thread (ForumViewStateEntity).
 */
public class ForumViewStateDao extends GenericDao<ForumViewStateEntity, Long> {

    public ForumViewStateDao(org.greenrobot.greendao.AbstractDao dao) {
        super(dao);
    }
}
