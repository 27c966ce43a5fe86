/*
 * Hands out app.core wrappers around greenDAO entity DAOs, each built on first request and then
 * kept in a static field; only the conversation and message wrappers are ever reset. Most wrap
 * DAOs of DbManager's main session, so DbManager.init must run before the first getter. User data
 * has a second wrapper over the password-opened V5 database. Conversations and messages come from
 * a per-user database that DbManager opens by id. The instance methods reached through getInstance
 * are shortcuts that delegate to the static getters.
 */
package app.database;

import com.wangjing.dbhelper.model.CityInfoEntity;
import com.wangjing.dbhelper.model.Pai_PublishEntity;
import com.wangjing.dbhelper.model.SearchHistoryItemEntity;
import com.wangjing.dbhelper.model.StatisticsEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import com.greendao.AddImgTextEntityDao;
import com.greendao.CityInfoEntityDao;
import com.greendao.ColumnEditEntityDao;
import com.greendao.DiscoverViewStateEntityDao;
import com.greendao.ForumImagePathEntityDao;
import com.greendao.ForumQiNiuKeyEntityDao;
import com.greendao.ForumViewStateEntityDao;
import com.greendao.Forum_PublishEntityDao;
import com.greendao.ImageEntityDao;
import com.greendao.ImagePathEntityDao;
import com.greendao.MyDraftEntityDao;
import com.greendao.NewReadEntifyDao;
import com.greendao.Pai_PublishEntityDao;
import com.greendao.PublishVideoEntityDao;
import com.greendao.QfConversationDao;
import com.greendao.QfMessageDao;
import com.greendao.SearchHistoryItemEntityDao;
import com.greendao.SongEntityDao;
import com.greendao.StatisticsEntityDao;
import com.greendao.TypesBeanDao;
import com.greendao.UMengInfoEntityDao;
import com.greendao.UserDataEntityDao;
import com.greendao.UserLoginEntityDao;
import com.greendao.ViewHistoryItemEntityDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import app.core.database.dao.AddImgTextDao;
import app.core.database.dao.CityInfoDao;
import app.core.database.dao.ColumnEditDao;
import app.core.database.dao.DiscoverViewStateDao;
import app.core.database.dao.ForumImagePathDao;
import app.core.database.dao.ForumQiNiuKeyDao;
import app.core.database.dao.ForumViewStateDao;
import app.core.database.dao.ForumPublishDao;
import app.core.database.dao.ImageDao;
import app.core.database.dao.ImagePathDao;
import app.core.database.dao.MyDraftDao;
import app.core.database.dao.DataDao;
import app.core.database.dao.NewReadDao;
import app.core.database.dao.PaiPublishDao;
import app.core.database.dao.HistoryDao;
import app.core.database.dao.PublishVideoDao;
import app.core.database.dao.ConversationDao;
import app.core.database.dao.MessageDao;
import app.core.database.dao.SearchHistoryDao;
import app.core.database.dao.SongDao;
import app.core.database.dao.StatisticsDao;
import app.core.database.dao.TypesBeanDao2;
import app.core.database.dao.UMengInfoDao;
import app.core.database.dao.UserDataDao;
import app.core.database.dao.UserLoginDao;
import app.core.database.dao.ViewHistoryDao;

/**
 * Lazily created DAO wrappers for the main db and the per-user IM db.
 */
public class LocalDatabase {

    /**
     * The conversation wrapper for whichever userId was passed first; later ids are ignored until
     * clearConversationDao or release resets it.
     */
    private static ConversationDao daoForConversation;
    /**
     * Wraps the UserDataEntity DAO of the V5 database that DbManager opens with a password,
     * separate from userDataDao below.
     */
    private static UserDataDao userDataForUserDao;
    private static UserLoginDao userLoginDao;
    private static ViewHistoryDao viewHistoryDao;
    private static SongDao songDao;
    private static StatisticsDao statisticsDao;
    private static TypesBeanDao2 typesBeanDao;
    private static UMengInfoDao umengInfoDao;
    /**
     * The same wrapper class as userDataForUserDao, but over the main database's user data table.
     */
    private static UserDataDao userDataDao;
    /**
     * The message wrapper, bound to the first userId asked for; it is reset by clearMessageDao,
     * clear and release.
     */
    private static MessageDao qfMessageDao;
    private static SearchHistoryDao searchHistoryDao;
    private static PublishVideoDao publishVideoDao;

