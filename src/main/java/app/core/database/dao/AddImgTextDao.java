/*
 * Hands the greenDAO dao to GenericDao with Long keys; every query comes from the base class.
 */
package app.core.database.dao;

import com.wangjing.dbhelper.model.AddImgTextEntity;

import app.database.GenericDao;

/**
 * The saved image-and-text items (AddImgTextEntity).
 */
public class AddImgTextDao extends GenericDao<AddImgTextEntity, Long> {

    public AddImgTextDao(org.greenrobot.greendao.AbstractDao dao) {
        super(dao);
    }
}
