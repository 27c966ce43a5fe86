/*
 * Runs the registration form that follows phone verification, where the user picks a username,
 * password and gender, and may need to fill in an image captcha and accept a privacy notice. After
 * the app settings are loaded, setupContent wires the views and, depending on the image-verify
 * mode, asks the server for a captcha together with a session key. The btn_next click goes through
 * validateAndRegist to doRegist. doRegist posts the form with that session key, the phone number
 * passed in by the previous screen and the chosen gender. On success the account is saved and
 * logged in, and the flow moves on to the avatar upload screen.
 */
package com.belrivel.forum.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.login.v5_0.ImgVerifyCodeEntity;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.WarningView;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import app.device.DeviceInfoStore;
import app.util.UmengEventTracker;
import app.setting.base.AppSettings;
import app.dialog.ProgressDialogs;
import app.util2.StringUtils2;
import app.debug.DebugFunction;
import app.chat.notify.AccountManager;
import app.chat.notify.Navigator;
import app.chat.notify.ActivityStack;
import app.dialog2.PrivacyDialog;
import modules.app.forum.event.RegistCloseEvent;
import app.api2.UserApi;
import app.net.callback.ApiCallback;
import app.setting.base.BaseSettingListener;
import app.dialog.SingleButtonDialog;
import app.database.user.UserManager;
import app.network.ApiClient;
import retrofit2.Call;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Is also a focus listener so that it can check the password format when the password field loses
 * focus.
 */