    private static AddImgTextDao addImgTextDao;
    private static CityInfoDao cityInfoDao;
    private static ColumnEditDao columnEditDao;
    private static DiscoverViewStateDao discoverViewStateDao;
    private static DataDao dataDao;
    private static NewReadDao newReadDao;
    private static ForumImagePathDao forumImagePathDao;
    private static ForumQiNiuKeyDao forumQiNiuKeyDao;
    private static ForumViewStateDao forumViewStateDao;
    private static ForumPublishDao forumPublishDao;
    private static ImageDao imageDao;
    private static ImagePathDao imagePathDao;
    private static MyDraftDao myDraftDao;
    private static PaiPublishDao paiPublishDao;
    private static HistoryDao historyDao;

    /**
     * Like each cached getter here, the first call goes through DbManager.getDaoSession, which
     * opens the main database from the context and name set by DbManager.init if it is not open
     * yet.
     */
    public static PaiPublishDao getPaiPublishDao() {
        if (paiPublishDao == null) {
            paiPublishDao = new PaiPublishDao(getPaiPublishEntityDao());
        }
        return paiPublishDao;
    }

    /**
     * Wraps the main session's preview entity DAO, fetched inline rather than through a separate
     * entity getter.
     */
    public static HistoryDao getHistoryDao() {
        if (historyDao == null) {
            historyDao = new HistoryDao(DbManager.getDaoSession().getPreviewEntityDao());
        }
        return historyDao;
    }

    /**
     * Not cached here; it reads the DAO from DbManager's cached main session each time.
     */
    private static PublishVideoEntityDao getPublishVideoEntityDao() {

        return DbManager.getDaoSession().getPublishVideoEntityDao();
    }

    public static PublishVideoDao getPublishVideoDao() {
        if (publishVideoDao == null) {
            publishVideoDao = new PublishVideoDao(getPublishVideoEntityDao());
        }
        return publishVideoDao;
    }

    /**
     * If this userId has no cached session, DbManager opens im_<userId>.db, closes the user
     * database opened before it and clears all cached user sessions. DAOs taken for the previous
     * user then sit on a closed database.
     */
    public static QfConversationDao getConversationEntityDao(String userId) {

        return DbManager.getDaoSessionForUser(userId).getQfConversationDao();
    }

    /**
     * Cached after the first call whatever userId is passed, so a call for another user returns
     * the first user's wrapper until clearConversationDao or release.
     */
    public static ConversationDao getConversationDaoForUser(String userId) {
        if (daoForConversation == null) {
            daoForConversation = new ConversationDao(getConversationEntityDao(userId));
        }
        return daoForConversation;
    }

    /**
     * Goes through the same per-user session as getConversationEntityDao, so asking for a new user
     * closes the previous user's database in the same way.
     */
    public static QfMessageDao getMessageEntityDao(String userId) {

        return DbManager.getDaoSessionForUser(userId).getQfMessageDao();
    }

    /**
     * Cached like getConversationDaoForUser: the userId counts only while qfMessageDao is null.
     */
    public static MessageDao getMessageDao(String userId) {
        if (qfMessageDao == null) {
            qfMessageDao = new MessageDao(getMessageEntityDao(userId));
        }
        return qfMessageDao;
    }

    private static SearchHistoryItemEntityDao getSearchHistoryEntityDao() {

        return DbManager.getDaoSession().getSearchHistoryItemEntityDao();
    }

    /**
     * Search history lives in the main database; the instance methods queryBuilder,
     * searchHistoryQuery, insertSearchHistory and deleteAll all go through this wrapper.
     */
    public static SearchHistoryDao getSearchHistoryDao() {
        if (searchHistoryDao == null) {
            searchHistoryDao = new SearchHistoryDao(getSearchHistoryEntityDao());
        }

        return searchHistoryDao;
    }

    /**
     * Public and uncached, unlike most entity getters here, so callers can reach the generated
     * SongEntityDao directly.
     */
    public static SongEntityDao getSongEntityDao() {

        return DbManager.getDaoSession().getSongEntityDao();
    }

    public static SongDao getSongDao() {
        if (songDao == null) {
            songDao = new SongDao(getSongEntityDao());
        }
        return songDao;
    }

    private static StatisticsEntityDao getStatisticsEntityDao() {

        return DbManager.getDaoSession().getStatisticsEntityDao();
    }

    public static StatisticsDao getStatisticsDao() {
        if (statisticsDao == null) {
            statisticsDao = new StatisticsDao(getStatisticsEntityDao());
        }
        return statisticsDao;
    }

    /**
     * Returns the greenDAO-generated TypesBeanDao from com.greendao; the app.core wrapper built
     * from it is named TypesBeanDao2.
     */
    private static TypesBeanDao getTypesBeanEntityDao() {

        return DbManager.getDaoSession().getTypesBeanDao();
    }

