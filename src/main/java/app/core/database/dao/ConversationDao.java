/*
 * A GenericDao keyed by String ids. queryAll is a named alias of the inherited loadAll and returns
 * every stored conversation.
 */
package app.core.database.dao;

import com.wangjing.dbhelper.model.im.QfConversation;

import java.util.List;

import app.database.GenericDao;

/**
 * The chat conversations of the signed-in IM user (QfConversation).
 */
public class ConversationDao extends GenericDao<QfConversation, String> {

    public ConversationDao(org.greenrobot.greendao.AbstractDao dao) {
        super(dao);
    }

    public List<QfConversation> queryAll() {
        return loadAll();
    }
}
