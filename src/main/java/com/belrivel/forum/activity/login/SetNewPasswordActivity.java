/*
 * Collects a new password twice, checks it, and sends it to findPassword together with either a
 * umeng record id or a phone number. The intent's comeType chooses which one is sent. When the
 * server returns ret 0, any locally stored UserLoginEntity for the logged-in uid or the phone gets
 * the new password. The screen then opens PswUpdateSuccessActivity and finishes. The submit button
 * becomes clickable only once the first field has at least six trimmed characters. Focus changes
 * recolor the divider under each field.
 */
package com.belrivel.forum.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.greendao.UserLoginEntityDao;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.WarningView;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import app.net.callback.ApiCallback;
import app.dialog.ProgressDialogs;
import app.database.LocalDatabase;
import app.util2.StringUtils2;
import app.api2.UserApi;
import app.database.user.UserManager;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class SetNewPasswordActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    @BindView(R.id.rl_finish)
    public RelativeLayout rlFinish;
    @BindView(R.id.warningview)
    public WarningView warningview;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.et_confirm_password)
    public EditText etConfirmPassword;
    @BindView(R.id.btn_set_password)
    public VariableStateButton btnSetPassword;
    @BindView(R.id.divider_password)
    public View dividerPassword;
    @BindView(R.id.divider_confirm_password)
    public View dividerConfirmPassword;
    @BindView(R.id.tv_password)
    public TextView tvPassword;
    @BindView(R.id.tv_confirm_password)
    public TextView tvConfirmPassword;
    /**
     * Shown just before the request and dismissed in the callback's onAfter.
     */
    private ProgressDialog progressDialog;
    /**
     * Replaced in init by the intent extra, which may be null; the "umeng".equals check still
     * works on null.
     */
    private String comeType = "";
    private String phone;
    private String umengRecordId;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_new_password);
        ButterKnife.bind(this);
        setSlideBack();
        // Keeps the keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        comeType = getIntent().getStringExtra("comeType");
        phone = getIntent().getStringExtra("phone");
        umengRecordId = getIntent().getStringExtra("umeng_record_id");
        progressDialog = ProgressDialogs.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("设置中...");
        bindListeners();
        //初始不可按
        btnSetPassword.setClickable(false);
    }


    private void bindListeners() {
        rlFinish.setOnClickListener(this);
        btnSetPassword.setOnClickListener(this);
        // Both watchers call the same check, but only the first field's length decides
        // clickability; matching is checked on submit.
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });
        etConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });
        etPassword.setOnFocusChangeListener(this);
        etConfirmPassword.setOnFocusChangeListener(this);
    }

    private void updateSubmitButton() {
        // For example, " abc12 " trims to five characters and stays disabled, while "abc123"
        // enables the button. The upper length limit is checked only in validateAndSubmit.
        if (etPassword.getText().toString().trim().length() >= 6) {
            btnSetPassword.setClickable(true);
        } else {
            btnSetPassword.setClickable(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.btn_set_password:
                validateAndSubmit();
                break;
            default:
                break;
        }
    }

    private void validateAndSubmit() {
        final String password = etPassword.getText().toString().trim();
        String confirmPassword = etConfirmPassword.getText().toString().trim();
        // Checks run in order and only the first failure is shown. "123456" and "abcdef" get the
        // style warning, "abc123" goes on to the length check, and a confirm mismatch is tested
        // last.
        if (password.matches("[0-9]*")) {
            warningview.showWarning(this.getResources().getString(R.string.password_style_msg));
        } else if (password.matches("[a-zA-Z]+")) {
            warningview.showWarning(this.getResources().getString(R.string.password_style_msg));
        } else if (!StringUtils2.isPasswordLengthValid(password)) {
            //密码大于16位或者小于6位时
            warningview.showWarning("密码输入在6位到16位之间");
        } else if (!password.equals(confirmPassword)) {
            //密码和确认密码不一致
            warningview.showWarning("两次输入密码不同");
        } else {
            // The dialog blocks further taps until onAfter dismisses it.
            progressDialog.show();
            submitNewPassword(password);
        }
    }

    private void submitNewPassword(final String password) {
        Map<String, Object> map = new HashMap<>();
        // The request carries exactly one identifier: the record id for the "umeng" path, the
        // phone otherwise.
        if ("umeng".equals(comeType)) {
            map.put("umeng_record_id", "" + umengRecordId);
        } else {
            map.put("phone", "" + phone);
        }
        map.put("password", password);
        ApiClient.getInstance().create(UserApi.class).findPassword(map).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<String> stringBaseEntity) {
                // Only ret 0 counts as success; any other ret leaves the user on this screen.
                if (stringBaseEntity.getRet() == 0) {
                    if (UserManager.getInstance().isLogin()) {
                        // When logged in, the stored row is found by the current uid; unique()
                        // yields null when no row matches, and then nothing is updated.
                        UserLoginEntity userLoginEntity = LocalDatabase.getUserLoginHelper().queryBuilder().where(
                                UserLoginEntityDao.Properties.Uid.eq(UserManager.getInstance().getUid())).unique();
                        if (userLoginEntity != null) {
                            userLoginEntity.setUserPassword(password);
                            LocalDatabase.getUserLoginHelper().update(userLoginEntity);
                        }
                    } else {
                        // When logged out, the row is looked up by phone, and only if a phone was
                        // passed; the umeng path without a phone updates nothing locally.
                        if (!TextUtils.isEmpty(phone)) {
                            //这里要设计未登录切换也要更新数据
                            UserLoginEntity userLoginEntity = LocalDatabase.getUserLoginHelper().queryBuilder().where(
                                    UserLoginEntityDao.Properties.Phone.eq(phone)).unique();
                            if (userLoginEntity != null) {
                                userLoginEntity.setUserPassword(password);
                                LocalDatabase.getUserLoginHelper().update(userLoginEntity);
                            }
                        }
                    }
                    // finish after starting the success screen so back does not return to this
                    // form.
                    Intent intent = new Intent(mContext,
                            PswUpdateSuccessActivity.class);
                    startActivity(intent);
                    finish();

                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> stringBaseEntity, int ret) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        switch (view.getId()) {
            case R.id.et_password:
                if (b) {
                    //聚焦
                    dividerPassword.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    dividerPassword.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
            case R.id.et_confirm_password:
                if (b) {
                    //聚焦
                    dividerConfirmPassword.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    dividerConfirmPassword.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
            default:
                break;
        }
    }
}
