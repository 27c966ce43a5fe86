/*
 * Centered, dimmed dialog with a description and two buttons, built on BaseDialog. The overrides
 * supply the layout and the window setup, and the left button only dismisses. setRightUrl makes
 * the right button open a web page through Navigator and then dismiss. The setters return the
 * dialog, so calls can be chained after Factory.create.
 */
package com.belrivel.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.belrivel.forum.R;

import app.util2.ScreenUtils2;
import app.chat.notify.Navigator;
import app.lib.core.dialog.BaseDialog;

public class RankLowDialog extends BaseDialog {
    @BindView(R.id.btn_left)
    public Button btn_left;
    @BindView(R.id.btn_right)
    public Button btn_right;
    @BindView(R.id.tv_des)
    public TextView tv_des;

    /**
     * Factory.create does the same as the one-argument constructor.
     */
    public static class Factory {
        public static RankLowDialog create(Context context) {
            return new RankLowDialog(context);
        }
    }
    public RankLowDialog(Context context) {
        super(context);
    }

    public RankLowDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rank_low;
    }

    @Override
    public void initParams() {
    }

    @Override
    public void initListener() {
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initView() {
        // context is set here and is used by the right button's click handler.
        context = getContext();
    }

    @Override
    public void setWindowLayout(Dialog dialog) {
        // The window is sized to the full screen in pixels, and dimAmount 0.65 darkens what lies
        // behind it; the transparent background leaves the layout's own shape visible.
        dialog.getWindow().setLayout(ScreenUtils2.getScreenWidth(getContext()),ScreenUtils2.getScreenHeight(getContext()));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.65f;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }

    public Context context;

    public RankLowDialog setDescription(String description) {
        // Prefixing "" turns a null description into the text "null" instead of passing null.
        tv_des.setText("" + description);
        return this;
    }

    public RankLowDialog setRightUrl(final String url) {
        // Each call replaces the right button's listener; until one is set here, the right button
        // has no listener from this class.
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openWebUrl(context,url,null);
                dismiss();
            }
        });
        return this;
    }
}
