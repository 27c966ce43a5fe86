/*
 * Only passes the context to Dialog, so the dialog uses the default dialog theme and sets no
 * content view.
 */
package app.core.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The login screen's help dialog. LoginFragment only holds a reference to it, so it has no
 * content of its own yet.
 */
public class LoginHelperDialog extends Dialog {

    public LoginHelperDialog(Context context) {
        super(context);
    }
}
