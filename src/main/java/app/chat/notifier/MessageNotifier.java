/*
 * Every message that passes the checks goes through show, which posts it under one fixed id, so a
 * new message replaces the last one instead of stacking. notifyCount counts the messages since the
 * last clear. BlackListManager creates the single instance in initSdk. Without a
 * NotificationConfig, the text comes from getDigestText, the title from the app label and the icon
 * from the app icon, and a tap opens nothing. The notify methods and clear share the instance
 * lock, so the count and the posted notification change together.
 */
package app.chat.notifier;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import app.chat.core.manager.BlackListManager;

/**
 * Shows a status-bar notification for each Easemob message that comes in, as the NotificationConfig set
 * by ImManager builds it (icon, text, title, the screen a tap opens). Messages marked
 * em_ignore_notification and messages of groups whose pushes are off are not shown. The screens that
 * show messages call clear()/refresh() to take the shown notifications away.
 */
public class MessageNotifier {

    private static final String CHANNEL_ID = "chat_msg";
    /**
     * Used for every chat notification and as the PendingIntent request code, so notify replaces
     * and cancel removes a single notification.
     */
    private static final int NOTIFY_ID = 341;

    private final Context appContext;
    private final NotificationManager notificationManager;
    private NotificationConfig config;
    /**
     * Passed to the config's getTitle as its third argument.
     */
    private int notifyCount = 0;

    public MessageNotifier(Context context) {
        appContext = context.getApplicationContext();
        notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void setNotificationConfig(NotificationConfig config) {
        this.config = config;
    }

    /** A new message while the app runs: notified unless it asks to be silent or its group is blocked. */
    public synchronized void notifyMessage(EMMessage message) {
        if (message.getBooleanAttribute("em_ignore_notification", false)) {
            return;
        }
        // Only messages that are not one-to-one chats are checked, by testing their recipient id
        // against BlackListManager's blocked ids; a one-to-one message always passes.
        if (message.getChatType() != EMMessage.ChatType.Chat
                && BlackListManager.getInstance().isGroupBlocked(message.getTo())) {
            return;
        }
        show(message);
    }

    /** A message for the demo app key: notified the same way, without the group check. */
    public synchronized void notifyAppMessage(EMMessage message) {
        if (message.getBooleanAttribute("em_ignore_notification", false)) {
            return;
        }
        show(message);
    }

    private void show(EMMessage message) {
        if (notificationManager == null) {
            return;
        }
        // Counted before the config is asked, so the first message after a clear gets count 1.
        notifyCount++;
        String content = config != null ? config.getContent(message) : getDigestText(message, "");
        String title = config != null ? config.getTitle(message, NOTIFY_ID, notifyCount) : null;
        // The config may return null for the title, and then the app's label fills in.
        if (title == null) {
            title = appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()).toString();
        }
        // On Android 8 and later, a notification needs its channel to exist before it is posted.
        // The channel is created once and found by id after that; older versions skip the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(config != null ? config.getIconRes(message) : appContext.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        if (config != null && config.getSubtitle(message) != null) {
            builder.setSubText(config.getSubtitle(message));
        }
        Intent intent = config != null ? config.getIntent(message) : null;
        if (intent != null) {
            // FLAG_UPDATE_CURRENT swaps in the newest message's intent extras under the shared
            // request code. FLAG_IMMUTABLE meets the rule that apps targeting Android 12 and later
            // must state a PendingIntent's mutability.
            builder.setContentIntent(PendingIntent.getActivity(appContext, NOTIFY_ID, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        notificationManager.notify(NOTIFY_ID, builder.build());
    }

    /** Takes the chat notification away and starts counting again. */
    public synchronized void clear() {
        // Resetting here makes the next shown message count 1 again.
        notifyCount = 0;
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFY_ID);
        }
    }

    public void refresh() {
        // Behaves exactly as clear.
        clear();
    }

    /** The text a notification shows: a text message's own words, otherwise the summary the caller made. */
    public static String getDigestText(EMMessage message, String summary) {
        // Only a text message with a text body gives its own words. Every other type gets the
        // summary, and a null summary becomes an empty string.
        if (message.getType() == EMMessage.Type.TXT && message.getBody() instanceof EMTextMessageBody) {
            return ((EMTextMessageBody) message.getBody()).getMessage();
        }
        return summary == null ? "" : summary;
    }

    public interface NotificationConfig {
        int getIconRes(EMMessage message);

        String getContent(EMMessage message);

        /**
         * notificationId is always NOTIFY_ID, and requestCode receives notifyCount, the number of
         * messages since the last clear.
         */
        String getTitle(EMMessage message, int notificationId, int requestCode);

        String getSubtitle(EMMessage message);

        Intent getIntent(EMMessage message);
    }
}
