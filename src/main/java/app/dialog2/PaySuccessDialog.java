/*
 * Shows a fixed, centered panel inflated from dialog_pay_success at full screen width, with no
 * setters or listeners of its own. Touches outside it do not close it. The dismiss override only
 * delegates to Dialog.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.util2.ScreenUtils2;

import com.quadalio.baidu.R;

public class PaySuccessDialog extends Dialog {

    private Context context;
    private RelativeLayout contentView;
    private LinearLayout contentContainer;

    public PaySuccessDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        contentView = (RelativeLayout) LayoutInflater.from(this.context).
                inflate(com.belrivel.forum.R.layout.dialog_pay_success, null);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(ScreenUtils2.getScreenWidth(this.context), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
