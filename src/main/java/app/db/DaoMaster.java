/*
 * Registers the 26 greenDAO DAOs of the main database and offers static helpers that create or
 * drop all their tables in one fixed order. DbOpenHelper's migration uses those two helpers as its
 * drop-and-create step, and newSession builds the DaoSession through which the DAOs are used,
 * sharing the database and the configs registered in the constructor. The same DAO set appears in
 * three lists here and one in DbOpenHelper; a DAO missing from any of them leaves its table
 * uncreated, undropped, unregistered or unmigrated.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;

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

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs, in the form greenDAO's generator gives.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Handed to AbstractDaoMaster in the constructor as the schema version of the DAOs registered
     * there.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO's createTable runs its own CREATE TABLE statement, adding IF NOT EXISTS when
        // ifNotExists is true; with false, an existing table makes the call throw.
        AddImgTextEntityDao.createTable(db, ifNotExists);
        CityInfoEntityDao.createTable(db, ifNotExists);
        ColumnEditEntityDao.createTable(db, ifNotExists);
        DiscoverViewStateEntityDao.createTable(db, ifNotExists);
        ForumImagePathEntityDao.createTable(db, ifNotExists);
        ForumQiNiuKeyEntityDao.createTable(db, ifNotExists);
        ForumViewStateEntityDao.createTable(db, ifNotExists);
        Forum_PublishEntityDao.createTable(db, ifNotExists);
        ImageEntityDao.createTable(db, ifNotExists);
        ImagePathEntityDao.createTable(db, ifNotExists);
        MyDraftEntityDao.createTable(db, ifNotExists);
        NewDraftEntityDao.createTable(db, ifNotExists);
        NewReadEntifyDao.createTable(db, ifNotExists);
        Pai_PublishEntityDao.createTable(db, ifNotExists);
        PreviewEntityDao.createTable(db, ifNotExists);
        PublishVideoEntityDao.createTable(db, ifNotExists);
        QfConversationDao.createTable(db, ifNotExists);
        QfMessageDao.createTable(db, ifNotExists);
        SearchHistoryItemEntityDao.createTable(db, ifNotExists);
        SongEntityDao.createTable(db, ifNotExists);
        StatisticsEntityDao.createTable(db, ifNotExists);
        TypesBeanDao.createTable(db, ifNotExists);
        UMengInfoEntityDao.createTable(db, ifNotExists);
        UserDataEntityDao.createTable(db, ifNotExists);
        UserLoginEntityDao.createTable(db, ifNotExists);
        ViewHistoryItemEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Mirrors createAllTables table by table; with ifExists false, a table that is missing
        // makes the drop throw.
        AddImgTextEntityDao.dropTable(db, ifExists);
        CityInfoEntityDao.dropTable(db, ifExists);
        ColumnEditEntityDao.dropTable(db, ifExists);
        DiscoverViewStateEntityDao.dropTable(db, ifExists);
        ForumImagePathEntityDao.dropTable(db, ifExists);
        ForumQiNiuKeyEntityDao.dropTable(db, ifExists);
        ForumViewStateEntityDao.dropTable(db, ifExists);
        Forum_PublishEntityDao.dropTable(db, ifExists);
        ImageEntityDao.dropTable(db, ifExists);
        ImagePathEntityDao.dropTable(db, ifExists);
        MyDraftEntityDao.dropTable(db, ifExists);
        NewDraftEntityDao.dropTable(db, ifExists);
        NewReadEntifyDao.dropTable(db, ifExists);
        Pai_PublishEntityDao.dropTable(db, ifExists);
        PreviewEntityDao.dropTable(db, ifExists);
        PublishVideoEntityDao.dropTable(db, ifExists);
        QfConversationDao.dropTable(db, ifExists);
        QfMessageDao.dropTable(db, ifExists);
        SearchHistoryItemEntityDao.dropTable(db, ifExists);
        SongEntityDao.dropTable(db, ifExists);
        StatisticsEntityDao.dropTable(db, ifExists);
        TypesBeanDao.dropTable(db, ifExists);
        UMengInfoEntityDao.dropTable(db, ifExists);
        UserDataEntityDao.dropTable(db, ifExists);
        UserLoginEntityDao.dropTable(db, ifExists);
        ViewHistoryItemEntityDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a plain SQLiteDatabase in greenDAO's StandardDatabase, so both constructors share
        // one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // super stores the database and schema version; each registerDaoClass then builds a
        // DaoConfig for its class, read by reflection, and keeps it in daoConfigMap for the
        // sessions.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AddImgTextEntityDao.class);
        registerDaoClass(CityInfoEntityDao.class);
        registerDaoClass(ColumnEditEntityDao.class);
        registerDaoClass(DiscoverViewStateEntityDao.class);
        registerDaoClass(ForumImagePathEntityDao.class);
        registerDaoClass(ForumQiNiuKeyEntityDao.class);
        registerDaoClass(ForumViewStateEntityDao.class);
        registerDaoClass(Forum_PublishEntityDao.class);
        registerDaoClass(ImageEntityDao.class);
        registerDaoClass(ImagePathEntityDao.class);
        registerDaoClass(MyDraftEntityDao.class);
        registerDaoClass(NewDraftEntityDao.class);
        registerDaoClass(NewReadEntifyDao.class);
        registerDaoClass(Pai_PublishEntityDao.class);
        registerDaoClass(PreviewEntityDao.class);
        registerDaoClass(PublishVideoEntityDao.class);
        registerDaoClass(QfConversationDao.class);
        registerDaoClass(QfMessageDao.class);
        registerDaoClass(SearchHistoryItemEntityDao.class);
        registerDaoClass(SongEntityDao.class);
        registerDaoClass(StatisticsEntityDao.class);
        registerDaoClass(TypesBeanDao.class);
        registerDaoClass(UMengInfoEntityDao.class);
        registerDaoClass(UserDataEntityDao.class);
        registerDaoClass(UserLoginEntityDao.class);
        registerDaoClass(ViewHistoryItemEntityDao.class);
    }

    public DaoSession newSession() {
        // Each call makes a new DaoSession over the same database and configs; the Session scope
        // makes an entity loaded twice in one session the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the scope; IdentityScopeType.None gives a session without that
        // cache, so each load builds fresh objects.
        return new DaoSession(db, type, daoConfigMap);
    }

}
