/*
 * ProgressDialog whose constructors both wrap the given context with
 * DisplayScaleHelper.createDensityContext before passing it to the superclass.
 */
package app.dialog;

import android.app.ProgressDialog;
import android.content.Context;

import app.util.DisplayScaleHelper;

public class CompatProgressDialog extends ProgressDialog {
    public CompatProgressDialog(Context context) {
        super(DisplayScaleHelper.createDensityContext(context));
    }

    public CompatProgressDialog(Context context, int themeId) {
        super(DisplayScaleHelper.createDensityContext(context), themeId);
    }
}
