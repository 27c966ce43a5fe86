/*
 * Bottom-anchored share dialog that is as wide as the screen and as tall as its content. It opens
 * with a bottom window animation and closes on an outside tap or its cancel button. The nickname
 * button is only looked up here. Callers get it through getNickNameButton and attach their own
 * handling.
 */
package app.share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quadalio.baidu.R;

import app.util2.ScreenUtils2;

public class ShareDialog extends Dialog {

    private Button cancelButton;
    private Button nickNameButton;
    private LinearLayout contentView;

    public ShareDialog(Context context) {
        super(context, R.style.DialogTheme);
        // The layout's root must be a LinearLayout or this cast fails. With a null parent, the
        // root's own layout params are ignored, and the window size set below decides the width.
        contentView = (LinearLayout) LayoutInflater.from(context).inflate(com.belrivel.forum.R.layout.dialog_person_share, null, false);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        window.setLayout(ScreenUtils2.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        // Must run after contentView is inflated, since both buttons are found inside it.
        initViews();
    }

    private void initViews() {
        nickNameButton = contentView.findViewById(com.belrivel.forum.R.id.btn_set_nick_name);
        cancelButton = contentView.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.this.dismiss();
            }
        });
    }

    /**
     * Returns null if the layout has no view with that id.
     */
    public Button getNickNameButton() {
        return nickNameButton;
    }
}
