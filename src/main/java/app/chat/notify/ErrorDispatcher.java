/*
 * Turns a server error code into a user-facing reaction: a short toast, or a two-button dialog
 * whose confirm button opens the blacklist screen. handleError is the entry point. It tells the
 * caller whether the code was consumed, so the caller can skip its own normal handling. Any other
 * code is left alone and reported as not handled.
 */
package app.chat.notify;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.belrivel.forum.activity.My.BlackListActivity;
import com.quadalio.baidu.R;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import app.util2.StringUtils2;

public class ErrorDispatcher {

    /**
     * Code that makes handleError show the dialog that leads to the blacklist screen, instead of a
     * toast.
     */
    public final static int CODE_DIALOG_ERROR = 80001;

    public final static int CODE_TOAST_ERROR = 80002;

    /**
     * Returns true only for the two codes above. For example, code 80002 shows a toast and returns
     * true, while 200 shows nothing and returns false. An empty msg still counts as handled, even
     * though nothing appears on screen.
     */
    public static boolean handleError(Context context, int code, String msg) {

        boolean shouldInterrupt = false;

        if (code == CODE_TOAST_ERROR) {
            ErrorDispatcher.showToast(context, msg);
            shouldInterrupt = true;
        }

        if (code == CODE_DIALOG_ERROR) {
            ErrorDispatcher.showSettingsDialog(context, msg);
            shouldInterrupt = true;
        }

        return shouldInterrupt;
    }

    public static void showToast(Context context, String msg) {
        if (!StringUtils2.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 提示并跳转黑名单页
     */
    public static void showSettingsDialog(final Context context, final String message) {
        // An empty message produces no dialog at all, so neither button listener is attached.
        if (!StringUtils2.isEmpty(message)) {
            final Custom2btnDialog dialog = new Custom2btnDialog(context);
            dialog.showInfo(message,"去设置", "取消");
            dialog.getConfirmButton().setTextColor(context.getResources().getColor(R.color.color_0072ff));
            dialog.getCancelButton().setTextColor(context.getResources().getColor(R.color.color_0072ff));
            dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed only after the activity start has been requested,
                    // and both happen in the same click.
                    context.startActivity(new Intent(context, BlackListActivity.class));
                    dialog.dismiss();
                }
            });
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }
}
