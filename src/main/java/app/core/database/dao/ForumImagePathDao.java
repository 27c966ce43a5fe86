/*
 * Binds GenericDao to ForumImagePathEntity with a Long key and adds no operations of its own.
 */
package app.core.database.dao;

import com.wangjing.dbhelper.model.ForumImagePathEntity;

import app.database.GenericDao;

/**
 * The image paths of forum posts being written (ForumImagePathEntity).
 */
public class ForumImagePathDao extends GenericDao<ForumImagePathEntity, Long> {

    public ForumImagePathDao(org.greenrobot.greendao.AbstractDao dao) {
        super(dao);
    }
}
