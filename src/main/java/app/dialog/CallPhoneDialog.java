/*
 * Confirms a phone number before dialing it. showPhoneNumber stores and displays a non-empty
 * number, then shows the dialog. Tapping OK dismisses the dialog and asks for CALL_PHONE through
 * XXPermissions; once the permission is granted, it starts an ACTION_CALL intent. Cancel only
 * dismisses. The context field is shared by these steps: cancel clears it and the next
 * showPhoneNumber refills it from getContext().
 */
package app.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.wangjing.base.R;

import app.util.PermissionHelper;
import app.util2.AppContext;
import app.util2.ScreenUtils2;

import java.util.List;

public class CallPhoneDialog extends Dialog implements View.OnClickListener {
    private TextView phoneText;
    private Button cancelButton, okButton;
    private String phoneNumber;
    private Context context;

    public CallPhoneDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        // Inflated with a null parent, so the root's layout attributes from the XML are not
        // applied; the window width is set to 270dp instead.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_call_phone, null);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // 设置窗口布局
        window.setLayout(ScreenUtils2.dp2px(this.context, 270), ViewGroup.LayoutParams.WRAP_CONTENT);
        bindViews(contentView);
    }

    private void bindViews(View view) {
        phoneText = view.findViewById(R.id.tv_phone);
        cancelButton = view.findViewById(R.id.btn_cancel);
        okButton = view.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public void showPhoneNumber(String phoneNumber) {
        // An empty or null number is ignored: nothing is stored, the dialog does not show, and any
        // previous number stays.
        if (!TextUtils.isEmpty(phoneNumber)) {
            if (context == null) {
                context = getContext();
            }
            this.phoneNumber = phoneNumber;
            phoneText.setText(phoneNumber);
            show();
        }
    }


    @Override
    public void onClick(View vid) {
        int id = vid.getId();
        // Dismisses first, so the dialog is gone before the permission prompt or the call appears.
        if (id == R.id.btn_ok) {
            dismiss();
            try {
                if (!TextUtils.isEmpty(this.phoneNumber)) {
                    String[] permission = new String[]{Manifest.permission.CALL_PHONE};
                    com.hjq.permissions.XXPermissions.with(context).permission(permission)
                            .request(new com.hjq.permissions.OnPermissionCallback() {
                                @Override
                                public void onDenied(List<String> list, boolean never) {
                                    // never is true when the user chose not to be asked again; the
                                    // PermissionHelper dialog is then shown instead of the
                                    // no-permission toast.
                                    if (never) {
                                        PermissionHelper.showPermissionDialog(context, 2);
                                    } else
                                        Toast.makeText(context, "没有拨打电话权限", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onGranted(List<String> list, boolean all) {
                                    if (all) {
                                        // Checks again that CALL_PHONE is granted (0 is
                                        // PERMISSION_GRANTED) before dialing. Example: number
                                        // 12345 becomes the URI tel:12345.
                                        if (ContextCompat.checkSelfPermission(context, permission[0]) == 0) {
                                            context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
                                        }
                                    } else
                                        Toast.makeText(context, "没有拨打电话权限", Toast.LENGTH_SHORT).show();
                                }
                            });


                }
            } catch (Exception e) {
                // Any exception while setting up the request is printed and dropped, and the
                // dialog stays dismissed without a call.
                e.printStackTrace();
            }
        } else if (id == R.id.btn_cancel) {
            dismiss();
            // Drops the context reference after cancelling. A later showPhoneNumber takes the
            // dialog's own context again before OK can use it.
            context = null;
        }
    }
}
