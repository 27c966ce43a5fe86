/*
 * Handles the server reply to the registration sent by ThirdLoginFillUserInfoActivity. Each reply
 * method dismisses the activity's progress dialog. A network failure or a non-zero code other than
 * 10004 re-enables the form, while 10004 shows a dialog whose button finishes the flow. On ret 0
 * it records a register event. It then either logs out the current user first, handing the
 * remaining steps to ImLoginListener, or directly saves the account, finishes the login and opens
 * the avatar-upload screen.
 */
package com.belrivel.forum.activity.login;

import android.content.Intent;

import com.belrivel.forum.activity.LoginActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import app.net.callback.ApiCallback;
import app.util.UmengEventTracker;
import app.dialog.SingleButtonDialog;
import app.chat.notify.AccountManager;
import app.database.user.UserManager;
import retrofit2.Call;

public class ThirdLoginRegisterCallback extends ApiCallback<BaseEntity<UserDataEntity>> {
    /**
     * Public so that ImLoginListener and DismissAndFinishClickListener can reuse the activity and
     * the third-party values.
     */
    public final ThirdLoginFillUserInfoActivity activity;
    public final String loginType;
    public final String openId;
    public final String unionId;
    public final String avatarUrl;
    public final int gender;

    public ThirdLoginRegisterCallback(ThirdLoginFillUserInfoActivity activity, String loginType, String openId, String unionId, String avatarUrl, int gender) {
        this.activity = activity;
        this.loginType = loginType;
        this.openId = openId;
        this.unionId = unionId;
        this.avatarUrl = avatarUrl;
        this.gender = gender;
    }

    @Override
    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {
        // Re-enables the inputs that onClick disabled, so the user can retry.
        activity.setViewEnableStatus(true);
        if (null != ThirdLoginFillUserInfoActivity.getProgressDialog(activity) && ThirdLoginFillUserInfoActivity.getProgressDialog(activity).isShowing()) {
            ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        }
    }

    @Override
    public void onAfter() {

    }

    @Override
    public void onOtherRet(BaseEntity<UserDataEntity> result, int ret) {
        ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        // For 10004 the inputs stay disabled, and the dialog button finishes the activity instead
        // of allowing a retry.
        if (ret == 10004) {
            final SingleButtonDialog dialog = new SingleButtonDialog(ThirdLoginFillUserInfoActivity.getDialogContext(activity));
            dialog.showTitledMessage("", "验证码已失效，请返回重新获取", "返回去获取");
            dialog.getOkButton().setOnClickListener(new DismissAndFinishClickListener(this, dialog));
        } else {
            activity.setViewEnableStatus(true);
        }
    }

    @Override
    public void onSuc(BaseEntity<UserDataEntity> userBaseEntity) {
        int ret = userBaseEntity.getRet();
        ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        // When ret is not 0, onSuc does nothing beyond the dismiss above.
        if (ret == 0) {
            // Maps the login type to the tracker's name: qq and wechat stay as they are, sinaweibo
            // becomes sina, and any other type is sent as an empty string.
            String formatedLoginType = "";
            if ("qq".equals(loginType)) {
                formatedLoginType = "qq";
            } else if ("wechat".equals(loginType)) {
                formatedLoginType = "wechat";
            } else if ("sinaweibo".equals(loginType)) {
                formatedLoginType = "sina";
            }
            UserDataEntity userData = userBaseEntity.getData();

            UmengEventTracker.trackRegister(ThirdLoginFillUserInfoActivity.getActivityContext(activity), userData, formatedLoginType);
            // If a user is already logged in, that session is logged out first. ImLoginListener
            // then runs the same save, login and navigation steps as the else branch, whichever
            // way the logout ends.
            if (UserManager.getInstance().isLoggedIn()) {
                AccountManager.logout(new ImLoginListener(this, userData));
            } else {
                AccountManager.saveThirdPartyAccount(userBaseEntity.getData(), loginType, openId, unionId);
                AccountManager.finishLogin(userBaseEntity.getData()); // 登录完成
                LoginActivity.getImAccount(false, userBaseEntity.getData().getUser_id());
                //登录成功
                Intent i = new Intent(ThirdLoginFillUserInfoActivity.getSucContext(activity), RegistUploadAvatarActivity.class);
                i.putExtra("THIRD_AVATER", avatarUrl);
                i.putExtra("regist_key_gender", gender);
                i.putExtra("type", "third");
                activity.startActivity(i);
            }
        }
    }
}
