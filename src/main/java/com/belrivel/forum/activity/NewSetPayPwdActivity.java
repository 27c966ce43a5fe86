/*
 * Lets a user choose a six-character payment password and send it to the wallet API. init builds
 * the screen, hides the login-password fields, shows the two pay-password fields and wires the
 * listeners. Each edit to either pay field calls refreshSubmitState, which makes the finish button
 * clickable only while the first field holds at least six non-blank characters. A click runs
 * submitPayPwd, which checks the entries, passes the password through UrlRouter.signWithSalt and
 * sends the result with WalletApi.setPaymentKey. The static helpers give the anonymous listeners
 * and callbacks a way to reach updateSubmitState and mContext.
 */
package com.belrivel.forum.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.WarningView;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import app.net.callback.ApiCallback;
import app.dialog.ProgressDialogs;
import app.util2.StringUtils2;
import app.chat.notify.UrlRouter;
import app.api2.WalletApi;
import app.database.user.UserManager;
import app.network.ApiClient;

import retrofit2.Call;

public class NewSetPayPwdActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    @BindView(R.id.rl_finish)
    public RelativeLayout rlFinish;
    @BindView(R.id.tv_password)
    public TextView tvPassword;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.et_confirm_password)
    public EditText etConfirmPassword;
    @BindView(R.id.et_password_pay)
    public EditText etPasswordPay;
    @BindView(R.id.et_confirm_password_pay)
    public EditText etConfirmPasswordPay;
    @BindView(R.id.tv_confirm_password)
    public TextView tvConfirmPassword;
    @BindView(R.id.btn_set_password)
    public VariableStateButton btnSetPassword;
    @BindView(R.id.divider_password)
    public View dividerPassword;
    @BindView(R.id.divider_confirm_password)
    public View dividerConfirmPassword;
    @BindView(R.id.warningview)
    public WarningView warningview;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.des)
    public TextView des;
    private ProgressDialog progressDialog;

    /**
     * Both text watchers call this, so button state is always recomputed through the one private
     * method updateSubmitState.
     */
    public static void refreshSubmitState(NewSetPayPwdActivity activity) {
        activity.updateSubmitState();
    }

    /**
     * Returns the BaseActivity context, which the network callbacks in submitPayPwd use for their
     * toasts.
     */
    public static Context getActivityContext(NewSetPayPwdActivity activity) {
        return activity.mContext;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_new_password);
        ButterKnife.bind(this);
        setSlideBack();
        // Keeps the soft keyboard from opening by itself when the screen appears.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        progressDialog = ProgressDialogs.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("设置中...");


        title.setText("设置支付密码");
        // With no current user entity, the description keeps its state from the layout and no
        // phone number is shown.
        UserDataEntity user = UserManager.getInstance().getUserDataEntity();
        if (user != null) {
            des.setVisibility(View.VISIBLE);
            // The phone number goes through StringUtils2.formatPhone before it is placed between
            // the two fixed text pieces.
            des.setText("手机号".concat(StringUtils2.formatPhone(user.getPhone())).concat("已通过验证，请设置支付密码"));
        }
        // Only the pay-password pair stays visible, and those two fields are the ones submitPayPwd
        // and the watchers read.
        etPassword.setVisibility(View.GONE);
        etConfirmPassword.setVisibility(View.GONE);
        etPasswordPay.setVisibility(View.VISIBLE);
        etConfirmPasswordPay.setVisibility(View.VISIBLE);

        btnSetPassword.setText("完成");

        initListeners();
        // This must follow initListeners. View.setOnClickListener makes a view clickable, so this
        // line resets the button to unclickable until updateSubmitState enables it after typing.
        btnSetPassword.setClickable(false);
    }

    @Override
    public void setAppTheme() {

    }

    private void initListeners() {
        rlFinish.setOnClickListener(this);
        btnSetPassword.setOnClickListener(this);
        etPasswordPay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                NewSetPayPwdActivity.refreshSubmitState(NewSetPayPwdActivity.this);
            }
        });
        etConfirmPasswordPay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                NewSetPayPwdActivity.refreshSubmitState(NewSetPayPwdActivity.this);
            }
        });
        // Both pay fields report focus changes to onFocusChange.
        etPasswordPay.setOnFocusChangeListener(this);
        etConfirmPasswordPay.setOnFocusChangeListener(this);

    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly, with no confirmation and no request sent.
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.btn_set_password: {
                submitPayPwd();
                break;
            }
            default:
                break;
        }
    }

    /**
     * The checks run in order: both fields non-empty, then equal, then exactly six characters. The
     * first check that fails shows its own toast and returns before any request is sent. For
     * example, "123456" twice passes all three checks, while "1234567" twice passes the equality
     * check and stops at the length check. The length check uses the untrimmed text, unlike
     * updateSubmitState.
     */
    private void submitPayPwd() {
        String pwd = etPasswordPay.getText().toString();
        String pwd2 = etConfirmPasswordPay.getText().toString();
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwd2)) {
            Toast.makeText(this.mContext, "请填写密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!pwd.equals(pwd2)) {
            Toast.makeText(this.mContext, "输入密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }

        if (pwd.length() != 6) {
            Toast.makeText(this.mContext, "请输入6位支付密码", Toast.LENGTH_SHORT).show();
            return;
        }

        //设置密码
        ApiClient.getInstance().create(WalletApi.class).setPaymentKey(UrlRouter.signWithSalt(pwd)).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable cause, int code) {
                Toast.makeText(NewSetPayPwdActivity.getActivityContext(NewSetPayPwdActivity.this), "支付密码设置失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuc(BaseEntity<String> stringBaseEntity) {
                // On success the screen posts "set_pay_pwd_success" on the app bus so listeners
                // can refresh, then closes itself. Failure and other return codes leave the screen
                // open and show a short failure message.
                Toast.makeText(NewSetPayPwdActivity.getActivityContext(NewSetPayPwdActivity.this), "支付密码设置成功", Toast.LENGTH_SHORT).show();
                MyApplication.getBus().post("set_pay_pwd_success");
                NewSetPayPwdActivity.this.finish();
            }

            @Override
            public void onOtherRet(BaseEntity<String> stringBaseEntity, int code) {
                Toast.makeText(NewSetPayPwdActivity.getActivityContext(NewSetPayPwdActivity.this), "支付密码设置失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        switch (view.getId()) {
            case R.id.et_password:
                if (b) {
                    dividerPassword.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    dividerPassword.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
            case R.id.et_confirm_password:
                if (b) {
                    dividerConfirmPassword.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    dividerConfirmPassword.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;

            default:
                break;
        }
    }

    /**
     * Only the first pay field decides the result. The marker string is set when that field's
     * trimmed text has at least six characters, and the button is clickable exactly when the
     * marker is non-empty. For example, "12345 " trims to five characters and leaves the button
     * unclickable, while "123456" enables it whatever the confirm field holds.
     */
    private void updateSubmitState() {
        String password = "";
        if (etPasswordPay.getText().toString().trim().length() >= 6) {
            password = "v";
        }
        btnSetPassword.setClickable(!TextUtils.isEmpty(password));
    }
}
