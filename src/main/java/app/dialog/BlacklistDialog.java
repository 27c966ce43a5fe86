/*
 * Confirmation dialog for blacklist actions, with a scrollable message and OK and cancel buttons.
 * Callers fetch the buttons through the getters to attach listeners, then call a show method. The
 * two-button variants fill the blacklist_title string resource with a name and show both buttons.
 * showOneButton replaces the body text and hides cancel.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wangjing.base.R;

public class BlacklistDialog extends Dialog {
    private Context context;
    private TextView contentText, titleText;
    private Button okButton, cancelButton;
    /**
     * Set only by the constructors that take a name; showWithButtons formats it into the title.
     */
    private String name;

    public BlacklistDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initViews();
    }

    public BlacklistDialog(Context context, String name) {
        this(context, R.style.DialogTheme, name);
        this.name = name;
        this.context = context;
        initViews();
    }

    public BlacklistDialog(Context context, int themeResId, String name) {
        super(context, themeResId);
        this.name = name;
        this.context = context;
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_black_list_msg);
        contentText = findViewById(R.id.content);
        titleText = findViewById(R.id.tv_title);
        okButton = findViewById(R.id.ok);
        cancelButton = findViewById(R.id.cancel);
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public Button getOkButton() {
        return okButton;
    }

    public void showWithButtons(String okText, String cancelText) {
        // Fills the blacklist_title resource with the name stored at construction. With the
        // one-argument constructor, that name is null.
        titleText.setText(context.getString(R.string.blacklist_title, name));
        // Makes the body text scrollable by touch when it is taller than its view.
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okText);
        cancelButton.setText(cancelText);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        show();
    }
    /**
     * Works like showWithButtons, but fills the title resource with the title argument instead of
     * the stored name.
     */
    public void showTitled(String title,String okText, String cancelText) {
        titleText.setText(context.getString(R.string.blacklist_title, title));
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okText);
        cancelButton.setText(cancelText);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        show();
    }

    /**
     * Leaves the title untouched and replaces the body text; with cancel hidden, OK is the only
     * action.
     */
    public void showOneButton(String content, String okText) {
        contentText.setText(content);
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okText);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        show();
    }

}
