/*
 * Opens the app database through OpenHelperBase and manages its two greenDAO tables, conversations
 * and messages. onCreate builds both tables fresh. onUpgrade runs the base upgrade and then
 * MigrationHelper over both DAO classes. The nested callback lets MigrationHelper create or drop
 * that same pair of tables, so a new table has to be added in onCreate, the migrate call and both
 * callback methods.
 */
package app.database

import android.content.Context
import app.db.OpenHelperBase
import com.greendao.QfConversationDao
import com.greendao.QfMessageDao
import org.greenrobot.greendao.database.Database

class AppDatabaseHelper(context: Context?, name: String?): OpenHelperBase(context, name)  {

    override fun onUpgrade(db: Database?, oldVersion: Int, newVersion: Int) {
        super.onUpgrade(db, oldVersion, newVersion)
        MigrationHelper.migrate(db, DatabaseMigrationCallback(),
                QfMessageDao::class.java,
                QfConversationDao::class.java)
    }

    override fun onCreate(db: Database?) {
        // Passing false emits a plain CREATE TABLE without IF NOT EXISTS, so this expects a
        // database that has no such tables yet.
        QfConversationDao.createTable(db,false)
        QfMessageDao.createTable(db,false)
    }

    /**
     * Gives MigrationHelper a way to drop and recreate exactly the two tables that onCreate
     * builds, in the same order.
     */
    class DatabaseMigrationCallback : MigrationHelper.Callback {

        override fun createTables(db: Database?, ifNotExists: Boolean) {
            QfConversationDao.createTable(db, ifNotExists)
            QfMessageDao.createTable(db, ifNotExists)
        }

        override fun dropTables(db: Database?, ifExists: Boolean) {
            QfConversationDao.dropTable(db, ifExists)
            QfMessageDao.dropTable(db, ifExists)
        }
    }
}
