/*
 * A lazily created process-wide singleton that sets up the Easemob client once and creates the
 * MessageNotifier. It then keeps state other chat code reads: the user provider, the conversation
 * policy, the resumed activities and the blocked group ids. initSdk must run first, or
 * getMessageNotifier and its aliases return null. MessageNotifier asks isGroupBlocked about every
 * group message before showing it.
 */
package app.chat.core.manager;

import android.app.Activity;
import android.content.Context;

import com.belrivel.forum.easemob.domain.EaseUser;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;

import java.util.ArrayList;
import java.util.List;

import app.chat.notifier.MessageNotifier;

/**
 * The chat kit's singleton: starts the IM SDK once, holds the user provider, the notification
 * policy, the message notifier, the activities in front and the groups whose pushes are off
 * ("blocked": their unread messages are not counted or notified).
 */
public class BlackListManager {

    private static BlackListManager instance;

    private boolean sdkInited = false;
    private Context appContext;
    private MessageNotifier notifier;
    private UserProvider userProvider;
    private ConversationPolicy conversationPolicy;
    private final List<Activity> activities = new ArrayList<>();
    private final List<String> noPushGroups = new ArrayList<>();

    private BlackListManager() {
    }

    public static synchronized BlackListManager getInstance() {
        if (instance == null) {
            instance = new BlackListManager();
        }
        return instance;
    }

    public synchronized boolean initSdk(Context context, EMOptions options) {
        // A second call returns true without touching the SDK, so the client is initialised at
        // most once.
        if (sdkInited) {
            return true;
        }
        // Keeps the application context rather than the caller's, so the singleton does not hold a
        // screen alive.
        appContext = context.getApplicationContext();
        EMClient.getInstance().init(appContext, options);
        notifier = new MessageNotifier(appContext);
        // Set only after EMClient.init returns, so if init throws, a later call tries again.
        sdkInited = true;
        return true;
    }

    public MessageNotifier getMessageNotifier() {
        return notifier;
    }

    /** The screens that show messages reset the notifier (count and shown notifications). */
    public MessageNotifier getDao() {
        return notifier;
    }

    /**
     * getCache, getHelper and getStore all return the same notifier under other names.
     */
    public MessageNotifier getCache() {
        return notifier;
    }

    public MessageNotifier getHelper() {
        return notifier;
    }

    public MessageNotifier getStore() {
        return notifier;
    }

    public void setUserProvider(UserProvider userProvider) {
        this.userProvider = userProvider;
    }

    public void setConversationPolicy(ConversationPolicy conversationPolicy) {
        this.conversationPolicy = conversationPolicy;
    }

    public void onActivityResumed(Activity activity) {
        if (!activities.contains(activity)) {
            // The newest resumed activity goes to index 0, and the contains check keeps an
            // activity from being listed twice.
            activities.add(0, activity);
        }
    }

    public void onActivityPaused(Activity activity) {
        // A paused activity leaves the list.
        activities.remove(activity);
    }

    public synchronized void setNoPushGroups(List<String> groups) {
        // Replaces rather than merges, so afterwards the list holds exactly the given ids; null
        // clears it.
        noPushGroups.clear();
        if (groups != null) {
            noPushGroups.addAll(groups);
        }
    }

    public void saveNoPushGroups(List<String> groups) {
        // Delegates to setNoPushGroups, so it takes the same lock and replaces the list the same
        // way.
        setNoPushGroups(groups);
    }

    public synchronized boolean isGroupBlocked(String groupId) {
        // Synchronized with setNoPushGroups, so a check never sees the list half replaced. Ids are
        // matched as exact strings.
        return noPushGroups.contains(groupId);
    }

    public boolean isBlocked(String conversationId) {
        // Checks a conversation id against the group ids, so a one-to-one conversation counts as
        // blocked only if its id was given as a group id.
        return isGroupBlocked(conversationId);
    }

    /**
     * Resolves a user name to an EaseUser.
     */
    public interface UserProvider {
        EaseUser getUser(String username);
    }

    /**
     * Lets the app decide, message by message, whether the notification may sound, vibrate or
     * appear, and whether the speaker is on.
     */
    public interface ConversationPolicy {
        boolean isSoundAllowed(EMMessage message);

        boolean isVibrateAllowed(EMMessage message);

        boolean isNotifyAllowed(EMMessage message);

        boolean isSpeakerOpened();
    }
}
