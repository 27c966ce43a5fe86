/*
 * Shows a compact progress dialog whose message, text size, text color and background option are
 * stored by setters and applied only when onCreate builds the view. The window wraps its content.
 * Back press cancels the dialog but outside touches do not. The MyProgressDialog style is used
 * unless a theme is passed in.
 */
package app.dialog2;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belrivel.forum.R;

public class LoadingDialog extends ProgressDialog {

    /**
     * When true, setupView sets the window dim amount to zero and makes the layout root
     * transparent.
     */
    private boolean dimBackground = false;
    private String message = "";
    private int messageTextSize = 12;
    private int messageTextColor = Color.parseColor("#9a9b98");

    public LoadingDialog(Context context) {

        super(context, R.style.MyProgressDialog);

    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);

    }

    /**
     * Runs from onCreate, so setter calls made after the dialog is first created do not change the
     * visible view. If getWindow returns null, sizing and message styling are both skipped.
     */
    private void setupView(Context context) {
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.progress_dialog);
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(layoutParams);
            if (dimBackground) {
                getWindow().getAttributes().dimAmount = 0;
                findViewById(com.umeng.R.id.root).setBackgroundColor(Color.TRANSPARENT);
            }
            TextView textView = (TextView) this.findViewById(R.id.tv_load_dialog);
            // An empty or null message leaves the text view at the visibility its layout gives it.
            if (!TextUtils.isEmpty(message)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(message);
                textView.setTextSize(messageTextSize);
                textView.setTextColor(messageTextColor);
            }
        }
    }

    public void enableDimBackground() {
        dimBackground = true;
    }

    /**
     * For String arguments this overload is chosen over ProgressDialog's CharSequence setMessage,
     * and it only stores the text for setupView.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageStyle(String message, int textSize, int textColor) {
        this.message = message;
        this.messageTextSize = textSize;
        this.messageTextColor = textColor;
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView(getContext());
    }

    @Override
    public void show() {
        super.show();
    }
}
