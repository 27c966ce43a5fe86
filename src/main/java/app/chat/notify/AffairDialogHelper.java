/*
 * Puts a one-button notice over whichever activity is in front when the IM reports an affair. The
 * title and button text come from string resources, and the only button dismisses the dialog.
 */
package app.chat.notify;

import android.app.Activity;
import android.view.View;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.gold.AffairEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import app.util2.AppContext;

/**
 * Tells the user on the screen in front that the backend has an affair (an event) for them, when
 * the IM's "affair" notice says there is one (type other than 0).
 */
public class AffairDialogHelper {

    public static void showAffairByType(int type, AffairEntity affair) {
        Activity activity = AppContext.getCurrentActivity();
        // Nothing is shown when no activity is in front or it is finishing, because a dialog can't
        // be attached to a window that is going away.
        if (type == 0 || activity == null || activity.isFinishing()) {
            return;
        }
        final Custom2btnDialog dialog = new Custom2btnDialog(activity);
        dialog.showOneButton(activity.getString(R.string.affair_notice), activity.getString(R.string.ok));
        // The dialog is final so that this listener dismisses the same instance it was set on.
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
