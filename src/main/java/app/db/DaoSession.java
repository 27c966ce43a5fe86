/*
 * Builds one greenDAO session over a single database. The constructor takes a shared map of
 * per-DAO configs, clones each entry and sets up an identity scope of the requested type on the
 * clone. It then constructs one DAO per entity from that clone and registers each DAO under its
 * entity class. Callers reach a DAO through its getter, or through the inherited generic
 * AbstractDaoSession methods, which look the DAO up by the entity's class. The configs are the
 * state shared by the constructor, the DAOs and clear(), which empties the same identity scopes
 * the DAOs read through, for all 26 entity types at once.
 */
package app.db;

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
import com.greendao.NewDraftEntityDao;
import com.greendao.NewReadEntifyDao;
import com.greendao.Pai_PublishEntityDao;
import com.greendao.PreviewEntityDao;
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
import com.wangjing.dbhelper.model.AddImgTextEntity;
import com.wangjing.dbhelper.model.CityInfoEntity;
import com.wangjing.dbhelper.model.ColumnEditEntity;
import com.wangjing.dbhelper.model.DiscoverViewStateEntity;
import com.wangjing.dbhelper.model.ForumImagePathEntity;
import com.wangjing.dbhelper.model.ForumQiNiuKeyEntity;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.dbhelper.model.Forum_PublishEntity;
import com.wangjing.dbhelper.model.ImageEntity;
import com.wangjing.dbhelper.model.ImagePathEntity;
import com.wangjing.dbhelper.model.MyDraftEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.NewReadEntify;
import com.wangjing.dbhelper.model.Pai_PublishEntity;
import com.wangjing.dbhelper.model.PreviewEntity;
import com.wangjing.dbhelper.model.PublishVideoEntity;
import com.wangjing.dbhelper.model.SearchHistoryItemEntity;
import com.wangjing.dbhelper.model.SongEntity;
import com.wangjing.dbhelper.model.StatisticsEntity;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.dbhelper.model.UMengInfoEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import com.wangjing.dbhelper.model.im.QfConversation;
import com.wangjing.dbhelper.model.im.QfMessage;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.AbstractDaoSession;

