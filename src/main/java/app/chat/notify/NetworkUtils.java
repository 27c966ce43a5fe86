/*
 * Network helpers: they read connectivity through ConnectivityManager, turn a request error string
 * into a numeric code, and show the failure to the user, building debug dialogs over the top
 * activity. handleRequestError is the main path. It sorts the error into a code and logs it with
 * the URL, then shows either a debug dialog, when the cached "open_network_debug" flag is set, or
 * a toast. The only shared state is the static debugDialog, which keeps at most one of this
 * method's dialogs on screen. The dialog code does nothing when AppContext has no top activity.
 */
package app.chat.notify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.belrivel.forum.activity.Setting.help.NetworkActivity;

import app.dialog.TitledDialog;
import app.util.LogFileManager;
import app.util2.AppContext;
import lib.app.core.util.ToastHelper;
import app.util2.ClipboardUtils;
import app.util2.cache.CacheManager;

public class NetworkUtils {
    /**
     * 是否网络连接
     *
     * @param context 上下文
     * @return true-连接, false-未连接
     */
    public static boolean isNetworkConnected(Context context) {
        // Returns false when the service is missing or there is no active network; otherwise both
        // isConnected and a CONNECTED state must hold.
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivityManager != null) {
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isConnected() && mNetworkInfo.getState() == NetworkInfo.State.CONNECTED;
            }
        }
        return false;
    }

    /**
     * 处理网络请求出错
     *
     * @param error 出错信息
     * @return 错误码：-200-未知, 1000-无法解析域名或无出错信息, 1001-无法连接, 1002-请求取消
     */
    public static int handleRequestError(String error, String finalUrl) {
        // Checks run in this order: an empty error or host-resolution text keeps 1000, "failed to
        // connect" gives 1001, "Canceled" gives 1002, and anything else gives -200. So an error
        // naming both an unresolved host and a cancel still returns 1000.
        int errorCode = 1000;
        if (!TextUtils.isEmpty(error) && !error.contains("Unable to resolve host")) {
            if (error.contains("failed to connect")) {
                errorCode = 1001;
            }else if (error.contains("Canceled")){
                errorCode = 1002;
            } else {
                errorCode = -200;
            }
        }
        // Logged before any UI is built, so the record exists even when no dialog or toast
        // appears.
        LogFileManager.getInstance().writeLog("url==" + finalUrl + "\nerror==" + error);
        if (CacheManager.getInstance().getBoolean("open_network_debug", false)) {
            final Activity activity = AppContext.getTopActivity();
            if (activity != null) {
                // Dismissing the earlier dialog before replacing the static reference stops
                // repeated errors from stacking dialogs.
                if (debugDialog != null) {
                    debugDialog.dismiss();
                }
                debugDialog = new TitledDialog(activity);
                // The confirm button opens the failing URL in a browser through ACTION_VIEW; the
                // cancel button opens the diagnostic screen for the same URL.
                debugDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri url = Uri.parse(finalUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, url);
                        activity.startActivity(intent);
                    }
                });
                debugDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NetworkActivity.debugUrl(activity, finalUrl);
                    }
                });
                debugDialog.showAll("网络调试", "到浏览器中测试或者查看诊断报告\n" + error, "浏览器中测试", "查看诊断报告");
            }
        } else {
            if (!TextUtils.isEmpty(error)) {
                // Cancelled requests and closed sockets count as expected and show no toast; other
                // errors show the code, e.g. "(1001)" for a refused connection.
                if (!error.contains("Canceled") && !error.contains("Socket closed")) {
                    ToastHelper.showToast("无法请求到数据，休息一会再试试(" + errorCode + ")", 0);
                }
            }else {
                // The toast for an empty error carries no code, although 1000 is still returned.
                ToastHelper.showToast("无法请求到数据，休息一会再试试。", 0);
            }
        }
        return errorCode;
    }

    /**
     * Shared by every handleRequestError call; it stays null until the first debug dialog is
     * built.
     */
    private static TitledDialog debugDialog;

    public static void showCopyDebugDialog(final String content) {
        final Activity activity = AppContext.getTopActivity();
        if (activity != null) {
            // A new, untracked dialog on each call, so unlike debugDialog several copy dialogs can
            // be open at once.
            final TitledDialog dialog = new TitledDialog(activity);
            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both buttons dismiss the dialog; only confirm copies the content to the
                    // clipboard under a fixed label.
                    ClipboardUtils.copyText(activity, "七牛调试信息", content);
                    dialog.dismiss();
                }
            });
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.showAll("网络调试", "复制调试信息到粘贴板", "复制", "取消");
        }
    }

    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager connManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if(connManager!=null) {
                NetworkInfo activeInfo = connManager.getActiveNetworkInfo();
                if (activeInfo != null && activeInfo.isConnected()){
                    // Wi-Fi maps to "1" and mobile to "2"; a connected network of any other type
                    // falls through to "0", as do no network and any exception.
                    if (activeInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        return "1";
                    }else if (activeInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        return "2";
                    }
                }
            }
            return "0";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }




}
