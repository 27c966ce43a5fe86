// Stand-in for SQLCipher for Android's open helper (the native library can't load on a JVM): it does NOT
// encrypt and ignores the password; it opens the named database with Android's own SQLite and calls back
// onCreate/onUpgrade/onOpen with it, as greenDAO's SqlCipherEncryptedHelper expects.
package net.sqlcipher.database;

import android.content.Context;

public abstract class SQLiteOpenHelper {

    private final android.database.sqlite.SQLiteOpenHelper plain;
    private SQLiteDatabase db;

    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // Null replaces the caller's cursor factory here, while SQLCipher's helper opens its
        // database with the factory it was given.
        plain = new android.database.sqlite.SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase d) {
                SQLiteOpenHelper.this.onCreate(wrap(d));
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase d, int oldVersion, int newVersion) {
                SQLiteOpenHelper.this.onUpgrade(wrap(d), oldVersion, newVersion);
            }

            @Override
            public void onOpen(android.database.sqlite.SQLiteDatabase d) {
                SQLiteOpenHelper.this.onOpen(wrap(d));
            }
        };
    }

    private SQLiteDatabase wrap(android.database.sqlite.SQLiteDatabase d) {
        if (db == null || db.plain() != d) {
            db = new SQLiteDatabase(d);
        }
        return db;
    }

    public SQLiteDatabase getWritableDatabase(String password) {
        return wrap(plain.getWritableDatabase());
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public void onOpen(SQLiteDatabase db) {
    }
}
