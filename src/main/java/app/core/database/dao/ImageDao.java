/*
 * A GenericDao over ImageEntity with a Long key and no operations of its own.
 */
package app.core.database.dao;

import com.wangjing.dbhelper.model.ImageEntity;

import app.database.GenericDao;

/**
 * The saved images (ImageEntity).
 */
public class ImageDao extends GenericDao<ImageEntity, Long> {

    public ImageDao(org.greenrobot.greendao.AbstractDao dao) {
        super(dao);
    }
}
