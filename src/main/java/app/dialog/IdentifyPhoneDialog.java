/*
 * A bottom sheet as wide as the screen that shows a detected phone number and offers to call it,
 * copy it or cancel. The constructor inflates the layout, sizes the window and wires all three
 * buttons to onClick. The sheet only appears once showPhone has stored the number and called
 * show(). Calling passes the stored number to a CallPhoneDialog, which is created on first use and
 * then reused.
 */
package app.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.wangjing.base.R;

import app.util2.ScreenUtils2;

/**
 * 识别电话号码弹框
 */
public class IdentifyPhoneDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView phoneView;
    private Button callButton;
    private Button copyButton;
    private Button cancelButton;
    private String phoneNumber;
    private CallPhoneDialog dialer;

    public IdentifyPhoneDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_identify_phone, null);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.qf_anim_bottom);
        // Full screen width with wrapped height, combined with bottom gravity and the bottom
        // animation, pins the sheet along the lower edge.
        dialogWindow.setLayout(ScreenUtils2.getScreenWidth(this.context), WindowManager.LayoutParams.WRAP_CONTENT);
        bindViews(contentView);
    }

    private void bindViews(View v) {
        phoneView = (TextView) v.findViewById(R.id.tv_phone);
        callButton = (Button) v.findViewById(R.id.btn_call);
        copyButton = (Button) v.findViewById(R.id.btn_copy);
        cancelButton = (Button) v.findViewById(R.id.btn_cancel);
        callButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * A null phone still shows, because string concatenation renders it as "null".
     */
    public void showPhone(String phone) {
        this.phoneNumber = phone;
        // Falls back to the dialog's own context when the field has been cleared, so the copy
        // branch never calls getSystemService on null.
        if (context == null) {
            context = getContext();
        }
        phoneView.setText(phone + "可能是一个电话号码，你可以");
        show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_call) {
            /** 根据电话号码拨号 **/
            dismiss();
            // The dialer is built once, with whatever context is held at that moment, and is
            // reused on later calls.
            if (dialer == null) {
                dialer = new CallPhoneDialog(context);
            }
            dialer.showPhoneNumber(phoneNumber);
        } else if (id == R.id.btn_copy) {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Replaces the primary clip with a plain-text clip labelled "label" that holds the
            // number last passed to showPhone.
            ClipData mClipData = ClipData.newPlainText("label", phoneNumber);
            cm.setPrimaryClip(mClipData);
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
            dismiss();
            // Copy and cancel drop the context, but call does not. A later showPhone takes the
            // dialog's own context again before call or copy can use it.
            context = null;
        } else if (id == R.id.btn_cancel) {
            dismiss();
            context = null;
        }
    }
}
