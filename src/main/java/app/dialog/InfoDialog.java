/*
 * Builds a two-button dialog from a fixed layout, finding its title, text and button views once in
 * the constructor and keeping them in final fields. showInfo fills those views and shows the
 * dialog, while click handling is attached separately through the two listener setters, which can
 * be called before or after showInfo.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belrivel.forum.R;

/** A notice with a title, a text and two buttons; the caller sets what each button does. */
public class InfoDialog extends Dialog {

    private final TextView titleView;
    private final TextView contentView;
    private final Button confirmButton;
    private final Button cancelButton;

    public InfoDialog(Context context) {
        super(context, R.style.DialogTheme);
        // setContentView must run before the findViewById calls; otherwise they find no views and
        // the final fields stay null.
        setContentView(R.layout.dialog_custom_2btn);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.content);
        confirmButton = findViewById(R.id.ok);
        cancelButton = findViewById(R.id.cancel);
    }

    /** Fills in the title, text and button texts and shows the dialog. */
    public void showInfo(CharSequence title, CharSequence content, CharSequence confirmText, CharSequence cancelText) {
        titleView.setText(title);
        // The title is made visible on every call, so it shows even if a caller hid it earlier
        // through getTitleView.
        titleView.setVisibility(View.VISIBLE);
        contentView.setText(content);
        confirmButton.setText(confirmText);
        cancelButton.setText(cancelText);
        show();
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        // With no listener set, a click does nothing, so the dialog stays open unless the listener
        // dismisses it.
        confirmButton.setOnClickListener(listener);
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }
}
