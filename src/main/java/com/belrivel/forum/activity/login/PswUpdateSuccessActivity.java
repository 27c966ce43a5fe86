/*
 * Shows the password-changed screen, where a tap on either the close row or the confirm button
 * only finishes the activity.
 */
package com.belrivel.forum.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.wedgit.Button.VariableStateButton;

/**
 * Shown once a new password is set (SetNewPasswordActivity): the close row and the confirm button
 * both leave it, back to the sign-in screen below.
 */
public class PswUpdateSuccessActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_finish)
    public RelativeLayout rlFinish;
    @BindView(R.id.btn_confirm)
    public VariableStateButton btnConfirm;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_psw_update_success);
        // Binding has to follow setContentView, because the annotated fields are looked up in the
        // content view and the listener calls below need them filled.
        ButterKnife.bind(this);
        rlFinish.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One handler serves both views, so the view id is never checked.
        finish();
    }
}
