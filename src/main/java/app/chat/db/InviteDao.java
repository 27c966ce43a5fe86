/*
 * Stores invitations as rows of ImDatabase's invites table and reads them back into InviteMessage
 * objects, keeping the status enum as its ordinal. The unread count lives in the im_invites shared
 * preferences, not in the table. saveMessage writes the new row id back into the message, so later
 * updateInvite calls can address that row.
 */
package app.chat.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.belrivel.forum.easemob.domain.InviteMessage;

import java.util.ArrayList;
import java.util.List;

/** The friend and group invitations the IM received, newest first, and how many are unread. */
public class InviteDao {

    private final ImDatabase database;
    private final Context context;

    public InviteDao(Context context) {
        // Keeps the application context, because saveUnreadCount opens the preferences each time
        // it is called.
        this.context = context.getApplicationContext();
        database = ImDatabase.get(context);
    }

    public void saveMessage(InviteMessage message) {
        ContentValues values = new ContentValues();
        values.put("from_user", message.getFrom());
        values.put("time", message.getTime());
        values.put("reason", message.getReason());
        // A null status is stored as 0, the first constant's ordinal, so it reads back as that
        // constant and not as null.
        values.put("status", message.getStatus() == null ? 0 : message.getStatus().ordinal());
        values.put("group_id", message.getGroupId());
        values.put("group_name", message.getGroupName());
        values.put("group_inviter", message.getGroupInviter());
        // insert returns the new row id, or -1 if the insert fails, and that value becomes the
        // message id after the cast to int.
        message.setId((int) database.getWritableDatabase().insert("invites", null, values));
    }

    public List<InviteMessage> getAllInvites() {
        List<InviteMessage> invites = new ArrayList<>();
        try (Cursor cursor = database.getReadableDatabase().query("invites",
                new String[]{"id", "from_user", "time", "reason", "status", "group_id", "group_name", "group_inviter"},
                null, null, null, null, "time DESC")) {
            while (cursor.moveToNext()) {
                InviteMessage invite = new InviteMessage();
                invite.setId(cursor.getInt(0));
                invite.setFrom(cursor.getString(1));
                invite.setTime(cursor.getLong(2));
                invite.setReason(cursor.getString(3));
                // Maps the stored ordinal back through values(). Reordering the
                // InviteMessageStatus constants changes what stored rows mean, and an ordinal past
                // the end throws.
                invite.setStatus(InviteMessage.InviteMessageStatus.values()[cursor.getInt(4)]);
                invite.setGroupId(cursor.getString(5));
                invite.setGroupName(cursor.getString(6));
                invite.setGroupInviter(cursor.getString(7));
                invites.add(invite);
            }
        }
        return invites;
    }

    /** Drops the invitations this user sent. */
    public void removeInviteForUser(String from) {
        // Matches the sender exactly, so group invitations from this user are dropped too.
        database.getWritableDatabase().delete("invites", "from_user = ?", new String[]{from});
    }

    public void removeInvitesForGroup(String groupId) {
        // Removes every row for the group, whoever sent it.
        database.getWritableDatabase().delete("invites", "group_id = ?", new String[]{groupId});
    }

    /** Records who answered the application to join this group. */
    public void updateGroupMember(String groupId, String member) {
        ContentValues values = new ContentValues();
        values.put("group_inviter", member);
        // Updates every row with this group id, not one invitation.
        database.getWritableDatabase().update("invites", values, "group_id = ?", new String[]{groupId});
    }

    /** Changes the stored invitation with this id (columns as in saveMessage, such as "status"). */
    public void updateInvite(int id, ContentValues values) {
        // An id with no matching row changes nothing.
        database.getWritableDatabase().update("invites", values, "id = ?", new String[]{String.valueOf(id)});
    }

    public void saveUnreadCount(int count) {
        // apply writes in the background, but readers of the same preferences in this process see
        // the new count at once.
        context.getSharedPreferences("im_invites", Context.MODE_PRIVATE).edit().putInt("unread", count).apply();
    }
}