public class RegistUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {
    @BindView(R.id.btn_next)
    public VariableStateButton btn_next;
    @BindView(R.id.et_check)
    public EditText et_check;
    /**
     * Spinner shown while the register request runs; it is built in initView, so doRegist relies
     * on setupContent having run first.
     */
    private ProgressDialog progressDialog;
    private String username;
    @BindView(R.id.icon_regist_baomi_userinfo)
    public ImageView icon_regist_baomi;
    @BindView(R.id.icon_regist_female)
    public ImageView icon_regist_female;
    @BindView(R.id.icon_regist_male)
    public ImageView icon_regist_male;
    @BindView(R.id.imv_check)
    public ImageView imv_check;
    @BindView(R.id.iv_select_privacy_register)
    public ImageView iv_isselect_privacy;
    private String password;
    private String phone;
    /**
     * Image-verify mode copied from AppSettings in setupContent; mode 1 skips the captcha request
     * entirely.
     */
    private int imageVerifyMode;
    @BindView(R.id.ll_tiaokuan)
    public LinearLayout ll_tiaokuan;
    @BindView(R.id.password)
    public EditText mPasswordEditText;
    @BindView(R.id.username)
    public EditText mUsernameEditText;
    @BindView(R.id.warningview)
    public WarningView mWarningView;
    @BindView(R.id.rl_check)
    public RelativeLayout rl_check;
    @BindView(R.id.tv_baomi_label_userinfo)
    public TextView tv_baomi_label;
    @BindView(R.id.tv_des_privacy_register)
    public TextView tv_des_privacy;
    @BindView(R.id.tv_female_label)
    public TextView tv_female_label;
    @BindView(R.id.tv_male_label)
    public TextView tv_male_label;
    @BindView(R.id.tv_service)
    public TextView tv_service;
    @BindView(R.id.v_check_divider)
    public View v_check_divider;
    @BindView(R.id.v_password_divider)
    public View v_password_divider;
    @BindView(R.id.v_username_divider)
    public View v_username_divider;
    /**
     * Set by the privacy checkbox or by the privacy dialog's OK callback, and only consulted when
     * needPrivacy is true.
     */
    private boolean privacySelected = false;
    /**
     * Exactly one of these three flags is true after choseGender(0), (1) or (2); validateAndRegist
     * refuses to submit while all three are false.
     */
    private boolean maleSelected = false;
    private boolean femaleSelected = false;
    private boolean secretSelected = false;
    private boolean enabledByDefault = true;
    /**
     * Gender code sent to the server and passed on to the avatar screen: 0 is the secret option, 1
     * is male and 2 is female, the default.
     */
    private int gender = 2;
    /**
     * Captcha switch from the server; 1 means a captcha image was returned and the captcha row is
     * shown.
     */
    private int verifyOpen = 0;
    /**
     * Session key echoed back to the server on each captcha refresh and on register; it starts
     * empty and is replaced by the key in each captcha response.
     */
    private String sessKey = "";
    /**
     * Copied from the canStPrivacy intent extra; when true, registering requires the privacy
     * checkbox or the dialog's consent.
     */
    private boolean needPrivacy = false;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_regist_fill_info);
        ButterKnife.bind(this);
        setSlideBack();
        // setupContent reads the image-verify mode from AppSettings, so the settings must be
        // loaded before the form is built.
        if (AppSettings.getInstance().isFullyLoaded()) {
            setupContent();
        } else {
            this.mLoadingView.showLoading(true);
            AppSettings.getInstance().requestSettings(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean received) {
                    // The callback builds the form whether or not the settings arrived, so a
                    // failed settings request still shows the page.
                    RegistUserInfoActivity.this.mLoadingView.dismissLoadingView();
                    RegistUserInfoActivity.this.setupContent();
                }
            });
        }
    }

    private void setupContent() {
        if (getIntent() != null) {
            // A missing extra defaults to false, which hides the privacy checkbox and lets
            // registering skip the privacy check.
            boolean booleanExtra = getIntent().getBooleanExtra("canStPrivacy", false);
            this.needPrivacy = booleanExtra;
            if (booleanExtra) {
                this.tv_des_privacy.setText("阅读并同意");
                this.iv_isselect_privacy.setVisibility(View.VISIBLE);
            } else {
                this.iv_isselect_privacy.setVisibility(View.GONE);
            }
        }
        // Preselects female (code 2), so the "no gender chosen" warning in validateAndRegist
        // cannot fire unless choseGender is called with another value.
        choseGender(2);
        initView();
        initListener();
        // Adds a debug action that forces the terms row visible, even in verify mode 1 where
        // setupContent hides it.
        addDebugFunction(new DebugFunction("显示条款") {
            @Override
            public String call() throws Exception {
                RegistUserInfoActivity.this.ll_tiaokuan.setVisibility(View.VISIBLE);
                return null;
            }
        });
        int verifyMode = AppSettings.getInstance().getImageVerifyMode();
        this.imageVerifyMode = verifyMode;
        // mode 1 hides the captcha row and the terms
        if (verifyMode != 1) {
            this.rl_check.setVisibility(View.VISIBLE);
            this.ll_tiaokuan.setVisibility(View.VISIBLE);
            this.mLoadingView.showLoading();
            // The first request sends an empty session key; the server's reply supplies the key
            // used from then on.
            getAllowOpenImageVerify_v5("");
            return;
        }
        this.rl_check.setVisibility(View.GONE);
        this.ll_tiaokuan.setVisibility(View.GONE);
    }

    /**
     * Fetches a captcha and its session key, and returns before the server answers. The same
     * method refreshes the captcha when the image is tapped, retries after a failed load, and runs
     * again after a rejected registration.
     */
    private void getAllowOpenImageVerify_v5(String sessionKey) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("sessKey", sessionKey);
        ApiClient.getInstance().create(UserApi.class).imageVerifyCode(hashMap).enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> baseEntity) {
                try {
                    RegistUserInfoActivity.this.sessKey = baseEntity.getData().getSessKey();
                    RegistUserInfoActivity.this.verifyOpen = baseEntity.getData().getOpen();
                    if (RegistUserInfoActivity.this.verifyOpen == 1) {
                        RegistUserInfoActivity.this.rl_check.setVisibility(View.VISIBLE);
                        // The captcha arrives as a JPEG data URI, so its prefix is stripped before
                        // the Base64 body is decoded; flag 0 is Base64.DEFAULT.
                        byte[] captchaBytes = Base64.decode(baseEntity.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), 0);
                        RegistUserInfoActivity.this.imv_check.setImageBitmap(BitmapFactory.decodeByteArray(captchaBytes, 0, captchaBytes.length));
                        RegistUserInfoActivity.this.imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                RegistUserInfoActivity registUserInfoActivity = RegistUserInfoActivity.this;
                                // Passes the current session key so that the server issues a new
                                // image for the same session.
                                registUserInfoActivity.getAllowOpenImageVerify_v5(registUserInfoActivity.sessKey);
                            }
                        });
                    } else {
                        RegistUserInfoActivity.this.rl_check.setVisibility(View.GONE);
                    }
                    // Any exception thrown above, for example from missing data, is printed and
                    // skips this dismissal, so the loading view stays up.
                    RegistUserInfoActivity.this.mLoadingView.dismissLoadingView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int code) {
                try {
                    if (RegistUserInfoActivity.this.mLoadingView != null) {
                        // Shows the failure state with the error code; tapping it repeats the
                        // request with whatever session key is currently stored.
                        RegistUserInfoActivity.this.mLoadingView.showFailed(code);
                        RegistUserInfoActivity.this.mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                RegistUserInfoActivity registUserInfoActivity = RegistUserInfoActivity.this;
                                registUserInfoActivity.getAllowOpenImageVerify_v5(registUserInfoActivity.sessKey);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> baseEntity, int ret) {
                // Any other return code only clears the loading view and leaves the captcha row as
                // setupContent set it.
                RegistUserInfoActivity.this.mLoadingView.dismissLoadingView();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Blank input is skipped here; validateAndRegist reports it as empty instead of as a bad
     * format.
     */
    private void checkPasswordFormat() {
        String input = this.mPasswordEditText.getText().toString().trim();
        if (!StringUtils2.isEmpty(input) && !StringUtils2.isValidPassword(input)) {
            this.mWarningView.showWarning(getString(R.string.warn_password));
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Checks the format only when the password field blurs, not on every keystroke.
        if (!hasFocus && view.getId() == R.id.password) {
            checkPasswordFormat();
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its warning and stops: empty
     * username, empty password, no gender, length under 6, length over 16, then a password made
     * only of digits or only of letters. For example, "123456" fails the digit rule, "abcdef"
     * fails the letter rule, and "abc123" passes. Both fields are trimmed first and stored for
     * doRegist.
     */
    private void validateAndRegist() {
        try {
            this.username = this.mUsernameEditText.getText().toString().trim();
            this.password = this.mPasswordEditText.getText().toString().trim();
            if (StringUtils2.isEmpty(this.username)) {
                this.mWarningView.showWarning(getResources().getString(R.string.input_username_empty));
            } else if (StringUtils2.isEmpty(this.password)) {
                this.mWarningView.showWarning(getResources().getString(R.string.input_password));
            } else if (!this.femaleSelected && !this.maleSelected && !this.secretSelected) {
                this.mWarningView.showWarning(getString(R.string.warn_regist_select_gender));
            } else {
                if (this.password.length() < 6) {
                    this.mWarningView.showWarning(getResources().getString(R.string.password_min));
                    return;
                }
                if (this.password.length() > 16) {
                    this.mWarningView.showWarning(getResources().getString(R.string.password_max));
                    return;
                }
                // The digit pattern also matches an empty string, but an empty password was
                // already rejected above.
                if (this.password.matches("[0-9]*") || this.password.matches("[a-zA-Z]+")) {
                    this.mWarningView.showWarning(getResources().getString(R.string.password_style_msg));
                    return;
                }
                if (this.needPrivacy && !this.privacySelected) {
                    // The OK callback marks consent, updates the checkbox icon and runs the whole
                    // validation again; this time the privacy check passes and the flow reaches
                    // doRegist.
                    new PrivacyDialog(this.mContext).setOkListener(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            RegistUserInfoActivity.this.privacySelected = true;
                            RegistUserInfoActivity.this.iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                            RegistUserInfoActivity.this.validateAndRegist();
                            return null;
                        }
                    });
                } else {
                    doRegist();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the register request with the fields stored by validateAndRegist. The progress dialog
     * is shown and the inputs are disabled before sending, and each failure path except the
     * expired-code dialog turns them back on. The captcha text is sent untrimmed.
     */
    private void doRegist() {
        String captchaCode = this.et_check.getText().toString();
        String deviceInfo = DeviceInfoStore.getDeviceInfo(getApplicationContext());
        this.progressDialog.show();
        setViewEnableStatus(false);
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("username", this.username);
        // The password is sent Base64-encoded with the DEFAULT flag, and encode=1 below is sent
        // with it; the plain text stays in the password field for saving after success.
        hashMap.put("password", Base64.encodeToString(this.password.getBytes(), 0));
        hashMap.put("gender", this.gender);
        hashMap.put("sessKey", this.sessKey);
        hashMap.put("phone", this.phone);
        hashMap.put("needBindThird", 0);
        hashMap.put("code", captchaCode);
        hashMap.put("black_box", deviceInfo);
        hashMap.put("encode", 1);
        ApiClient.getInstance().create(UserApi.class).register(hashMap).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {
                try {
                    // Checks that the dialog is showing before dismissing it, then re-enables the
                    // form so the user can retry.
                    if (RegistUserInfoActivity.this.progressDialog != null && RegistUserInfoActivity.this.progressDialog.isShowing()) {
                        RegistUserInfoActivity.this.progressDialog.dismiss();
                    }
                    RegistUserInfoActivity.this.setViewEnableStatus(true);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> baseEntity, int ret) {
                RegistUserInfoActivity.this.progressDialog.dismiss();
                // Return code 10004 means the earlier verification code has expired. The dialog's
                // button posts RegistCloseEvent and closes this screen, so the user goes back to
                // get a new code; the form stays disabled meanwhile.
                if (ret == 10004) {
                    final SingleButtonDialog singleButtonDialog = new SingleButtonDialog(RegistUserInfoActivity.this.mContext);
                    singleButtonDialog.showTitledMessage("", "验证码已失效，请返回重新获取", "返回去获取");
                    singleButtonDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            singleButtonDialog.dismiss();
                            MyApplication.getBus().post(new RegistCloseEvent());
                            RegistUserInfoActivity.this.finish();
                        }
                    });
                    return;
                }
                RegistUserInfoActivity registUserInfoActivity = RegistUserInfoActivity.this;
                // Any other rejection refreshes the captcha and clears the typed code, since the
                // old captcha cannot be reused after a failed attempt.
                registUserInfoActivity.getAllowOpenImageVerify_v5(registUserInfoActivity.sessKey);
                RegistUserInfoActivity.this.et_check.setText("");
                RegistUserInfoActivity.this.setViewEnableStatus(true);
            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> baseEntity) {
                if (RegistUserInfoActivity.this.progressDialog != null && RegistUserInfoActivity.this.progressDialog.isShowing()) {
                    RegistUserInfoActivity.this.progressDialog.dismiss();
                }
                // Only ret 0 with data counts as registered; ret 0 with null data shows a failure
                // toast and leaves the form disabled.
                if (baseEntity.getRet() == 0) {
                    if (baseEntity.getData() == null) {
                        Toast.makeText(RegistUserInfoActivity.this.mContext, "注册失败...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    final UserDataEntity data = baseEntity.getData();
                    UmengEventTracker.trackRegister(RegistUserInfoActivity.this.mContext, data, "phone");
                    // If another account is logged in, it is logged out first. The same steps then
                    // run whether the logout succeeds or fails, so the new account is always saved
                    // and logged in.
                    if (UserManager.getInstance().isLoggedIn()) {
                        AccountManager.logout(new AccountManager.LogoutCallback() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onFailure(String message) {
                                // Saves the new account with the password, finishes the login and
                                // fetches its IM account, then opens the avatar upload screen with
                                // the chosen gender and closes this one.
                                AccountManager.savePasswordAccount(data, RegistUserInfoActivity.this.password);
                                AccountManager.finishLogin(data);
                                LoginActivity.getImAccount(false, data.getUser_id());
                                Intent intent = new Intent(RegistUserInfoActivity.this.mContext, RegistUploadAvatarActivity.class);
                                intent.putExtra("regist_key_gender", RegistUserInfoActivity.this.gender);
                                RegistUserInfoActivity.this.startActivity(intent);
                                RegistUserInfoActivity.this.finish();
                            }

                            @Override
                            public void onSuccess() {
                                AccountManager.savePasswordAccount(data, RegistUserInfoActivity.this.password);
                                AccountManager.finishLogin(data);
                                LoginActivity.getImAccount(false, data.getUser_id());
                                Intent intent = new Intent(RegistUserInfoActivity.this.mContext, RegistUploadAvatarActivity.class);
                                intent.putExtra("regist_key_gender", RegistUserInfoActivity.this.gender);
                                RegistUserInfoActivity.this.startActivity(intent);
                                RegistUserInfoActivity.this.finish();
                            }
                        });
                        return;
                    }
                    AccountManager.savePasswordAccount(data, RegistUserInfoActivity.this.password);
                    AccountManager.finishLogin(data);
                    LoginActivity.getImAccount(false, data.getUser_id());
                    Intent intent = new Intent(RegistUserInfoActivity.this.mContext, RegistUploadAvatarActivity.class);
                    intent.putExtra("regist_key_gender", RegistUserInfoActivity.this.gender);
                    RegistUserInfoActivity.this.startActivity(intent);
                    RegistUserInfoActivity.this.finish();
                }
            }
        });
    }

    private void initView() {
        try {
            // Missing extras throw here, and the catch falls back to an empty phone number, the
            // same value as a missing key.
            this.phone = getIntent().getExtras().getString("regist_key_phone_number", "");
        } catch (Exception e) {
            this.phone = "";
        }
        ProgressDialog createProgressDialog = ProgressDialogs.createProgressDialog(this);
        this.progressDialog = createProgressDialog;
        // Style 0 is ProgressDialog.STYLE_SPINNER; blocking outside touches keeps the dialog up
        // until the request callback dismisses it.
        createProgressDialog.setProgressStyle(0);
        this.progressDialog.setMessage(getString(R.string.registering));
        this.progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly with no confirmation.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered on the shared activity stack while alive, and removed again in onDestroy so
        // that the stack holds no finished instance.
        ActivityStack.getShared().push(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.getShared().remove(this);
    }

    private void initListener() {
        this.mUsernameEditText.setOnFocusChangeListener(this);
        this.mPasswordEditText.setOnFocusChangeListener(this);
        this.mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                RegistUserInfoActivity.this.mUsernameEditText.getText().toString();
            }
        });
        this.mPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                RegistUserInfoActivity.this.mPasswordEditText.getText().toString();
            }
        });
        this.mUsernameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // Each field's divider changes to the selected color while the field has focus
                    // and back to the unselected color when it loses focus.
                    RegistUserInfoActivity.this.v_username_divider.setBackgroundColor(RegistUserInfoActivity.this.getResources().getColor(R.color.color_divider_selected));
                } else {
                    RegistUserInfoActivity.this.v_username_divider.setBackgroundColor(RegistUserInfoActivity.this.getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        this.mPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    RegistUserInfoActivity.this.v_password_divider.setBackgroundColor(RegistUserInfoActivity.this.getResources().getColor(R.color.color_divider_selected));
                } else {
                    RegistUserInfoActivity.this.v_password_divider.setBackgroundColor(RegistUserInfoActivity.this.getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        this.et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    RegistUserInfoActivity.this.v_check_divider.setBackgroundColor(RegistUserInfoActivity.this.getResources().getColor(R.color.color_divider_selected));
                } else {
                    RegistUserInfoActivity.this.v_check_divider.setBackgroundColor(RegistUserInfoActivity.this.getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
    }

    /**
     * Locks or unlocks the main inputs and the next button while a register request runs, so the
     * form cannot be sent twice.
     */
    private void setViewEnableStatus(boolean enabled) {
        this.mUsernameEditText.setEnabled(enabled);
        this.mPasswordEditText.setEnabled(enabled);
        this.icon_regist_female.setEnabled(enabled);
        this.icon_regist_male.setEnabled(enabled);
        this.tv_service.setEnabled(enabled);
        this.btn_next.setEnabled(enabled);
    }

    /**
     * Records the gender code and redraws the three options so that only the chosen one looks
     * selected. Codes: 0 is the secret option, 1 is male and 2 is female. Any other value changes
     * only the gender field and leaves the flags and icons as they were.
     */
    public void choseGender(int gender) {
        this.gender = gender;
        if (gender == 0) {
            this.femaleSelected = false;
            this.maleSelected = false;
            this.secretSelected = true;
            this.icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
            this.icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
            this.icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
            TextView textView = this.tv_female_label;
            Context context = this.mContext;
            int unselectedColor = R.color.color_gender_unselected;
            textView.setTextColor(ContextCompat.getColor(context, unselectedColor));
            this.tv_male_label.setTextColor(ContextCompat.getColor(this.mContext, unselectedColor));
            // The secret option's label uses its own blue color, while the male and female labels
            // use their own selected colors.
            this.tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
        } else if (gender == 1) {
            this.maleSelected = true;
            this.femaleSelected = false;
            this.secretSelected = false;
            this.icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
            this.icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
            this.icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
            this.tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
            this.tv_male_label.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_male_selected));
            this.tv_female_label.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_gender_unselected));
        } else if (gender == 2) {
            this.femaleSelected = true;
            this.maleSelected = false;
            this.secretSelected = false;
            this.icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
            this.tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
            this.icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
            this.icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
            this.tv_female_label.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_female_selected));
            this.tv_male_label.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_gender_unselected));
        }
    }

    /**
     * Each gender has two targets, its icon and its label, and both map to the same choseGender
     * code.
     */
    @OnClick({R.id.icon_regist_baomi_userinfo, R.id.rl_finish, R.id.icon_regist_female, R.id.icon_regist_male, R.id.tv_service, R.id.tv_male_label, R.id.tv_female_label, R.id.tv_baomi_label_userinfo, R.id.iv_select_privacy_register, R.id.btn_next, R.id.tv_privacy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                validateAndRegist();
                return;
            case R.id.icon_regist_baomi_userinfo:
            case R.id.tv_baomi_label_userinfo:
                choseGender(0);
                return;
            case R.id.icon_regist_female:
            case R.id.tv_female_label:
                choseGender(2);
                return;
            case R.id.icon_regist_male:
            case R.id.tv_male_label:
                choseGender(1);
                return;
            case R.id.iv_select_privacy_register:
                // Toggles consent; when needPrivacy is false this checkbox is hidden and its state
                // is never checked.
                if (this.privacySelected) {
                    this.privacySelected = false;
                    this.iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    return;
                }
                this.privacySelected = true;
                this.iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                return;
            case R.id.rl_finish:
                finish();
                return;
            case R.id.tv_privacy:
                // The privacy and service links open their pages through Navigator and leave the
                // form state unchanged.
                Navigator.openPrivacyPolicy(this.mContext);
                return;
            case R.id.tv_service:
                Navigator.openServiceProvision(this.mContext);
                return;
            default:
                return;
        }
    }
}