/**
 * Holds two final fields per entity type: a cloned DaoConfig and the DAO built from it. All are
 * set in the constructor and never reassigned, so one instance keeps the same DAOs for its whole
 * life. Inherited methods such as insert(entity) or load(Class, key) resolve their DAO from the
 * entity class registered in the constructor.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Config fields are this session's own copies. Each carries the table metadata plus the
     * identity scope created by initIdentityScope(type), and the matching DAO keeps a reference to
     * that scope. That is why clear() works through these fields rather than through the DAOs.
     */
    private final org.greenrobot.greendao.internal.DaoConfig addImgTextDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig cityInfoDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig columnEditDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig discoverViewStateDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig forumImagePathDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig forumQiNiuKeyDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig forumViewStateDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig forumPublishDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig imageDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig imagePathDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig myDraftDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig newDraftDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig newReadDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig paiPublishDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig previewDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig publishVideoDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig searchHistoryItemDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig songDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig statisticsDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig typesBeanDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig uMengInfoDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig userDataDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig userLoginDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig viewHistoryItemDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig qfConversationDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig qfMessageDaoConfig;

    /**
     * One DAO per entity, each constructed with this session as its owning session. Field names
     * mostly drop the underscore of the DAO class names, as with forumPublishEntityDao holding a
     * Forum_PublishEntityDao.
     */
    private final AddImgTextEntityDao addImgTextEntityDao;
    private final CityInfoEntityDao cityInfoEntityDao;
    private final ColumnEditEntityDao columnEditEntityDao;
    private final DiscoverViewStateEntityDao discoverViewStateEntityDao;
    private final ForumImagePathEntityDao forumImagePathEntityDao;
    private final ForumQiNiuKeyEntityDao forumQiNiuKeyEntityDao;
    private final ForumViewStateEntityDao forumViewStateEntityDao;
    private final Forum_PublishEntityDao forumPublishEntityDao;
    private final ImageEntityDao imageEntityDao;
    private final ImagePathEntityDao imagePathEntityDao;
    private final MyDraftEntityDao myDraftEntityDao;
    private final NewDraftEntityDao newDraftEntityDao;
    private final NewReadEntifyDao newReadEntityDao;
    private final Pai_PublishEntityDao paiPublishEntityDao;
    private final PreviewEntityDao previewEntityDao;
    private final PublishVideoEntityDao publishVideoEntityDao;
    private final SearchHistoryItemEntityDao searchHistoryItemEntityDao;
    private final SongEntityDao songEntityDao;
    private final StatisticsEntityDao statisticsEntityDao;
    private final TypesBeanDao typesBeanDao;
    private final UMengInfoEntityDao uMengInfoEntityDao;
    private final UserDataEntityDao userDataEntityDao;
    private final UserLoginEntityDao userLoginEntityDao;
    private final ViewHistoryItemEntityDao viewHistoryItemEntityDao;
    private final QfConversationDao qfConversationDao;
    private final QfMessageDao qfMessageDao;

    /**
     * Precondition: map must hold an entry for each of the 26 DAO classes looked up below. A
     * missing key makes map.get() return null, and the clone() after it throws
     * NullPointerException before the session is built. type decides every config's identity
     * scope. With IdentityScopeType.None no scope is created, so each load returns a new object
     * and clear() has nothing to empty. With Session each config gets its own scope, so repeated
     * loads of one key inside this session return the same cached instance.
     */
    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type
            , Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, org.greenrobot.greendao.internal.DaoConfig> map) {
        // super(db) must come first, as Java requires. The base class keeps db for the session's
        // queries and transactions, and the registerDao() calls below fill the entity-to-DAO map
        // that the base class owns.
        super(db);

        // Each block works on the object returned by clone() rather than on the map's entry
        // itself. Calling initIdentityScope(type) therefore acts on this session's config, and the map stays
        // reusable for building other sessions.
        addImgTextDaoConfig = map.get(AddImgTextEntityDao.class).clone();
        addImgTextDaoConfig.initIdentityScope(type);

        // The config blocks do not depend on one another, so their order among themselves is free.
        // What matters is that every block finishes before the first DAO is built below.
        cityInfoDaoConfig = map.get(CityInfoEntityDao.class).clone();
        cityInfoDaoConfig.initIdentityScope(type);

        columnEditDaoConfig = map.get(ColumnEditEntityDao.class).clone();
        columnEditDaoConfig.initIdentityScope(type);

        discoverViewStateDaoConfig = map.get(DiscoverViewStateEntityDao.class).clone();
        discoverViewStateDaoConfig.initIdentityScope(type);

        forumImagePathDaoConfig = map.get(ForumImagePathEntityDao.class).clone();
        forumImagePathDaoConfig.initIdentityScope(type);

        forumQiNiuKeyDaoConfig = map.get(ForumQiNiuKeyEntityDao.class).clone();
        forumQiNiuKeyDaoConfig.initIdentityScope(type);

        forumViewStateDaoConfig = map.get(ForumViewStateEntityDao.class).clone();
        forumViewStateDaoConfig.initIdentityScope(type);

        forumPublishDaoConfig = map.get(Forum_PublishEntityDao.class).clone();
        forumPublishDaoConfig.initIdentityScope(type);

        imageDaoConfig = map.get(ImageEntityDao.class).clone();
        imageDaoConfig.initIdentityScope(type);

        imagePathDaoConfig = map.get(ImagePathEntityDao.class).clone();
        imagePathDaoConfig.initIdentityScope(type);

        myDraftDaoConfig = map.get(MyDraftEntityDao.class).clone();
        myDraftDaoConfig.initIdentityScope(type);

        newDraftDaoConfig = map.get(NewDraftEntityDao.class).clone();
        newDraftDaoConfig.initIdentityScope(type);

        newReadDaoConfig = map.get(NewReadEntifyDao.class).clone();
        newReadDaoConfig.initIdentityScope(type);

        paiPublishDaoConfig = map.get(Pai_PublishEntityDao.class).clone();
        paiPublishDaoConfig.initIdentityScope(type);

        previewDaoConfig = map.get(PreviewEntityDao.class).clone();
        previewDaoConfig.initIdentityScope(type);

        publishVideoDaoConfig = map.get(PublishVideoEntityDao.class).clone();
        publishVideoDaoConfig.initIdentityScope(type);

        searchHistoryItemDaoConfig = map.get(SearchHistoryItemEntityDao.class).clone();
        searchHistoryItemDaoConfig.initIdentityScope(type);

        songDaoConfig = map.get(SongEntityDao.class).clone();
        songDaoConfig.initIdentityScope(type);

        statisticsDaoConfig = map.get(StatisticsEntityDao.class).clone();
        statisticsDaoConfig.initIdentityScope(type);

        typesBeanDaoConfig = map.get(TypesBeanDao.class).clone();
        typesBeanDaoConfig.initIdentityScope(type);

        uMengInfoDaoConfig = map.get(UMengInfoEntityDao.class).clone();
        uMengInfoDaoConfig.initIdentityScope(type);

        userDataDaoConfig = map.get(UserDataEntityDao.class).clone();
        userDataDaoConfig.initIdentityScope(type);

        userLoginDaoConfig = map.get(UserLoginEntityDao.class).clone();
        userLoginDaoConfig.initIdentityScope(type);

        viewHistoryItemDaoConfig = map.get(ViewHistoryItemEntityDao.class).clone();
        viewHistoryItemDaoConfig.initIdentityScope(type);

        // Entities from the im subpackage need no different handling. Their configs go through the
        // same clone-and-scope step as every other config.
        qfConversationDaoConfig = map.get(QfConversationDao.class).clone();
        qfConversationDaoConfig.initIdentityScope(type);

        qfMessageDaoConfig = map.get(QfMessageDao.class).clone();
        qfMessageDaoConfig.initIdentityScope(type);

        // DAO construction must follow the config blocks. A greenDAO DAO takes its config's
        // identity scope when it is constructed, so a DAO built before initIdentityScope() would
        // run with no scope and would not see the scope set later. Passing this from inside the
        // constructor lets each DAO hold its owning session from the start.
        addImgTextEntityDao = new AddImgTextEntityDao(addImgTextDaoConfig, this);
        cityInfoEntityDao = new CityInfoEntityDao(cityInfoDaoConfig, this);
        columnEditEntityDao = new ColumnEditEntityDao(columnEditDaoConfig, this);
        discoverViewStateEntityDao = new DiscoverViewStateEntityDao(discoverViewStateDaoConfig, this);
        forumImagePathEntityDao = new ForumImagePathEntityDao(forumImagePathDaoConfig, this);
        forumQiNiuKeyEntityDao = new ForumQiNiuKeyEntityDao(forumQiNiuKeyDaoConfig, this);
        forumViewStateEntityDao = new ForumViewStateEntityDao(forumViewStateDaoConfig, this);
        forumPublishEntityDao = new Forum_PublishEntityDao(forumPublishDaoConfig, this);
        imageEntityDao = new ImageEntityDao(imageDaoConfig, this);
        imagePathEntityDao = new ImagePathEntityDao(imagePathDaoConfig, this);
        myDraftEntityDao = new MyDraftEntityDao(myDraftDaoConfig, this);
        newDraftEntityDao = new NewDraftEntityDao(newDraftDaoConfig, this);
        // The field is named newReadEntityDao but holds a NewReadEntifyDao. Its getter and the registerDao()
        // call below use the same pairing with NewReadEntify.
        newReadEntityDao = new NewReadEntifyDao(newReadDaoConfig, this);
        paiPublishEntityDao = new Pai_PublishEntityDao(paiPublishDaoConfig, this);
        previewEntityDao = new PreviewEntityDao(previewDaoConfig, this);
        publishVideoEntityDao = new PublishVideoEntityDao(publishVideoDaoConfig, this);
        searchHistoryItemEntityDao = new SearchHistoryItemEntityDao(searchHistoryItemDaoConfig, this);
        songEntityDao = new SongEntityDao(songDaoConfig, this);
        statisticsEntityDao = new StatisticsEntityDao(statisticsDaoConfig, this);
        typesBeanDao = new TypesBeanDao(typesBeanDaoConfig, this);
        uMengInfoEntityDao = new UMengInfoEntityDao(uMengInfoDaoConfig, this);
        userDataEntityDao = new UserDataEntityDao(userDataDaoConfig, this);
        userLoginEntityDao = new UserLoginEntityDao(userLoginDaoConfig, this);
        viewHistoryItemEntityDao = new ViewHistoryItemEntityDao(viewHistoryItemDaoConfig, this);
        qfConversationDao = new QfConversationDao(qfConversationDaoConfig, this);
        qfMessageDao = new QfMessageDao(qfMessageDaoConfig, this);

        // Each entity class is paired with the DAO built for it. A mismatched pair would compile,
        // since registerDao() is called on the raw classes, so check each line by hand when adding or
        // renaming entities. All DAO fields are already assigned when these calls run.
        registerDao(AddImgTextEntity.class, addImgTextEntityDao);
        registerDao(CityInfoEntity.class, cityInfoEntityDao);
        registerDao(ColumnEditEntity.class, columnEditEntityDao);
        registerDao(DiscoverViewStateEntity.class, discoverViewStateEntityDao);
        registerDao(ForumImagePathEntity.class, forumImagePathEntityDao);
        registerDao(ForumQiNiuKeyEntity.class, forumQiNiuKeyEntityDao);
        registerDao(ForumViewStateEntity.class, forumViewStateEntityDao);
        registerDao(Forum_PublishEntity.class, forumPublishEntityDao);
        registerDao(ImageEntity.class, imageEntityDao);
        registerDao(ImagePathEntity.class, imagePathEntityDao);
        registerDao(MyDraftEntity.class, myDraftEntityDao);
        registerDao(NewDraftEntity.class, newDraftEntityDao);
        registerDao(NewReadEntify.class, newReadEntityDao);
        registerDao(Pai_PublishEntity.class, paiPublishEntityDao);
        registerDao(PreviewEntity.class, previewEntityDao);
        registerDao(PublishVideoEntity.class, publishVideoEntityDao);
        registerDao(SearchHistoryItemEntity.class, searchHistoryItemEntityDao);
        registerDao(SongEntity.class, songEntityDao);
        registerDao(StatisticsEntity.class, statisticsEntityDao);
        registerDao(TypesBean.class, typesBeanDao);
        registerDao(UMengInfoEntity.class, uMengInfoEntityDao);
        registerDao(UserDataEntity.class, userDataEntityDao);
        registerDao(UserLoginEntity.class, userLoginEntityDao);
        registerDao(ViewHistoryItemEntity.class, viewHistoryItemEntityDao);
        registerDao(QfConversation.class, qfConversationDao);
        // An entity class left out of this list still has its DAO and getter. However, the
        // inherited generic methods such as insert(entity) find no DAO for it and fail.
        registerDao(QfMessage.class, qfMessageDao);
    }

    /**
     * Each getter returns the single DAO built in the constructor. Repeated calls give the same
     * instance, and the result is never null once the constructor has completed.
     */
    public AddImgTextEntityDao getAddImgTextEntityDao() {
        return addImgTextEntityDao;
    }

    public CityInfoEntityDao getCityInfoEntityDao() {
        return cityInfoEntityDao;
    }

    public ColumnEditEntityDao getColumnEditEntityDao() {
        return columnEditEntityDao;
    }

    public DiscoverViewStateEntityDao getDiscoverViewStateEntityDao() {
        return discoverViewStateEntityDao;
    }

    public ForumImagePathEntityDao getForumImagePathEntityDao() {
        return forumImagePathEntityDao;
    }

    public ForumQiNiuKeyEntityDao getForumQiNiuKeyEntityDao() {
        return forumQiNiuKeyEntityDao;
    }

    public ForumViewStateEntityDao getForumViewStateEntityDao() {
        return forumViewStateEntityDao;
    }

    /**
     * The getter is named without the underscore although it returns a Forum_PublishEntityDao.
     * Callers must use this name, matching the field rather than the class.
     */
    public Forum_PublishEntityDao getForumPublishEntityDao() {
        return forumPublishEntityDao;
    }

    public ImageEntityDao getImageEntityDao() {
        return imageEntityDao;
    }

    public ImagePathEntityDao getImagePathEntityDao() {
        return imagePathEntityDao;
    }

    public MyDraftEntityDao getMyDraftEntityDao() {
        return myDraftEntityDao;
    }

    public NewDraftEntityDao getNewDraftEntityDao() {
        return newDraftEntityDao;
    }

    /**
     * Returns the NewReadEntifyDao held in newReadEntityDao. The getter's name follows the field,
     * not the DAO class.
     */
    public NewReadEntifyDao getNewReadEntityDao() {
        return newReadEntityDao;
    }

    public Pai_PublishEntityDao getPaiPublishEntityDao() {
        return paiPublishEntityDao;
    }

    public PreviewEntityDao getPreviewEntityDao() {
        return previewEntityDao;
    }

    public PublishVideoEntityDao getPublishVideoEntityDao() {
        return publishVideoEntityDao;
    }

    /**
     * The getters run in alphabetical order of DAO class, which places the two Qf DAOs here. The
     * fields, the constructor and clear() list them last instead, so match a getter to its field
     * by name, not by position.
     */
    public QfConversationDao getQfConversationDao() {
        return qfConversationDao;
    }

    public QfMessageDao getQfMessageDao() {
        return qfMessageDao;
    }

    public SearchHistoryItemEntityDao getSearchHistoryItemEntityDao() {
        return searchHistoryItemEntityDao;
    }

    public SongEntityDao getSongEntityDao() {
        return songEntityDao;
    }

    public StatisticsEntityDao getStatisticsEntityDao() {
        return statisticsEntityDao;
    }

    public TypesBeanDao getTypesBeanDao() {
        return typesBeanDao;
    }

    public UMengInfoEntityDao getUMengInfoEntityDao() {
        return uMengInfoEntityDao;
    }

    public UserDataEntityDao getUserDataEntityDao() {
        return userDataEntityDao;
    }

    public UserLoginEntityDao getUserLoginEntityDao() {
        return userLoginEntityDao;
    }

    /**
     * No getter exposes the configs. Outside callers reach the identity scopes built in the
     * constructor through clear() below or through the DAOs themselves.
     */
    public ViewHistoryItemEntityDao getViewHistoryItemEntityDao() {
        return viewHistoryItemEntityDao;
    }

    /**
     * Calls clearIdentityScope() on every config this session cloned, and only on those. The maps' original entries
     * and other sessions' configs are never touched here. A new entity's config must be added to
     * this list, or clear() will silently skip it.
     */
    public void clear() {
        // Each call empties the scope's cached entities in place rather than replacing the scope,
        // so the DAOs holding the same scope objects see an empty cache at once. When the session
        // was built with IdentityScopeType.None, the config has no scope and the call does
        // nothing. Worked case: with Session scope, loading key 5 twice returns one object. After
        // clear(), the next load of key 5 reads the row again and returns a new object, while the
        // earlier object is no longer in the cache.
        addImgTextDaoConfig.clearIdentityScope();
        cityInfoDaoConfig.clearIdentityScope();
        columnEditDaoConfig.clearIdentityScope();
        discoverViewStateDaoConfig.clearIdentityScope();
        forumImagePathDaoConfig.clearIdentityScope();
        forumQiNiuKeyDaoConfig.clearIdentityScope();
        forumViewStateDaoConfig.clearIdentityScope();
        forumPublishDaoConfig.clearIdentityScope();
        imageDaoConfig.clearIdentityScope();
        imagePathDaoConfig.clearIdentityScope();
        myDraftDaoConfig.clearIdentityScope();
        newDraftDaoConfig.clearIdentityScope();
        newReadDaoConfig.clearIdentityScope();
        paiPublishDaoConfig.clearIdentityScope();
        previewDaoConfig.clearIdentityScope();
        publishVideoDaoConfig.clearIdentityScope();
        searchHistoryItemDaoConfig.clearIdentityScope();
        songDaoConfig.clearIdentityScope();
        statisticsDaoConfig.clearIdentityScope();
        typesBeanDaoConfig.clearIdentityScope();
        uMengInfoDaoConfig.clearIdentityScope();
        userDataDaoConfig.clearIdentityScope();
        userLoginDaoConfig.clearIdentityScope();
        viewHistoryItemDaoConfig.clearIdentityScope();
        qfConversationDaoConfig.clearIdentityScope();
        // Rows in the database are left as they are; only in-memory entity caches are emptied.
        // Calling clear() again right away, or on a session that has loaded nothing, just finds
        // empty scopes.
        qfMessageDaoConfig.clearIdentityScope();
    }
}