    public static TypesBeanDao2 getTypesBeanDao() {
        if (typesBeanDao == null) {
            typesBeanDao = new TypesBeanDao2(getTypesBeanEntityDao());
        }
        return typesBeanDao;
    }

    public static UMengInfoEntityDao getUMengInfoEntityDao() {

        return DbManager.getDaoSession().getUMengInfoEntityDao();
    }

    public static UMengInfoDao getUMengInfoDao() {
        if (umengInfoDao == null) {
            umengInfoDao = new UMengInfoDao(getUMengInfoEntityDao());
        }
        return umengInfoDao;
    }

    /**
     * getDaoSessionV5 makes a new session over the cached V5 DaoMaster on every call;
     * getUserDataForUserDao calls this only while its cached wrapper is null.
     */
    private static UserDataEntityDao getUserDataEntityDaoForUser() {

        return DbManager.getDaoSessionV5().getUserDataEntityDao();
    }

    private static UserDataEntityDao getUserDataEntityDao() {

        return DbManager.getDaoSession().getUserDataEntityDao();
    }

    /**
     * Reaches DbManager.getDaoMasterV5, which opens mainapp5_0.db as an encrypted database on its
     * own first call.
     */
    public static UserDataDao getUserDataForUserDao() {
        if (userDataForUserDao == null) {
            userDataForUserDao = new UserDataDao(getUserDataEntityDaoForUser());
        }
        return userDataForUserDao;
    }

    /**
     * Backs the instance methods saveUser, saveUserData, updateUser, updateUserData and
     * getAllUsers, all of which work on the main database.
     */
    public static UserDataDao getUserDataDao() {
        if (userDataDao == null) {
            userDataDao = new UserDataDao(getUserDataEntityDao());
        }
        return userDataDao;
    }

    private static UserLoginEntityDao getUserLoginEntityDao() {

        return DbManager.getDaoSession().getUserLoginEntityDao();
    }

    /**
     * Login accounts live in the main database; getSession, getUserLoginHelper, getLoginUsers and
     * queryUserLogin all lead here or to its entity DAO.
     */
    public static UserLoginDao getUserLoginDao() {
        if (userLoginDao == null) {
            userLoginDao = new UserLoginDao(getUserLoginEntityDao());
        }
        return userLoginDao;
    }

    private static ViewHistoryItemEntityDao getViewHistoryEntityDao() {

        return DbManager.getDaoSession().getViewHistoryItemEntityDao();
    }

    /**
     * The view history wrapper behind queryViewHistory, getViewHistoryQuery and
     * deleteAllViewHistory.
     */
    public static ViewHistoryDao getViewHistoryDao() {
        if (viewHistoryDao == null) {
            viewHistoryDao = new ViewHistoryDao(getViewHistoryEntityDao());
        }
        return viewHistoryDao;
    }

    /**
     * The AddImgText, city, column edit, discover and forum view state, forum image path and key,
     * forum publish, image, image path, draft and new read wrappers below all follow the same lazy
     * pattern on the main session.
     */
    private static AddImgTextEntityDao getAddImgTextEntityDao() {
        return DbManager.getDaoSession().getAddImgTextEntityDao();
    }

    /**
     * Only forgets the wrapper; the user database and DbManager's cached session stay open, so the
     * next getConversationDaoForUser rebuilds from that same session if the id matches.
     */
    public static void clearConversationDao() {
        daoForConversation = null;
    }

    public static AddImgTextDao getAddImgTextDao() {
        if (addImgTextDao == null) {
            addImgTextDao = new AddImgTextDao(getAddImgTextEntityDao());
        }
        return addImgTextDao;
    }

    /**
     * Also empties DbManager's session map, so the next per-user request reopens that user's
     * database, closing the open one first; daoForConversation is left cached.
     */
    public static void clearMessageDao() {
        qfMessageDao = null;
        DbManager.clearSessionCache();
    }

    private static CityInfoEntityDao getCityInfoEntityDao() {
        return DbManager.getDaoSession().getCityInfoEntityDao();
    }

    public static CityInfoDao getCityInfoDao() {
        if (cityInfoDao == null) {
            cityInfoDao = new CityInfoDao(getCityInfoEntityDao());
        }
        return cityInfoDao;
    }

    private static ColumnEditEntityDao getColumnEditEntityDao() {
        return DbManager.getDaoSession().getColumnEditEntityDao();
    }

