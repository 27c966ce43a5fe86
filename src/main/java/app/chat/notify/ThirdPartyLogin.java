/*
 * Runs a third-party sign-in through the Umeng share SDK. startAuth checks that the platform is
 * enabled and requests the user's platform info. The SDK listener packs the result into a Bundle
 * message, and handleMessage processes it on the main looper. With no callback handler set, a
 * success becomes an auto login or a server login request, while cancel and error show a toast.
 * With a handler set, each outcome is copied and forwarded to it instead. Every handled message
 * ends by deleting the stored authorization.
 */
package app.chat.notify;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.qianfanyun.base.entity.BaseEntity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wangjing.dbhelper.model.UserDataEntity;

import app.api2.UserApi;
import app.dialog.ProgressDialogs;
import app.network.ApiClient;
import app.util2.Logger;
import app.util2.ResourceUtils;
import app.util2.StringUtils2;

import retrofit2.Call;

import java.util.HashMap;
import java.util.Map;

public class ThirdPartyLogin implements android.os.Handler.Callback {
    private static final String TAG = ThirdPartyLogin.class.getSimpleName();

    /**
     * Message codes posted to the main-looper handler and copied unchanged when forwarded to
     * callbackHandler.
     */
    public static final int MSG_CANCEL = 0x02;
    public static final int MSG_ERROR = 0x03;
    public static final int MSG_SUCCESS = 0x04;

    private Context context;
    private Activity activity;
    private android.os.Handler handler;
    private SHARE_MEDIA shareMedia;
    /**
     * When set, handleMessage forwards results here instead of logging in or toasting, and
     * ThirdLoginCallback skips its toast.
     */
    private Handler callbackHandler;
    private ProgressDialog progressDialog;
    public UMShareAPI shareApi;
    private boolean closeOnFinish = false;
    /**
     * Read by the login callbacks to decide whether to finish the activity after login; defaults
     * to true.
     */
    private boolean closeActivity = true;//是否关闭activity
    /**
     * Server-side type name set by handleLoginBundle; it stays empty when the platform name is not
     * QQ, WeChat or Sina.
     */
    private String loginType = "";

