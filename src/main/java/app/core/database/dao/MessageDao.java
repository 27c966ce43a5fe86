/*
 * A GenericDao over QfMessage whose key is a String, not a number; it adds no operations.
 */
package app.core.database.dao;

import com.wangjing.dbhelper.model.im.QfMessage;

import app.database.GenericDao;

/**
 * The chat messages of the signed-in IM user (QfMessage).
 */
public class MessageDao extends GenericDao<QfMessage, String> {

    public MessageDao(org.greenrobot.greendao.AbstractDao dao) {
        super(dao);
    }
}
