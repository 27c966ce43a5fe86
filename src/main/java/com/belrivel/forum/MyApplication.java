/*
 * Sets up the process: global context and config, paths, image loader, database, router, network
 * error handler, and the EventBus2 bridge. It starts the IM SDK only once the privacy consent flag
 * is stored. Most of the class is static state that screens read and write through plain getters
 * and setters while the process lives, such as pushes, avatar paths, forum boards, contacts and
 * groups. The static fields are shared by every screen and are never persisted.
 */
package com.belrivel.forum;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.belrivel.forum.entity.chat.MyGroupEntity;
import com.belrivel.forum.entity.chat.ResultContactsEntity;
import com.qianfanyun.base.entity.forum.ResultAllForumEntity;
import com.qianfanyun.base.entity.my.TagsData;

import app.database.DbManager;
import app.net.callback.RetrofitHelper;
import app.router.Router;
import app.setting.base.AppSettings;
import app.util2.cache.CacheManager;
import com.belrivel.forum.base.retrofit.NetErrorHandler;
import app.image.ImageLoader;
import app.media.AppPaths;
import app.runtime.AppConfig;
import app.util2.AppContext;
import app.util.EventBus2;
import de.greenrobot.event.EventBus;

/**
 * The app's Application: the shared event bus (also behind {@link EventBus2}), the app-wide state its
 * screens share, and the start of the services once the user has agreed to the privacy policy
 * ({@link #lateInit()}).
 */
public class MyApplication extends Application {

    /** Class of the one-tap login SDK's auth page, whose context {@link #umAuthContext} holds while it shows. */
    private static final String UM_AUTH_ACTIVITY = "com.mobile.auth.gatewayauth.LoginAuthActivity";

    /**
     * Set first thing in onCreate, so it is null only before the Application is created.
     */
    public static Context mContext;

    /** The one-tap login auth page while it is open: dialogs over it need its context. */
    public static Context umAuthContext;

    public static boolean showHackHint = true;

    public static boolean mIsConfigFirstConfig = true;

    public static long mConfigLastUpdateTime;

    public static boolean pushStatus;

    public static String pushErrStr = "";

    public static String huaweiToken = "";

    public static String vivoToken = "";

    public static String meizuPushId = "";

    /**
     * The greenrobot default bus. getBus and the EventBus2 bridge both use this one instance, so
     * subscribers registered either way receive the same events.
     */
    private static final EventBus bus = EventBus.getDefault();

    /**
     * Keyed by forum uid. A repeated uid overwrites its earlier account.
     */
    private static final Map<String, String> imAccounts = new HashMap<>();

    /**
     * Starts at 0 and only ever increases, so ids handed out are 1, 2, 3 and so on.
     */
    private static int channelAuthId;

    /**
     * Guards lateInit, so the IM SDK is initialised at most once per Application instance.
     */
    private boolean imStarted;

    private static int queryDotState;

    private static int isHasSearch;

    private static boolean hasColumnEdit;

    private static boolean playVideoAnyway;

    private static String rewardTxt = "";

    private static String sync_avatar_path = "";

    private static String init_avatar_path = "";

    private static String umid = "";

    /** The share texts the backend gives (init/share-words), fetched at each start. */
    private static List<String> shareWords = new ArrayList<>();

