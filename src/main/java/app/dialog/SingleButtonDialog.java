/*
 * Message dialog with one OK button plus optional title and description. Callers may take the
 * content text and button to add listeners or styling, and may set a description. They then call a
 * show method, which makes the message scrollable, sets title or button visibility and shows the
 * dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wangjing.base.R;

import app.util2.ScreenUtils2;
import app.util2.StringUtils2;

public class SingleButtonDialog extends Dialog {
    private TextView contentText, titleText,descriptionText;
    private Button okButton;

    public SingleButtonDialog(Context context) {
        this(context, R.style.DialogTheme);
        initViews();
    }

    public SingleButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_custom_one_button);
        contentText = findViewById(R.id.content);
        titleText = findViewById(R.id.title);
        okButton = findViewById(R.id.ok);
        descriptionText = findViewById(R.id.description);
    }

    public TextView getContentText() {
        return contentText;
    }

    public Button getOkButton() {
        return okButton;
    }

    public void setDescription(String description){
        // An empty description leaves its view as it is and the content padding untouched.
        if (StringUtils2.isEmpty(description))
            return;
        // Adds 15dp bottom padding to the content, keeping the other sides, to space it from the
        // description now shown.
        contentText.setPadding(contentText.getPaddingLeft(),contentText.getPaddingTop(),contentText.getPaddingRight(), ScreenUtils2.dp2px(getContext(),15));
        descriptionText.setVisibility(View.VISIBLE);
        descriptionText.setText(description);
    }

    /**
     * Takes a Spanned so the message keeps its styling spans.
     */
    public void showWithSpanned(String title, Spanned message, String okText) {
        // An empty title hides the title view; otherwise it is shown with the text.
        if (StringUtils2.isEmpty(title))titleText.setVisibility(View.GONE);
        else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
        contentText.setText(message);
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okText);
        okButton.setVisibility(View.VISIBLE);
        show();
    }
    public void showTitledMessage(String title, String message, String okText){
        if (StringUtils2.isEmpty(title))titleText.setVisibility(View.GONE);
        else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
        contentText.setText(message);
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Unlike the other show methods, an empty okText hides the button, leaving no button at
        // all.
        if (TextUtils.isEmpty(okText)){
            okButton.setVisibility(View.GONE);
        }else {
            okButton.setText(okText);
            okButton.setVisibility(View.VISIBLE);
        }
        show();
    }

    /**
     * Leaves the title and description as earlier calls or the layout set them.
     */
    public void showMessage(String message, String okText) {
        contentText.setText(message);
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okText);
        okButton.setVisibility(View.VISIBLE);
        show();
    }

}
