// Stand-in for SQLCipher for Android's compiled statement (the native library can't load on a JVM): it does
// NOT encrypt; it runs the statement on Android's own SQLite.
package net.sqlcipher.database;

public class SQLiteStatement {

    private final android.database.sqlite.SQLiteStatement plain;

    SQLiteStatement(android.database.sqlite.SQLiteStatement plain) {
        this.plain = plain;
    }

    public void execute() {
        plain.execute();
    }

    public long executeInsert() {
        return plain.executeInsert();
    }

    public long simpleQueryForLong() {
        return plain.simpleQueryForLong();
    }

    public void bindNull(int index) {
        plain.bindNull(index);
    }

    public void bindLong(int index, long value) {
        plain.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        plain.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        plain.bindString(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        plain.bindBlob(index, value);
    }

    public void clearBindings() {
        plain.clearBindings();
    }

    public void close() {
        plain.close();
    }
}
