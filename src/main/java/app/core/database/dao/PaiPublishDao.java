/*
 * Binds GenericDao to Pai_PublishEntity with a String key rather than Long; it adds no operations
 * of its own.
 */
package app.core.database.dao;

import com.wangjing.dbhelper.model.Pai_PublishEntity;

import app.database.GenericDao;

/**
 * The video posts being sent (Pai_PublishEntity).
 */
public class PaiPublishDao extends GenericDao<Pai_PublishEntity, String> {

    public PaiPublishDao(org.greenrobot.greendao.AbstractDao dao) {
        super(dao);
    }
}
