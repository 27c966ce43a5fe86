/*
 * A GenericDao over NewReadEntify with a String key; the class adds no operations of its own.
 */
package app.core.database.dao;

import com.wangjing.dbhelper.model.NewReadEntify;

import app.database.GenericDao;

/**
 * When each named item was last seen (NewReadEntify, keyed by name).
 */
public class NewReadDao extends GenericDao<NewReadEntify, String> {

    public NewReadDao(org.greenrobot.greendao.AbstractDao dao) {
        super(dao);
    }
}
