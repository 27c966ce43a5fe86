/*
 * Starts QQ, WeChat or Weibo authorization and sends the resulting third-party identity to the
 * server to log in or bind. Each entry point first checks a string resource flag; if it equals
 * "true", a configured web page is opened instead of native auth. The share methods attach a
 * LoginHandler to ThirdPartyLogin, which later posts messages to that handler. The handler asks
 * the server whether the identity already belongs to a user, then either calls requestLogin or
 * opens BindExceptionActivity. Web results come back separately through handleWebLoginEvent, and
 * every server outcome is reported through LoginCallback.
 */
package app.chat.notify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.login.BindExceptionActivity;
import com.belrivel.forum.entity.login.v5_0.BindInfoEntity;
import com.belrivel.forum.entity.my.ThirdLoginType;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.api2.UserApi;
import app.request.ThirdLoginRequest;
import app.network.ApiClient;
import app.util2.DeviceUtils;
import app.net.callback.ApiCallback;

import org.jetbrains.annotations.Nullable;
import retrofit2.Call;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 三方授权帮助类
 */
public class ThirdPartyLogin2 {
    /**
     * Mode values passed as the mode argument of the server login call; LoginHandler keeps one of
     * them in its type field.
     */
    public static final int MODE_BIND = 0;
    public static final int MODE_LOGIN = 1;

    /**
     * The web flag must equal "true" exactly to take the web path. If it doesn't and
     * fragmentActivity is null, the method does nothing. No LoginHandler is attached here, so
     * these results never reach a LoginCallback.
     */
    public static void loginQq(Context fromContext, @Nullable Activity fragmentActivity, boolean closeActivity) {
        if ((fromContext.getString(R.string.qq_web)).equals("true")) {
            String webUrl = fromContext.getString(R.string.qq_web_url);
            Bundle bundle = new Bundle();
            // The share methods put "from_acc_set" here instead; handleWebLoginEvent only acts on
            // events whose from type is "from_acc_set".
            bundle.putString("CAMERA_USE_MODE", "from_login");
            Navigator.openWebUrl(fromContext, webUrl, bundle);
            return;
        }

        if (fragmentActivity != null) {
            // Boolean.valueOf treats only a case-insensitive "true" as true, so a missing or odd
            // value disables SSO. The negated value is what ThirdPartyLogin receives.
            Boolean supportSso = Boolean.valueOf(fragmentActivity.getString(R.string.support_sso_qq));
            ThirdPartyLogin thirdPartyLogin = new ThirdPartyLogin(SHARE_MEDIA.QQ, fromContext, !supportSso, fragmentActivity);
            thirdPartyLogin.setCloseActivity(closeActivity);
            thirdPartyLogin.startAuth();
        }
    }