    public static ColumnEditDao getColumnEditDao() {
        if (columnEditDao == null) {
            columnEditDao = new ColumnEditDao(getColumnEditEntityDao());
        }
        return columnEditDao;
    }

    private static DiscoverViewStateEntityDao getDiscoverViewStateEntityDao() {
        return DbManager.getDaoSession().getDiscoverViewStateEntityDao();
    }

    public static DiscoverViewStateDao getDiscoverViewStateDao() {
        if (discoverViewStateDao == null) {
            discoverViewStateDao = new DiscoverViewStateDao(getDiscoverViewStateEntityDao());
        }

        return discoverViewStateDao;
    }

    private static ForumImagePathEntityDao getForumImagePathEntityDao() {
        return DbManager.getDaoSession().getForumImagePathEntityDao();
    }

    public static ForumImagePathDao getForumImagePathDao() {
        if (forumImagePathDao == null) {
            forumImagePathDao = new ForumImagePathDao((getForumImagePathEntityDao()));
        }
        return forumImagePathDao;
    }

    private static ForumQiNiuKeyEntityDao getForumQiNiuKeyEntityDao() {
        return DbManager.getDaoSession().getForumQiNiuKeyEntityDao();
    }

    public static ForumQiNiuKeyDao getForumQiNiuKeyDao() {
        if (forumQiNiuKeyDao == null) {
            forumQiNiuKeyDao = new ForumQiNiuKeyDao(getForumQiNiuKeyEntityDao());
        }
        return forumQiNiuKeyDao;
    }

    private static ForumViewStateEntityDao getForumViewStateEntityDao() {
        return DbManager.getDaoSession().getForumViewStateEntityDao();
    }

    public static ForumViewStateDao getForumViewStateDao() {
        if (forumViewStateDao == null) {
            forumViewStateDao = new ForumViewStateDao(getForumViewStateEntityDao());
        }
        return forumViewStateDao;
    }

    private static Forum_PublishEntityDao getForumPublishEntityDao() {
        return DbManager.getDaoSession().getForumPublishEntityDao();
    }

    public static ForumPublishDao getForumPublishDao() {
        if (forumPublishDao == null) {
            forumPublishDao = new ForumPublishDao(getForumPublishEntityDao());
        }
        return forumPublishDao;
    }

    private static ImageEntityDao getImageEntityDao() {
        return DbManager.getDaoSession().getImageEntityDao();
    }

    public static ImageDao getImageDao() {
        if (imageDao == null) {
            imageDao = new ImageDao(getImageEntityDao());
        }
        return imageDao;
    }

    private static ImagePathEntityDao getImagePathEntityDao() {
        return DbManager.getDaoSession().getImagePathEntityDao();
    }

    public static ImagePathDao getImagePathDao() {
        if (imagePathDao == null) {
            imagePathDao = new ImagePathDao(getImagePathEntityDao());
        }
        return imagePathDao;
    }

    private static MyDraftEntityDao getMyDraftEntityDao() {
        return DbManager.getDaoSession().getMyDraftEntityDao();
    }

    public static MyDraftDao getMyDraftDao() {
        if (myDraftDao == null) {
            myDraftDao = new MyDraftDao(getMyDraftEntityDao());
        }
        return myDraftDao;
    }

    /**
     * DataDao wraps the main session's NewDraftEntity DAO.
     */
    public static DataDao getDataDao() {
        if (dataDao == null) {
            dataDao = new DataDao(DbManager.getDaoSession().getNewDraftEntityDao());
        }
        return dataDao;
    }

    /**
     * Public and uncached, like getSongEntityDao.
     */
    public static NewReadEntifyDao getNewReadEntityDao() {
        return DbManager.getDaoSession().getNewReadEntityDao();
    }

    public static NewReadDao getNewReadDao() {
        if (newReadDao == null) {
            newReadDao = new NewReadDao(getNewReadEntityDao());
        }
        return newReadDao;
    }

    private static Pai_PublishEntityDao getPaiPublishEntityDao() {
        return DbManager.getDaoSession().getPaiPublishEntityDao();
    }

    /**
     * Holds no state: every instance method below delegates to the static cached wrappers, so all
     * instances would behave alike.
     */
    private static final LocalDatabase instance = new LocalDatabase();

    public static LocalDatabase getInstance() {
        return instance;
    }

    /**
     * The login accounts' entity DAO itself, for callers that query and write UserLoginEntity rows.
     */
    public static UserLoginEntityDao getSession() {
        return getUserLoginEntityDao();
    }

    /**
     * The same wrapper as getUserLoginDao, under a second name.
     */
    public static UserLoginDao getUserLoginHelper() {
        return getUserLoginDao();
    }

