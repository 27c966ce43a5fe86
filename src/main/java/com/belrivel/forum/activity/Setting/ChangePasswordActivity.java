/*
 * Lets a signed-in user change the login password. All three password fields share one TextWatcher
 * that enables the next button only while every field holds text. The click handler checks the
 * input locally, then submitPasswordChange sends the old and new password to WalletApi. On success
 * it stores the new password in the local login record for the current uid, logs the account out,
 * and a dialog sends the user to the main tab screen to log in again. init must run
 * setContentView, then findViews, then setupListeners, because the listeners attach to the views
 * that findViews looks up.
 */
package com.belrivel.forum.activity.Setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.greendao.UserLoginEntityDao;
import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.WarningView;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import app.net.callback.ApiCallback;
import app.util.PhoneBindHelper;
import app.dialog.ProgressDialogs;
import app.dialog.TitledDialog;
import app.database.LocalDatabase;
import app.util2.StringUtils2;
import app.api2.WalletApi;
import app.chat.notify.AccountManager;
import app.database.user.UserManager;
import app.network.ApiClient;

import retrofit2.Call;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = ChangePasswordActivity.class.getSimpleName();

    private WarningView warningView;
    private EditText oldPassword, newPassword, confirmPassword;
    private VariableStateButton nextButton;
    private LinearLayout findPasswordLayout;
    private InputMethodManager inputMethodManager;
    public View oldPasswordDivider, newPasswordDivider, confirmDivider;
    /**
     * Created on the first submit and reused for every later submit, so the same dialog is shown
     * and dismissed each time.
     */
    private ProgressDialog progressDialog;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_password);
        setSlideBack();
        findViews();
        setupListeners();
    }

    private void findViews() {
        oldPasswordDivider = findViewById(R.id.v_password_divider);
        newPasswordDivider = findViewById(R.id.v_confirm);
        confirmDivider = findViewById(R.id.v_confirm_again);
        oldPassword = (EditText) findViewById(R.id.et_password_old);
        newPassword = (EditText) findViewById(R.id.et_password_new);
        confirmPassword = (EditText) findViewById(R.id.et_password_again);
        warningView = (WarningView) findViewById(R.id.warningview);
        nextButton = (VariableStateButton) findViewById(R.id.btn_next);
        findPasswordLayout = (LinearLayout) findViewById(R.id.ll_find_password);

        // The button starts disabled, and only updateNextButtonState, driven by text edits, turns
        // it back on.
        nextButton.setEnabled(false);
        // The password-recovery row is shown only when PhoneBindHelper reports verification as
        // enabled; otherwise it is removed from layout entirely.
        if (PhoneBindHelper.isVerifyEnabled(this)) {
            findPasswordLayout.setVisibility(View.VISIBLE);
        } else { // 找回登录密码
            findPasswordLayout.setVisibility(View.GONE);
        }
    }

    /**
     * One watcher instance serves all three fields, so an edit in any field re-evaluates the
     * button from the contents of all three.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateNextButtonState();
        }
    };

    private void setupListeners() {
        nextButton.setOnClickListener(this);
        findPasswordLayout.setOnClickListener(this);

        oldPassword.addTextChangedListener(textWatcher);
        newPassword.addTextChangedListener(textWatcher);
        confirmPassword.addTextChangedListener(textWatcher);

        // Each field's focus change swaps a divider between the selected and unselected color
        // resources.
        oldPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) { // 密码输入框获得焦点 -- divider变为选中样式
                    oldPasswordDivider.setBackgroundResource(R.color.color_divider_selected);
                } else { // 密码输入框失去焦点 -- divider变为未选中样式
                    oldPasswordDivider.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });

        newPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) { // 密码输入框获得焦点 -- divider变为选中样式
                    confirmDivider.setBackgroundResource(R.color.color_divider_selected);
                } else { // 密码输入框失去焦点 -- divider变为未选中样式
                    confirmDivider.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });

        confirmPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) { // 密码输入框获得焦点 -- divider变为选中样式
                    newPasswordDivider.setBackgroundResource(R.color.color_divider_selected);
                } else { // 密码输入框失去焦点 -- divider变为未选中样式
                    newPasswordDivider.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });
    }

    /**
     * All three fields must be non-empty for the button to be enabled at full opacity. For
     * example, old and new filled but confirm empty gives a disabled button at 0.8 alpha.
     */
    private void updateNextButtonState() {
        if (!TextUtils.isEmpty(oldPassword.getText())
                && !TextUtils.isEmpty(newPassword.getText())
                && !TextUtils.isEmpty(confirmPassword.getText())) {
            nextButton.setAlpha(1.0f);
            nextButton.setEnabled(true);
        } else {
            nextButton.setAlpha(0.8f);
            nextButton.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        // Both branches disable the button first, so a second tap can't fire while the click is
        // being handled.
        int id = view.getId();
        if (id == R.id.ll_find_password) {
            nextButton.setEnabled(false);
            // The button stays disabled after recovery is opened until the next text edit runs
            // updateNextButtonState again.
            PhoneBindHelper.findPassword(this);
        } else if (id == R.id.btn_next) {
            nextButton.setEnabled(false);
            final String oldpwd = oldPassword.getText().toString();
            final String pwd = newPassword.getText().toString();
            String cpwd = confirmPassword.getText().toString();
            // Checks run in a fixed order: old empty, confirm empty, digits only, letters only,
            // mismatch, same as old, then the StringUtils2 rule. The first failure shows its
            // warning and returns, leaving the button disabled until the next edit.
            if (TextUtils.isEmpty(oldpwd)) {
                nextButton.setEnabled(false);
                warningView.show("密码输入不能为空");
                return;
            }
            if (TextUtils.isEmpty(cpwd)) {
                nextButton.setEnabled(false);
                warningView.show("密码输入不能为空");
                return;
            }
            // matches() tests the whole string, so "123456" is rejected here. An empty new
            // password also matches "[0-9]*", so it gets the style message rather than an
            // empty-input warning.
            if (pwd.matches("[0-9]*")) {
                warningView.show(getResources().getString(R.string.password_style_msg));
                return;
            }
            // Letters-only input such as "abcdef" is rejected, while a mix such as "abc123" passes
            // both style checks.
            if (pwd.matches("[a-zA-Z]+")) {
                warningView.show(getResources().getString(R.string.password_style_msg));
                return;
            }
            if (!TextUtils.equals(pwd, cpwd)) {
                nextButton.setEnabled(false);
                warningView.show("两次密码输入不一致");
                return;
            }
            if (oldpwd.equals(pwd)) {
                nextButton.setEnabled(false);
                warningView.show("新密码不能和旧密码一致哦");
                return;
            }
            // The warning text speaks of a 6 to 16 length, but the rule itself is whatever
            // StringUtils2.isValidPassword checks.
            if (!StringUtils2.isValidPassword(pwd)) {
                nextButton.setEnabled(false);
                warningView.show("密码输入在6位到16位之间");
                return;
            }
            submitPasswordChange(oldpwd, pwd);
            // The request is asynchronous, so the button is re-enabled right away, before any
            // server response arrives.
            nextButton.setEnabled(true);
        }
    }

    /**
     * On ACTION_DOWN this hides the soft keyboard for the focused view, fetching
     * InputMethodManager once and caching it. Returning false lets the touch carry on to the view.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    if(inputMethodManager == null) {
                        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    }
                    inputMethodManager.hideSoftInputFromWindow(ChangePasswordActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }

            return false;
        }
    };

    private void submitPasswordChange(final String oldPassword,
                                      final String password) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.createProgressDialog(mContext);
        }
        progressDialog.setMessage("正在提交中。。。");
        progressDialog.show();
        ApiClient.getClient().createService(WalletApi.class).changePassword(oldPassword, password).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                progressDialog.dismiss();
                // Looks up the saved login record whose uid matches the current user. When there
                // is none, the local update is skipped but logout and the dialog still follow.
                UserLoginEntity userLoginEntity = LocalDatabase.getSession().queryBuilder()
                        .where(UserLoginEntityDao.Properties.Uid.eq(UserManager.getInstance().getUid())).unique();
                if (userLoginEntity != null) {
                    userLoginEntity.setUserPassword(password);
                    LocalDatabase.getSession().update(userLoginEntity);
                }
                //退出登陆状态
                AccountManager.logout(new AccountManager.LogoutCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailure(String error) {

                    }
                });

                TitledDialog dialog = new TitledDialog(mContext);
                // Not cancelable, so the only way out is OK, which opens MainTabActivity with
                // should_login set to true.
                dialog.setCancelable(false);
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent =
                                new Intent(ChangePasswordActivity.this,
                                        MainTabActivity.class);
                        intent.putExtra("should_login", true);
                        startActivity(intent);
                    }
                });
                dialog.showContentAndOk("修改登录密码成功之后,需要重新登录哟~", "确定");
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                progressDialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int code) {
                progressDialog.dismiss();
            }

            @Override
            public void onAfter() {

            }
        });
    }

    public void backClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes this screen, with no confirmation even if fields hold text.
        this.finish();
    }
}
