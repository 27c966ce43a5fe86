/*
 * Thin adapter over Custom2btnDialog. Each show method forwards to showOneButton or showInfo. The
 * three listener setters are interchangeable aliases that all put the handler on getOkButton.
 */
package app.forum.core.popup;

import android.content.Context;
import android.view.View;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

/**
 * A tip: a message with one button (setContent, showMessage), or with two (setup). Each of these shows
 * the dialog; the caller's handler goes on the OK button. In setup the first text names the cancel
 * button, which the caller gives the tip's offer (the login's "确定" opens the SMS login), and the
 * second the OK button, which only closes the tip.
 */
public class TipDialog extends Custom2btnDialog {

    public TipDialog(Context context) {
        super(context);
    }

    public void setContent(CharSequence message, CharSequence okText) {
        showOneButton(message, okText);
    }

    public void showMessage(CharSequence message, CharSequence okText) {
        showOneButton(message, okText);
    }

    /**
     * Takes the cancel text before the ok text but passes the ok text first to showInfo. The order
     * here therefore differs from the superclass call.
     */
    public void setup(CharSequence message, CharSequence cancelButtonText, CharSequence okButtonText) {
        showInfo(message, okButtonText, cancelButtonText);
    }

    /**
     * A later call through any of the three setters replaces the earlier handler, since a view
     * holds a single click listener.
     */
    public void setOnConfirmClickListener(View.OnClickListener listener) {
        getOkButton().setOnClickListener(listener);
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        getOkButton().setOnClickListener(listener);
    }

    public void setOnOkClickListener(View.OnClickListener listener) {
        getOkButton().setOnClickListener(listener);
    }
}
