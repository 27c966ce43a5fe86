/*
 * Builds the sign-in screen in code and shows one of two sign-in pages, chosen by a server
 * setting. The screen registers on the app bus in init and unregisters in onDestroy. While
 * registered, any PaiRefreshEvent reaches onEvent and closes the screen. getLoginStyle reads the
 * login style from the skin config and returns an empty string if anything fails. getImAccount
 * makes two async calls in a row: a backend lookup of the chat account, then the chat login. It
 * retries the whole chain at most once when the chat server does not know the account.
 */
package com.belrivel.forum.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.fragment.LoginFragment;
import com.belrivel.forum.fragment.OneClickLoginFragment;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;

import app.api2.ChatInitApi;
import app.database.user.UserManager;
import app.event.PaiRefreshEvent;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import app.setting.base.AppSettings;
import app.util2.Logger;
import retrofit2.Call;

/**
 * The sign-in screen: the one-tap login page when the server turns it on (umeng_login_num "1"), else the
 * account/password page. It closes on any sign-in (PaiRefreshEvent), also one made on the screens it
 * opened (registration). Also fetches the signed-in user's chat (IM) account and signs in to chat.
 */
public class LoginActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";

    /** The chat server's code for an account it does not know yet. */
    private static final int IM_USER_NOT_FOUND = 204;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // There is no layout file, so a bare container is built here. It needs a generated id
        // because loadRootFragment attaches the page to a view by id.
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        // On recreation the fragment manager restores the page itself, so adding it again would
        // stack a second page on top.
        if (savedInstanceState == null) {
            // LoginFragment always gets a bundle: the intent's extras, or an empty one when there
            // are none.
            Fragment fragment = "1".equals(AppSettings.getInstance().getUmengLoginNum())
                    ? new OneClickLoginFragment() : LoginFragment.newInstance(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
            loadRootFragment(container.getId(), fragment);
        }
        // Without this registration onEvent is never called and the screen stays open after
        // sign-in.
        MyApplication.getBus().register(this);
    }

    public void onEvent(PaiRefreshEvent event) {
        finishActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /** Closes the screen once the user has signed in. */
    public void finishActivity() {
        finish();
    }

    /** The configured look of the sign-in pages: "1" is the plain style without the background image. */
    public static String getLoginStyle(Context context) {
        // Any null along this config chain throws and ends in the catch, so callers always get a
        // string.
        try {
            Login login = ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin();
            return login == null ? "" : login.getStyle();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Asks the backend for the signed-in user's chat account, then signs in to chat with it. When the chat
     * server does not know the account yet and needRetry is set, asks once more.
     *
     * @param uid the user who just signed in, -1 for the current user
     */
    public static void getImAccount(final boolean needRetry, final int uid) {
        ApiClient.getInstance().create(ChatInitApi.class).getImAccount().enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                String account = entity.getData();
                // When the backend sends no account (null or ""), the locally stored chat username
                // is used instead. The stored chat password is used either way.
                if (account == null || account.isEmpty()) {
                    account = UserManager.getInstance().getImUsername();
                }
                EMClient.getInstance().login(account, UserManager.getInstance().getImPassword(), new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        // Groups and conversations are loaded only after a successful chat login.
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                    }

                    @Override
                    public void onError(int code, String error) {
                        Logger.e(TAG, "IM login failed for " + uid + ": " + code + " " + error);
                        // The retry passes needRetry false, so it happens at most once. If
                        // getImAccount(true, uid) gets 204 twice, the first error calls
                        // getImAccount(false, uid), and the second error only logs.
                        if (code == IM_USER_NOT_FOUND && needRetry) {
                            getImAccount(false, uid);
                        }
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }
                });
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                // A failed lookup is only logged. No chat login is tried and nothing retries.
                Logger.e(TAG, "im-account failed: " + code);
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