    public static void loginWeibo(Context fromContext, @Nullable Activity fragmentActivity, boolean closeActivity) {
        if ((fromContext.getString(R.string.weibo_web)).equals("true")) {
            String webUrl = fromContext.getString(R.string.weibo_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_login");
            Navigator.openWebUrl(fromContext, webUrl, bundle);
            return;
        }

        if (fragmentActivity != null) {
            Boolean supportSso = Boolean.valueOf(fromContext.getString(R.string.support_sso_weibo));
            ThirdPartyLogin thirdPartyLogin = new ThirdPartyLogin(SHARE_MEDIA.SINA, fromContext, !supportSso, fragmentActivity);
            thirdPartyLogin.setCloseActivity(closeActivity);
            thirdPartyLogin.startAuth();
        }


    }

    public static void loginWeixin(Context fromContext, @Nullable Activity fragmentActivity, boolean closeActivity) {
        if ((fromContext.getString(R.string.weixin_web)).equals("true")) {
            String webUrl = fromContext.getString(R.string.weixin_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_login");
            Navigator.openWebUrl(fromContext, webUrl, bundle);
            return;
        }

        if (fragmentActivity != null) {
            // WeChat auth needs the WeChat app, so a missing install ends the flow with a toast
            // instead of starting auth.
            if (!DeviceUtils.isAppInstalled(fragmentActivity, fragmentActivity.getString(com.quadalio.baidu.R.string.wechat_package_name))) {
                Toast.makeText(fragmentActivity, "" + fragmentActivity.getString(com.quadalio.baidu.R.string.remind_install_wechat), Toast.LENGTH_SHORT).show();
                return;
            }
            Boolean supportSso = Boolean.valueOf(fragmentActivity.getString(R.string.support_sso_weixin));
            // Unlike the QQ and Weibo variants, the activity is passed as both the source context
            // and the activity.
            ThirdPartyLogin thirdPartyLogin = new ThirdPartyLogin(SHARE_MEDIA.WEIXIN, fragmentActivity, !supportSso, fragmentActivity);
            thirdPartyLogin.setCloseActivity(closeActivity);
            thirdPartyLogin.startAuth();
        }
    }

    /**
     * The caller-chosen type (MODE_BIND or MODE_LOGIN) is stored in the handler and later used as
     * the server mode. A missing WeChat app is reported through callback.onFailure rather than a
     * toast.
     */
    public static void shareWeixin(Activity activity, int type, LoginCallback callback) {
        if ((activity.getString(R.string.weixin_web)).equals("true")) {
            String webUrl = activity.getString(R.string.weixin_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_acc_set");
            Navigator.openWebUrl(activity, webUrl, bundle);
            return;
        }

        if (!DeviceUtils.isAppInstalled(activity, activity.getString(com.quadalio.baidu.R.string.wechat_package_name))) {
            callback.onFailure(activity.getString(com.quadalio.baidu.R.string.remind_install_wechat));
            return;
        }

        LoginHandler loginQqHandler = new LoginHandler(activity, type, callback);
        // SSO is passed as false without reading the support_sso resource, unlike the login
        // methods.
        ThirdPartyLogin thirdPartyLogin = new ThirdPartyLogin(SHARE_MEDIA.WEIXIN, activity, false, activity);
        thirdPartyLogin.setCallbackHandler(loginQqHandler);
        thirdPartyLogin.startAuth();
    }

    /**
     * Same flow as shareWeixin with the mode fixed to MODE_BIND.
     */
    public static void shareWeixinDefault(Activity activity, LoginCallback callback) {
        if ((activity.getString(R.string.weixin_web)).equals("true")) {
            String webUrl = activity.getString(R.string.weixin_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_acc_set");
            Navigator.openWebUrl(activity, webUrl, bundle);
            return;
        }

        if (!DeviceUtils.isAppInstalled(activity, activity.getString(com.quadalio.baidu.R.string.wechat_package_name))) {
            callback.onFailure(activity.getString(com.quadalio.baidu.R.string.remind_install_wechat));
            return;
        }

        LoginHandler loginQqHandler = new LoginHandler(activity, MODE_BIND, callback);
        ThirdPartyLogin thirdPartyLogin = new ThirdPartyLogin(SHARE_MEDIA.WEIXIN, activity, false, activity);
        thirdPartyLogin.setCallbackHandler(loginQqHandler);
        thirdPartyLogin.startAuth();
    }

    /**
     * Unlike the WeChat variants, no app-installed check is made before QQ auth starts.
     */
    public static void shareQq(Activity activity, LoginCallback callback) {
        if ((activity.getString(R.string.qq_web)).equals("true")) {
            String webUrl = activity.getString(R.string.qq_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_acc_set");
            Navigator.openWebUrl(activity, webUrl, bundle);
            return;
        }

        LoginHandler loginQqHandler = new LoginHandler(activity, MODE_BIND, callback);
        ThirdPartyLogin thirdPartyLogin = new ThirdPartyLogin(SHARE_MEDIA.QQ, activity, false, activity);
        thirdPartyLogin.setCallbackHandler(loginQqHandler);
        thirdPartyLogin.startAuth();
    }

    public static void shareWeibo(Activity activity, LoginCallback callback) {
        if ((activity.getString(R.string.weibo_web)).equals("true")) {
            String webUrl = activity.getString(R.string.weibo_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_acc_set");
            Navigator.openWebUrl(activity, webUrl, bundle);
            return;
        }

        LoginHandler loginWeiboHandler = new LoginHandler(activity, MODE_BIND, callback);
        ThirdPartyLogin thirdPartyLogin = new ThirdPartyLogin(SHARE_MEDIA.SINA, activity, false, activity);
        thirdPartyLogin.setCallbackHandler(loginWeiboHandler);
        thirdPartyLogin.startAuth();
    }

    /**
     * Skips authorization and sends empty openId, unionId and nickname straight to the server in
     * MODE_LOGIN.
     */
    public static void loginWithQq(LoginCallback callback) {
        LoginHandler.requestLogin("qq", MODE_LOGIN, "", "", "", callback);
    }

    public static void loginWithWeixin(LoginCallback callback) {
        LoginHandler.requestLogin("wechat", MODE_LOGIN, "", "", "", callback);
    }

    public static void loginWithWeibo(LoginCallback callback) {
        LoginHandler.requestLogin("weibo", MODE_LOGIN, "", "", "", callback);
    }

    /**
     * Events from any other origin, or from a platform other than the three handled, return
     * without calling the callback. Only WeChat forwards the nickname; QQ and Weibo send an empty
     * one. Every branch binds (MODE_BIND).
     */
    public static void handleWebLoginEvent(Webview_ThirdWebLoginEvent event, LoginCallback callback) {
        String from = event.getFromType();
        if (!"from_acc_set".equals(from)) {
            return;
        }

        String openId = event.getThirdLoginOpenId();
        String unionId = event.getThirdLoginUnionId();
        SHARE_MEDIA platName = event.getPlatname();
        String nickName = event.getUsername();

        if (SHARE_MEDIA.QQ.equals(platName)) {
            LoginHandler.requestLogin("qq", MODE_BIND, openId, unionId, "", callback);
        } else if (SHARE_MEDIA.WEIXIN.equals(platName)) {
            LoginHandler.requestLogin("wechat", MODE_BIND, openId, unionId, nickName, callback);
        } else if (SHARE_MEDIA.SINA.equals(platName)) {
            LoginHandler.requestLogin("weibo", MODE_BIND, openId, unionId, "", callback);
        }
    }

    /**
     * onSuccess receives the server type string ("qq", "wechat" or "weibo") and the identifiers
     * that were sent. onFailure receives either the server's text or a fixed network-failure
     * message.
     */
    public interface LoginCallback {
        void onSuccess(@ThirdLoginType String type, String unionId, String openId);

        void onFailure(String text);
    }

    /**
     * Receives authorization results as messages and turns them into a binding check. The activity
     * is held weakly so queued messages don't keep a closed screen alive; type holds the mode
     * later passed to requestLogin.
     */
    public static class LoginHandler extends Handler {
        private WeakReference<Activity> activityRef;
        private int type;
        private LoginCallback callback;

        public LoginHandler(Activity activity, int type, LoginCallback callback) {
            this.callback = callback;
            this.type = type;
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = activityRef.get();
            // Passing null removes every pending message and callback on this handler. A result
            // arriving after the activity is gone is therefore dropped, and the callback is never
            // called.
            if (activity == null || activity.isFinishing()) {
                this.removeCallbacksAndMessages(null);
                return;
            }

            // 4 携带三方账号信息，2 和 3 携带失败提示
            if (msg.what == 2) {
                this.callback.onFailure((String) msg.obj);
            } else if (msg.what == 3) {
                this.callback.onFailure((String) msg.obj);
            } else if (msg.what == 4) {
                // A null bundle, or a platform name matching none of the SHARE_MEDIA names, ends
                // handling silently. The platform name is mapped to the server type string, and
                // only WeChat keeps the nickname.
                Bundle data = (Bundle) msg.obj;
                if (data != null) {
                    String thirdLoginOpenId = data.getString("third_login_open_id");
                    String thirdLoginUnionId = data.getString("third_login_unionId");
                    String thirdLoginPlatFormType = data.getString("third_login_type");//平台类型
                    String thirdLoginUserName = data.getString("third_login_nickname");//用户名字
                    if (SHARE_MEDIA.QQ.getName().equals(thirdLoginPlatFormType)) {
                        checkBinding(activity, "qq", thirdLoginOpenId, thirdLoginUnionId, "");
                    } else if (SHARE_MEDIA.WEIXIN.getName().equals(thirdLoginPlatFormType)) {
                        checkBinding(activity, "wechat", thirdLoginOpenId, thirdLoginUnionId, thirdLoginUserName);
                    } else if (SHARE_MEDIA.SINA.getName().equals(thirdLoginPlatFormType)) {
                        checkBinding(activity, "weibo", thirdLoginOpenId, thirdLoginUnionId, "");
                    }
                }
            }
        }


        /**
         * Posts the type and ids to changePlatformPre. A returned user_id of 0 means no account
         * holds this identity, so the flow goes on to requestLogin with the handler's mode. Any
         * other id opens BindExceptionActivity, and in that branch the callback is not called.
         */
        private void checkBinding(final Context context, final String thirdPartyType, final String openId, final String unionId, final String nickname) {

            Map<String, Object> params = new HashMap<>();
            params.put("thirdPartyType", thirdPartyType);
            params.put("openId", openId);
            params.put("unionId", unionId);
            ApiClient.getInstance().createService(UserApi.class)
                    .changePlatformPre(params).enqueue(new ApiCallback<BaseEntity<BindInfoEntity>>() {
                @Override
                public void onSuc(BaseEntity<BindInfoEntity> ret) {
                    // Assumes the response carries data; a null data object would throw here.
                    if (ret.getData().getUser_id() == 0) {
                        // 直接登录
                        requestLogin(thirdPartyType, type, openId, unionId, nickname, callback);
                    } else {
                        //查询到该用户已存在
                        BindInfoEntity params = ret.getData();
                        // The response entity itself carries the identity to the next screen, so
                        // it gets the same type, ids and nickname that were checked.
                        params.setThirdPartyType(thirdPartyType);
                        params.setOpenId(openId);
                        params.setUnionId(unionId);
                        params.setNickname(nickname);
                        Intent intent = new Intent(context, BindExceptionActivity.class);
                        // BindExceptionActivity reads the entity under the "beanData" extra, so
                        // the key must match there.
                        intent.putExtra("beanData", params);
                        context.startActivity(intent);
                    }
                }

                // A failed or unexpected bind check is reported to callers through onFailure.
                @Override
                public void onFail(Call<BaseEntity<BindInfoEntity>> call, Throwable cause, int code) {
                    callback.onFailure("网络请求失败");
                }

                @Override
                public void onOtherRet(BaseEntity<BindInfoEntity> ret, int code) {
                    callback.onFailure(ret.getText());
                }

                // No completion work is needed because each outcome is already reported in its own
                // callback.
                @Override
                public void onAfter() {

                }
            });
        }

        /**
         * Sends the identity to the server through ThirdLoginRequest. On success the caller's
         * onSuccess runs first, and only then is the local login state cleared, so the callback
         * still sees the earlier state. Server error responses pass their text through; transport
         * failures send a fixed message.
         */
        private static void loginToServer(final @ThirdLoginType String type, final int mode, final String openId, final String unionId, String nickname, final LoginCallback callback) {
            ThirdLoginRequest loginRequest = new ThirdLoginRequest();
            loginRequest.thirdLogin(type, mode, openId, unionId, nickname, new ApiCallback<BaseEntity<String>>() {
                @Override
                public void onSuc(BaseEntity<String> ret) {
                    callback.onSuccess(type, unionId, openId);
                    AccountManager.clearLocalLoginState();
                }

                @Override
                public void onOtherRet(BaseEntity<String> ret, int what) {
                    callback.onFailure(ret.getText());
                }

                @Override
                public void onFail(Call<BaseEntity<String>> call, Throwable cause, int code) {
                    callback.onFailure("网络请求失败");
                }

                @Override
                public void onAfter() {

                }
            });
        }

        /**
         * Public entry used by the loginWith methods, handleWebLoginEvent and checkBinding; it
         * passes every argument unchanged to loginToServer.
         */
        public static void requestLogin(String type, int mode, String openId, String unionId, String nickname, LoginCallback callback) {

            LoginHandler.loginToServer(type, mode, openId, unionId, nickname, callback);
        }
    }

}
