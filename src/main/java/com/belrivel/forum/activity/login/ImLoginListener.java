/*
 * Continues a third-party registration once the previous account's logout ends. On both outcomes
 * it saves the new account with the callback's login type and ids, finishes the login, fetches the
 * IM account, and opens the avatar-upload screen with the avatar URL, gender and type "third". The
 * success and failure context getters both return the same activity context, so the two paths
 * behave alike.
 */
package com.belrivel.forum.activity.login;

import android.content.Intent;

import com.belrivel.forum.activity.LoginActivity;
import com.wangjing.dbhelper.model.UserDataEntity;

import app.chat.notify.AccountManager;

public class ImLoginListener implements AccountManager.LogoutCallback {
    public final ThirdLoginRegisterCallback callback;
    public final UserDataEntity userData;

    public ImLoginListener(ThirdLoginRegisterCallback callback, UserDataEntity userData) {
        this.callback = callback;
        this.userData = userData;
    }

    @Override
    public void onSuccess() {
        AccountManager.saveThirdPartyAccount(userData, callback.loginType, callback.openId, callback.unionId);
        AccountManager.finishLogin(userData); // 登录完成
        LoginActivity.getImAccount(false, userData.getUser_id());
        //登录成功
        Intent i = new Intent(ThirdLoginFillUserInfoActivity.getSuccessContext(callback.activity), RegistUploadAvatarActivity.class);
        i.putExtra("THIRD_AVATER", callback.avatarUrl);
        i.putExtra("regist_key_gender", callback.gender);
        i.putExtra("type", "third");
        callback.activity.startActivity(i);
    }

    @Override
    public void onFailure(String msg) {
        // A failed logout does not stop the flow; the newly registered user is still logged in and
        // sent on.
        AccountManager.saveThirdPartyAccount(userData, callback.loginType, callback.openId, callback.unionId);
        AccountManager.finishLogin(userData); // 登录完成
        LoginActivity.getImAccount(false, userData.getUser_id());
        //登录失败
        Intent i = new Intent(ThirdLoginFillUserInfoActivity.getFailureContext(callback.activity), RegistUploadAvatarActivity.class);
        i.putExtra("THIRD_AVATER", callback.avatarUrl);
        i.putExtra("regist_key_gender", callback.gender);
        i.putExtra("type", "third");
        callback.activity.startActivity(i);
    }

    /**
     * Nothing is done when logout starts, because the register callback has already dismissed the
     * progress dialog.
     */
    @Override
    public void onStart() {

    }
}
