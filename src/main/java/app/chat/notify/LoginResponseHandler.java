/*
 * Handles the server reply to a login request and reports the outcome to an optional
 * AccountManager.LoginCallback. A failed request, and every code that reaches onOtherRet, ends in
 * the callback's onFailure. Code 1008 also shows a one-button dialog whose button opens
 * LoginActivity. On return code 0 the login either completes directly or, when a user is already
 * signed in, waits for a logout and lets LoginSyncCallback finish the same steps. The fields are
 * public so that LoginSyncCallback can read them.
 */
package app.chat.notify;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.belrivel.forum.activity.LoginActivity;
import com.quadalio.baidu.R;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import app.database.user.UserManager;
import app.dialog2.SingleButtonDialog;
import app.net.callback.ApiCallback;

import retrofit2.Call;

public final class LoginResponseHandler extends ApiCallback<BaseEntity<UserDataEntity>> {
    /**
     * account, openId and platform are passed unchanged to saveThirdPartyAccount once the login
     * succeeds.
     */
    public final String account;
    public final AccountManager.LoginCallback callback;
    public final Context context;
    /**
     * loginEntity only supplies the user name that prefills the login screen after code 1008.
     */
    public final UserLoginEntity loginEntity;
    public final String openId;
    public final String platform;

    public LoginResponseHandler(String account, String openId, String platform, AccountManager.LoginCallback callback, Context context, UserLoginEntity loginEntity) {
        this.account = account;
        this.openId = openId;
        this.platform = platform;
        this.callback = callback;
        this.context = context;
        this.loginEntity = loginEntity;
    }

    @Override // app.net.callback.ApiCallback
    public void onAfter() {
    }

    @Override // app.net.callback.ApiCallback
    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable throwable, int code) {
        AccountManager.LoginCallback loginCallback = this.callback;
        if (loginCallback != null) {
            // The failure text is a fixed string; the Throwable and code are not passed on.
            loginCallback.onFailure("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25");
        }
    }

    @Override // app.net.callback.ApiCallback
    public void onOtherRet(BaseEntity<UserDataEntity> baseEntity, int code) {
        // Codes 4 and 5 show no toast and pass an empty message, not the server text, to the
        // callback.
        if (baseEntity.getRet() == 4) {
            AccountManager.LoginCallback loginCallback = this.callback;
            if (loginCallback != null) {
                loginCallback.onFailure("");
                return;
            }
            return;
        }
        if (baseEntity.getRet() == 5) {
            AccountManager.LoginCallback loginCallback2 = this.callback;
            if (loginCallback2 != null) {
                loginCallback2.onFailure("");
                return;
            }
            return;
        }
        // Any other code except 1008 shows the server text as a toast and passes the same text to
        // the callback. The leading "" means a null text shows as "null".
        if (baseEntity.getRet() != 1008) {
            Toast.makeText(this.context, "" + baseEntity.getText(), Toast.LENGTH_SHORT).show();
            AccountManager.LoginCallback loginCallback3 = this.callback;
            if (loginCallback3 != null) {
                loginCallback3.onFailure(baseEntity.getText());
                return;
            }
            return;
        }
        // Title, content and button text are fixed strings, and the colours come from app
        // resources. The callback gets onFailure("") right after show, without waiting for the
        // click.
        final SingleButtonDialog create = SingleButtonDialog.create(this.context);
        create.setTitleText("\u5b89\u5168\u63d0\u793a").setContentText("\u8d26\u53f7\u4fe1\u606f\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55").setContentTextColor(ContextCompat.getColor(this.context, R.color.color_account_dialog_content)).setOkText("\u786e\u5b9a").setOkTextColor(ContextCompat.getColor(this.context, R.color.color_account_dialog_confirm));
        create.show();
        create.setOkClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                Intent intent = new Intent(LoginResponseHandler.this.context, (Class<?>) LoginActivity.class);
                intent.putExtra("username", LoginResponseHandler.this.loginEntity.getUserName());
                // The login screen receives the stored user name and check_login set to false.
                intent.putExtra("check_login", false);
                LoginResponseHandler.this.context.startActivity(intent);
                SingleButtonDialog singleButtonDialog = create;
                // The dialog is dismissed only if it is still showing, after the login screen has
                // been started.
                if (singleButtonDialog == null || !singleButtonDialog.isShowing()) {
                    return;
                }
                create.dismiss();
            }
        });
        AccountManager.LoginCallback loginCallback4 = this.callback;
        if (loginCallback4 != null) {
            loginCallback4.onFailure("");
        }
    }

    @Override // app.net.callback.ApiCallback
    public void onSuc(BaseEntity<UserDataEntity> baseEntity) {
        // Only return code 0 counts as success; any other value here returns without notifying the
        // callback.
        if (baseEntity.getRet() != 0) {
            return;
        }
        UserDataEntity data = baseEntity.getData();
        // an already signed-in account is handled first; the login completes in the callback
        if (UserManager.getInstance().isLoggedIn()) {
            AccountManager.logout(new LoginSyncCallback(this, data));
            return;
        }
        // The order is: save the third-party account, finish the login, fetch the IM account,
        // notify the callback, then report the sign-in. LoginSyncCallback repeats this sequence.
        AccountManager.saveThirdPartyAccount(data, this.account, this.openId, this.platform);
        AccountManager.finishLogin(data);
        LoginActivity.getImAccount(false, data.getUser_id());
        AccountManager.LoginCallback loginCallback = this.callback;
        if (loginCallback != null) {
            loginCallback.onSuccess();
        }
        AccountManager.reportProfileSignIn(this.account, data.getUser_id());
    }
}
