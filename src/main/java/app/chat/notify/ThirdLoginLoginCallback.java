/*
 * Completes a third-party login once the previously signed-in account has been logged out. It uses
 * the identity fields held by the ThirdLoginCallback that created it. Success and failure run the
 * identical save, report, finish-login, IM-fetch and optional close sequence, so the new account
 * is signed in whatever the logout result.
 */
package app.chat.notify;

import android.app.Activity;

import com.belrivel.forum.activity.LoginActivity;
import com.wangjing.dbhelper.model.UserDataEntity;

public class ThirdLoginLoginCallback implements AccountManager.LogoutCallback {
    public final ThirdLoginCallback outer;
    public final UserDataEntity entity;

    public ThirdLoginLoginCallback(ThirdLoginCallback outer, UserDataEntity entity) {
        this.outer = outer;
        this.entity = entity;
    }

    @Override
    public void onSuccess() {
        AccountManager.saveThirdPartyAccount(entity, outer.loginType, outer.openId, outer.unionId);
        AccountManager.reportProfileSignIn(outer.loginType, entity.getUser_id());
        AccountManager.finishLogin(entity);
        LoginActivity.getImAccount(false, entity.getUser_id());
        // outer.outer is the ThirdPartyLogin; its close flag defaults to true, so the activity is
        // finished unless a caller turned that off.
        if (ThirdPartyLogin.isCloseActivity(outer.outer)) {
            Activity activity = ThirdPartyLogin.getActivity(outer.outer);
            activity.finish();
        }
    }

    @Override
    public void onFailure(String message) {
        AccountManager.saveThirdPartyAccount(entity, outer.loginType, outer.openId, outer.unionId);
        AccountManager.reportProfileSignIn(outer.loginType, entity.getUser_id());
        AccountManager.finishLogin(entity);
        LoginActivity.getImAccount(false, entity.getUser_id());
        if (ThirdPartyLogin.isCloseActivity(outer.outer)) {
            Activity activity = ThirdPartyLogin.getActivity(outer.outer);
            activity.finish();
        }
    }

    @Override
    public void onStart() {
    }
}
