/*
 * Binds GenericDao to MyDraftEntity with a Long key; the class adds nothing but its constructor.
 */
package app.core.database.dao;

import com.wangjing.dbhelper.model.MyDraftEntity;

import app.database.GenericDao;

/**
 * The old-style drafts (MyDraftEntity).
 */
public class MyDraftDao extends GenericDao<MyDraftEntity, Long> {

    public MyDraftDao(org.greenrobot.greendao.AbstractDao dao) {
        super(dao);
    }
}
