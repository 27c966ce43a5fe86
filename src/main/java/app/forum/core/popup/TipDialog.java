package app.forum.core.popup;

import android.content.Context;
import android.view.View;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

/**
 * A tip: a message with one button (setContent, showMessage), or with a cancel button as well
 * (setup). Each of these shows the dialog; the caller's handler goes on the OK button.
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

    public void setup(CharSequence message, CharSequence okText, CharSequence cancelText) {
        showInfo(message, okText, cancelText);
    }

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
