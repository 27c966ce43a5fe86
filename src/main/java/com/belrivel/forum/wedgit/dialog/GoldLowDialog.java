/*
 * A low-gold popup with a description and two buttons: the left one only dismisses, and the right
 * one opens a URL and then dismisses. GoldLowDialog_ViewBinding fills the @BindView fields, so
 * setDescription and setRightAction must follow binding, and each returns the dialog for chaining.
 * Window setup sizes it to the screen, makes the background transparent, dims what lies behind it
 * at 0.65 and centers it.
 */
package com.belrivel.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.belrivel.forum.R;

import app.util2.ScreenUtils2;
import app.lib.core.dialog.BaseDialog;
import app.chat.notify.Navigator;

/**
 * 金币不足弹窗
 */
public class GoldLowDialog extends BaseDialog {

    @BindView(R.id.btn_left)
    public Button btn_left;
    @BindView(R.id.btn_right)
    public Button btn_right;
    @BindView(R.id.tv_des)
    public TextView tv_des;

    /**
     * Set in initParams and handed to Navigator by the right button.
     */
    public Context context;

    public GoldLowDialog(Context context) {
        super(context);
    }

    public GoldLowDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gold_low;
    }

    @Override
    public void initParams() {
        context = getContext();
    }

    @Override
    public void initListener() {
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoldLowDialog.this.dismiss();
            }
        });
    }

    @Override
    public void initView() {
    }

    @Override
    public void setWindowLayout(Dialog dialog) {
        // 设置dialog的宽高
        dialog.getWindow().setLayout(ScreenUtils2.getScreenWidth(getContext())
                , ScreenUtils2.getScreenHeight(getContext()));
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.65f;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }

    public GoldLowDialog setDescription(String description) {
        // Appending "" shows "null" for a null description.
        tv_des.setText(description + "");
        return this;
    }

    public GoldLowDialog setRightAction(String action) {
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation runs before the dismiss. Until setRightAction is called, the right
                // button has no listener.
                Navigator.openWebUrl(context, action, null);
                GoldLowDialog.this.dismiss();
            }
        });
        return this;
    }

    public static class Factory {

        public static GoldLowDialog create(Context context) {
            // Uses the one-argument constructor, so no theme id is passed.
            return new GoldLowDialog(context);
        }

    }
}
