/*
 * Keeps at most one non-cancelable ProgressDialog in a static field, with a main-thread Handler
 * for its timeout. show first closes any earlier dialog and its pending timeout, then opens a new
 * dialog over the current activity and schedules dismiss. dismiss clears every pending callback
 * and drops the dialog reference.
 */
package app.feature.common.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import app.util2.AppContext;

/**
 * One loading dialog over the current activity, closed by dismiss() or after at most the given
 * number of seconds.
 */
public class LoadingHelper {

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static ProgressDialog dialog;

    public static void show(int maxSeconds) {
        dismiss();
        Activity activity = AppContext.getCurrentActivity();
        // With no current activity, or one that is finishing, nothing is shown and no timeout is
        // scheduled.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
        dialog.show();
        // The multiplication is done in long, so 5 becomes 5000 ms.
        handler.postDelayed(LoadingHelper::dismiss, maxSeconds * 1000L);
    }

    public static void dismiss() {
        // Passing null removes every pending callback and message on this handler, not just the
        // timeout.
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
