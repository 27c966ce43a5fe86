/*
 * Opens the greenDAO database under the given name at the generated schema version and, when the
 * file is first created, builds every table of the schema.
 */
package app.db;

import android.content.Context;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * Calls {@link DaoMaster#createAllTables(Database, boolean)} in {@link #onCreate(Database)}: the
 * generator's OpenHelper for this schema.
 */
public abstract class OpenHelperBase extends DatabaseOpenHelper {

    public OpenHelperBase(Context context, String name) {
        super(context, name, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(Database db) {
        // false means plain CREATE TABLE without IF NOT EXISTS, which works because onCreate runs
        // only on a database that has no tables yet.
        DaoMaster.createAllTables(db, false);
    }
}
