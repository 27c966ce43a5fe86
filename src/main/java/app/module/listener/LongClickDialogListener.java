/*
 * On long press, opens a LongClickCopyDialog showing the message given at construction; returning
 * true consumes the event so no regular click follows.
 */
package app.module.listener;

import android.content.Context;
import android.view.View;

import app.dialog.LongClickCopyDialog;

public class LongClickDialogListener implements View.OnLongClickListener {

    private String message;
    private Context context;


    public LongClickDialogListener(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {

        LongClickCopyDialog longClickCopyDialog = new LongClickCopyDialog(context, message);
        longClickCopyDialog.show();
        return true;
    }
}
