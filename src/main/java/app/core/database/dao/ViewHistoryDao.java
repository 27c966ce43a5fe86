/*
 * Binds GenericDao to ViewHistoryItemEntity with a Long key; the class adds nothing else.
 */
package app.core.database.dao;

import com.wangjing.dbhelper.model.ViewHistoryItemEntity;

import app.database.GenericDao;

/**
 * The threads the user viewed (ViewHistoryItemEntity).
 */
public class ViewHistoryDao extends GenericDao<ViewHistoryItemEntity, Long> {

    public ViewHistoryDao(org.greenrobot.greendao.AbstractDao dao) {
        super(dao);
    }
}
