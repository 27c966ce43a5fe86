/*
 * Binds GenericDao to DiscoverViewStateEntity with a Long key; every operation comes from
 * GenericDao acting on the greenDAO DAO passed in.
 */
package app.core.database.dao;

import com.wangjing.dbhelper.model.DiscoverViewStateEntity;

import app.database.GenericDao;

/**
 * The discover page's saved view states (DiscoverViewStateEntity).
 */
public class DiscoverViewStateDao extends GenericDao<DiscoverViewStateEntity, Long> {

    public DiscoverViewStateDao(org.greenrobot.greendao.AbstractDao dao) {
        super(dao);
    }
}
