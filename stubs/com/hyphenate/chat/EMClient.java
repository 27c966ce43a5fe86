// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat is served, but it loads Android-only
// native libraries and needs its vendor's cloud): the client: the signed-in account and its managers, all in memory. Login takes the
// account as given (there is no vendor server to check the password) and the messages that waited for it; logout forgets the
// account and its data, but its conversations stay on the device (the chat manager keeps each account's), as the SDK keeps them,
// and its blacklist on the vendor's server (the contact manager keeps each account's).
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMultiDeviceListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMPushManager pushManager = new EMPushManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final List<EMMultiDeviceListener> multiDeviceListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private EMOptions options;
    private boolean debugMode;
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.context = context == null ? null : context.getApplicationContext();
        this.options = options;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The flag is only stored and nothing reads it, whereas the SDK uses it to switch its debug
     * logging.
     */
    public void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public EMChatManager chatManager() { return chatManager; }
    public EMGroupManager groupManager() { return groupManager; }
    public EMContactManager contactManager() { return contactManager; }
    public EMPushManager pushManager() { return pushManager; }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
            if (isConnected()) {
                listener.onConnected();
            }
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public void addMultiDeviceListener(EMMultiDeviceListener listener) {
        multiDeviceListeners.add(listener);
    }

    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            if (callback != null) {
                callback.onError(101, "invalid user name or password");
            }
            return;
        }
        currentUser = username;
        for (EMConnectionListener l : connectionListeners) {
            l.onConnected();
        }
        if (callback != null) {
            callback.onSuccess();
        }
        chatManager.takeWaiting();
    }

    /**
     * unbindToken is ignored and the result is always 0 at once, with no server call that could
     * fail as in the SDK.
     */
    public int logout(boolean unbindToken) {
        currentUser = null;
        groupManager.clear();
        contactManager.clear();
        pushManager.clear();
        return 0;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public boolean isConnected() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }
}
