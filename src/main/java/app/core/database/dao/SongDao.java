/*
 * A GenericDao over SongEntity with a Long key and nothing added.
 */
package app.core.database.dao;

import com.wangjing.dbhelper.model.SongEntity;

import app.database.GenericDao;

/**
 * The songs picked for posts (SongEntity).
 */
public class SongDao extends GenericDao<SongEntity, Long> {

    public SongDao(org.greenrobot.greendao.AbstractDao dao) {
        super(dao);
    }
}
