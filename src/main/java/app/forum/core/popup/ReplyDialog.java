/*
 * Builds the reply dialog from dialog_reply with DialogTheme and keeps the text box and two
 * buttons. The caller labels the buttons and shows the dialog through setButtons. It attaches
 * clicks through the two getters and reads the input with getReplyText.
 */
package app.forum.core.popup;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import com.belrivel.forum.R;

/**
 * A dialog that asks for a short reply (such as the reason a group application is refused): a text box,
 * a left button and a right button whose clicks the caller sets. setButtons names the right (confirming)
 * and the left button and shows the dialog.
 */
public class ReplyDialog extends Dialog {

    private final EditText replyText;
    private final Button leftButton;
    private final Button rightButton;

    public ReplyDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_reply);
        replyText = findViewById(R.id.et_reply);
        leftButton = findViewById(R.id.btn_left);
        rightButton = findViewById(R.id.btn_right);
    }

    /**
     * The argument order is right then left, the reverse of reading order, and swapping them
     * mislabels the buttons. Each call relabels the buttons and calls show again.
     */
    public void setButtons(CharSequence rightText, CharSequence leftText) {
        rightButton.setText(rightText);
        leftButton.setText(leftText);
        show();
    }

    public Button getLeftButton() {
        return leftButton;
    }

    public Button getRightButton() {
        return rightButton;
    }

    /** What the user typed, trimmed; empty when nothing was typed. */
    public String getReplyText() {
        return replyText.getText().toString().trim();
    }
}