    @Override
    public void onCreate() {
        // The steps run in order. The context and config come first because the loaders, paths and
        // database after them may read them.
        super.onCreate();
        mContext = getApplicationContext();
        AppContext.init(this);
        AppConfig.init(this);
        AppPaths.init();
        // The same colour is given for both the placeholder and the error image.
        ImageLoader.INSTANCE.init(this, R.color.color_c3c3c3, R.color.color_c3c3c3);
        // The database is opened before anything below can route or query.
        DbManager.initWithDefaultName(this);
        // The stored consent flag doubles as the X5 switch. Before consent the default false keeps
        // X5 off and also skips lateInit below.
        AppSettings.x5Available = CacheManager.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false);
        // Registered before any screen opens, so Router calls from the first activity already
        // resolve through AppRouteListener.
        Router.setListener(new AppRouteListener());
        // Network errors from every Retrofit call made through RetrofitHelper are reported to
        // NetErrorHandler.
        RetrofitHelper.INSTANCE.setListener(new NetErrorHandler());
        // EventBus2 calls are forwarded one to one onto the shared bus, so the Kotlin and Java
        // sides post to the same subscribers.
        EventBus2.Companion.setListenerFromClient(new EventBus2.EventBusListener() {
            @Override
            public void register(Object subscriber) {
                bus.register(subscriber);
            }

            @Override
            public void unregister(Object subscriber) {
                bus.unregister(subscriber);
            }

            @Override
            public void post(Object event) {
                bus.post(event);
            }

            @Override
            public void postSticky(Object event) {
                bus.postSticky(event);
            }
        });
        // Registered before any activity is created, so the tracker sees the auth page from its
        // first onCreate.
        registerActivityLifecycleCallbacks(new AuthPageTracker());
        // With consent already stored, services start at once. Otherwise StartActivity calls
        // lateInit after the user agrees.
        if (AppSettings.x5Available) {
            lateInit();
        }
    }

    /**
     * Starts what the app needs once the user has agreed to the privacy policy (StartActivity calls it
     * when the policy dialog closes with consent; onCreate when the consent is stored): the IM SDK.
     */
    public void lateInit() {
        // A second call, for example from StartActivity after onCreate already ran it, does
        // nothing.
        if (!imStarted) {
            imStarted = true;
            app.easemob.ImManager.getInstance().init(this);
        }
    }

    public static EventBus getBus() {
        return bus;
    }

    /** Records the IM account a user id chats under. */
    public static void addId(String uid, String imAccount) {
        imAccounts.put(uid, imAccount);
    }

    /** A fresh id for a top-level channel page, so two open channel pages never take each other's events. */
    public static int addchannelAuth() {
        // Pre-increment means the first caller gets 1, the next 2. The counter is never reset
        // while the process lives.
        return ++channelAuthId;
    }

    public static int getQueryDotState() {
        return queryDotState;
    }

    public static void setQueryDotState(int state) {
        queryDotState = state;
    }

    public static void setIsHasSearch(int hasSearch) {
        isHasSearch = hasSearch;
    }

    public static boolean isHasColumnEdit() {
        return hasColumnEdit;
    }

    public static void setHasColumnEdit(boolean columnEdit) {
        hasColumnEdit = columnEdit;
    }

    public static boolean getPlayVideoAnyway() {
        return playVideoAnyway;
    }

    public static void setPlayVideoAnyway(boolean anyway) {
        playVideoAnyway = anyway;
    }

    public static String getRewardTxt() {
        return rewardTxt;
    }

    public static void setRewardTxt(String text) {
        rewardTxt = text;
    }

    public static String getSync_avatar_path() {
        return sync_avatar_path;
    }

    public static void setSync_avatar_path(String path) {
        sync_avatar_path = path;
    }

    public static String getInit_avatar_path() {
        return init_avatar_path;
    }

    public static void setInit_avatar_path(String path) {
        init_avatar_path = path;
    }

    public static void setShareWords(List<String> words) {
        // Keeps the caller's list itself, so later changes the caller makes to that list show here
        // too.
        shareWords = words;
    }

    public static String getUmid() {
        return umid;
    }

    /** Keeps {@link #umAuthContext} on the one-tap login auth page while it lives. */
    private static class AuthPageTracker implements ActivityLifecycleCallbacks {

        /**
         * Only creation and destruction matter. The other callbacks are empty because the
         * interface requires them.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Compared by class name, so this class needs no compile-time dependency on the SDK's
            // activity.
            if (UM_AUTH_ACTIVITY.equals(activity.getClass().getName())) {
                umAuthContext = activity;
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Compared by identity, so destroying any other activity leaves umAuthContext alone.
            if (umAuthContext == activity) {
                umAuthContext = null;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }

    /** The boards the publish screen chooses from, kept while signed in (cleared at sign-out). */
    private static final List<ResultAllForumEntity.DataEntity.ForumsEntity> parentForumsList = new ArrayList<>();

    /** The character tags the profile editor shows and picks from. */
    public static final List<TagsData> mTags = new ArrayList<>();

    /** The chat contacts and groups last fetched, for the chat screens' search. */
    private static ResultContactsEntity.ContactsDataEntity contactsDataEntity;

    private static List<MyGroupEntity.MyGroupList.MyGroupData> groupEntityList;

    /**
     * Returns the live list. Callers see later addAllForumData replacements, and any edits they
     * make change the stored boards.
     */
    public static List<ResultAllForumEntity.DataEntity.ForumsEntity> getParentForumsList() {
        return parentForumsList;
    }

    public static ResultContactsEntity.ContactsDataEntity getContactsDataEntity() {
        return contactsDataEntity;
    }

    public static void setContactsDataEntity(ResultContactsEntity.ContactsDataEntity entity) {
        contactsDataEntity = entity;
    }

    public static List<MyGroupEntity.MyGroupList.MyGroupData> getGroupEntityList() {
        return groupEntityList;
    }

    public static void setGroupEntityList(List<MyGroupEntity.MyGroupList.MyGroupData> list) {
        groupEntityList = list;
    }

    /** The new-user gift offer kept while the user goes to log in. */
    private static com.qianfanyun.base.entity.gold.JudgeNewGiftEntity.DataEntity judgeNewData;

    public static void setJudgeNewData(com.qianfanyun.base.entity.gold.JudgeNewGiftEntity.DataEntity data) {
        judgeNewData = data;
    }

    /** Keeps the publish screen's board tree: the stored list is replaced by the given one. */
    public static void addAllForumData(List<ResultAllForumEntity.DataEntity.ForumsEntity> forums) {
        // Clearing first makes this a replace, not an append. For example, calling twice with
        // three boards leaves three, not six. A null list makes addAll throw.
        parentForumsList.clear();
        parentForumsList.addAll(forums);
    }
}
