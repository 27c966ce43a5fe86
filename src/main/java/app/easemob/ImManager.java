/*
 * Connects the app to the chat SDK through one shared instance and routes the SDK's events into
 * app storage, screens and the event bus. init builds the client options (acks, auto-login, vendor
 * push channels, optional custom server and appkey), starts the SDK through BlackListManager and
 * installs the user, notification and conversation-policy callbacks. When AppConfig.mode is 1 it
 * also registers the connection, group, contact, multi-device and message listeners. Each connect
 * starts the group, contact and blacklist syncs that are still missing, each on its own thread.
 * Command messages are dispatched by action, and forced-logout disconnect codes end in
 * clearSession, logout2 and reset, which clear sync state and cached contacts.
 */
package app.easemob;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMMultiDeviceListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMucSharedFile;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.push.EMPushConfig;
import com.hyphenate.push.EMPushHelper;
import com.hyphenate.push.EMPushType;
import com.hyphenate.push.PushListener;
import com.hyphenate.util.EMLog;
import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.easemob.EaseHXSDKModel;
import com.belrivel.forum.easemob.domain.EaseUser;
import com.belrivel.forum.easemob.domain.InviteMessage;
import com.belrivel.forum.easemob.domain.InviteMessage.InviteMessageStatus;
import com.belrivel.forum.easemob.domain.RobotUser;
import com.belrivel.forum.js.system.SystemCookieUtil;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.event.UpdateModuleEvent;
import com.qianfanyun.base.entity.event.my.UpdateMyFragmentEvent;
import com.qianfanyun.base.entity.gold.AffairEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.user.UserInfoEntity;
import com.qianfanyun.base.router.QfRouterClass;
import com.umeng.message.UTrack;
import com.wangjing.dbhelper.model.UserDataEntity;

