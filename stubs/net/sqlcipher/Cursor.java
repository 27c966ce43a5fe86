// Stand-in for SQLCipher for Android's cursor type (net.zetetic's library is served, but it needs an
// Android-only native library that a JVM can't load): the cursor greenDAO's encrypted path reads, a plain
// android.database.Cursor.
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
