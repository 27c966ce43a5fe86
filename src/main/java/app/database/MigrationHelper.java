/*
 * Migrates the tables of the given DAOs to a new schema while keeping their rows. It reads each
 * DAO's table name and columns, copies every existing table to a temporary copy, lets the callback
 * drop and recreate the tables, then inserts back from each copy the columns the new table still
 * has and drops the copy. The callback must drop and create every table passed in, or the
 * copy-back would hit a missing table.
 */
package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Moves the tables of the given DAOs to a new schema and keeps their rows: each table is copied to
 * a temporary table, the callback drops and creates the tables, and the columns that the new table
 * still has are copied back.
 */
public final class MigrationHelper {

    /** Drops and creates the tables of the migrated DAOs. */
    public interface Callback {
        void createTables(Database db, boolean ifNotExists);

        void dropTables(Database db, boolean ifExists);
    }

    /**
     * The copy of table X is named X_TEMP; a leftover copy from an earlier run is dropped before a
     * new one is made.
     */
    private static final String TEMP_SUFFIX = "_TEMP";

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, Callback callback, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // DaoConfig reads each DAO's table name and properties by reflection, all before any table
        // is touched, so the new schema's column list is ready for the copy-back.
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            configs.add(new DaoConfig(db, daoClass));
        }
        for (DaoConfig config : configs) {
            String temp = config.tablename + TEMP_SUFFIX;
            // Removes a copy an interrupted run may have left, so the CREATE TABLE below does not
            // fail.
            db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
            // A table new in this schema has no old rows, so it gets no copy and is skipped when
            // copying back.
            if (tableExists(db, config.tablename)) {
                // CREATE TABLE AS SELECT copies the rows and column names but no keys, constraints
                // or defaults; only the data is needed from it.
                db.execSQL("CREATE TABLE \"" + temp + "\" AS SELECT * FROM \"" + config.tablename + "\"");
            }
        }
        // Drop with IF EXISTS, then a plain create: after the drop no table remains, so create
        // needs no guard.
        callback.dropTables(db, true);
        callback.createTables(db, false);
        for (DaoConfig config : configs) {
            String temp = config.tablename + TEMP_SUFFIX;
            // Tables without a copy stay as freshly created and empty.
            if (!tableExists(db, temp)) {
                continue;
            }
            List<String> kept = new ArrayList<>();
            List<String> filled = new ArrayList<>();
            List<String> old = columns(db, temp);
            // Columns are walked in the new schema's order: one the old table had is copied; a new
            // one of primitive type is filled with 0, because a primitive field cannot hold null;
            // a new object column gets SQLite's default, null. Old columns the new schema lacks
            // are simply not selected.
            for (Property property : config.properties) {
                if (old.contains(property.columnName)) {
                    kept.add("\"" + property.columnName + "\"");
                } else if (property.type.isPrimitive()) {
                    filled.add("\"" + property.columnName + "\"");
                }
            }
            // With old columns _id, TITLE and new properties _id, TITLE, an int COUNT and a String
            // NOTE, this runs INSERT INTO T ("_id", "TITLE", "COUNT") SELECT "_id", "TITLE", 0
            // FROM T_TEMP. With no shared column, nothing is inserted and the old rows are lost.
            if (!kept.isEmpty()) {
                String list = join(kept);
                String target = list;
                String source = list;
                for (String column : filled) {
                    target += ", " + column;
                    source += ", 0";
                }
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + target + ") SELECT " + source + " FROM \"" + temp + "\"");
            }
            // The copy is dropped whether or not any rows came back.
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static boolean tableExists(Database db, String table) {
        // The table name is bound as a query argument; sqlite_master lists each table once, so the
        // count is 1 or 0.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columns(Database db, String table) {
        // LIMIT 0 returns no rows, yet the cursor still carries the table's column names.
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            // Arrays.asList gives a fixed-size list, which is enough since it is only searched
            // with contains.
            return Arrays.asList(cursor.getColumnNames());
        } finally {
            cursor.close();
        }
    }

    /**
     * Joins with ", " and nothing around it: one item comes back alone, an empty list gives an
     * empty string.
     */
    private static String join(List<String> items) {
        StringBuilder sb = new StringBuilder();
        for (String item : items) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(item);
        }
        return sb.toString();
    }
}
