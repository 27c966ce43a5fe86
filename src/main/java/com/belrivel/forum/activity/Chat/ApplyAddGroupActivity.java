/*
 * Lets a user apply to join a group with a written reason. init reads the group id and an optional
 * hint from the intent and hides the hint when it is empty. The submit button stays unclickable
 * until the reason field has text. Submitting posts the trimmed reason for that group; on success
 * a tip dialog is shown, and confirming it closes the screen. The isSubmitting flag blocks
 * repeated submits while a request is in flight.
 */
package com.belrivel.forum.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.qianfanyun.base.entity.BaseEntity;

import app.api.ChatApi;
import app.net.callback.ApiCallback;
import app.forum.core.popup.TipDialog;
import app.network.ApiClient;
import app.util2.StringUtils2;

import retrofit2.Call;

/**
 * 用户申请入群Activity
 */

public class ApplyAddGroupActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_tips)
    public TextView tv_tips;
    @BindView(R.id.et_reason)
    public EditText et_reason;
    @BindView(R.id.btn_back)
    public RelativeLayout btn_back;
    @BindView(R.id.btn_commit)
    public VariableStateButton btn_commit;

    private int applyGroupId;
    /**
     * Set when a request starts and cleared only in onAfter; while it is true, submit clicks
     * return without sending.
     */
    public boolean isSubmitting = false;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_add_group);
        setSlideBack();
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        // Starts unclickable because the reason field starts empty; the text watcher changes this
        // as the user types.
        btn_commit.setClickable(false);
        initReasonInput();
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.btn_back, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back://返回
                finish();
                break;
            case R.id.btn_commit://提交
                if (isSubmitting) {
                    return;
                }

                submitApply();
                break;
            default:
                break;
        }
    }

    private void initReasonInput() {
        Intent intent = getIntent();
        String hint = intent.getStringExtra("add_tips");
        // A missing add_gid extra gives 0, and that 0 is sent as the group id.
        applyGroupId = intent.getIntExtra("add_gid", 0);
        // When no hint is passed, the tips view is removed from the layout rather than left blank.
        if (!StringUtils2.isEmpty(hint)) {
            tv_tips.setText(hint);
        } else {
            tv_tips.setVisibility(View.GONE);
        }
        et_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clickability is recomputed after every edit, so clearing the text disables
                // submit again.
                if (StringUtils2.isEmpty(editable.toString())) {
                    btn_commit.setClickable(false);
                } else {
                    btn_commit.setClickable(true);
                }
            }
        });
    }

    private void submitApply() {
        // The reason is trimmed before sending, unlike the text the watcher checks.
        String reason = et_reason.getText().toString().trim();
        isSubmitting = true;
        ApiClient.getInstance().create(ChatApi.class).applyAddGroup(applyGroupId, reason).enqueue(new ApiCallback<BaseEntity<Void>>() {
            // Failure and other return codes show nothing here; the flag is still cleared in
            // onAfter, so the user can submit again.
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<Void> baseEntity, int ret) {
            }

            @Override
            public void onSuc(BaseEntity<Void> entity) {
                try {
                    final TipDialog tipDialog = new TipDialog(mContext);
                    tipDialog.setContent("申请成功，请等待管理员审核", "好的");
                    tipDialog.show();
                    // The screen stays open behind the dialog until its confirm button is pressed.
                    tipDialog.setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tipDialog.dismiss();
                            finish();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                isSubmitting = false;
            }
        });
    }
}
