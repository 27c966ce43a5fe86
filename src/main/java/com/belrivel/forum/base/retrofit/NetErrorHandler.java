/*
 * Turns server answers whose ret code needs attention into dialogs, toasts or hand-offs to other
 * handlers. RetrofitHelper reaches this class through its listener: onResponse passes the entity
 * and request URL to handleRet, and onError maps a failed request to a no-network or other-HTTP
 * code for BaseObserver. handleRet switches on ret. Some codes open dialogs that lead to the
 * profile, membership, identity or admin-chat screens, and login codes go to LoginErrorHandler.
 * Others go to ErrorDispatcher or AccountManager, and a fixed set stays silent. Any other code
 * shows the server text as a toast unless the path matches a whitelist. Dialogs attach to whatever
 * Activity AppContext reports as current when they are built.
 */
package com.belrivel.forum.base.retrofit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.ChatActivity;
import com.belrivel.forum.activity.My.PayForMakeFriendsActivity;
import com.belrivel.forum.activity.My.PersonDetailActivity;
import com.belrivel.forum.activity.My.identification.IdentificationInfoActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import app.net.callback.RetrofitHelper;
import app.rx.BaseObserver;
import app.setting.base.AppSettings;
import app.util.NetworkStatusUtil;
import app.dialog.SingleButtonDialog;
import app.util2.AppContext;
import app.chat.notify.AccountManager;
import app.chat.notify.ErrorDispatcher;
import app.chat.notify.LoginErrorHandler;
import lib.forum.common.dialog.ForumPopupDialog;

public class NetErrorHandler implements RetrofitHelper.RetrofitTempListener {

    //去除错误提示白名单
    private static final String[] noToastPath = {"user/account-del","evnelope/consume-v2","encourage/view-counts","site/share-sum"};

