/*
 * Opens app screens, or a mini program in another app, from any Context. Sharing to chat first
 * checks login and a forbid flag from AppSettings. Contact selection starts an activity with a
 * slide-in animation. The mini-program flow asks for confirmation in a two-button dialog before
 * calling the WeChat Open SDK. dismissListener is static state, attached to each such dialog
 * created while it is set.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.router.QfRouterClass;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wangjing.base.R;

import app.router.AppNavigator;
import app.router.Router;
import app.runtime.AppConfig;
import app.setting.base.AppSettings;
import app.database.user.UserManager;
import app.util2.AppContext;
import app.util2.Logger;
import app.util2.ResourceUtils;

public class NavigationHelper {
    /**
     * Shared across all calls; it must be set before openWxMiniProgram for the next dialog to use
     * it.
     */
    public static DialogInterface.OnDismissListener dismissListener;

    public static void shareToChat(Context context, ShareEntity shareEntity) {

        // A user who is not logged in is sent to login, and a forbidden user sees the reason; only
        // otherwise does the chat picker open.
        if (UserManager.getInstance().isLogin()) {
            if (AppSettings.getInstance().getIsForbid() == 1) {
                // Appending "" turns a null reason into the text "null".
                Toast.makeText(context, AppSettings.getInstance().getForbidReason() + "", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(context, Router.getActivityClass(QfRouterClass.ChatRecentlyActivity));
                // The ShareEntity travels under the extra key "entity".
                intent.putExtra("entity", shareEntity);
                context.startActivity(intent);
            }
        } else {
            AppNavigator.openLogin(context);
        }

    }

    /**
     * 打开选择联系人页面
     */
    public static void openContacts(Context context, String tag) {
        // Opens the picker with a cursor index of 0.
        openContactsWithCursor(context, tag, 0);
    }

    /**
     * 打开选择联系人页面
     *
     * @param cursor 作为 cursor_index 传入
     */
    public static void openContactsWithCursor(Context context, String tag, int cursor) {
        Intent intent = new Intent(context, Router.getActivityClass(QfRouterClass.SelectContactsActivity));
        intent.putExtra("tag", tag);
        intent.putExtra("cursor_index", cursor);
        context.startActivity(intent);
        // overridePendingTransition has to follow startActivity. It is applied only when a top
        // activity exists, using the slide-in enter animation and no exit animation.
        if (AppContext.getTopActivity() != null) {
            AppContext.getTopActivity().overridePendingTransition(R.anim.slide_in_bottom, 0);
        }
    }

    /**
     * 打开小程序
     */
    public static void openWxMiniProgram(String wxUsername, String path) {
        // The dialog is built on the current top activity, so a foreground activity is required.
        Custom2btnDialog dialog = new Custom2btnDialog(AppContext.getTopActivity());
        dialog.showInfo(ResourceUtils.getString(R.string.app_name) + "，前往\"微信小程序\"", "", "");
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both arguments are trimmed at click time, so neither may be null.
                String userName = wxUsername.trim();
                StringBuilder sb = new StringBuilder(path.trim());
                Logger.log("goWxMiniProgram");
                Logger.logValue("wxUsername", userName);
                Logger.logValue("path", sb.toString());
                // AppConfig.deviceModel is passed as the app id when the WeChat API instance is
                // created.
                String wxAppid = AppConfig.deviceModel;
                IWXAPI api = WXAPIFactory.createWXAPI(AppContext.getTopActivity(), wxAppid);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = userName + "";
                req.path = sb.toString() + "";
                req.miniprogramType = 0;
                // The boolean result of sendReq is only logged, and the dialog closes either way.
                Logger.info("sendReq", "result==>" + api.sendReq(req));
                dialog.dismiss();
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The listener is read at this point, so a listener set later does not reach this dialog.
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
    }
}
