/*
 * Binds GenericDao to SearchHistoryItemEntity with a Long key; the constructor only hands the
 * greenDAO DAO up.
 */
package app.core.database.dao;

import com.wangjing.dbhelper.model.SearchHistoryItemEntity;

import app.database.GenericDao;

/**
 * The search keywords the user entered (SearchHistoryItemEntity).
 */
public class SearchHistoryDao extends GenericDao<SearchHistoryItemEntity, Long> {

    public SearchHistoryDao(org.greenrobot.greendao.AbstractDao dao) {
        super(dao);
    }
}