    /**
     * The baseEntity must be non-null because getRet is read first. The path is the full request
     * URL handed over by onResponse and is consulted only by the default branch.
     */
    public static void handleRet(final BaseEntity baseEntity,String path) {
        int ret = baseEntity.getRet();
        switch (ret) {
            case 4:
                if (AppContext.getCurrentActivity() != null) {
                    // This checks the current Activity before dereferencing it.
                    // The dialog is built inside runOnUiThread because this handler may be called
                    // from a network thread.
                    AppContext.getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Activity activity = AppContext.getCurrentActivity();
                            SingleButtonDialog singleButtonDialog = new SingleButtonDialog(activity);
                            // Touching outside does not close the freeze notice, so the user must
                            // press the single button, whose listener below dismisses it.
                            singleButtonDialog.setCanceledOnTouchOutside(false);
                            // The message is built as HTML so the unfreeze instructions from
                            // getText can sit under a bold heading after two line breaks. When the
                            // text is empty, only the fixed notice is shown.
                            singleButtonDialog.showWithSpanned("账号已被冻结", TextUtils.isEmpty(baseEntity.getText() + "") ? Html.fromHtml("您的账号存在异常，为保护账号安全，现已冻结，无法登录") : Html.fromHtml("您的账号存在异常，为保护账号安全，现已冻结，无法登录<br/><br/><b>解冻方法：</b><br/>" + baseEntity.getText()), "知道了");
                            singleButtonDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    singleButtonDialog.dismiss();
                                }
                            });
                        }
                    });

                }
                break;

            case 5:
                if (AppContext.getAppContext() != null)
                    AppContext.getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Activity activity = AppContext.getCurrentActivity();
                            //自定义toast
                            Toast toast = Toast.makeText(activity, baseEntity.getText(), Toast.LENGTH_SHORT);
                            // The toast's view is replaced by the toast_login layout, which hides
                            // the text passed to makeText. That is why the text is set again on
                            // toastTv below.
                            toast.setView(LayoutInflater.from(activity).inflate(R.layout.toast_login, null, false));
                            // The custom toast is centred on screen instead of using the default
                            // bottom position.
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            TextView textView = toast.getView().findViewById(R.id.toastTv);
                            textView.setText(baseEntity.getText());
                            toast.show();
                        }
                    });
                break;
            // no prompt for these codes
            case 2:
            case 404:
            case 705:
            case 815:
            case 1008:
            case 1202:
            case 1203:
            case 1204:
            case 1205:
            case 1211:
            case 1301:
            case 10001:
            case 70004:
                break;
            case 712:
                if (AppContext.getAppContext() != null) {
                    // The confirm button opens PersonDetailActivity through the application
                    // context. A start from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                    // so the flag is added. The dialog is dismissed whether or not the context
                    // exists.
                    final Custom2btnDialog faceDialog = new Custom2btnDialog(AppContext.getCurrentActivity());
                    faceDialog.showInfo(baseEntity.getText() + "", "去完善", "取消");
                    faceDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Context context = AppContext.getAppContext();
                            if (context != null) {
                                Intent intent = new Intent(context, PersonDetailActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                            faceDialog.dismiss();
                        }
                    });
                    faceDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            faceDialog.dismiss();
                        }
                    });
                }
                break;
            case 1009:
                if (AppContext.getCurrentActivity() != null) {
                    // The dialog offers two ways out. One button just dismisses it, and the
                    // contact button opens a chat with the site administrator.
                    final ForumPopupDialog hasBindPhoneDialog = new ForumPopupDialog(AppContext.getCurrentActivity());
                    hasBindPhoneDialog.setContent(baseEntity.getText() + "", "知道了", "联系管理员");
                    hasBindPhoneDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hasBindPhoneDialog.dismiss();
                        }
                    });
                    hasBindPhoneDialog.getContactButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The chat opens only when AppSettings holds an admin uid above 0, and
                            // it receives that uid with the admin's nickname and icon. Otherwise
                            // the button only closes the dialog.
                            int adminId = AppSettings.getInstance().getAdminUid();
                            if (adminId > 0) {
                                Intent intent = new Intent(AppContext.getCurrentActivity(), ChatActivity.class);
                                intent.putExtra("uid", String.valueOf(adminId));
                                intent.putExtra("nickname", AppSettings.getInstance().getAdminUsername());
                                intent.putExtra("headimagename", AppSettings.getInstance().getAdminIcon());
                                AppContext.getCurrentActivity().startActivity(intent);
                            }
                            hasBindPhoneDialog.dismiss();
                        }
                    });
                }
                break;
            // Codes 1560 and 1561 show the same membership prompt, with a bold confirm label.
            // Confirming starts PayForMakeFriendsActivity in a new task from the application
            // context, and cancelling only dismisses.
            case 1560:
                if (AppContext.getAppContext() != null) {
                    Custom2btnDialog mTipDialog = new Custom2btnDialog(AppContext.getCurrentActivity());
                    mTipDialog.showInfo(baseEntity.getText() + "", "开通会员", "取消");
                    mTipDialog.getConfirmButton().getPaint().setFakeBoldText(true);
                    mTipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mTipDialog.dismiss();
                        }
                    });
                    mTipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Context context = AppContext.getAppContext();
                            if (context != null) {
                                Intent intent = new Intent(context, PayForMakeFriendsActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                            mTipDialog.dismiss();
                        }
                    });
                }
                break;
            case 1561:
                if (AppContext.getAppContext() != null) {
                    // This prompt matches 1560 except that the bold paint is set before showInfo
                    // rather than after.
                    Custom2btnDialog mCurrentTipsDialog = new Custom2btnDialog(AppContext.getCurrentActivity());
                    mCurrentTipsDialog.getConfirmButton().getPaint().setFakeBoldText(true);
                    mCurrentTipsDialog.showInfo(baseEntity.getText() + "", "开通会员", "取消");
                    mCurrentTipsDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCurrentTipsDialog.dismiss();
                        }
                    });
                    mCurrentTipsDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Context context = AppContext.getAppContext();
                            if (context != null) {
                                Intent intent = new Intent(context, PayForMakeFriendsActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                            mCurrentTipsDialog.dismiss();
                        }
                    });
                }
                break;
            case 2005:
            case 2006:
            case 2007:
            // Login-state codes 2005 to 2007 and 401 are forwarded unchanged to LoginErrorHandler,
            // with no text or Activity.
            case 401:
                LoginErrorHandler.handleErrorCode(ret);
                break;
            case 2008:
                if (AppContext.getAppContext() != null) {
                    final Custom2btnDialog identifyDialog = new Custom2btnDialog(AppContext.getCurrentActivity());
                    identifyDialog.getConfirmButton().getPaint().setFakeBoldText(true);
                    // The confirm label is drawn bold in blue. Its listener dismisses the dialog
                    // first and then starts IdentificationInfoActivity in a new task.
                    identifyDialog.getConfirmButton().setTextColor(Color.parseColor("#4B8DFF"));
                    identifyDialog.showInfo("" + baseEntity.getText(), "去实名", "取消");
                    identifyDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            identifyDialog.dismiss();
                        }
                    });
                    identifyDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            identifyDialog.dismiss();
                            Context context = AppContext.getAppContext();
                            if (context != null) {
                                Intent intent = new Intent(context, IdentificationInfoActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        }
                    });
                }
                break;
            case 80001:
                // Codes 80001 and 80002 pass the code, the current Activity and the server text to
                // ErrorDispatcher without any check here.
                ErrorDispatcher.handleError(AppContext.getCurrentActivity(), 80001, "" + baseEntity.getText());
                    break;
            case 80002:
                ErrorDispatcher.handleError(AppContext.getCurrentActivity(), 80002, "" + baseEntity.getText());
                break;
            case 10002:
                if (AppContext.getAppContext() != null) {
                    // Code 10002 hands the server text to AccountManager's logout dialog on the
                    // current Activity.
                    AccountManager.showLogoutDialog(AppContext.getCurrentActivity(),baseEntity.getText() + "");
                }
                break;
            default:
                //弹窗白名单检测
                for (String ignoredPath:noToastPath) {
                    if (path.contains(ignoredPath))
                        return;
                }
                // 获取验证码中服务器返回的错误，不弹窗
                if (path.contains("user/send-verify-code")) {
                    if (AppContext.getCurrentActivity().getLocalClassName().contains("RegistIdentifyPhoneActivity"))
                        return;
                }
                if (TextUtils.isEmpty(baseEntity.getText())) {//为空
                    return;
                }
                // The fallback toast uses the application context, so it shows without building
                // any dialog on an Activity.
                Toast.makeText(AppContext.getAppContext(), baseEntity.getText() + "", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /** A request that failed: without a network the code is NO_NETWORK, else OTHER_HTTP_CODE. */
    @Override
    public int onError(String s, String url) {
        return NetworkStatusUtil.getNetworkType() == NetworkStatusUtil.NETWORK_NONE ? BaseObserver.NO_NETWORK : BaseObserver.OTHER_HTTP_CODE;
    }

    /** An answer whose ret is not 0 (ApiCallback hands it here): the dialogs and toasts of handleRet. */
    @Override
    public void onResponse(BaseEntity<?> baseEntity, String url) {
        handleRet(baseEntity, url);
    }
}
