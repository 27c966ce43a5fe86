/*
 * Builds a centred, screen-wide dialog from the dialog_surepayresult layout that does not close
 * when touched outside. It exposes its two text buttons so the caller sets their text and click
 * behaviour.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.quadalio.baidu.R;

import app.util2.ScreenUtils2;

public class PayResultDialog extends Dialog {

    private TextView leftButton;
    private TextView rightButton;
    private Context context;

    public PayResultDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        setContentView(com.belrivel.forum.R.layout.dialog_surepayresult);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ScreenUtils2.getScreenWidth(this.context), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setCanceledOnTouchOutside(false);

        leftButton = (TextView) findViewById(com.belrivel.forum.R.id.leftBtn);

        rightButton = (TextView) findViewById(com.belrivel.forum.R.id.rightBtn);

    }


    /**
     * Repeats the lookup while the field is still null, so a caller gets the view once it exists
     * in the content view. If the layout has no leftBtn, null is returned.
     */
    public TextView getLeftButton() {
        if (leftButton == null) {
            leftButton = (TextView) findViewById(com.belrivel.forum.R.id.leftBtn);
        }

        return leftButton;
    }

    public TextView getRightButton() {
        if (rightButton == null) {
            rightButton = (TextView) findViewById(com.belrivel.forum.R.id.rightBtn);
        }

        return rightButton;
    }


    public void dismiss() {
        super.dismiss();
    }


}
