/*
 * Shows a disclaimer that cannot be cancelled, with a title, a body and one OK button whose texts
 * showTexts fills in right before showing.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.quadalio.baidu.R;

public class DisclaimerDialog extends Dialog {

    private TextView titleView, contentView;
    private Button okButton;

    public DisclaimerDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public void setOkClickListener(android.view.View.OnClickListener okClickListener) {
        okButton.setOnClickListener(okClickListener);
    }

    public void showTexts(String title, String content, String ok) {
        titleView.setText(title);
        contentView.setText(content);
        okButton.setText(ok);
        show();
    }

    private DisclaimerDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(com.belrivel.forum.R.layout.dialog_disclaimer);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        okButton = findViewById(R.id.btn_ok);
        // With cancelling disabled, the back key and outside touches leave the dialog open, so the
        // OK listener set by the caller is the way out.
        setCancelable(false);
    }
}
