/*
 * Finishes a pending login once AccountManager.logout has ended for the user who was already
 * signed in. It holds the user data from the login reply and the LoginResponseHandler whose
 * account, openId, platform and callback it reads. Both logout outcomes run the same steps as the
 * handler's direct success path, so a failed logout still completes the new login.
 */
package app.chat.notify;

import com.belrivel.forum.activity.LoginActivity;
import com.wangjing.dbhelper.model.UserDataEntity;

public class LoginSyncCallback implements AccountManager.LogoutCallback {
    private final LoginResponseHandler handler;
    private final UserDataEntity userEntity;

    public LoginSyncCallback(LoginResponseHandler loginResponseHandler, UserDataEntity userDataEntity) {
        this.handler = loginResponseHandler;
        this.userEntity = userDataEntity;
    }

    @Override // app.chat.notify.AccountManager.LogoutCallback
    public void onFailure(String message) {
        UserDataEntity userDataEntity = this.userEntity;
        LoginResponseHandler loginResponseHandler = this.handler;
        AccountManager.saveThirdPartyAccount(userDataEntity, loginResponseHandler.account, loginResponseHandler.openId, loginResponseHandler.platform);
        AccountManager.finishLogin(this.userEntity);
        LoginActivity.getImAccount(false, this.userEntity.getUser_id());
        AccountManager.LoginCallback loginCallback = this.handler.callback;
        if (loginCallback != null) {
            loginCallback.onSuccess();
        }
        AccountManager.reportProfileSignIn(this.handler.account, this.userEntity.getUser_id());
    }

    @Override // app.chat.notify.AccountManager.LogoutCallback
    public void onStart() {
    }

    @Override // app.chat.notify.AccountManager.LogoutCallback
    public void onSuccess() {
        UserDataEntity userDataEntity = this.userEntity;
        LoginResponseHandler loginResponseHandler = this.handler;
        AccountManager.saveThirdPartyAccount(userDataEntity, loginResponseHandler.account, loginResponseHandler.openId, loginResponseHandler.platform);
        AccountManager.finishLogin(this.userEntity);
        LoginActivity.getImAccount(false, this.userEntity.getUser_id());
        AccountManager.LoginCallback loginCallback = this.handler.callback;
        if (loginCallback != null) {
            loginCallback.onSuccess();
        }
        AccountManager.reportProfileSignIn(this.handler.account, this.userEntity.getUser_id());
    }
}
