/*
 * The process-wide SQLiteOpenHelper for the file im_local.db at version 1, handed out by get.
 * onCreate makes both tables the first time the file is opened.
 */
package app.chat.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The IM's local tables: the contacts (ContactDao) and the friend and group invitations (InviteDao). */
class ImDatabase extends SQLiteOpenHelper {

    private static ImDatabase instance;

    static synchronized ImDatabase get(Context context) {
        if (instance == null) {
            // Keeps the application context, so the singleton does not pin whichever activity
            // asked first.
            instance = new ImDatabase(context.getApplicationContext());
        }
        return instance;
    }

    private ImDatabase(Context context) {
        super(context, "im_local.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // username as the primary key lets ContactDao's CONFLICT_REPLACE insert update an existing
        // contact.
        db.execSQL("CREATE TABLE contacts (username TEXT PRIMARY KEY, nickname TEXT)");
        // The AUTOINCREMENT id gives each invitation the row id that InviteDao reads back from
        // insert.
        db.execSQL("CREATE TABLE invites (id INTEGER PRIMARY KEY AUTOINCREMENT, from_user TEXT, time INTEGER, reason TEXT,"
                + " status INTEGER, group_id TEXT, group_name TEXT, group_inviter TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
