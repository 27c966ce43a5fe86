/*
 * The constructor inflates the two-button layout under DialogTheme and finds its three views;
 * setContent is the only path that shows the dialog.
 */
package lib.forum.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.belrivel.forum.R;

/**
 * A notice from the backend with two buttons: OK and "contact the admin". The caller sets both buttons'
 * clicks; {@link #setContent} fills in the texts and shows the dialog.
 */
public class ForumPopupDialog extends Dialog {

    private final TextView contentText;
    private final Button okButton;
    private final Button contactButton;

    public ForumPopupDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_custom_2btn);
        contentText = findViewById(R.id.content);
        okButton = findViewById(R.id.ok);
        // The layout's cancel button serves as the contact button.
        contactButton = findViewById(R.id.cancel);
    }

    public void setContent(CharSequence content, CharSequence okText, CharSequence contactText) {
        contentText.setText(content);
        okButton.setText(okText);
        contactButton.setText(contactText);
        // Calling setContent again on a showing dialog only replaces the texts; click listeners go
        // on the buttons returned by getOkButton and getContactButton.
        show();
    }

    public Button getOkButton() {
        return okButton;
    }

    public Button getContactButton() {
        return contactButton;
    }
}
