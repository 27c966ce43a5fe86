/*
 * Builds a centered message dialog with one OK button. It is created only through the static
 * create factory and configured by chained setters that each return the same instance. Layout,
 * view lookup and window sizing all happen during construction, so every setter can be called
 * right after create and before show.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.util2.ScreenUtils2;

import com.quadalio.baidu.R;

public class SingleButtonDialog2 extends Dialog {


    private TextView contentText;
    private TextView okButton;

    /**
     * Delegates to the themed constructor, which already runs initViews. The second call here sets
     * the content view again and rebinds both fields to the new views.
     */
    private SingleButtonDialog2(Context context) {
        this(context, R.style.DialogTheme);
        initViews();
    }

    private void initViews() {
        setContentView(com.belrivel.forum.R.layout.dialog_niming_one_button);

        contentText = (TextView) findViewById(R.id.tv_content);
        okButton = (TextView) findViewById(R.id.ok);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        // The width is 268dp converted to pixels, so it keeps the same physical size across screen
        // densities.
        window.setLayout(ScreenUtils2.dipToPx(getContext(), 268.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static SingleButtonDialog2 create(Context context) {
        return new SingleButtonDialog2(context);
    }


    public SingleButtonDialog2 setOkClickListener(android.view.View.OnClickListener listener) {
        this.okButton.setOnClickListener(listener);
        return this;
    }

    public SingleButtonDialog2 setOkTextColor(int color) {
        this.okButton.setTextColor(color);
        return this;
    }

    public SingleButtonDialog2 setOkText(String text) {
        this.okButton.setText(text);
        return this;
    }

    public SingleButtonDialog2 setContentText(String text) {
        this.contentText.setText(text);
        return this;
    }

    public SingleButtonDialog2 setContentTextColor(int color) {
        this.contentText.setTextColor(color);
        return this;
    }

    private SingleButtonDialog2(Context context, int theme) {
        super(context, theme);
        initViews();
    }

}