    /**
     * Not cached: each call wraps the conversation DAO of that IM user's database.
     */
    public static ConversationDao getQfConversationHelper(String imId) {
        return new ConversationDao(getConversationEntityDao(imId));
    }

    /**
     * Like getQfConversationHelper: a new wrapper on each call over that user's database, never
     * stored in qfMessageDao.
     */
    public static MessageDao getQfMessageHelper(String imId) {
        return new MessageDao(getMessageEntityDao(imId));
    }

    /**
     * On IM logout: drops the wrappers built for that user's database.
     */
    public static void release() {
        clearConversationDao();
        // Unlike clearMessageDao, this leaves DbManager's session map and the open user database
        // alone; only the two wrappers are dropped.
        qfMessageDao = null;
    }

    /**
     * Drops the message wrapper and DbManager's sessions but, unlike release, keeps the
     * conversation wrapper cached.
     */
    public static void clear() {
        clearMessageDao();
    }

    /**
     * saveUser and saveUserData are identical: both insert or replace the row in the main
     * database's user data table, not the V5 one.
     */
    public void saveUser(UserDataEntity user) {
        getUserDataDao().insertOrReplace(user);
    }

    public void saveUserData(UserDataEntity user) {
        getUserDataDao().insertOrReplace(user);
    }

    /**
     * updateUser and updateUserData are identical and target the main database's user data table.
     */
    public void updateUser(UserDataEntity user) {
        getUserDataDao().update(user);
    }

    public void updateUserData(UserDataEntity user) {
        getUserDataDao().update(user);
    }

    /**
     * Loads every user data row of the main database; rows in the V5 database are reached only
     * through getUserDataForUserDao.
     */
    public List<UserDataEntity> getAllUsers() {
        return getUserDataDao().loadAll();
    }

    public List<UserLoginEntity> getLoginUsers() {
        return getUserLoginDao().loadAll();
    }

    public QueryBuilder<UserLoginEntity> queryUserLogin() {
        return getUserLoginDao().queryBuilder();
    }

    /** Inserts a row of any entity of the main database, through the DAO of its class. */
    public <T> void insert(T entity) {
        // greenDAO picks the DAO by the entity's class, so an object whose class the main session
        // does not register is rejected with an exception.
        DbManager.getDaoSession().insert(entity);
    }

    /** Updates a row of any entity of the main database, through the DAO of its class. */
    public <T> void update(T entity) {
        DbManager.getDaoSession().update(entity);
    }

    /**
     * Returns the same builder as searchHistoryQuery; both come from the cached search history
     * wrapper.
     */
    public QueryBuilder<SearchHistoryItemEntity> queryBuilder() {
        return getSearchHistoryDao().queryBuilder();
    }

    public QueryBuilder<SearchHistoryItemEntity> searchHistoryQuery() {
        return getSearchHistoryDao().queryBuilder();
    }

    public void insertSearchHistory(SearchHistoryItemEntity entity) {
        getSearchHistoryDao().insert(entity);
    }

    /** Deletes the whole search history. */
    public void deleteAll() {
        getSearchHistoryDao().deleteAll();
    }

    /**
     * Identical to getViewHistoryQuery below.
     */
    public QueryBuilder<ViewHistoryItemEntity> queryViewHistory() {
        return getViewHistoryDao().queryBuilder();
    }

    public QueryBuilder<ViewHistoryItemEntity> getViewHistoryQuery() {
        return getViewHistoryDao().queryBuilder();
    }

    public void deleteAllViewHistory() {
        getViewHistoryDao().deleteAll();
    }

    public void insertCity(CityInfoEntity city) {
        getCityInfoDao().insert(city);
    }

    /**
     * getPaiPublishQueryBuilder and getPublishQueryBuilder are identical and query the main
     * database's Pai_PublishEntity table.
     */
    public QueryBuilder<Pai_PublishEntity> getPaiPublishQueryBuilder() {
        return getPaiPublishDao().queryBuilder();
    }

    public QueryBuilder<Pai_PublishEntity> getPublishQueryBuilder() {
        return getPaiPublishDao().queryBuilder();
    }

    /**
     * Statistics rows sit in the main database; these three methods share the cached statistics
     * wrapper.
     */
    public List<StatisticsEntity> getAllStatistics() {
        return getStatisticsDao().loadAll();
    }

    public void deleteAllStatistics() {
        getStatisticsDao().deleteAll();
    }

    public void insertStatistics(StatisticsEntity record) {
        getStatisticsDao().insert(record);
    }
}
