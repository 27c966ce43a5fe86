/*
 * Builds a one-button message dialog with a title, content text and an OK button, obtained through
 * the static create factory because both constructors are private. The setters return the dialog
 * for chaining and only change views. Callers still call show, and the OK button has no action
 * until setOkClickListener.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quadalio.baidu.R;

public class SingleButtonDialog extends Dialog {

    private Button okButton;             // 按钮
    private TextView contentView;        // 提示文字
    private TextView titleView;          //标题

    private String okText, contentText, titleText;

    private SingleButtonDialog(Context context) {
        this(context, R.style.DialogTheme);
        initViews();
    }


    /**
     * Sets the one-button layout as content and caches its content, OK and title views for the
     * setters below.
     */
    private void initViews() {
        setContentView(R.layout.dialog_custom_one_button);
        contentView = (TextView) findViewById(com.easemob.R.id.content);
        okButton = (Button) findViewById(R.id.ok);
        titleView = (TextView) findViewById(butterknife.R.id.title);
    }

    /**
     * The only way to obtain an instance, since both constructors are private.
     */
    public static SingleButtonDialog create(Context context) {
        return new SingleButtonDialog(context);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public SingleButtonDialog setOkClickListener(View.OnClickListener okClickListener) {
        okButton.setOnClickListener(okClickListener);
        return this;
    }

    /**
     * Takes a resolved color int, not a color resource id.
     */
    public SingleButtonDialog setOkTextColor(int OkTextColor) {
        okButton.setTextColor(OkTextColor);
        return this;
    }


    public SingleButtonDialog setOkText(String text) {
        okButton.setText(text);
        return this;
    }

    public SingleButtonDialog setContentText(String text) {
        contentView.setText(text);
        return this;
    }

    public SingleButtonDialog setContentTextColor(int color) {
        contentView.setTextColor(color);
        return this;
    }

    public SingleButtonDialog setTitleText(String text) {
        titleView.setText(text);
        return this;
    }


    private SingleButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

}