    /**
     * The progress dialog is shown at once, so it stays up until startAuth rejects the platform or
     * a later result dismisses it.
     */
    public ThirdPartyLogin(SHARE_MEDIA share_media, Context context, boolean closeOnFinish, Activity activity) {
        shareMedia = share_media;
        this.context = context;
        this.activity = activity;
        progressDialog = ProgressDialogs.createProgressDialog(this.context);
        progressDialog.setCanceledOnTouchOutside(false);
        this.closeOnFinish = closeOnFinish;
        showProgress("正在授权...");

    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Static accessors let ThirdLoginCallback and ThirdLoginLoginCallback in this package read
     * private state; getHandler also creates the handler on first use.
     */
    public static Handler getHandler(ThirdPartyLogin login) {
        return login.ensureHandler();
    }

    public static Context getContext(ThirdPartyLogin login) {
        return login.context;
    }

    public static boolean isCloseActivity(ThirdPartyLogin login) {
        return login.closeActivity;
    }

    public static Activity getActivity(ThirdPartyLogin login) {
        return login.activity;
    }

    public static Handler getCallbackHandler(ThirdPartyLogin login) {
        return login.callbackHandler;
    }

    private void deleteAuth() {
        // No listener is passed, so the outcome of the deletion is not observed.
        UMShareAPI.get(context).deleteOauth(activity, shareMedia,
                null);
    }

    /**
     * Created lazily on the main looper with this object as callback, so results the SDK posts
     * from any thread reach handleMessage on the UI thread.
     */
    private android.os.Handler ensureHandler() {
        if (this.handler == null) {
            this.handler = new android.os.Handler(Looper.getMainLooper(),
                    this);
        }
        return this.handler;
    }

    private void showProgress(String message) {
        // Dismissing first means a second call swaps the message on the dialog instead of stacking
        // shows.
        dismissProgress();
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    private void postThirdLogin(final String loginType,
                                final String openId,
                                final String unionId,
                                final String userName,
                                final String nickname,
                                final String gender,
                                final String userIcon) {

        // The server receives userName under the nickname key; the separate nickname, gender and
        // icon only travel to the callback for later screens.
        Map<String, Object> createThirdAccountParams = new HashMap<>();
        createThirdAccountParams.put("thirdPartyType", loginType);
        createThirdAccountParams.put("openId", openId);
        createThirdAccountParams.put("unionId", unionId);
        createThirdAccountParams.put("nickname", userName);
        Call<BaseEntity<UserDataEntity>> call = ApiClient.getInstance().create(UserApi.class).thirdLogin(createThirdAccountParams);
        // ThirdLoginCallback.onAfter dismisses the progress dialog once the request ends.
        call.enqueue(new ThirdLoginCallback(this, loginType, openId, unionId, nickname, gender, userIcon));
    }

    private void handleLoginBundle(Bundle logonBundle) {
        String loginType = logonBundle.getString("third_login_type");//三方登录类型
        String openId = logonBundle.getString("third_login_open_id");//三方ID
        String unionId = logonBundle.getString("third_login_unionId");
        String userName = logonBundle.getString("third_login_username");
        String nickname = logonBundle.getString("third_login_nickname");
        String gender = logonBundle.getString("third_login_gender");
        String userIcon = logonBundle.getString("third_login_usericon");
        Logger.e("ThirdPlatLogin", "nickname===>" + nickname);
        // The bundle holds the SDK platform name, which is mapped to the server's type name; for
        // example SHARE_MEDIA.WEIXIN's name becomes "wechat".
        if (SHARE_MEDIA.QQ.getName().equals(loginType)) {
            this.loginType = "qq";
        } else if (SHARE_MEDIA.WEIXIN.getName().equals(loginType)) {
            this.loginType = "wechat";
        } else if (SHARE_MEDIA.SINA.getName().equals(loginType)) {
            this.loginType = "sinaweibo";
        }
        // On auto login the server request is skipped, so no ThirdLoginCallback exists to close
        // the dialog; it is dismissed here instead.
        boolean autoLogin = AccountManager.tryAutoLogin(context, openId, unionId, this.loginType);
        if (autoLogin) {
            dismissProgress();//自动登录时提前隐藏
            return;
        }
        // Posted only when falling through to the server login, not after an auto login.
        MyApplication.getBus().post("oneclicklogin_third_success");

        this.postThirdLogin(this.loginType, openId, unionId, userName, nickname, gender, userIcon);
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Always returns false, so the Handler then also runs its own handleMessage, which does
     * nothing for a plain Handler.
     */
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SUCCESS:
                if (callbackHandler == null) {
                    Bundle logonBundle = (Bundle) msg.obj;
                    // context is cast to Activity; if that activity is finishing, login is skipped
                    // and the dialog is neither updated nor dismissed.
                    Activity topAct = (Activity) this.context;
                    if (!topAct.isFinishing()) {
                        showProgress("授权成功，正在登录...");
                        handleLoginBundle(logonBundle);
                    }
                } else {
                    dismissProgress();
                    // A fresh Message is obtained because the looper recycles msg after dispatch,
                    // so msg itself cannot be handed to another handler.
                    Message msgCopy = Message.obtain();
                    msgCopy.what = msg.what;
                    msgCopy.obj = msg.obj;
                    this.callbackHandler.sendMessage(msgCopy);
                }
                // Authorization is deleted after every outcome, including unknown message codes.
                this.deleteAuth();
                break;
            case MSG_CANCEL:
                dismissProgress();
                if (this.callbackHandler != null) {
                    Message msgCopy = Message.obtain();
                    msgCopy.what = msg.what;
                    msgCopy.obj = msg.obj;
                    this.callbackHandler.sendMessage(msgCopy);
                } else {
                    Toast.makeText(this.context, "授权操作已取消", Toast.LENGTH_SHORT).show();
                }
                this.deleteAuth();
                break;
            case MSG_ERROR:
                dismissProgress();
                if (callbackHandler != null) {
                    Message msgCopy = Message.obtain();
                    msgCopy.what = msg.what;
                    msgCopy.obj = msg.obj;
                    callbackHandler.sendMessage(msgCopy);
                } else {
                    Toast.makeText(context, "授权操作遇到错误", Toast.LENGTH_SHORT).show();
                }
                this.deleteAuth();
                break;
            default:
                this.deleteAuth();
                break;
        }
        return false;
    }

    public void setCloseActivity(boolean closeActivity) {
        this.closeActivity = closeActivity;
    }

    public void setCallbackHandler(Handler handler) {
        callbackHandler = handler;
    }

    public void startAuth() {
        // Platform switches come from string resources; QQ, WeChat or Weibo disabled there ends
        // the flow with a toast, and any other platform passes the check.
        boolean hasQQ = ResourceUtils.getBoolean(R.string.has_qq);
        boolean hasWeixin = ResourceUtils.getBoolean(R.string.has_weixin);
        boolean hasWeibo = ResourceUtils.getBoolean(R.string.has_weibo);
        if ((shareMedia == SHARE_MEDIA.QQ && (!hasQQ))
                || (shareMedia == SHARE_MEDIA.WEIXIN && (!hasWeixin))
                || (shareMedia == SHARE_MEDIA.SINA && (!hasWeibo))) {
            Toast.makeText(this.context, "不支持的三方登录类型", Toast.LENGTH_SHORT).show();
            dismissProgress();
            return;
        }
        UMAuthListener listener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                Logger.e(TAG, "开始发起分享==>" + platform.getName());
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int tag, Map<String, String> stringStringMap) {
                String openid = "";//openid
                // Prefixing with "" turns a missing map key into the text "null" rather than a
                // null reference.
                String shareMediaStr = "" + platform.getName();
                String username = "" + stringStringMap.get("name");
                String userIcon = "" + stringStringMap.get("iconurl");
                String unionId = "";
                String gender = "" + stringStringMap.get("gender");
                // QQ and Sina take the open id from uid; WeChat stores uid as the union id and
                // openid as the open id; for other platforms both stay empty.
                if (platform.equals(SHARE_MEDIA.QQ)) {
                    openid = "" + stringStringMap.get("uid");
                } else if (platform.equals(SHARE_MEDIA.SINA)) {
                    openid = "" + stringStringMap.get("uid");

                } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                    unionId = "" + stringStringMap.get("uid");
                    openid = "" + stringStringMap.get("openid");
                }

                // 只记录字段名，避免把授权令牌写进日志
                Logger.e(getTag(), "获取成功==>" + shareMediaStr + "\n" + "i==>" + tag + "\n" + "map==>" + stringStringMap.keySet() + "\n" + "share_media==>" + shareMediaStr);
                Logger.e("openid==>", "" + openid);
                Logger.e("name==>", "" + username);
                Logger.e("user_icon==>", "" + userIcon);
                // Sent through getHandler so the bundle is processed on the main looper.
                final Message msg = new Message();

                msg.what = MSG_SUCCESS;
                Bundle logonBundle = new Bundle();
                logonBundle.putString("third_login_type", shareMediaStr);
                logonBundle.putString("third_login_open_id", openid);
                logonBundle.putString("third_login_username", username);
                logonBundle.putString("third_login_usericon", userIcon);
                try {
                    if (StringUtils2.isEmpty(unionId)) {
                        unionId = "";
                    }
                    if (StringUtils2.isEmpty(username)) {
                        username = "";
                    }
                    if (StringUtils2.isEmpty(gender)) {
                        gender = "";
                    }
                    logonBundle.putString("third_login_unionId", unionId);
                    // The nickname extra is the platform's name field, the same value as
                    // third_login_username.
                    logonBundle.putString("third_login_nickname", username);
                    logonBundle.putString("third_login_gender", gender);
                    Logger.e("third_login_unionId", "===>" + unionId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                msg.obj = logonBundle;
                getHandler(ThirdPartyLogin.this).sendMessage(msg);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int tag, Throwable error) {
                String message = "授权操作遇到错误 i==》" + tag + "  ===  " + error.getMessage();
                error.printStackTrace();
                // Error and cancel send no payload, so their forwarded copies carry a null obj.
                getHandler(ThirdPartyLogin.this).sendEmptyMessage(MSG_ERROR);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int tag) {
                Logger.e("onCancel", "授权操作取消 i==》" + tag);
                getHandler(ThirdPartyLogin.this).sendEmptyMessage(MSG_CANCEL);
            }
        };
        UMShareAPI.get(context).getPlatformInfo(activity,
                shareMedia, listener);
    }

}
