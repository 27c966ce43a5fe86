/*
 * Reads and writes the chat settings in one private SharedPreferences file, and passes contact
 * reads and writes through to a ContactDao made for each call. Each getter supplies its own
 * default when the key is absent. Each setter writes one key with apply, so a later getter in the
 * same process sees the new value at once while the disk write finishes in the background. The two
 * speaker getters and their setter share one key, and the notification-off lists are stored as
 * comma-joined strings and split on read.
 */
package com.belrivel.forum.easemob;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrivel.forum.easemob.domain.EaseUser;
import com.belrivel.forum.easemob.domain.RobotUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chat.db.ContactDao;

/**
 * The IM's settings and its local contact cache: the signed-in IM user, the sync flags, the sound,
 * vibration, notification and speaker switches, the conversations whose notifications are off, and an
 * optional custom IM server or app key. Settings live in SharedPreferences, contacts in ContactDao.
 */
public class EaseHXSDKModel {

    /**
     * Name of the preferences file; changing it starts from empty settings, since values in the
     * old file are no longer read.
     */
    private static final String PREFS = "easemob_settings";

    private final Context context;
    private final SharedPreferences prefs;

    public EaseHXSDKModel(Context context) {
        // Holds the application context, so keeping this model does not keep an Activity alive.
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public Map<String, EaseUser> getContactList() {
        return new ContactDao(context).getContactList();
    }

    public void saveContact(EaseUser user) {
        new ContactDao(context).saveContact(user);
    }

    public void saveContactList(List<EaseUser> users) {
        new ContactDao(context).saveContacts(users);
    }

    /** Chat robots by user name; this app registers none, so the map is empty. */
    public Map<String, RobotUser> getRobotList() {
        // Returns a new map on each call, so entries a caller puts into it are not kept.
        return new HashMap<>();
    }

    public String getCurrentUsername() {
        return prefs.getString("current_username", null);
    }

    public void setCurrentUsername(String username) {
        prefs.edit().putString("current_username", username).apply();
    }

    public boolean isCustomServerEnabled() {
        return prefs.getBoolean("custom_server_enabled", false);
    }

    public String getRestServer() {
        // Null when nothing was stored, unlike getCustomAppkey, whose default is an empty string,
        // so callers test the two differently.
        return prefs.getString("rest_server", null);
    }

    public String getIMServer() {
        return prefs.getString("im_server", null);
    }

    public boolean isCustomAppkeyEnabled() {
        return prefs.getBoolean("custom_appkey_enabled", false);
    }

    public String getCustomAppkey() {
        return prefs.getString("custom_appkey", "");
    }

    public boolean isChatroomOwnerLeaveAllowed() {
        // Defaults to true when never set, as do the two group switches below.
        return prefs.getBoolean("chatroom_owner_leave", true);
    }

    public boolean isDeleteMessagesAsExitGroup() {
        return prefs.getBoolean("delete_messages_on_exit_group", true);
    }

    public boolean isAutoAcceptGroupInvitation() {
        return prefs.getBoolean("auto_accept_group_invitation", true);
    }

    public boolean isGroupsSynced() {
        // The sync flags default to false, so settings with nothing stored read as not yet synced.
        return prefs.getBoolean("groups_synced", false);
    }

    public void setGroupsSynced(boolean synced) {
        prefs.edit().putBoolean("groups_synced", synced).apply();
    }

    public boolean isContactSynced() {
        return prefs.getBoolean("contacts_synced", false);
    }

    public void setContactSynced(boolean synced) {
        prefs.edit().putBoolean("contacts_synced", synced).apply();
    }

    public boolean isBlacklistSynced() {
        return prefs.getBoolean("blacklist_synced", false);
    }

    public void setBlacklistSynced(boolean synced) {
        prefs.edit().putBoolean("blacklist_synced", synced).apply();
    }

    public boolean isNotificationEnabled() {
        return prefs.getBoolean("notification_enabled", true);
    }

    public boolean isSoundEnabled() {
        return prefs.getBoolean("sound_enabled", true);
    }

    public boolean isVibrateEnabled() {
        return prefs.getBoolean("vibrate_enabled", true);
    }

    /** Whether voice messages play through the speaker (else the earpiece). */
    public boolean isSpeakerEnabled() {
        return prefs.getBoolean("speaker_enabled", true);
    }

    /**
     * Reads the same key as isSpeakerEnabled, so the two always agree.
     */
    public boolean isMsgSpeakerEnabled() {
        return isSpeakerEnabled();
    }

    /** The users whose messages don't notify. */
    public List<String> getDisabledIds() {
        return split(prefs.getString("disabled_ids", ""));
    }

    /** The groups whose messages don't notify. */
    public List<String> getDisabledGroups() {
        return split(prefs.getString("disabled_groups", ""));
    }

    private static List<String> split(String joined) {
        // Checks for empty first because splitting an empty string yields one empty element, which
        // would read as a blank ID. For example, "a,b" gives [a, b], and "a,b," also gives [a, b],
        // since split drops trailing empty strings. The result is a new ArrayList, so changing it
        // leaves the stored string as it was.
        return joined.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(joined.split(",")));
    }

    public void setSoundEnabled(boolean enabled) {
        prefs.edit().putBoolean("sound_enabled", enabled).apply();
    }

    public void setVibrateEnabled(boolean enabled) {
        prefs.edit().putBoolean("vibrate_enabled", enabled).apply();
    }

    public void setMsgSpeakerEnabled(boolean enabled) {
        // Writes the key read by both isSpeakerEnabled and isMsgSpeakerEnabled.
        prefs.edit().putBoolean("speaker_enabled", enabled).apply();
    }
}
