/*
 * Binds GenericDao to ImagePathEntity with a Long key; everything it does comes from GenericDao.
 */
package app.core.database.dao;

import com.wangjing.dbhelper.model.ImagePathEntity;

import app.database.GenericDao;

/**
 * The saved image paths (ImagePathEntity).
 */
public class ImagePathDao extends GenericDao<ImagePathEntity, Long> {

    public ImagePathDao(org.greenrobot.greendao.AbstractDao dao) {
        super(dao);
    }
}
