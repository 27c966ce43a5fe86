package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Holds the databases and sessions as static, process-wide state; there is no synchronization.
 */
public class DbManager {

    private static final String DEFAULT_DB_NAME = "mainapp1_5.db";
    private static final String DB_NAME_V5 = "mainapp5_0.db";

    private static SQLiteDatabase database;

    private static app.db.DaoMaster daoMaster;
    private static app.db.DaoSession daoSession;

    private static Context context;
    private static String dbName;

    private static Map<String, app.db.DaoSession> sessionMap;

    /**
     * Only drops the cached per-user sessions; a user database that is still open stays open.
     */
    public static void clearSessionCache() {
        if (sessionMap != null) {
            sessionMap.clear();
        }
    }

    public static void enableDebugLogging() {
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }

    /**
     * Use default name to db.
     */
    public static void initWithDefaultName(Context context) {
        init(context, DEFAULT_DB_NAME);
    }

    /**
     * Init dbname and context.
     *
     * @param context context.
     * @param name    database name.
     */
    public static void init(Context context, String name) {
        if (context == null) throw new IllegalArgumentException("context can't be null");
        // Keeps the application context so that no shorter-lived context is held by this static
        // field.
        DbManager.context = context.getApplicationContext();
        dbName = name;
    }

    /**
     * init() must be called first; otherwise the open helper gets a null context and name.
     */
    public static app.db.DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            SQLiteOpenHelper helper = new DbOpenHelper(context, dbName);
            // Opened once and then reused; a later init() with a new name does not reopen it.
            daoMaster = new app.db.DaoMaster(helper.getWritableDatabase());
        }

        return daoMaster;
    }

    private static app.db.DaoMaster daoMasterV5;

    /**
     * Opens the helper and DaoMaster on the first call and then reuses them.
     */
    public static app.db.DaoMaster getDaoMasterV5() {
        if (daoMasterV5 == null) {
            org.greenrobot.greendao.database.DatabaseOpenHelper helper = new DbOpenHelper(context, DB_NAME_V5);
            // opens the encrypted database with its password
            daoMasterV5 = new app.db.DaoMaster(helper.getEncryptedWritableDb("DB_PASSWORD_PLACEHOLDER"));
        }
        return daoMasterV5;
    }

    /**
     * One shared session for the default database, created lazily.
     */
    public static app.db.DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }

            daoSession = daoMaster.newSession();
        }

        return daoSession;
    }

    public static app.db.DaoSession getDaoSessionV5() {
        return getDaoMasterV5().newSession();
    }

    /**
     * Only one user database stays open: opening another closes the previous one.
     */
    public static app.db.DaoMaster openUserDaoMaster(String userId) {

        // The file name is derived from the user id. For example, user "42" gives "im_42.db".
        SQLiteOpenHelper helper = new AppDatabaseHelper(context, "im_" + userId + ".db");
        if (database != null) {
            database.close();
            clearSessionCache();
        }
        database = helper.getWritableDatabase();
        return new app.db.DaoMaster(database);
    }

    /**
     * Caches the session of the user whose database is open. Asking for a different user opens that
     * user's database, closes the one opened before it and drops its cached session.
     */
    public static app.db.DaoSession getDaoSessionForUser(String userId) {
        app.db.DaoSession session;

        if (sessionMap == null) {
            sessionMap = new HashMap<>();
        }

        // A null userId is a valid key here, so it maps to "im_null.db".
        session = sessionMap.get(userId);

        if (session == null) {
            session = openUserDaoMaster(userId).newSession();

            sessionMap.put(userId, session);
        }

        return session;
    }

    private static final DbManager INSTANCE = new DbManager();

    public static DbManager getInstance() {
        return INSTANCE;
    }

    /** Closes the open user database and drops the cached sessions, e.g. on logout. */
    public void close() {
        if (database != null) {
            database.close();
            database = null;
        }
        clearSessionCache();
    }
}
