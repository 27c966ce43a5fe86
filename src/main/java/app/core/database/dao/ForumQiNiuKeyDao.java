/*
 * A GenericDao over ForumQiNiuKeyEntity with a Long key, adding nothing beyond a constructor that
 * passes the greenDAO DAO up.
 */
package app.core.database.dao;

import com.wangjing.dbhelper.model.ForumQiNiuKeyEntity;

import app.database.GenericDao;

/**
 * The upload keys of a post's files (ForumQiNiuKeyEntity).
 */
public class ForumQiNiuKeyDao extends GenericDao<ForumQiNiuKeyEntity, Long> {

    public ForumQiNiuKeyDao(org.greenrobot.greendao.AbstractDao dao) {
        super(dao);
    }
}
