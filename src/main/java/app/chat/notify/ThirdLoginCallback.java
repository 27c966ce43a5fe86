/*
 * Handles the server reply to the third-party login request sent by
 * ThirdPartyLogin.postThirdLogin. Ret 0 records the new login. If a user is already signed in,
 * that user is logged out first through ThirdLoginLoginCallback, which repeats the same save
 * sequence. Ret 1008 opens a phone-binding or profile-fill screen and passes the platform identity
 * to it as intent extras. The identity fields are public so the logout callback can reuse them,
 * and onAfter closes the owner's progress dialog.
 */
package app.chat.notify;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.login.OneClickVerifyPhoneActivity;
import com.belrivel.forum.activity.login.ThirdLoginBindPhoneActivity;
import com.belrivel.forum.activity.login.ThirdLoginFillUserInfoActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import app.database.user.UserManager;
import app.net.callback.ApiCallback;
import app.setting.base.AppSettings;
import app.util.PhoneBindHelper;
import app.util.UmengEventTracker;

import retrofit2.Call;

public class ThirdLoginCallback extends ApiCallback<BaseEntity<UserDataEntity>> {
    /**
     * The ThirdPartyLogin that sent the request; its context, activity, close flag and callback
     * handler are read through its static accessors.
     */
    public final ThirdPartyLogin outer;
    public final String loginType;
    public final String openId;
    public final String unionId;
    public final String nickname;
    public final String gender;
    public final String userIcon;

    public ThirdLoginCallback(ThirdPartyLogin outer, String loginType, String openId, String unionId, String nickname, String gender, String userIcon) {
        this.outer = outer;
        this.loginType = loginType;
        this.openId = openId;
        this.unionId = unionId;
        this.nickname = nickname;
        this.gender = gender;
        this.userIcon = userIcon;
    }

    @Override
    public void onAfter() {
        outer.dismissProgress();
    }

    @Override
    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable cause, int code) {
        String message = "onFail:" + code;
    }

    @Override
    public void onOtherRet(BaseEntity<UserDataEntity> data, int ret) {
        String message = "onOtherRet:" + ret;
        // Branches on the entity's own ret rather than the ret argument; only 1008 is acted on,
        // and any other code is ignored here.
        int error_code = data.getRet();
        if (error_code == 1008) {
            // The context is cast to Activity, so this path needs the owner to have been built
            // with an Activity context.
            Activity activity = (Activity) ThirdPartyLogin.getContext(outer);
            Intent intent = null;
            // third_login_username carries the nickname the server returned, while
            // third_login_nickname carries the platform nickname held by this callback.
            String userName = data.getData().getNickname();
            // Phone registration on: SMS mode picks the one-click verify screen tagged
            // third_bindphone, otherwise the bind-phone screen; off: the fill-user-info screen
            // tagged phone.
            if (AppSettings.getInstance().getOpenPhoneReg() == 1) {//如果开启了手机号注册
                if (PhoneBindHelper.isSmsModeEnabled(ThirdPartyLogin.getContext(outer))) {
                    intent = new Intent(ThirdPartyLogin.getContext(outer), OneClickVerifyPhoneActivity.class);
                    intent.putExtra("comeType", "third_bindphone");
                } else {
                    intent = new Intent(ThirdPartyLogin.getContext(outer), ThirdLoginBindPhoneActivity.class);
                }
            } else {
                intent = new Intent(ThirdPartyLogin.getContext(outer), ThirdLoginFillUserInfoActivity.class);
                intent.putExtra("comeType", "phone");
            }
            intent.putExtra("third_login_open_id", openId);
            intent.putExtra("third_login_type", loginType);
            intent.putExtra("third_login_username", userName);
            intent.putExtra("third_login_unionId", unionId);
            intent.putExtra("third_login_nickname", nickname);
            intent.putExtra("third_login_gender", gender);
            intent.putExtra("third_login_usericon", userIcon);
            // The server's text is toasted only when the owner has no callback handler set.
            if (ThirdPartyLogin.getCallbackHandler(outer) == null) {
                Toast.makeText(ThirdPartyLogin.getContext(outer), data.getText() + "", Toast.LENGTH_SHORT).show();
            }
            activity.startActivity(intent);
            if (ThirdPartyLogin.isCloseActivity(outer)) {
                activity.finish();
            }
        }
    }

    @Override
    public void onSuc(BaseEntity<UserDataEntity> data) {
        if (data.getRet() == 0) {
            // Maps the login type to the analytics channel; sinaweibo is reported as sina, and an
            // unrecognised type gives an empty channel.
            String channel = "";
            if ("qq".equals(loginType)) {
                channel = "qq";
            } else if ("wechat".equals(loginType)) {
                channel = "wechat";
            } else if ("sinaweibo".equals(loginType)) {
                channel = "sina";
            }
            UserDataEntity userData = data.getData();

            UmengEventTracker.trackLogin(ThirdPartyLogin.getContext(outer), userData, channel);

            // With an existing session the new account is saved only from the logout callback,
            // after the old session is logged out.
            if (UserManager.getInstance().isLogin()) {//如果已登录，需要先清空用户数据
                AccountManager.logout(new ThirdLoginLoginCallback(this, userData));
            } else {
                // Order is save account, report sign-in, finish login, then fetch the IM account;
                // ThirdLoginLoginCallback repeats this same order.
                AccountManager.saveThirdPartyAccount(userData, loginType, openId, unionId);
                AccountManager.reportProfileSignIn(loginType, userData.getUser_id());
                AccountManager.finishLogin(userData);
                LoginActivity.getImAccount(false, userData.getUser_id());
                // Closing here uses the stored activity, whereas the 1008 path finishes the
                // activity cast from the context.
                if (ThirdPartyLogin.isCloseActivity(outer)) {
                    Activity activity = ThirdPartyLogin.getActivity(outer);
                    activity.finish();
                }
            }
        }
    }
}
