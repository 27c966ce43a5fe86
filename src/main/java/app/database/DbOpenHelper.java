/*
 * Open helper for the main database whose upgrade step copies every listed table's rows across a
 * schema change. onUpgrade hands MigrationHelper a callback built on DaoMaster's create-all and
 * drop-all helpers, plus the list of DAO classes whose rows should survive. MigrationHelper copies
 * those tables aside, calls the callback to drop and recreate all tables, then copies back the
 * columns the new tables still have.
 */
package app.database;

import android.content.Context;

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

import org.greenrobot.greendao.database.Database;

import app.db.DaoMaster;
import app.db.OpenHelperBase;

/**
 * Open helper of the main database: creates every table, and on a schema change keeps the rows
 * of each table (the columns the new table still has) through MigrationHelper.
 */
public class DbOpenHelper extends OpenHelperBase {

    public DbOpenHelper(Context context, String name) {
        super(context, name);
    }

    /**
     * oldVersion and newVersion are not read, so every upgrade does the same full copy of all
     * listed tables, whatever the version step.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The callback works on every table DaoMaster knows, not only those listed after it.
        MigrationHelper.migrate(db, new MigrationHelper.Callback() {
            @Override
            public void createTables(Database db, boolean ifNotExists) {
                // MigrationHelper calls this with ifNotExists false, right after the drop has
                // removed every table, so no table is left to clash.
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void dropTables(Database db, boolean ifExists) {
                // MigrationHelper passes ifExists true, so a table that the old database never had
                // does not make the drop fail.
                DaoMaster.dropAllTables(db, ifExists);
            }
        },
                AddImgTextEntityDao.class,
                CityInfoEntityDao.class,
                ColumnEditEntityDao.class,
                DiscoverViewStateEntityDao.class,
                ForumImagePathEntityDao.class,
                ForumQiNiuKeyEntityDao.class,
                ForumViewStateEntityDao.class,
                Forum_PublishEntityDao.class,
                ImageEntityDao.class,
                ImagePathEntityDao.class,
                MyDraftEntityDao.class,
                NewDraftEntityDao.class,
                NewReadEntifyDao.class,
                Pai_PublishEntityDao.class,
                PreviewEntityDao.class,
                PublishVideoEntityDao.class,
                QfConversationDao.class,
                QfMessageDao.class,
                SearchHistoryItemEntityDao.class,
                SongEntityDao.class,
                StatisticsEntityDao.class,
                TypesBeanDao.class,
                UMengInfoEntityDao.class,
                UserDataEntityDao.class,
                UserLoginEntityDao.class,
                ViewHistoryItemEntityDao.class);
    }
}
