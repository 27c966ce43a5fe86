/*
 * A task-completed popup with a close icon, three text fields and a bottom button that opens a
 * URL. FinishTaskDialog_ViewBinding fills the @BindView fields from the window's views, and the
 * chained setters write into them, so the setters work only after binding. setWindowLayout sizes
 * the window to the screen, clears its background, dims what lies behind it, centers it and sets
 * an animation style.
 */
package com.belrivel.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belrivel.forum.R;

import app.util2.ScreenUtils2;
import app.lib.core.dialog.BaseDialog;
import app.chat.notify.Navigator;

/**
 * 任务完成弹窗
 */
public class FinishTaskDialog extends BaseDialog {

    @BindView(R.id.imv_close)
    public ImageView imvClose;
    @BindView(R.id.tv_task_name)
    public TextView tvTaskName;
    @BindView(R.id.tv_success)
    public TextView tvSuccess;
    @BindView(R.id.tv_des)
    public TextView tvDes;
    @BindView(R.id.btn_bottom)
    public Button btnBottom;

    /**
     * Set in initParams and passed to Navigator when the bottom button is tapped.
     */
    private Context context;

    public FinishTaskDialog(Context context) {
        super(context);
    }

    public FinishTaskDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_finish_task;
    }

    @Override
    public void initParams() {
        context = getContext();
    }

    @Override
    public void initListener() {
        imvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FinishTaskDialog.this.dismiss();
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
        // 0.65 darkens the content behind the window 65% of the way toward black.
        lp.dimAmount = 0.65f;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }

    public FinishTaskDialog setDescription(String description) {
        // Appending "" turns a null argument into the text "null" rather than passing null to
        // setText.
        tvDes.setText(description + "");
        return this;
    }

    public FinishTaskDialog setSuccessText(String success) {
        tvSuccess.setText(success + "");
        return this;
    }

    public FinishTaskDialog setTaskName(String taskName) {
        tvTaskName.setText(taskName + "");
        return this;
    }

    public FinishTaskDialog setBottomAction(String action) {
        btnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button does not dismiss the dialog itself; it stays open after navigating.
                Navigator.openWebUrl(context, action, null);
            }
        });
        return this;
    }

    public static class Factory {

        public static FinishTaskDialog create(Context context) {
            // Uses the one-argument constructor, so no theme id is passed.
            return new FinishTaskDialog(context);
        }

    }
}
