/*
 * Reads and writes ImDatabase's contacts table, keyed by username; only the username and nickname
 * are stored.
 */
package app.chat.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belrivel.forum.easemob.domain.EaseUser;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/** The IM contacts kept on the device, by user name. */
public class ContactDao {

    private final ImDatabase database;

    public ContactDao(Context context) {
        database = ImDatabase.get(context);
    }

    public Map<String, EaseUser> getContactList() {
        Map<String, EaseUser> contacts = new Hashtable<>();
        // try-with-resources closes the cursor even if building a user throws.
        try (Cursor cursor = database.getReadableDatabase().query("contacts", new String[]{"username", "nickname"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                EaseUser user = new EaseUser(cursor.getString(0));
                user.setNickname(cursor.getString(1));
                contacts.put(user.getUsername(), user);
            }
        }
        return contacts;
    }

    public void saveContact(EaseUser user) {
        ContentValues values = new ContentValues();
        values.put("username", user.getUsername());
        values.put("nickname", user.getNickname());
        // CONFLICT_REPLACE turns the insert into an upsert, so saving an existing username
        // replaces its nickname.
        database.getWritableDatabase().insertWithOnConflict("contacts", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Replaces the stored contacts with these. */
    public void saveContacts(List<EaseUser> users) {
        SQLiteDatabase db = database.getWritableDatabase();
        // One transaction covers the delete and all the inserts, so a failure midway rolls back
        // and the old contacts stay.
        db.beginTransaction();
        try {
            db.delete("contacts", null, null);
            for (EaseUser user : users) {
                // saveContact gets the same writable database from the helper, so its inserts run
                // inside this transaction.
                saveContact(user);
            }
            // Without this mark, endTransaction rolls everything back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteContact(String username) {
        database.getWritableDatabase().delete("contacts", "username = ?", new String[]{username});
    }
}
