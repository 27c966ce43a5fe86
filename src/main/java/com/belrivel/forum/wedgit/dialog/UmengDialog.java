/*
 * Confirm/cancel dialog. The constructors inflate dialog_normal_hint, bind the views, center the
 * window with a bottom animation and attach the two button listeners. Callers then fill in the
 * text with setTitleAndContent and setButtons, and setButtons also stores the Callback. Either
 * button forwards its view to the matching callback method, if one is set, and then dismisses.
 */
package com.belrivel.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;

import app.util2.ScreenUtils2;

/**
 * 通用提示对话框：标题、内容和确定/取消两个按钮
 */
public class UmengDialog extends Dialog {

    @BindView(R.id.dialog_title)
    public TextView dialog_title;
    @BindView(R.id.dialog_content)
    public TextView dialog_content;
    @BindView(R.id.btn_cancel)
    public Button btnCancel;
    @BindView(R.id.btn_sure)
    public Button btnSure;
    public Context context;
    /**
     * Read only at click time, so setButtons can run any time before a tap; when it is null, the
     * buttons only dismiss.
     */
    public Callback callback;

    public UmengDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    /**
     * 对外提供一个设置按钮方式的接口
     */
    public void setButtons(String textSure, String textCancel, Callback callback) {
        // The texts are set as given; the callback replaces any earlier one and may be null.
        btnSure.setText(textSure);
        btnCancel.setText(textCancel);
        this.callback = callback;
    }
    /**
     * 设置标题，内容
     */
    public void setTitleAndContent(String title,String content) {
        dialog_title.setText(title);
        dialog_content.setText(content);
    }
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_normal_hint, null, false);
        setContentView(view);
        ButterKnife.bind(this, view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        //窗口宽度为屏幕宽度减去36dp
        window.setLayout(ScreenUtils2.getScreenWidth(context) - ScreenUtils2.dp2px(context, 36F), ViewGroup.LayoutParams.WRAP_CONTENT);
        bindListeners();
    }

    /**
     * 取消和确定按钮的点击设置
     */
    private void bindListeners() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it still sees the dialog showing.
                if (callback != null) {
                    callback.onCancel(v);
                }
                dismiss();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onSure(v);
                }
                dismiss();
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public UmengDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    /**
     * Both methods receive the button that was clicked.
     */
    public interface Callback {
        void onSure(View v);

        void onCancel(View v);
    }
}
