/*
 * Turns server return codes into account actions. 401 and 2007 both run the logout cleanup, and
 * only 401 then opens the login page. 2005 drops the in-memory user and opens login. 2006 prompts
 * the user to bind a phone. The logout cleanup waits for ChatNotifier.markAllRead to call back
 * before clearing session state.
 */
package app.chat.notify;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.js.system.SystemCookieUtil;
import com.quadalio.baidu.R;
import com.qianfanyun.base.entity.event.LoginOutEvent;

import app.database.LocalDatabase;
import app.database.user.UserManager;
import app.dialog.TitledDialog;
import app.setting.base.AppSettings;
import app.util.PhoneBindHelper;
import app.util2.AppContext;
import app.util2.Logger;

//处理登陆错误
public class LoginErrorHandler {

    private static AlertDialog bindPhoneDialog;

    /**
     * 绑定电话提示窗
     */
    private static void showBindPhoneDialog() {
        try {
            final Context context = AppContext.getCurrentContext();
            // Without a current context no dialog can be built, so the prompt is silently skipped.
            if (null == context) return;
            final TitledDialog dialog = new TitledDialog(context);
            dialog.setCanceledOnTouchOutside(false);
            dialog.showAll(context.getString(R.string.bind_phone_num), context.getString(R.string.bing_phone_msg), context.getString(R.string.go_bing_phone_msg), context.getString(R.string.no_bind));
            dialog.show();
            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed only after the bind flow has been launched with the
                    // same context.
                    PhoneBindHelper.bindNewPhone(context);
                    dialog.dismiss();
                }
            });
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Declining posts the "auth_close" string on the app bus; no binding is
                    // started.
                    MyApplication.getBus().post("auth_close");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ret is a server return code; any code other than 401, 2005, 2006 or 2007 produces only the
     * log entry.
     */
    public static void handleErrorCode(int ret) {
        Logger.e("dealwith_ret", "收到dealwith_ret==》" + ret);
        switch (ret) {
            case 401:
                logoutAndClear(true);
                break;
            case 2005:
                // Only the in-memory user is cleared, and only when logged in; unlike 401,
                // settings, cookies and the forum list are left alone, but login opens either way.
                if (UserManager.getInstance().isLogin()) {
                    UserManager.getInstance().clear();
                }
                Navigator.openLoginPage();
                break;
            case 2006:
                showBindPhoneDialog();
                break;
            case 2007:
                // Same cleanup as 401, but the login page is not opened afterwards.
                logoutAndClear(false);
                break;
        }
    }

    private static void logoutAndClear(final boolean isCallLogin) {
        // Cleanup runs once markAllRead completes; onError runs the same cleanup as onSuccess,
        // so a failed request still logs the user out and opens login when asked.
        ChatNotifier.markAllRead(true, new ChatNotifier.ResultCallback() {
            @Override
            public void onSuccess() {
                try {
                    // Session data is cleared and LoginOutEvent posted only when the local
                    // database holds at least one user; with zero users only the optional login
                    // navigation runs.
                    if (LocalDatabase.getInstance().getAllUsers().size() > 0) {
                        //清空用户信息
                        UserManager.getInstance().clear();              //清空用户管理的内存缓存
                        AppSettings.getInstance().clearUserInfo();   //清空用户信息
                        SystemCookieUtil.removeCookie();  //清空cookie信息
                        MyApplication.getParentForumsList().clear();//清除版块列表缓存
                        //原则上有用户信息才发送此广播事件
                        MyApplication.getBus().post(new LoginOutEvent());
                    }
                    if (isCallLogin) {
                        Navigator.openLoginPage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                onSuccess();
            }
        });
    }
}
