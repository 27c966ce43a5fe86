/*
 * Shows a payment password field at the bottom of the screen with an on-screen digit pad, a close
 * button and a password link. Each pad tap goes through onClick to appendDigit. appendDigit
 * rewrites the PayPwdEditText's whole text and then refreshes its cursor. Callers set the amount
 * with setMoney or setMoneyText and reach the entry through getPwdEditText. Every dismiss, whether
 * from the close button, the link or outside code, clears the entered digits first.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.PhoneBindHelper;
import app.util2.ScreenUtils2;

import com.belrivel.forum.wedgit.PayPwdEditText;
import com.quadalio.baidu.R;

/**
 * 支付输入密码dialog
 */
public class PayPasswordDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private LinearLayout contentView;


    private LinearLayout closeLayout;
    private PayPwdEditText pwdEditText;
    /**
     * Index i holds the key for digit i. bindListeners walks the whole array, so initViews must
     * fill every slot.
     */
    private TextView[] numberTexts = new TextView[10];
    private ImageView deleteIcon;
    private TextView findPasswordText;
    private TextView moneyText;

    private String inputText = "";

    public PayPasswordDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        contentView = (LinearLayout) LayoutInflater.from(this.context)
                                                   .inflate(com.belrivel.forum.R.layout.dialog_my_pay, null);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ScreenUtils2.getScreenWidth(this.context), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches do not close the dialog, so a stray tap cannot drop a half-entered
        // password.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        moneyText = (TextView) contentView.findViewById(R.id.tv_money);
        closeLayout = (LinearLayout) contentView.findViewById(com.belrivel.forum.R.id.ll_close);
        pwdEditText = (PayPwdEditText) contentView.findViewById(com.belrivel.forum.R.id.ppe_pwd);

        findPasswordText = (TextView) contentView.findViewById(com.belrivel.forum.R.id.tv_find_password);


        numberTexts[0] = (TextView) contentView.findViewById(com.belrivel.forum.R.id.tv_text_0);
        numberTexts[1] = (TextView) contentView.findViewById(com.belrivel.forum.R.id.tv_text_1);
        numberTexts[2] = (TextView) contentView.findViewById(com.belrivel.forum.R.id.tv_text_2);
        numberTexts[3] = (TextView) contentView.findViewById(com.belrivel.forum.R.id.tv_text_3);
        numberTexts[4] = (TextView) contentView.findViewById(com.belrivel.forum.R.id.tv_text_4);
        numberTexts[5] = (TextView) contentView.findViewById(com.belrivel.forum.R.id.tv_text_5);
        numberTexts[6] = (TextView) contentView.findViewById(com.belrivel.forum.R.id.tv_text_6);
        numberTexts[7] = (TextView) contentView.findViewById(com.belrivel.forum.R.id.tv_text_7);
        numberTexts[8] = (TextView) contentView.findViewById(com.belrivel.forum.R.id.tv_text_8);
        numberTexts[9] = (TextView) contentView.findViewById(com.belrivel.forum.R.id.tv_text_9);
        deleteIcon = (ImageView) contentView.findViewById(com.belrivel.forum.R.id.iv_text_delete);

        pwdEditText.setStyle(com.belrivel.forum.R.drawable.edit_num_bg, 6, 0.33f,
                R.color.color_999999,R.color.color_222222, 30);

        bindListeners();
    }

    private void bindListeners() {
        closeLayout.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
        for (int i = 0; i < numberTexts.length; i++) {
            numberTexts[i].setOnClickListener(this);
        }
        findPasswordText.setOnClickListener(this);
    }


    private void clearPassword() {
        pwdEditText.clear();
    }

    // a negative value removes the last digit
    private void appendDigit(int value) {
        // Works on the full current text. For example, "12" becomes "127" for 7 and "1" for -1.
        // Deleting from empty text returns early, which keeps substring(0, -1) from throwing.
        String text = pwdEditText.getEditText().getText().toString();
        if (value < 0) {
            if (TextUtils.isEmpty(text)) {
                return;
            }
            text = text.substring(0, text.length() - 1);
        } else {
            text = text + String.valueOf(value);
        }
        pwdEditText.getEditText().setText(text);
        pwdEditText.refreshCursor();

    }

    /**
     * Exposes the field so callers can read or watch the digits entered through the pad.
     */
    public PayPwdEditText getPwdEditText() {
        return pwdEditText;
    }

    @Override
    public void dismiss() {
        // Clearing before super.dismiss means a reused dialog reopens with an empty field.
        clearPassword();
        super.dismiss();
    }

    public void setMoney(float money) {
        // Prefixes the ￥ sign and rounds to two decimals, so 12.5f shows as ￥12.50. String.format
        // uses the default locale, which sets the decimal separator.
        this.moneyText.setText("￥" + String.format("%.2f", money));
    }

    public void setMoneyText(String text) {
        this.moneyText.setText(text);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.belrivel.forum.R.id.iv_text_delete:
                // Each key id maps to its own digit, and the delete icon uses -1 to remove one.
                appendDigit(-1);
                break;
            case com.belrivel.forum.R.id.tv_text_0:
                appendDigit(0);
                break;
            case com.belrivel.forum.R.id.tv_text_1:
                appendDigit(1);
                break;
            case com.belrivel.forum.R.id.tv_text_2:
                appendDigit(2);
                break;
            case com.belrivel.forum.R.id.tv_text_3:
                appendDigit(3);
                break;
            case com.belrivel.forum.R.id.tv_text_4:
                appendDigit(4);
                break;
            case com.belrivel.forum.R.id.tv_text_5:
                appendDigit(5);
                break;
            case com.belrivel.forum.R.id.tv_text_6:
                appendDigit(6);
                break;
            case com.belrivel.forum.R.id.tv_text_7:
                appendDigit(7);
                break;
            case com.belrivel.forum.R.id.tv_text_8:
                appendDigit(8);
                break;
            case com.belrivel.forum.R.id.tv_text_9:
                appendDigit(9);
                break;

            case com.belrivel.forum.R.id.tv_find_password:
                // Hands off to PhoneBindHelper.verifyPayPassword and then dismisses, which also
                // clears any digits typed so far.
                PhoneBindHelper.verifyPayPassword(context);
                dismiss();
                break;
            case com.belrivel.forum.R.id.ll_close:
                dismiss();
                break;
            default:
                break;
        }
    }


}