import app.api.UserApi;
import app.chat.core.manager.BlackListManager;
import app.chat.db.ContactDao;
import app.database.DbManager;
import app.chat.db.InviteDao;
import app.chat.log.ChatLogManager;
import app.chat.message.AppConfig;
import app.chat.message2.ChatMessageSender;
import app.chat.message2.EaseAppUtils;
import app.chat.notifier.MessageNotifier;
import app.chat.notify.AccountManager;
import app.chat.notify.AffairDialogHelper;
import app.chat.notify.Navigator;
import app.chat.notify.PushHelper;
import app.database.LocalDatabase;
import app.database.user.UserManager;
import app.dialog.SingleButtonDialog;
import app.draft.DraftDao;
import app.im.chat.ImChatManager;
import app.network.ApiClient;
import app.rx.BaseObserver;
import app.rx.ResultTransformers;
import app.rx.SchedulerTransformers;
import app.router.Router;
import app.util.DeviceInfo;
import app.setting.base.AppSettings;
import app.util.LogFileManager;
import app.util.UmidHelper;
import app.util2.AppContext;
import app.util2.DeviceUtils;
import app.util2.Logger;
import app.util2.ResourceUtils;
import app.util2.StringUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImManager {

	/**
	 * Log tag used for every EMLog and Logger call in this class and its inner listeners.
	 */
	public static final String TAG = "EaseHXSDKHelper";

	/**
	 * Holds the BlackListManager singleton, set only after initSdk succeeds. It stays null
	 * otherwise, which is why getMessageHandler, setupEaseCallbacks and the activity hooks all
	 * check it before use.
	 */
	private BlackListManager easeUIKit;
	/**
	 * Replaced on every registerMessageListener call; each call also adds the new listener to the
	 * chat manager.
	 */
	public EMMessageListener messageListener = null;
	private Context appContext;
	private static ImManager instance;
	private EaseHXSDKModel model = null;
	/**
	 * Contact cache keyed by username. getContacts loads it from the model when logged in,
	 * syncContacts clears and refills it in place, and reset clears it through setContacts(null).
	 */
	private Map<String, EaseUser> contacts;
	/**
	 * Robot cache filled from the model by getRobots while logged in; reset sets it to null.
	 */
	private Map<String, RobotUser> robots;
	/**
	 * Contact and invite stores are built by initStores after a successful SDK init, so they are
	 * null if init failed. storeInvite also creates the invite store if it is missing.
	 */
	private ContactDao contactStore;
	private InviteDao inviteStore;
	private  LocalBroadcastManager broadcastManager;
	/**
	 * A syncing flag is true while its sync thread runs and makes a second request return at once.
	 * The matching synced flag records the last outcome, is loaded from the model in
	 * setupConnectionListeners, and decides what onConnected syncs.
	 */
	private boolean groupSyncing = false;
	private boolean contactSyncing = false;
	private boolean blacklistSyncing = false;
	private boolean groupSynced = false;
	private boolean contactSynced = false;
	private boolean blacklistSynced = false;
	public EMConnectionListener connectionListener;
	/**
	 * Lets registerListeners add the group, contact and multi-device listeners only once; reset
	 * clears it so the next registerListeners call adds them again.
	 */
	private boolean listenersRegistered;
	public boolean ready ;
	public boolean loginFlag ;
	public Queue<String> messageQueue = new ConcurrentLinkedQueue<String>();
	/**
	 * Created the first time a disconnect with code 206 or 217 needs to query the server token
	 * state.
	 */
	private UserApi apiService;
	/**
	 * Intent extra keys that tell the launched screen why the session ended: account removed, or a
	 * server reply outside the expected results.
	 */
	private static final String DEBUG_ACCOUNT_REMOVED = "account_removed";
	private static final String DEBUG_CONFLICT_UNKNOWN = "conflict_unknown_reason";

	/**
	 * Private so the only instance comes from getInstance.
	 */
	private ImManager (){
	}

	/**
	 * Cached thread pool behind runAsync. Multi-device group events use it so that invite-store
	 * writes and broadcasts run on pool threads.
	 */
	private ExecutorService executor = Executors.newCachedThreadPool();

	public void runAsync(Runnable background) {
			executor.execute(background);
	}

	/**
	 * Loads the cache lazily only when logged in. Without a login and a cache, it returns a new
	 * empty Hashtable each time without storing it, so writes to that map are not kept. For
	 * example, when logged out, getContacts().put("a", u) followed by getContacts() still yields
	 * an empty map.
	 */
	public Map<String, EaseUser> getContacts() {
		if (isLoggedIn() && contacts == null) {
			contacts = model.getContactList();
		}

		// return a empty non-null object to avoid app crash
		if (contacts == null) {
			return new Hashtable<String, EaseUser>();
		}

		return contacts;
	}

	/**
	 * These three lists exist only after setupConnectionListeners runs. The notify, add and remove
	 * methods all use them directly.
	 */
	private List<SyncStatusListener> groupSyncListeners;
	private List<SyncStatusListener> contactSyncListeners;
	private List<SyncStatusListener> blacklistSyncListeners;

	/**
	 * Diagnostic text rebuilt on each disconnect and extended with server-check steps in the
	 * 206/217 path.
	 */
	private String statusText ;

	/**
	 * Cached current chat username; getUsername loads it from the model on first use and
	 * setCurrentUserName overwrites it.
	 */
	private String username;
	
	/**
	 * Synchronized lazy creation, so concurrent first callers share one instance.
	 */
	public synchronized static ImManager getInstance() {
		if (instance == null) {
			instance = new ImManager();
		}
		return instance;
	}

	/**
	 * Reads from the model, so init must have run first. A null from the model is not cached, so
	 * the model is asked again on the next call.
	 */
	public String getUsername() {
		if(username == null){
			username = model.getCurrentUsername();
		}
		return username;
	}

	/*
	 * Initializes the easemob chat SDK and, if that succeeds, registers the callbacks and listeners.
	 */
	public void init(Context context) {

		// The model must exist before buildOptions, which reads custom server, appkey and group
		// settings from it.
		model = new EaseHXSDKModel(context);
		
		EMOptions options = buildOptions();

		// 只有SDK初始化成功后才进行后续操作
		boolean initSdkSuccess = BlackListManager.getInstance().initSdk(context, options);
		// Everything below runs only when the SDK started. After a failed start, appContext,
		// easeUIKit, broadcastManager and the stores all stay null.
		if (initSdkSuccess) {
			appContext = context;

			// SDK debug logging follows the boolean resource R.string.debug.
			EMClient.getInstance().setDebugMode(ResourceUtils.getBoolean(R.string.debug));

			easeUIKit = BlackListManager.getInstance();

			// The push listener only logs push client errors with their type and code.
			EMPushHelper.getInstance().setPushListener(new PushListener() {
				@Override
				public void onError(EMPushType pushType, long errorCode) {
					EMLog.e("PushClient", "Push client occur a error: " + pushType + " - " + errorCode);
				}
			});

			// Must follow the easeUIKit assignment above, because setupEaseCallbacks skips all
			// three registrations while easeUIKit is null.
			setupEaseCallbacks();

			EaseAppUtils.init(context);

			// Only mode 1 creates the sync listener lists and registers the connection, group,
			// contact, multi-device and message listeners. In other modes those lists stay null.
			if (AppConfig.mode == 1) {
				setupConnectionListeners();
			}

			// Local broadcasts such as action_contact_changed and action_group_changed go out
			// through this manager from the contact and multi-device listeners.
			broadcastManager = LocalBroadcastManager.getInstance(appContext);
			initStores();
		}
	}

	/**
	 * Construct EMOptions instance from project resources if exist
	 *
	 * @return EMOptions instance
	 */
	private EMOptions buildOptions() {
		// Invitations are not accepted automatically, and read and delivery acks are both
		// requested for messages.
		EMOptions options = new EMOptions();

		options.setAcceptInvitationAlways(false);
		options.setRequireAck(true);
		options.setRequireDeliveryAck(true);

		// Auto-login is enabled only when AppConfig.mode is 1.
		if (AppConfig.mode == 1) {
			options.setAutoLogin(true);
		} else {
			options.setAutoLogin(false);
		}

		// Each vendor push channel is enabled only when its resource strings are non-empty. The
		// first channel also requires a matching device check.
		EMPushConfig.Builder builder = new EMPushConfig.Builder(AppContext.getContext());


		//华为推送
		if (DeviceUtils.isHuaweiDevice()&&!StringUtils2.isEmpty(ResourceUtils.getString(R.string.huawei_app_id))&&!StringUtils2.isEmpty(ResourceUtils.getString(R.string.huawei_push))) {
			builder.enableHWPush();
		}
		//vivo推送
		if (!StringUtils2.isEmpty(ResourceUtils.getString(R.string.vivo_app_key))) {
			builder.enableVivoPush();
		}
		//魅族推送，需要魅族推送平台的AppId和AppKey
		if (!StringUtils2.isEmpty(ResourceUtils.getString(R.string.meizu_app_id))&&!StringUtils2.isEmpty(ResourceUtils.getString(R.string.meizu_app_key))){
			builder.enableMeiZuPush(ResourceUtils.getString(R.string.meizu_app_id), ResourceUtils.getString(R.string.meizu_app_key));
		}
		//小米推送，需要小米推送平台的AppId和AppKey
		if (!StringUtils2.isEmpty(ResourceUtils.getString(R.string.xiaomi_app_id))&&!StringUtils2.isEmpty(ResourceUtils.getString(R.string.xiaomi_app_key))) {
			builder.enableMiPush(ResourceUtils.getString(R.string.xiaomi_app_id), ResourceUtils.getString(R.string.xiaomi_app_key));
		}
		options.setPushConfig(builder.build());

		// A custom server is applied only when both the REST and IM servers are set. An IM value
		// of "host:443" becomes IM server "host" with port 443. A non-numeric port makes
		// Integer.valueOf throw during init.
		if (model.isCustomServerEnabled()) {
			if (model.getRestServer() != null && model.getIMServer() != null) {
				options.setRestServer(model.getRestServer());
				options.setIMServer(model.getIMServer());

				if (model.getIMServer().contains(":")) {
					options.setIMServer(model.getIMServer().split(":")[0]);
					options.setImPort(Integer.valueOf(model.getIMServer().split(":")[1]));
					}
				}

		}

		// A custom appkey overrides the default only when the feature is enabled and the key is
		// non-empty.
		if (model.isCustomAppkeyEnabled()) {
			if (model.getCustomAppkey() != null && !model.getCustomAppkey().isEmpty()) {
				options.setAppKey(model.getCustomAppkey());
			}
		}
		//设置是否允许聊天室所有者离开
		options.allowChatroomOwnerLeave(getEaseModel().isChatroomOwnerLeaveAllowed());
		//设置退出群组是否删除聊天记录
		options.setDeleteMessagesAsExitGroup(getEaseModel().isDeleteMessagesAsExitGroup());
		//设置是否自动接受加群邀请
		options.setAutoAcceptGroupInvitation(getEaseModel().isAutoAcceptGroupInvitation());
		return options;
	}

	/**
	 * Looks up the name in contacts first, then in robots. Otherwise it builds a new EaseUser with
	 * its initial letter set. That new user is returned but not added to either cache.
	 */
	private EaseUser findOrCreateUser(String username) {
		EaseUser user = getContacts().get(username);
		if (user == null && getRobots() != null) {
			user = getRobots().get(username);
		}

		// if user is not in your contacts, set inital letter for him/her
		if (user == null) {
			user = new EaseUser(username);
			ChatMessageSender.updateInitialLetter(user);
		}

		return user;
	}
	
	/**
	 * Both stores are bound to appContext, so this must run after appContext is assigned in init.
	 */
	private void initStores() {
	    inviteStore = new InviteDao(appContext);
	    contactStore = new ContactDao(appContext);
    }

    private void loginEasemob() {

		// Credentials come from UserManager. The method returns without logging in if either
		// string is empty.
		final String easemobUid = ""+ UserManager.getInstance().getEaseUid();
		final String easemobPassword = ""+ UserManager.getInstance().getEasePassword();

        if (TextUtils.isEmpty(easemobUid)) {
            return;
        }

        if (TextUtils.isEmpty(easemobPassword)) {
            return;
        }

        // The login is asynchronous. onProgress is ignored and errors are only written to the log
        // file, so callers get no result.
        EMClient.getInstance().login(easemobUid, easemobPassword, new EMCallBack() {

			@Override
			public void onSuccess() {
				// After login, local groups and conversations are loaded into memory and push
				// settings are fetched. Any exception here is only printed.
				try {
					EMClient.getInstance().groupManager().loadAllGroups();
					EMClient.getInstance().chatManager().loadAllConversations();
					EMClient.getInstance().pushManager().getPushConfigsFromServer();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onProgress(int progress, String status) {
			}
			
			@Override
			public void onError(final int code, final String message) {
				// Builds a multi-line diagnostic entry: timestamp, app username, chat uid, SDK
				// error code and message, appended to the log file.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
				Date curDate = new Date(System.currentTimeMillis());
				String currentTime = formatter.format(curDate);
				String logText = currentTime + "\n";
				logText += "用户名："+UserManager.getInstance().getUsername()+"\n";
				logText += "环信uid："+easemobUid+"\n";
				logText += "环信code："+code+"\n";
				logText += "环信登录失败：\n"+message;

				LogFileManager.getInstance().writeLog(logText);
			}
		});
    }

    /**
     * logout
     * 
     * @param unbindDeviceToken
     *            whether you need unbind your device token
     * @param callback
     *            callback
     */
    public void logout2(boolean unbindDeviceToken, final EMCallBack callback) {
        String logText = "logout: " + unbindDeviceToken;
		// reset runs on both success and error, so local sync state and caches are cleared even if
		// the server-side logout fails. The callback is optional and receives progress, success or
		// error after reset.
		EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {

            @Override
            public void onSuccess() {
                reset();
                if (callback != null) {
                    callback.onSuccess();
                }

            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) {
                    callback.onProgress(progress, status);
                }
            }

            @Override
            public void onError(int code, String error) {
                reset();
                if (callback != null) {
                    callback.onError(code, error);
                }
            }
        });
    }

    /**
     * Reports whether the SDK holds a previous login. It guards the lazy loads in getContacts and
     * getRobots and is rechecked after each sync fetch.
     */
    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    /**
     * get instance of EaseNotifier
     * 
     * @return
     */
    public MessageNotifier getMessageHandler() {
        // Returns null until init succeeds, so callers must check the result.
        if (easeUIKit == null) {
            return null;
        }
        return easeUIKit.getMessageNotifier();
    }

    /**
     * A null argument clears the existing map in place rather than dropping it, so other holders
     * of the same reference see it empty. A non-null argument replaces the reference.
     */
    public void setContacts(Map<String, EaseUser> aContacts) {
        if (aContacts == null) {
        	if(contacts != null){
        		contacts.clear();
        	}
        } else {
        	contacts = aContacts;
        }
    }

    /**
     * Unlike getContacts, this returns null when not logged in and nothing is cached.
     */
    public Map<String, RobotUser> getRobots() {
        if (isLoggedIn() && robots == null) {
            robots = model.getRobotList();
        }
        return robots;
    }

    public void setRobots(Map<String, RobotUser> robotList) {
        robots = robotList;
    }

    public EaseHXSDKModel getEaseModel() {
        return model;
    }

    /**
     * Updates the in-memory cache and persists the name in the model.
     */
    public void setCurrentUserName(String username) {
        this.username = username;
        model.setCurrentUsername(username);
    }
    
    public void notifyContactSync(boolean success){
    	// Runs on the sync thread that finished, and needs setupConnectionListeners to have
    	// created the lists.
    	for (SyncStatusListener listener : contactSyncListeners) {
    		listener.onSyncChanged(success);
    	}
    }
    
    public void notifyGroupSync(boolean success){
		for (SyncStatusListener listener : groupSyncListeners) {
    		listener.onSyncChanged(success);
    	}
    }
    
    public void notifyBlacklistSync(boolean success){
    	for (SyncStatusListener listener : blacklistSyncListeners) {
    		listener.onSyncChanged(success);
    	}
    }

	public Handler mainHandler ;

	public void initHandler(Looper looper){
		mainHandler = new Handler(looper){
			@Override
			public void handleMessage(Message msg) {

			}
		};
	}

    /**
     * 从服务器同步已加入的群组
     */
	public synchronized void syncGroups(final EMCallBack callback) {
		// The synchronized check-and-set keeps a second call from starting another fetch while one
		// is in progress. The fetch itself runs on a new thread, so this method returns at once.
		if (groupSyncing) {
			return;
		}
		groupSyncing = true;

		new Thread() {
			@Override
			public void run() {
				try {
					// This blocking server call may throw HyphenateException, which is handled by
					// the catch block below.
					EMClient.getInstance().groupManager().getJoinedGroupsFromServer();

					// The login is checked again after the fetch because the user may have logged
					// out during the network call. In that case the flags drop to false and
					// listeners hear false, but the callback is not called.
					if (!isLoggedIn()) {
						groupSynced = false;
						groupSyncing = false;
						notifyGroupSync(false);
						return;
					}

					// On success, the persisted flag, the in-memory flags and the listeners are
					// all updated before the callback runs.
					getEaseModel().setGroupsSynced(true);
					groupSynced = true;
					groupSyncing = false;
					notifyGroupSync(true);

					if (callback != null) {
						callback.onSuccess();
					}

				} catch (HyphenateException e) {
					getEaseModel().setGroupsSynced(false);
					groupSynced = false;
					groupSyncing = false;
					notifyGroupSync(false);
					if (callback != null) {
						callback.onError(e.getErrorCode(), e.toString());
					}
				}
			}
		}.start();
	}

	/**
	 * Fetches the contact list and this account's ids on other platforms, caches them, writes them
	 * to the database and persists the synced flag. The syncing flag rejects overlapping calls.
	 * Listeners and the callback get the outcome on the worker thread.
	 */
	public void syncContacts(final EMValueCallBack<List<String>> callback) {
		if (contactSyncing) {
			return;
		}
		contactSyncing = true;

		new Thread() {
			@Override
			public void run() {
				try {
					List<String> usernames = EMClient.getInstance().contactManager().getAllContactsFromServer();
					List<String> selfIds = EMClient.getInstance().contactManager().getSelfIdsOnOtherPlatform();

					if (!isLoggedIn()) {
						contactSynced = false;
						contactSyncing = false;
						notifyContactSync(false);
						return;
					}

					// Ids from other platforms are appended as contacts. For example, server
					// contacts [a, b] plus self ids [x] give usernames [a, b, x], three cached
					// users, and that same list passed to the callback.
					if(selfIds.size() > 0){
						usernames.addAll(selfIds);
					}

					Map<String, EaseUser> userlist = new HashMap<>();

					//存入内存
					for (String userName : usernames) {
						EaseUser user = new EaseUser(userName);
						ChatMessageSender.updateInitialLetter(user);
						userlist.put(userName, user);
					}
					// The cache is cleared and refilled in place, so the map reference held by
					// other code stays valid. When not logged in, getContacts returns a temporary
					// map, but the login check above has already returned in that case.
					getContacts().clear();
					getContacts().putAll(userlist);

					// 存入db
					new ContactDao(getContext(ImManager.this)).saveContacts(new ArrayList<>(userlist.values()));

					// The synced flag is persisted only after the memory and database updates have
					// both run.
					getEaseModel().setContactSynced(true);
					EMLog.d(TAG, "set contact syn status to true");

					contactSynced = true;
					contactSyncing = false;
					notifyContactSync(true);

					if (callback != null) {
						callback.onSuccess(usernames);
					}

				} catch (HyphenateException e) {
					getEaseModel().setContactSynced(false);
					contactSynced = false;
					contactSyncing = false;
					notifyContactSync(false);
					e.printStackTrace();
					if (callback != null) {
						callback.onError(e.getErrorCode(), e.toString());
					}
				}

			}
		}.start();
	}
	
	/**
	 * Follows the same flag and listener pattern as syncGroups. The fetched blacklist is stored
	 * nowhere here and reaches only the callback.
	 */
	public void syncBlacklist(final EMValueCallBack<List<String>> callback){
		if (blacklistSyncing) {
			return;
		}
		blacklistSyncing = true;

		new Thread() {
			@Override
			public void run() {
				try {
					List<String> blackList = EMClient.getInstance().contactManager().getBlackListFromServer();

					if (!isLoggedIn()) {
						blacklistSynced = false;
						blacklistSyncing = false;
						notifyBlacklistSync(false);
						return;
					}

					getEaseModel().setBlacklistSynced(true);
					blacklistSynced = true;
					blacklistSyncing = false;
					notifyBlacklistSync(true);

					if (callback != null) {
						callback.onSuccess(blackList);
					}
				} catch (HyphenateException e) {
					getEaseModel().setBlacklistSynced(false);
					blacklistSynced = false;
					blacklistSyncing = false;
					notifyBlacklistSync(false);
					e.printStackTrace();

					if (callback != null) {
						callback.onError(e.getErrorCode(), e.toString());
					}
				}
			}
		}.start();
	}
	
	/**
	 * The three synced getters return the in-memory flags, which setupConnectionListeners loads
	 * from the model and reset clears.
	 */
	public boolean isGroupsSyncedWithServer() {
		return groupSynced;  
	}

	public boolean isContactsSyncedWithServer() {
		return contactSynced;  
	}

	public boolean isBlacklistSyncedWithServer(){
		return blacklistSynced;
	}
	
	/**
	 * Receives the result of each group, contact or blacklist sync on the sync's background
	 * thread.
	 */
	public interface SyncStatusListener {
		/**
		 * callback when sync with server started or completed
		 * @param success true if success,otherwise is false
		 */
		void onSyncChanged(boolean success);
	}
	
	/**
	 * Null listeners are ignored and duplicates are skipped through contains, so each listener is
	 * notified at most once per sync.
	 */
	public void addContactSyncListener(SyncStatusListener listener){
		if(listener == null){
			return;
		}
		
		if(!contactSyncListeners.contains(listener)){
			contactSyncListeners.add(listener);
		}
	}
	
	/**
	 * Removing a listener that is absent or null does nothing.
	 */
	public void removeContactSyncListener(SyncStatusListener listener){
		if(listener == null){
			return;
		}
		
		if(contactSyncListeners.contains(listener)){
			contactSyncListeners.remove(listener);
		}
	}
	
	public void addGroupSyncListener(SyncStatusListener listener){
		if(listener == null){
			return;
		}
		
		if(!groupSyncListeners.contains(listener)){
			groupSyncListeners.add(listener);
		}
		
	}
	
	public void removeGroupSyncListener(SyncStatusListener listener){
		if(listener == null){
			return;
		}
		
		if(groupSyncListeners.contains(listener)){
			groupSyncListeners.remove(listener);
		}
	}
	
	public void addBlacklistSyncListener(SyncStatusListener listener){
		if(listener == null){
			return;
		}
		
		if(!blacklistSyncListeners.contains(listener)){
			blacklistSyncListeners.add(listener);
		}
	}
	
	public void removeBlacklistSyncListener(SyncStatusListener listener){
		if(listener == null){
			return;
		}
		
		if(blacklistSyncListeners.contains(listener)){
			blacklistSyncListeners.remove(listener);
		}
	}

	/**
	 * The syncing getters are true only while a sync thread for that kind is running.
	 */
	public boolean isGroupSyncing() {
		return groupSyncing;
	}

	public boolean isContactSyncing() {
		return contactSyncing;
	}

	public boolean isBlacklistSyncing() {
		return blacklistSyncing;
	}

	/**
	 * Writes the contacts field directly, so the cache must already exist, for example after a
	 * getContacts call while logged in. The user is also saved to the model.
	 */
	public void updateContact(EaseUser user) {
		contacts.put(user.getUsername(), user);
		model.saveContact(user);
	}

	/**
	 * update contact list
	 *
	 */
	public void updateContacts(List<EaseUser> data) {
		// New entries are merged into the cache, then the whole merged cache is saved to the
		// model, not only the users passed in.
		for (EaseUser user : data) {
			contacts.put(user.getUsername(), user);
		}

        ArrayList<EaseUser> list = new ArrayList<EaseUser>();
        list.addAll(contacts.values());
        // save the contact list to cache
        model.saveContactList(list);
	}

	/**
	 * Installs three hooks on easeUIKit: a user lookup, a conversation policy and a notification
	 * config. Each is skipped while easeUIKit is null.
	 */
	public void setupEaseCallbacks() {
		if (easeUIKit != null) {
			// User lookups go through findOrCreateUser, so an unknown id still yields a user
			// object with its initial letter set.
			easeUIKit.setUserProvider(new BlackListManager.UserProvider() {
				@Override
				public EaseUser getUser(String username) {
					return ImManager.this.getUser(username);
				}
			});
		}

		if (easeUIKit != null) {
			easeUIKit.setConversationPolicy(new BlackListManager.ConversationPolicy() {


				@Override
				public boolean isSoundAllowed(EMMessage message) {
					// Sound and vibration follow the model's global switches whatever the message
					// is.
					return getEaseModel().isSoundEnabled();
				}

				@Override
				public boolean isVibrateAllowed(EMMessage message) {
					return getEaseModel().isVibrateEnabled();
				}

				@Override
				public boolean isNotifyAllowed(EMMessage message) {

					// With no message, only the global notification switch decides.
					if (message == null) {
						return getEaseModel().isNotificationEnabled();
					}

					// Notifications are muted per chat. For example, a group message to g1 with g1
					// in the disabled groups returns false, and a single-chat message from u2 not
					// in the disabled ids returns true. A null exception list allows everything.
					if (getEaseModel().isNotificationEnabled()) {
						String userId;
						List<String> exceptionUserList;
						if (message.getChatType() == EMMessage.ChatType.Chat) {
							// Single chat
							userId = message.getFrom();
							exceptionUserList = getEaseModel().getDisabledIds();
						} else {
							userId = message.getTo();
							exceptionUserList = getEaseModel().getDisabledGroups();
						}
						if (exceptionUserList == null || !exceptionUserList.contains(userId)) {
							return true;
						}
					}
					return false;
				}

				@Override
				public boolean isSpeakerOpened() {
					return getEaseModel().isSpeakerEnabled();
				}
			});
		}

		if (easeUIKit != null) {
			// The notification icon is fixed, and the title and subtitle both return null.
			easeUIKit.getMessageNotifier().setNotificationConfig(new MessageNotifier.NotificationConfig() {
				@Override
				public int getIconRes(EMMessage message) {
					return R.mipmap.ic_notification;
				}

				@Override
				public String getContent(EMMessage message) {
					// The text is the sender label, a colon and the digest. A single-chat message
					// with from="Ann" reads "Ann: <digest>". Group messages use the groupname
					// attribute, and both fall back to the sender id.
					String msgBody = MessageNotifier.getDigestText(message,ChatMessageSender.getMessageSummary(message,getContext(ImManager.this)));

					String fromUserId;
					if (message.getChatType() == EMMessage.ChatType.Chat ) {
						// Single chat
						fromUserId = message.getStringAttribute("from",""+message.getFrom());
					} else {
						fromUserId = message.getStringAttribute("groupname",""+message.getFrom());
					}

					return fromUserId + ": " + msgBody;
				}

				@Override
				public String getTitle(EMMessage message,int messageNotificaitonId,int messageNotificaitonRequestCode) {
					return null;
				}

				@Override
				public String getSubtitle(EMMessage message) {
					return null;
				}

				@Override
				public Intent getIntent(final EMMessage message) {
					// Starts as a ChatActivity intent with no extras. Nickname and avatar come
					// from from/fheadimg for single chats and groupname/groupimage for groups.
					Intent intent = new Intent(getContext(ImManager.this), Router.getActivityClass(QfRouterClass.ChatActivity));
					EMMessage.ChatType mChatType=message.getChatType();
					EMMessage.ChatType single=EMMessage.ChatType.Chat;
					String nickname;
					String headImageName;

					if (mChatType==single){
						nickname=message.getStringAttribute( "from","");
						headImageName=message.getStringAttribute( "fheadimg","");
					}else{
						nickname=message.getStringAttribute( "groupname","");
						headImageName=message.getStringAttribute( "groupimage","");
					}

					EMMessage.ChatType type=  message.getChatType();
					// The sender id is checked before the chat type, so these special senders win
					// even in single chats. A chat type that is neither single nor group keeps the
					// bare ChatActivity intent.
					if(message.getFrom().equals("comment")){//评论
						intent =new Intent(getContext(ImManager.this), Router.getActivityClass(QfRouterClass.MessageCommentNoticeActivity));
					}else if(message.getFrom().equals("like")){//点赞
						intent =new Intent(getContext(ImManager.this), Router.getActivityClass(QfRouterClass.MessageLikeActivity));
					}
					else if (message.getFrom().equals("quadalio_wallet_notice")){//钱包通知
						// Wallet notices open their screen directly through Navigator and return
						// null instead of an intent.
						Navigator.openClearWalletNotice(getContext(ImManager.this));
						return null;
					}else if (message.getFrom().equals("quadalio_make_friend")){//结交好友
						intent =new Intent(getContext(ImManager.this), Router.getActivityClass(QfRouterClass.ChatFriendActivity));
					}else if(message.getFrom().equals("notice")||message.getFrom().equals("system")
							||message.getFrom().equals("quadalio_daily_topic")||message.getFrom().equals("quadalio_gold_pocket")
							||message.getFrom().equals("quadalio_group_notice")||message.getFrom().equals("quadalio_at")){//系统类通知

						// System-type senders open the main tab with should_chat set.
						intent = new Intent(getContext(ImManager.this), MainTabActivity.class);
						intent.putExtra("should_chat",true);
					}
					else if(type == EMMessage.ChatType.Chat){//单聊
						intent = new Intent(getContext(ImManager.this), Router.getActivityClass(QfRouterClass.ChatActivity));
						intent.putExtra("uid",message.getFrom());
						if(!StringUtils2.isEmpty(nickname)){
							intent.putExtra("nickname",nickname);
						}else{
							intent.putExtra("nickname",message.getFrom());
						}
						intent.putExtra("headimagename",""+headImageName);
					}else if(type == EMMessage.ChatType.GroupChat){//群聊
						intent = new Intent(getContext(ImManager.this), Router.getActivityClass(QfRouterClass.ChatActivity));
						intent.putExtra("uid",message.getTo());
						intent.putExtra("chatType",2);
						if(!StringUtils2.isEmpty(nickname)){
							intent.putExtra("nickname",nickname);
						}else{
							intent.putExtra("nickname",message.getFrom());
						}
						intent.putExtra("headimagename",""+headImageName);
					}
					return intent;
				}
			});
		}
	}
	
	/**
	 * Both activity hooks forward to easeUIKit and do nothing before init succeeds.
	 */
	public void onActivityResumed(Activity activity) {
		if(easeUIKit != null) {
			easeUIKit.onActivityResumed(activity);
		}
	}

	public void onActivityPaused(Activity activity) {
		if (easeUIKit != null) {
			easeUIKit.onActivityPaused(activity);
		}
	}

	/**
	 * Run from init in mode 1. Calling it again creates new, empty listener lists and adds another
	 * connection listener and another message listener.
	 */
	public void setupConnectionListeners() {

		groupSyncListeners = new ArrayList<SyncStatusListener>();
		contactSyncListeners = new ArrayList<SyncStatusListener>();
		blacklistSyncListeners = new ArrayList<SyncStatusListener>();
		// The persisted synced flags are loaded so that the first onConnected skips syncs that
		// already finished in an earlier session.
		groupSynced = getEaseModel().isGroupsSynced();
		contactSynced = getEaseModel().isContactSynced();
		blacklistSynced = getEaseModel().isBlacklistSynced();

		// create the global connection listener
		connectionListener = new EMConnectionListener() {

			// Syncs run only when groups or contacts are unsynced. For example, with groups and
			// contacts synced but the blacklist not, nothing runs, including the blacklist sync.
			@Override
			public void onConnected() {
				EMLog.d("global listener", "onConnected");
				if(groupSynced && contactSynced){
					EMLog.d(TAG, "group and contact already synced with servre");
				}else{
					if(!groupSynced){
						syncGroups(null);
					}

					if(!contactSynced){
						syncContacts(null);
					}

					if(!blacklistSynced){
						syncBlacklist(null);
					}
				}

			}

			@Override
			public void onDisconnected(final int error) {
				// The diagnostic text restarts with the error code on every disconnect.
				statusText = "errorCode:" + error;
				EMLog.d("global listener", "onDisconnect" + error);

				// Code 202: when a user id is set and StartActivity is not in the stack, the
				// session is cleared and the main tab restarts flagged account_removed. Otherwise
				// StartActivity opens with that flag and the session is kept.
				if (error == 202) {
                    if (AppContext.getUserId() != 0 && !AppContext.isActivityInStack(Router.getActivityClass(QfRouterClass.StartActivity))) {
						// remove user data
						clearSession();

                        Intent intent = new Intent(getContext(ImManager.this), MainTabActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra(DEBUG_ACCOUNT_REMOVED, true);
                        getContext(ImManager.this).startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(ImManager.this), Router.getActivityClass(QfRouterClass.StartActivity));
                        intent.putExtra(DEBUG_ACCOUNT_REMOVED, true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						getContext(ImManager.this).startActivity(intent);
					}
				} else if (error == 207){
					clearSession();
					Intent intent = new Intent(getContext(ImManager.this), MainTabActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra(DEBUG_ACCOUNT_REMOVED, true);
					getContext(ImManager.this).startActivity(intent);
				}else if (error == 206 || error == 217){
					statusText += "\n环信被踢，开始访问服务器";
                    ImChatManager.INSTANCE.logout();
                    Logger.logMessage("收到环信用户被踢消息");
                    // The API client is created on first use and reused for later disconnects.
                    if (apiService == null) {
                        apiService = ApiClient.getInstance().create(UserApi.class);
                    }
                    apiService.getToken(UmidHelper.INSTANCE.loadUmid()).compose(SchedulerTransformers.applySchedulers())
                        .compose(ResultTransformers.transformResult())
                        .subscribe(new BaseObserver<UserInfoEntity>() {
                            @Override
                            public void onSuccess(UserInfoEntity entity) {
                                // login_status 1 means the server still holds the login. Code 217
                                // then shows a one-button notice on the current activity, and code
                                // 206 retries the chat login through loginEasemob.
                                if (entity.getLogin_status() == 1) {
                                    if (error == 217) {
                                        final SingleButtonDialog dialog = new SingleButtonDialog(AppContext.getCurrentActivity());
                                        dialog.setCanceledOnTouchOutside(true);
                                        dialog.showTitledMessage("温馨提示", "您已被永久禁言", "确定");
                                        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                        dialog.show();
                                    } else {
                                        Logger.logMessage("收到环信用户被踢消息，服务器token为登录状态");
                                        statusText += "\n\n请求服务器结果：onSuccess--ret=0,data=" + entity;
                                        statusText += "\n重新请求环信登录";
                                        //服务器仍是登录状态，重新登录环信
                                        loginEasemob();
                                    }

                                } else {
                                    Logger.logMessage("收到环信用户被踢消息，服务器登录状态过期");
                                    String log = "event:onTokenInvalid(环信)\nerror:" + error;
                                    ChatLogManager.INSTANCE.logWithTag(log, "环信token失效");

                                    // Otherwise the session is cleared and the main tab opens with
                                    // debug enabled through DeviceInfo.
                                    clearSession();
                                    Intent intent = new Intent(getContext(ImManager.this), MainTabActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    DeviceInfo.setDebugEnabled(true);
                                    getContext(ImManager.this).startActivity(intent);

                                }
                            }

                            // Any other server result clears the session and opens the main tab
                            // with the conflict-unknown extra. Network failures and onAfter do
                            // nothing.
                            @Override
                            public void onOtherRet(BaseEntity entity, int ret) {
                                clearSession();
                                Intent intent = new Intent(getContext(ImManager.this), MainTabActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra(DEBUG_CONFLICT_UNKNOWN, true);
                                getContext(ImManager.this).startActivity(intent);
                            }

                            @Override
                            public void onFail(Throwable e, int code) {

                            }

                            @Override
                            public void onAfter() {

                            }
                        });
				}

			}
		};



		// Registered with the client, so every connect and disconnect reaches the handlers above.
		EMClient.getInstance().addConnectionListener(connectionListener);

        // Group, contact and multi-device listeners are added once per reset cycle. Message
        // listeners are added each time.
        registerListeners();

		registerMessageListener();

	}

    public void registerListeners() {
        // reset clears the flag without removing the listeners already added.
        if (!listenersRegistered) {
			EMClient.getInstance().groupManager().addGroupChangeListener(new GroupChangeListener());
        	EMClient.getInstance().contactManager().setContactListener(new ContactEventListener());
            EMClient.getInstance().addMultiDeviceListener(new MultiDeviceListener());
            listenersRegistered = true;
        }
    }

	/**
	 * Builds a message listener for chat, command and change events and adds it to the chat
	 * manager; each call adds another one.
	 */
	public void registerMessageListener() {

			messageListener = new EMMessageListener() {

				 private BroadcastReceiver receiver = null;

				@Override
				public void onMessageReceived(List<EMMessage> messages) {
					// Every incoming message is handed to the notifier. The configured appkey
					// resource is compared with the literal "your-org#your-app": notifyAppMessage
					// is used on a match, notifyMessage otherwise.
					for (EMMessage message : messages) {
						EMLog.d(TAG, "onMessageReceived id : " + message.getMsgId());

						if (!"your-org#your-app".equals(getContext(ImManager.this).getString(R.string.easemob_appkey))) {
							if(getMessageHandler() != null)
								getMessageHandler().notifyMessage(message);
						} else {
							if (getMessageHandler() != null)
								getMessageHandler().notifyAppMessage(message);
						}

						 // Messages in the wallet-notice conversation also post
						 // UpdateMyFragmentEvent on the app bus.
						 String chatId = message.getUserName();

						if (chatId != null && chatId.equals("quadalio_wallet_notice")) {
							MyApplication.getBus().post(new UpdateMyFragmentEvent());
						}

					}
				}

				@Override
				public void onCmdMessageReceived(List<EMMessage> messages) {
					// Command messages are dispatched by their action string; unknown actions are
					// ignored.
					for (EMMessage message : messages) {
						EMLog.d(TAG, "receive command message");

						// The cast assumes every message here carries a command body.
						EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
						final String action = cmdMsgBody.action();//获取自定义action

						if (action.equals("card")) {//卡片消息
                            String chatNickname = "";
                            String chatHead = "";
                            int role = 0;
                            int mRole = 0;
                            boolean ignoreNotification = false;
                            String content = "";
                            String iconImg = "";
                            String titleTv = "";
                            String descTv = "";
                            String rightTv = "";
                            String bottomTv = "";
                            String url = "";
                            int cardType = 0;
                            String limitedVersion = "";
                            String limitedStr = "";

                            // Attributes are read in order. A failure partway keeps the values
                            // already read and leaves the rest at their defaults, and the card is
                            // still sent.
                            try {
                                chatNickname = message.getStringAttribute("from", "");
                                chatHead = message.getStringAttribute("fheadimg", "");

								limitedVersion = message.getStringAttribute("limitedVersion", "");
								limitedStr = message.getStringAttribute("limitedStr", "");

                                role = message.getIntAttribute("followed", 0);
                                mRole = message.getIntAttribute("mefollowed", 0);
                                ignoreNotification = message.getBooleanAttribute("em_ignore_notification", false);
                                content = message.getStringAttribute("list_msg", "");

								// Card fields are optional. A missing key leaves an empty string,
								// and a missing type leaves 0.
								if (message.ext() != null && message.ext().containsKey("card")) {
									JSONObject card = message.getJSONObjectAttribute("card");
									if (card.has("icon")) { //1图标
										iconImg = card.getString("icon");
									}
									if (card.has("title")) { //2标题
										titleTv = card.getString("title");
									}
									if (card.has("desc")) { //3描述
										descTv = card.getString("desc");
									}
									if (card.has("right")) { //4右侧文字
										rightTv = card.getString("right");
									}
									if (card.has("bottom")) { //5底部文字
										bottomTv = card.getString("bottom");
									}
									if (card.has("url")) {
										url = card.getString("url");
									}
									cardType = card.has("type") ? card.getInt("type") : 0;
								}
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // 来自"100"的卡片消息不处理
                            if (!"100".equals(message.getFrom())) {
                                // The parsed card is forwarded to ChatMessageSender with the
                                // original chat type and sender.
                                ChatMessageSender.sendCardMessage(content, message.getChatType(), message.getFrom(), chatNickname,
                                        chatHead, role, mRole, ignoreNotification
										, iconImg, titleTv, descTv, rightTv, limitedVersion,limitedStr,bottomTv,url,cardType);
                            }

						} else if (action.equals("sys_msg")) {//系统通知

							try {
								String chatId;
								EMMessage.ChatType chatType;
								String chatNickname;
								String chatHead;
								int role = 0;
								int mRole = 0;
								boolean ignoreNotification = false;
								String content = "";

								String eid_ = "";
								// A non-empty eid attribute turns the message into a group chat
								// keyed by eid, with group name and image. Otherwise the message's
								// own chat type, sender, from and fheadimg are used.
								if (message.ext().containsKey("eid") && !TextUtils.isEmpty(message.getStringAttribute("eid", ""))) {
									chatType = EMMessage.ChatType.GroupChat;
									chatId = message.getStringAttribute("eid", "");
									chatNickname = message.getStringAttribute("groupname", "");
									chatHead = message.getStringAttribute("groupimage", "");
								} else {
									chatType = message.getChatType();
									chatId = message.getFrom();
									chatNickname = message.getStringAttribute("from", "");
									chatHead = message.getStringAttribute("fheadimg", "");
								}



								role = message.getIntAttribute("followed", 0);
								mRole = message.getIntAttribute("mefollowed", 0);
								ignoreNotification = message.getBooleanAttribute("em_ignore_notification", false);
								content = message.getStringAttribute("list_msg", "");

								// The reply object is optional, and null is passed on when the
								// sys_msg attribute is absent.
								JSONObject replyObj = null;
								if (message.ext() != null && message.ext().containsKey("sys_msg")) {
									replyObj = message.getJSONObjectAttribute("sys_msg");
								}

								JSONArray redirct = null;
								if (message.ext() != null && message.ext().containsKey("redirct")) {
									redirct = message.getJSONArrayAttribute("redirct");
									// eid_ is the text after the last '=' in the first redirect
									// URL. A URL ending "eid=42" gives "42", and a URL without '='
									// gives the whole URL.
									String url = redirct.getJSONObject(0).getString("redirct_url");
									eid_ = url.substring(url.lastIndexOf("=") + 1);
								}

								// Any exception in this branch is printed, and then neither the
								// system message nor the red packet update happens.
								ChatMessageSender.sendSysMessage(content, chatType, chatId, chatNickname, chatHead,
										role, mRole, ignoreNotification, replyObj, redirct);

								// The red packet status is updated with eid_, which stays empty
								// when there is no redirect array.
								ChatMessageSender.updateRedPacketStatus(chatId, eid_);
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else if (action.equals("sys_msg_send")) {

							// The full ext map is logged before parsing, for red packet
							// diagnostics.
							Logger.logTaggedError("===红包发送成功cmd", message.ext().toString());

							try {
								String chatId;
								EMMessage.ChatType chatType;
								String chatNickname;
								String chatHead;
								int role = 0;
								int mRole = 0;
								boolean ignoreNotification = false;
								String content = "";
								String redPacketId = "";
								String redPacketMsg = "";
								String limitedVersion = "";

								// The chat is resolved the same way as in sys_msg: a non-empty eid
								// means a group keyed by eid.
								if (message.ext().containsKey("eid") && !TextUtils.isEmpty(message.getStringAttribute("eid", ""))) {
									chatType = EMMessage.ChatType.GroupChat;
									chatId = message.getStringAttribute("eid", "");
									chatNickname = message.getStringAttribute("groupname", "");
									chatHead = message.getStringAttribute("groupimage", "");
								} else {
									chatType = message.getChatType();
									chatId = message.getFrom();
									chatNickname = message.getStringAttribute("from", "");
									chatHead = message.getStringAttribute("fheadimg", "");
								}

								role = message.getIntAttribute("followed", 0);
								mRole = message.getIntAttribute("mefollowed", 0);
								ignoreNotification = message.getBooleanAttribute("em_ignore_notification", false);
								content = message.getStringAttribute("list_msg", "");

								if (message.ext().containsKey("limitedVersion")) {
									limitedVersion = message.getStringAttribute("limitedVersion");
								}

								// Red packet fields come from the red_packet object. For groups,
								// its groupname and groupimage replace the nickname and avatar. A
								// JSONException keeps the values already read.
								if (message.ext().containsKey("red_packet")) {
									try {
										redPacketId = message.getJSONObjectAttribute("red_packet").getString("red_packet_id");
										redPacketMsg = message.getJSONObjectAttribute("red_packet").getString("red_packet_msg");

										if (chatType == EMMessage.ChatType.GroupChat) {
											chatNickname = message.getJSONObjectAttribute("red_packet").getString("groupname");
											chatHead = message.getJSONObjectAttribute("red_packet").getString("groupimage");
										}

									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
								// Only non-group chats send a red packet message, so the group
								// overrides above have no effect on what is sent.
								if (chatType != EMMessage.ChatType.GroupChat)
									ChatMessageSender.sendRedPacketMessage(content, chatType, chatId, chatNickname, chatHead,
											role, mRole, ignoreNotification, redPacketId, redPacketMsg, limitedVersion);
							} catch (HyphenateException e) {
								e.printStackTrace();
							}

						} else if (action.equals("module")) {//更新首页模块
							// The module's data field is a JSON string parsed with fastjson into
							// ModuleItemEntity and posted as UpdateModuleEvent. Parse errors are
							// printed.
							if (message.ext() != null && message.ext().containsKey("module")) {
								try {
									JSONObject data = message.getJSONObjectAttribute("module");
									if(data != null && data.has("data")){
										String dataStr = data.getString("data");
										ModuleItemEntity cmdContentItem = JSON.parseObject(dataStr, ModuleItemEntity.class);
										if (cmdContentItem!=null) {
											MyApplication.getBus().post(new UpdateModuleEvent(cmdContentItem));
										}
									}
								} catch (HyphenateException e) {
									e.printStackTrace();
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						} else if (action.equals("userinfo")) {//更新用户信息
							// Every profile field is overwritten with the attribute or its
							// default, "" or 0. An attribute missing from the message therefore
							// blanks that stored field.
							if (message.ext() != null&&message.ext().size() > 0) {
								String user_name=message.getStringAttribute("username","");
								String face=message.getStringAttribute("faceurl","");
								String phone=message.getStringAttribute("phone","");
								String sign=message.getStringAttribute("sign","");
								int gender=message.getIntAttribute("gender",0);
								String birthday=message.getStringAttribute("birthday","");
								String email=message.getStringAttribute("email","");
								UserDataEntity userData = UserManager.getInstance().getUserDataEntity();
								if (userData!=null) {
									userData.setUsername(user_name);
									userData.setAvatar(face);
									userData.setPhone(phone);
									userData.setSign(sign);
									userData.setGender(gender);
									userData.setBirthday(birthday);
									userData.setEmail(email);
									// The record is saved, the current account is refreshed, and
									// UpdateUserInfoEvent is posted on the UI thread only when an
									// activity is in front.
									LocalDatabase.getUserDataForUserDao().saveUserData(userData);
									AccountManager.refreshCurrentUser();
									if (AppContext.getCurrentActivity()!=null) {
										AppContext.getCurrentActivity().runOnUiThread(new Runnable() {
											@Override
											public void run() {
												MyApplication.getBus().post(new UpdateUserInfoEvent());
											}
										});
									}
								}
							}
						}else if (action.equals("logout")) {//登出推送
							// The optional text is toasted on the UI thread when an activity is
							// present.
							if (message.ext() != null&&message.ext().size() > 0) {
								String text = message.getStringAttribute("text", "");
								if (!TextUtils.isEmpty(text)) {
									if (AppContext.getCurrentActivity()!=null) {
										AppContext.getCurrentActivity().runOnUiThread(new Runnable() {
											@Override
											public void run() {
												Toast.makeText(getContext(ImManager.this), text, Toast.LENGTH_SHORT).show();
											}
										});
									}
								}
							}
							// Logout always runs: on the UI thread when an activity is in front,
							// otherwise directly on the SDK callback thread.
							if (AppContext.getCurrentActivity()!=null) {
								AppContext.getCurrentActivity().runOnUiThread(new Runnable() {
									@Override
									public void run() {
										logoutAndRedirect();
									}
								});
							}else{
								logoutAndRedirect();
							}
					 } else if (action.equals("affair")) {//告知是否有事件
							// The data attribute is JSON holding hasaffair, the affair payload and
							// expire_at, in seconds.
							if (message.ext() != null&&message.ext().size() > 0) {
								String affairStr = message.getStringAttribute("data", "");
								Logger.logMessage("affairStr--->"+affairStr);
								if (!TextUtils.isEmpty(affairStr)) {
									com.alibaba.fastjson.JSONObject jsonObject= JSON.parseObject(affairStr);
									int hasaffair=jsonObject.getInteger("hasaffair");
									String affairData=jsonObject.getString("affair");
									long expire_at=jsonObject.getLong("expire_at");
									// Milliseconds are turned into seconds to compare with
									// expire_at. With expire_at 1000, a current time of 999 shows
									// the dialog and 1001 skips it.
									long currentTimestamp=System.currentTimeMillis()/1000;
									Logger.logMessage("expire_at-->"+expire_at);
									Logger.logMessage("currentTimestamp-->"+currentTimestamp);
									// The dialog is shown only for an unexpired, non-empty affair,
									// and only when an activity is in front to run it on.
									if ((currentTimestamp<=expire_at) && !TextUtils.isEmpty(affairData)) {
										AffairEntity affairEntity= JSON.parseObject(affairData,AffairEntity.class);
										if (AppContext.getCurrentActivity()!=null) {
											AppContext.getCurrentActivity().runOnUiThread(new Runnable() {
												@Override
												public void run() {
												AffairDialogHelper.showAffairByType(hasaffair,affairEntity);
												}
											});
										}
									}
								}
							}
						}else if (action.equals("updateFriendName")) {
							// Rename commands update the last message of every conversation.
							updateFriendNameInConversations(message);
						}
					}
				}

				@Override
				public void onMessageRead(List<EMMessage> messages) {
				}

				@Override
				public void onMessageDelivered(List<EMMessage> message) {
				}

				@Override
				public void onMessageRecalled(List<EMMessage> messages) {
				}

				// Message changes are only logged.
				@Override
				public void onMessageChanged(EMMessage message, Object change) {
					EMLog.d(TAG, "change:");
					EMLog.d(TAG, "change:" + change);
				}
			};

			// Registration happens last, after the listener is fully built.
			EMClient.getInstance().chatManager().addMessageListener(messageListener);
	}

	/**
	 * 更新各会话最后一条消息中该好友的昵称
	 *
	 * @param message
	 */
	public static void updateFriendNameInConversations(EMMessage message) {
		// The user id and new name come from the command's attributes. Nothing happens when either
		// is missing.
		String userId = message.getStringAttribute("userId", null);
		String userNewName = message.getStringAttribute("userNewName", null);
		if (userId != null && userNewName != null) {
			Map<String, EMConversation> chats = EMClient.getInstance().chatManager().getAllConversations();
			for (EMConversation chat : chats.values()) {
				EMMessage last = chat.getLastMessage();
				if (last == null) {
					continue;
				}
				// When the current user sent the last message to userId, its "to" attribute gets
				// the new name. When userId sent it, "from" gets the new name. For example, a last
				// message from "12" with userId "12" gets from set to the new name.
				if (last.getFrom().equals(UserManager.getInstance().getUid() + "")) {
					if (last.getTo().equals(userId)) {
						last.setAttribute("to", userNewName);
					}
				} else if (last.getFrom().equals(userId)) {
					last.setAttribute("from", userNewName);
				}
				// updateMessage runs for every conversation that has a last message, even when
				// nothing was changed.
				chat.updateMessage(last);//id一样 内容变了 替换
			}
		}
	}

	/**
	 * Package-private entry used by the user provider installed in setupEaseCallbacks.
	 */
	EaseUser getUser(String username) {
		return findOrCreateUser(username);
	}
	
	/**
	 * Inner listeners save invites through this, and it forwards to storeInvite.
	 */
	void saveInvite(InviteMessage invite){
		storeInvite(invite);
	}
	
	public void logEvent(String event){
		String logText = "receive invitation to join the group：" + event;
	}

	/**
	 * Synchronized like syncGroups. It clears the syncing and synced flags in memory and in the
	 * model, so the next connect syncs everything again.
	 */
	public synchronized void reset() {
		groupSyncing = false;
		contactSyncing = false;
		blacklistSyncing = false;

		getEaseModel().setGroupsSynced(false);
		getEaseModel().setContactSynced(false);
		getEaseModel().setBlacklistSynced(false);

		groupSynced = false;
		contactSynced = false;
		blacklistSynced = false;

		// Lets registerListeners add its listeners again after the next setup.
		listenersRegistered = false;

		// Contacts are cleared in place, robots are dropped, and DbManager is closed.
		setContacts(null);
		setRobots(null);

		DbManager.getInstance().close();
	}

	/**
	 * 联系人变化监听
	 *
	 */
	public class ContactEventListener implements EMContactListener {
		/**
		 * Saves the user to the store only if not already cached. It then puts a fresh EaseUser in
		 * the cache, replacing any existing entry, and broadcasts action_contact_changed.
		 */
		@Override
		public void onContactAdded(String username) {
			//好友请求通过
			Map<String, EaseUser> localUsers = getContacts();
			Map<String, EaseUser> toAddUsers = new HashMap<String, EaseUser>();
			EaseUser user = new EaseUser(username);
			if (!localUsers.containsKey(username)) {
				getContactStore(ImManager.this).saveContact(user);
			}
			toAddUsers.put(username, user);
			localUsers.putAll(toAddUsers);

			//发送好友变动广播
			getBroadcastManager(ImManager.this).sendBroadcast(new Intent("action_contact_changed"));
			logEvent("onContactAdded:" + username);
		}

		@Override
		public void onContactDeleted(final String username) {
			// Removes the user from the cache, the contact store and the invite store, deletes
			// their conversation, then broadcasts.
			getInstance().getContacts().remove(username);
			getContactStore(ImManager.this).deleteContact(username);
			getInviteStore(ImManager.this).removeInviteForUser(username);
			// delete conversation
			EMClient.getInstance().chatManager().deleteConversation(username, true);

			getBroadcastManager(ImManager.this).sendBroadcast(new Intent("action_contact_changed"));
			logEvent("onContactDeleted:" + username);
		}

		@Override
		public void onContactInvited(String username, String reason) {
			//被好友邀请
			List<InviteMessage> invites = getInviteStore(ImManager.this).getAllInvites();

			// Earlier non-group invites from the same user are removed first, so one pending
			// friend invite per user remains.
			for(InviteMessage invite: invites) {
				if(invite.getGroupId() == null && invite.getFrom().equals(username)) {
					getInviteStore(ImManager.this).removeInviteForUser(username);
				}
			}

			// The new invite is stored with BEINVITEED status, the current time and the reason,
			// and counted as unread through storeInvite.
			InviteMessage inviteMessage = new InviteMessage();
			inviteMessage.setFrom(username);
			inviteMessage.setTime(System.currentTimeMillis());
			inviteMessage.setReason(reason);
			logEvent(username + "apply to be your friend,reason: " + reason);
			// 设置相应status
			inviteMessage.setStatus(InviteMessageStatus.BEINVITEED);

			saveInvite(inviteMessage);
			//发送好友变动广播
			getBroadcastManager(ImManager.this).sendBroadcast(new Intent("action_contact_changed"));
		}

		@Override
		public void onFriendRequestAccepted(String username) {
			//其他好友接受了好友请求
            List<InviteMessage> invites = getInviteStore(ImManager.this).getAllInvites();

            // Any existing invite from this user, group or personal, makes the method return
            // without saving or broadcasting.
            for(InviteMessage invite: invites){
                if(invite.getFrom().equals(username)){
                    return;
                }
            }

            InviteMessage inviteMessage = new InviteMessage();
            inviteMessage.setFrom(username);
            inviteMessage.setTime(System.currentTimeMillis());
			logEvent(username + " accept your to be friend");
            // 设置相应status
            inviteMessage.setStatus(InviteMessageStatus.BEAGREED);
            saveInvite(inviteMessage);
            //发送好友变动广播
			getBroadcastManager(ImManager.this).sendBroadcast(new Intent("action_contact_changed"));
		}

		/**
		 * A declined request only calls logEvent.
		 */
		@Override
		public void onFriendRequestDeclined(String username) {
			logEvent(username + " refused to be your friend");
		}
	}

	/**
	 * 群组邀请等消息
	 *
	 */
	public class GroupChangeListener implements EMGroupChangeListener {

		/**
		 * Except for onAutoAcceptInvitationFromGroup, the group callbacks only call logEvent.
		 */
		@Override
		public void onInvitationReceived(String groupId, String groupName, String inviter, String reason) {
			//群邀请
			logEvent("onInvitationReceived: " + groupName);
		}

		@Override
		public void onRequestToJoinReceived(String groupId, String groupName, String applyer, String reason) {
			//收到加群申请
			logEvent("onRequestToJoinReceived: " + groupName);
		}

		@Override
		public void onRequestToJoinAccepted(String groupId, String groupName, String accepter) {
			//群申请被接受
			logEvent("onRequestToJoinAccepted: " + groupName);
		}

		@Override
		public void onRequestToJoinDeclined(String groupId, String groupName, String decliner, String reason) {
			//群申请被拒绝
			logEvent("onAutoAcceptInvitationFromGroup" + groupName);
		}

		@Override
		public void onInvitationAccepted(String groupId, String inviter, String reason) {
			//群邀请被接受
			logEvent("onInvitationAccepted: " + groupId);
		}

		@Override
		public void onInvitationDeclined(String groupId, String invitee, String reason) {
			//群邀请被拒绝
			logEvent("onInvitationDeclined: " + groupId);
		}

		@Override
		public void onUserRemoved(String groupId, String groupName) {
			//你被从群中移除
			logEvent("onUserRemoved: " + groupName);
		}

		@Override
		public void onGroupDestroyed(String groupId, String groupName) {
			//群已解散
			logEvent("onGroupDestroyed: " + groupName);
		}

		@Override
		public void onAutoAcceptInvitationFromGroup(String groupId, final String inviter, String inviteMessage) {
			//自动接受了进群邀请
			logEvent("onAutoAcceptInvitationFromGroup" + groupId);
			
			// After an automatic accept, the group details are fetched from the server in a
			// blocking call on the callback thread. Failures are printed and logged.
			try {
				EMClient.getInstance().groupManager().getGroupFromServer(groupId);
			} catch (HyphenateException e) {
				e.printStackTrace();
				Logger.logTaggedInfo(TAG, "" + e.getMessage());
			}
		}
		
		@Override
		public void onMuteListAdded(String groupId, final List<String> mutes, final long muteExpire) {
			//群成员被禁言
			StringBuilder sb = new StringBuilder();
			// Member ids are joined with a trailing comma, so [a, b] becomes "a,b,".
			for (String member : mutes) {
				sb.append(member).append(",");
			}
			logEvent("onMuterListAdded: " + sb.toString());
		}

		@Override
		public void onMuteListRemoved(String groupId, final List<String> mutes) {
			//群成员被取消禁言
			StringBuilder sb = new StringBuilder();
			for (String member : mutes) {
				sb.append(member).append(",");
			}
			logEvent("onMuterListRemoved: " + sb.toString());
		}
		
		@Override
		public void onAdminAdded(String groupId, String administrator) {
			//设置管理员
			logEvent("onAdminAdded: " + administrator);
		}

		@Override
		public void onAdminRemoved(String groupId, String administrator) {
			//管理员取消
			logEvent("onAdminRemoved: " + administrator);
		}

		@Override
		public void onOwnerChanged(String groupId, String newOwner, String oldOwner) {
			//转让群所有者
			logEvent("onOwnerChanged new:" + newOwner + " old:" + oldOwner);
		}

		@Override
		public void onMemberJoined(String groupId, String member) {
			//有新成员加群
			logEvent("onMemberJoined: " + member);
		}

		@Override
		public void onMemberExited(String groupId, String member) {
			//有成员退群
			logEvent("onMemberExited: " + member);
		}

		@Override
		public void onAnnouncementChanged(String groupId, String announcement) {
			//修改公告
			logEvent("onAnnouncementChanged, groupId" + groupId);
		}

		@Override
		public void onSharedFileAdded(String groupId, EMMucSharedFile sharedFile) {
			//分享群文件
			logEvent("onSharedFileAdded, groupId" + groupId);
		}

		@Override
		public void onSharedFileDeleted(String groupId, String fileId) {
			//删除群共享文件
			logEvent("onSharedFileDeleted, groupId" + groupId);
		}

		@Override
		public void onAllMemberMuteStateChanged(String groupId, boolean isMuted) {
		}

		@Override
		public void onWhiteListAdded(String groupId, List<String> whitelist) {
		}

		@Override
		public void onWhiteListRemoved(String groupId, List<String> whitelist) {
		}
	}

	/**
	 * These accessors read fields of the given instance; the inner classes pass ImManager.this.
	 * They return null until init succeeds.
	 */
	private ContactDao getContactStore(ImManager imManager) {
	    return imManager.contactStore;
    }

	private Context getContext(ImManager imManager) {
	    return imManager.appContext;
    }

	private LocalBroadcastManager getBroadcastManager(ImManager imManager) {
	    return imManager.broadcastManager;
    }

	private InviteDao getInviteStore(ImManager imManager) {
	    return imManager.inviteStore;
    }

	/**
	 * Creates the invite store if initStores never ran. It saves the invite, then passes 1 to
	 * saveUnreadCount on every call.
	 */
	private void storeInvite(InviteMessage msg) {
		if (inviteStore == null) {
			inviteStore = new InviteDao(appContext);
		}
		inviteStore.saveMessage(msg);
		inviteStore.saveUnreadCount(1);
	}

	/**
	 * 多点登录
	 *
	 */
	public class MultiDeviceListener implements EMMultiDeviceListener {

		/**
		 * Handles contact events made on this account's other devices, on the SDK callback thread.
		 * REMOVE and BAN mirror onContactDeleted, ACCEPT mirrors onContactAdded and updates the
		 * invite, and unknown events are ignored.
		 */
		@Override
		public void onContactEvent(int event, String target, String ext) {
			switch (event) {
				case EMMultiDeviceListener.CONTACT_REMOVE://联系人删除
					getContacts().remove(target);
					getContactStore(ImManager.this).deleteContact(target);
					getInviteStore(ImManager.this).removeInviteForUser(target);
					// delete conversation
					EMClient.getInstance().chatManager().deleteConversation(target, true);

					getBroadcastManager(ImManager.this).sendBroadcast(new Intent("action_contact_changed"));

					logEvent("CONTACT_REMOVE");
					break;

				// The user is stored only if not already cached, and the cache entry is always
				// replaced with a fresh EaseUser.
				case EMMultiDeviceListener.CONTACT_ACCEPT://联系人同意加好友的请求
					Map<String, EaseUser> toAddUsers = getContacts();
					EaseUser user = new EaseUser(target);
					if (!toAddUsers.containsKey(target)) {
						getContactStore(ImManager.this).saveContact(user);
					}
					toAddUsers.put(target, user);

					// Marks the matching invite with the multi-device accept status, or saves a
					// new one.
					updateContactInvite(target, "", InviteMessageStatus.MULTI_DEVICE_CONTACT_ACCEPT);

					getBroadcastManager(ImManager.this).sendBroadcast(new Intent("action_contact_changed"));
					logEvent("CONTACT_ACCEPT");
					break;
				case EMMultiDeviceListener.CONTACT_DECLINE://联系人拒绝加好友的请求
					updateContactInvite(target, "", InviteMessageStatus.MULTI_DEVICE_CONTACT_DECLINE);
					logEvent("CONTACT_DECLINE");
					break;
				// A ban records its invite status first, then removes the contact, its invites and
				// its conversation as a deletion does.
				case EMMultiDeviceListener.CONTACT_BAN:
					updateContactInvite(target, "", InviteMessageStatus.MULTI_DEVICE_CONTACT_BAN);
					logEvent("CONTACT_BAN");
					getInstance().getContacts().remove(target);
					getContactStore(ImManager.this).deleteContact(target);
					getInviteStore(ImManager.this).removeInviteForUser(target);
					// delete conversation
					EMClient.getInstance().chatManager().deleteConversation(target, true);

					getBroadcastManager(ImManager.this).sendBroadcast(new Intent("action_contact_changed"));
					break;
				case EMMultiDeviceListener.CONTACT_ALLOW:

					updateContactInvite(target, "", InviteMessageStatus.MULTI_DEVICE_CONTACT_ALLOW);
					logEvent("CONTACT_ALLOW");
					break;
			}
		}

		@Override
		public void onGroupEvent(final int event, final String target, final List<String> usernames) {
			// Group events are handled on the runAsync pool. Each case logs, may clear invites for
			// the group, records an invite row with a multi-device status, and may broadcast
			// action_group_changed.
			runAsync(new Runnable() {
				@Override
				public void run() {
					try {
						switch (event) {
							case EMMultiDeviceListener.GROUP_CREATE:
								logEvent("GROUP_CREATE");
								postInvite(target, "", "", "", InviteMessageStatus.MULTI_DEVICE_GROUP_CREATE);

								break;
							case EMMultiDeviceListener.GROUP_DESTROY:
								logEvent("GROUP_DESTROY");
								getInviteStore(ImManager.this).removeInvitesForGroup(target);
								postInvite(target, "", "", "", InviteMessageStatus.MULTI_DEVICE_GROUP_DESTROY);
								getBroadcastManager(ImManager.this).sendBroadcast(new Intent("action_group_changed"));
								break;
							case EMMultiDeviceListener.GROUP_JOIN:
								logEvent("GROUP_JOIN");
								getBroadcastManager(ImManager.this).sendBroadcast(new Intent("action_group_changed"));
								postInvite(target, "", "", "", InviteMessageStatus.MULTI_DEVICE_GROUP_JOIN);
								break;
							case EMMultiDeviceListener.GROUP_LEAVE:
								logEvent("GROUP_LEAVE");
								getInviteStore(ImManager.this).removeInvitesForGroup(target);
								postInvite(target, "", "", "", InviteMessageStatus.MULTI_DEVICE_GROUP_LEAVE);
								getBroadcastManager(ImManager.this).sendBroadcast(new Intent("action_group_changed"));
								break;
							case EMMultiDeviceListener.GROUP_APPLY:
								logEvent("GROUP_APPLY");
								getInviteStore(ImManager.this).removeInvitesForGroup(target);
								postInvite(target, "", "", "", InviteMessageStatus.MULTI_DEVICE_GROUP_APPLY);
								break;
							case EMMultiDeviceListener.GROUP_APPLY_ACCEPT:
								logEvent("GROUP_ACCEPT");
								// Cases that read usernames.get(0) need at least one name. An
								// empty list throws, the catch below prints it, and that event
								// records nothing.
								getInviteStore(ImManager.this).updateGroupMember(target, usernames.get(0));
								postInvite(target, "", usernames.get(0), "", InviteMessageStatus.MULTI_DEVICE_GROUP_APPLY_ACCEPT);
								break;
							case EMMultiDeviceListener.GROUP_APPLY_DECLINE:
								logEvent("GROUP_APPLY_DECLINE");
								getInviteStore(ImManager.this).updateGroupMember(target, usernames.get(0));
								postInvite(target, "", usernames.get(0), "", InviteMessageStatus.MULTI_DEVICE_GROUP_APPLY_DECLINE);
								break;
							case EMMultiDeviceListener.GROUP_INVITE:
								logEvent("GROUP_INVITE");
								postInvite(target, "", usernames.get(0), "", InviteMessageStatus.MULTI_DEVICE_GROUP_INVITE);
								break;
							case EMMultiDeviceListener.GROUP_INVITE_ACCEPT:
								logEvent("GROUP_INVITE_ACCEPT");
								String st3 = getContext(ImManager.this).getString(R.string.Invite_you_to_join_a_group_chat);
								getInviteStore(ImManager.this).removeInviteForUser(target);


								postInvite(target, "", "", "", InviteMessageStatus.MULTI_DEVICE_GROUP_INVITE_ACCEPT);
								getBroadcastManager(ImManager.this).sendBroadcast(new Intent("action_group_changed"));
								break;
							case EMMultiDeviceListener.GROUP_INVITE_DECLINE:
								logEvent("GROUP_INVITE_DECLINE");
								getInviteStore(ImManager.this).removeInviteForUser(target);

								postInvite(target, "", usernames.get(0), "", InviteMessageStatus.MULTI_DEVICE_GROUP_INVITE_DECLINE);
								break;
							case EMMultiDeviceListener.GROUP_KICK:
								logEvent("GROUP_KICK");
								postInvite(target, "", usernames.get(0), "", InviteMessageStatus.MULTI_DEVICE_GROUP_INVITE_DECLINE);
								break;
							case EMMultiDeviceListener.GROUP_BAN:
								logEvent("GROUP_BAN");
								postInvite(target, "", usernames.get(0), "", InviteMessageStatus.MULTI_DEVICE_GROUP_BAN);
								break;
							case EMMultiDeviceListener.GROUP_ALLOW:
								logEvent("GROUP_ALLOW");
								postInvite(target, "", usernames.get(0), "", InviteMessageStatus.MULTI_DEVICE_GROUP_ALLOW);
								break;
							case EMMultiDeviceListener.GROUP_BLOCK:
								logEvent("GROUP_BLOCK");
								postInvite(target, "", "", "", InviteMessageStatus.MULTI_DEVICE_GROUP_BLOCK);
								break;
							case EMMultiDeviceListener.GROUP_UNBLOCK:
								logEvent("GROUP_UNBLOCK");
								postInvite(target, "", "", "", InviteMessageStatus.MULTI_DEVICE_GROUP_UNBLOCK);
								break;
							case EMMultiDeviceListener.GROUP_ASSIGN_OWNER:
								logEvent("GROUP_ASSIGN_OWNER");
								postInvite(target, "", usernames.get(0), "", InviteMessageStatus.MULTI_DEVICE_GROUP_ASSIGN_OWNER);
								break;
							case EMMultiDeviceListener.GROUP_ADD_ADMIN:
								logEvent("GROUP_ADD_ADMIN");
								postInvite(target, "", usernames.get(0), "", InviteMessageStatus.MULTI_DEVICE_GROUP_ADD_ADMIN);
								break;
							case EMMultiDeviceListener.GROUP_REMOVE_ADMIN:
								logEvent("GROUP_REMOVE_ADMIN");
								postInvite(target, "", usernames.get(0), "", InviteMessageStatus.MULTI_DEVICE_GROUP_REMOVE_ADMIN);
								break;
							case EMMultiDeviceListener.GROUP_ADD_MUTE:
								logEvent("GROUP_ADD_MUTE");
								postInvite(target, "", usernames.get(0), "", InviteMessageStatus.MULTI_DEVICE_GROUP_ADD_MUTE);
								break;
							case EMMultiDeviceListener.GROUP_REMOVE_MUTE:
								logEvent("GROUP_REMOVE_MUTE");
								postInvite(target, "", usernames.get(0), "", InviteMessageStatus.MULTI_DEVICE_GROUP_REMOVE_MUTE);
								break;
						}
					} catch (Exception e) {
						// Any exception ends handling of this event only, and later events still
						// run.
						e.printStackTrace();
					}
				}
			});

		}

		/**
		 * Forwards to recordInvite, which always inserts a new invite row.
		 */
		void postInvite(String groupId, String groupName, String inviter, String reason, InviteMessageStatus status) {
			recordInvite(groupId, groupName, inviter, reason, status);
		}

		private void updateContactInvite(String accepter, String reason, InviteMessageStatus status) {
			InviteMessage invite = null;
			List<InviteMessage> inviteMessageList = getInviteStore(ImManager.this).getAllInvites();
			// Only the first invite whose sender equals the given name is updated.
			for (InviteMessage inviteMessage : inviteMessageList) {
				if (inviteMessage.getFrom().equals(accepter)) {
					invite = inviteMessage;
					break;
				}
			}
			if (invite != null) {
				ContentValues values = new ContentValues();
				invite.setStatus(status);
				// The status is stored as its enum ordinal, so reordering InviteMessageStatus
				// changes the meaning of rows already stored.
				values.put("status", invite.getStatus().ordinal());
				getInviteStore(ImManager.this).updateInvite(invite.getId(), values);
			} else {
				InviteMessage msg = new InviteMessage();
				msg.setFrom(username);
				msg.setTime(System.currentTimeMillis());
				msg.setReason(reason);
				msg.setStatus(status);
				saveInvite(msg);
			}
		}

		private void updateGroupInvite(String groupId, String groupName, String inviter, String reason, InviteMessageStatus status) {
			InviteMessage invite = null;
			List<InviteMessage> inviteMessageList = getInviteStore(ImManager.this).getAllInvites();
			for (InviteMessage inviteMessage : inviteMessageList) {
				if (inviteMessage.getGroupId().equals(groupId)) {
					invite = inviteMessage;
					break;
				}
			}

			if (invite != null) {
				ContentValues values = new ContentValues();
				invite.setStatus(status);
				values.put("status", invite.getStatus().ordinal());
				getInviteStore(ImManager.this).updateInvite(invite.getId(), values);
			}
		}

		/**
		 * 保存一条群组相关的邀请记录
		 *
		 * @param groupId
		 * @param groupName
		 * @param inviter
		 * @param reason
		 */
		private void recordInvite(String groupId, String groupName,
				String inviter, String reason, InviteMessageStatus status) {
			// Group invite rows use the group id as their sender, so invite lookups by user id
			// also match group ids. Nothing is deduplicated, and each call adds a row.
			InviteMessage msg = new InviteMessage();
			msg.setFrom(groupId);
			msg.setTime(System.currentTimeMillis());
			msg.setGroupId(groupId);
			msg.setGroupName(groupName);
			msg.setReason(reason);
			msg.setGroupInviter(inviter);
			String messageLogText = "receive invitation to join the group：" + groupName;
			msg.setStatus(status);
			// Saved through storeInvite, so each group event row also passes 1 to saveUnreadCount.
			saveInvite(msg);

		}
	}

	/**
	 * Logs out through AccountManager. On success it opens the login screen only while the app
	 * user id is above 0, and on failure it shows a toast. onStart does nothing.
	 */
	private void logoutAndRedirect(){

		AccountManager.logout(new AccountManager.LogoutCallback(){

			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess() {

                // 用户ID大于0时才跳转登录页
                if (AppContext.getUserId()>0) {
					Intent intent = new Intent(getContext(ImManager.this), Router.getActivityClass(QfRouterClass.Login));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					getContext(ImManager.this).startActivity(intent);
				}

			}

			@Override
			public void onFailure(String error) {
				//退出登录失败了
                Toast.makeText(getContext(ImManager.this), "退出登录失败……", Toast.LENGTH_SHORT).show();
            }
		});

	}

	/**
	 * Ends the local session: cookies, push alias, drafts, cached settings and forum list. It then
	 * posts LoginOutEvent, records the logout time, logs out of the chat layer and clears
	 * UserManager.
	 */
	private void clearSession() {

		// The uid is read before anything is cleared, so markLogoutTime below still gets the old
		// id.
		int uid=UserManager.getInstance().getUid();


		// Cookie and push alias removal happen here only for a non-zero uid. The alias is the uid
		// string under the "kUMessageAliasTypeUserId" type.
		if (UserManager.getInstance().getUid() != 0) {
			//1 删除cookie
			SystemCookieUtil.removeCookie();

			// An exception from alias deletion is printed and the cleanup continues. A failed
			// deletion result only builds a log string.
			try {
				//2 删除推送别名 UserId + uid
				PushHelper.getPushAgent(AppContext.getContext()).deleteAlias(UserManager.getInstance().getUid() + "", "kUMessageAliasTypeUserId", new UTrack.ICallBack() {


					@Override
					public void onMessage(boolean isSuccess, String message) {
						if (!isSuccess) {
							if (message != null) {
								String log = "removeAlias--->" + message;
							}
						}
					}


				});

			} catch (Exception e) {
				e.printStackTrace();
			}


		}

		//3 删除本地论坛草稿
		DraftDao.clearAll();

		//4 清空缓存
		AppSettings.getInstance().clearUserInfo();
		//5  清除cookie
		SystemCookieUtil.removeCookie();
		//6  清空版块列表
		MyApplication.getParentForumsList().clear();
		//7.发送登出通知
		LoginOutEvent event = new LoginOutEvent();
		// LoginOutEvent is posted on the app bus before the chat logout starts.
		MyApplication.getBus().post(event);

		AccountManager.markLogoutTime(uid);

		// The chat logout unbinds the device token and runs without a callback, so its reset
		// happens later on the SDK callback.
		ImManager.getInstance().logout2(true, null);


		// UserManager and the forum list are cleared only when the local user table still has
		// rows.
		if (LocalDatabase.getUserDataForUserDao().loadAll().size()>0){

			UserManager.getInstance().clear();
			MyApplication.getParentForumsList().clear();
		}

	}

}
