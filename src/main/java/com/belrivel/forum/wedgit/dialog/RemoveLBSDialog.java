/*
 * Simple dialog with a confirm button. Both constructors inflate dialog_remove_lbs under
 * DialogTheme and bind btnSure. Callers attach their own action through getBtnSure, since the
 * dialog sets no listener on it.
 */
package com.belrivel.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;

/**
 * “删除位置”具体执行提示
 */
public class RemoveLBSDialog extends Dialog {
    @BindView(R.id.btn_sure)
    public Button btnSure;
    public Context context;

    public RemoveLBSDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    private void initView() {
        // The view is inflated with no parent; binding after setContentView means btnSure is set
        // before the constructor returns.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_remove_lbs, null, false);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    public Button getBtnSure() {
        return btnSure;
    }

    public RemoveLBSDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }
}
