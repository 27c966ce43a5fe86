/*
 * Dialog with title, message and up to two buttons; getters expose the root layout, content text
 * and both buttons for listeners and styling. setScrollable affects only show calls made after it,
 * since each show method reads the flag as it sets the content.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wangjing.base.R;

public class TitledDialog extends Dialog {
    private TextView contentText, titleText;
    private Button okButton, cancelButton;
    private LinearLayout rootLayout;
    /**
     * Defaults to true. When false, the show methods set no movement method, but one set by an
     * earlier show stays on the view.
     */
    private boolean scrollable = true;

    public TitledDialog(Context context) {
        this(context, R.style.DialogTheme);
        initViews();
    }

    public TitledDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_custom_title);
        rootLayout = findViewById(R.id.ll_dialog_custom_title);
        contentText = findViewById(R.id.content);
        titleText = findViewById(R.id.tv_title);
        okButton = findViewById(R.id.ok);
        cancelButton = findViewById(R.id.cancel);
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public TextView getContentText() {
        return contentText;
    }

    public Button getOkButton() {
        return okButton;
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /**
     * 显示标题/内容/两个按钮
     */
    public void showAll(CharSequence title, CharSequence message, CharSequence okText, CharSequence cancelText) {
        // Both buttons are made visible, which undoes a previous single-button call on the same
        // instance.
        titleText.setText(title);
        contentText.setText(message);
        if(scrollable)
            contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okText);
        cancelButton.setText(cancelText);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        show();
    }

    /**
     * 显示内容/一个按钮
     */
    public void showContentAndOk(CharSequence message, CharSequence okText) {
        // Leaves the title as it was and hides cancel.
        contentText.setText(message);
        if(scrollable)
            contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okText);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        show();
    }

    /**
     * Works like showAll, but with cancel hidden.
     */
    public void showTitleContentOk(CharSequence title, CharSequence message, CharSequence okText) {
        titleText.setText(title);
        contentText.setText(message);
        if(scrollable)
            contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okText);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        show();
    }

}
