// Stand-in for SQLCipher for Android's database (net.zetetic's library is served, but it needs an
// Android-only native library that a JVM can't load): it does NOT encrypt; the calls greenDAO's
// EncryptedDatabase makes go to Android's own SQLite (android.database.sqlite), so the data is really stored.
package net.sqlcipher.database;

import android.content.Context;
import android.database.CursorWrapper;

public class SQLiteDatabase {

    /** Unused here; only the type the open helper's constructor names. */
    public interface CursorFactory {
    }

    private final android.database.sqlite.SQLiteDatabase plain;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase plain) {
        this.plain = plain;
    }

    /** No native library to load. */
    public static void loadLibs(Context context) {
    }

    android.database.sqlite.SQLiteDatabase plain() {
        return plain;
    }

    public void execSQL(String sql) {
        plain.execSQL(sql);
    }

    public void execSQL(String sql, Object[] args) {
        plain.execSQL(sql, args);
    }

    public net.sqlcipher.Cursor rawQuery(String sql, String[] args) {
        return new PlainCursor(plain.rawQuery(sql, args));
    }

    public SQLiteStatement compileStatement(String sql) {
        return new SQLiteStatement(plain.compileStatement(sql));
    }

    public void beginTransaction() {
        plain.beginTransaction();
    }

    public void setTransactionSuccessful() {
        plain.setTransactionSuccessful();
    }

    public void endTransaction() {
        plain.endTransaction();
    }

    public boolean inTransaction() {
        return plain.inTransaction();
    }

    public boolean isDbLockedByCurrentThread() {
        return plain.isDbLockedByCurrentThread();
    }

    public boolean isOpen() {
        return plain.isOpen();
    }

    public void close() {
        plain.close();
    }

    private static final class PlainCursor extends CursorWrapper implements net.sqlcipher.Cursor {
        PlainCursor(android.database.Cursor cursor) {
            super(cursor);
        }
    }
}
