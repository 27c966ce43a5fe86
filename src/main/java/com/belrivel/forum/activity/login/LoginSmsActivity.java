/*
 * Runs the SMS-code login screen. init picks a layout from the configured login style, binds
 * views, registers on the event bus and requests app settings. onBaseSettingReceived then sets up
 * the country row and asks the server whether an image captcha is needed. Tapping get-code runs
 * sendSmsCode and then requestSmsCode, which starts a 90-second countdown. Tapping login runs
 * doLogin, which validates input and the privacy checkbox before loginWithSms. A successful login
 * saves the account, ends any previous session first, and closes the screen. sessKey,
 * imageVerifyMode, privacyChecked and countDownTimer are the shared state the network callbacks
 * and UI handlers read and write.
 */
package com.belrivel.forum.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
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

import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.login.CountryDetailEntity;
import com.belrivel.forum.entity.login.v5_0.ImgVerifyCodeEntity;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.WarningView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;

import app.net.callback.ApiCallback;
import app.stat.StatProviderHolder;
import app.util.UmengEventTracker;
import app.setting.base.AppSettings;
import app.setting.base.marker.SettingMarkerE;
import app.util.PhoneBindHelper;
import app.dialog.ProgressDialogs;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.AppContext;
import app.net.url.media.DrawableTinter;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;
import app.chat.notify.AccountManager;
import app.chat.notify.ThirdPartyLogin;
import app.chat.notify.PhoneUtils;
import app.chat.notify.Navigator;
import app.chat.notify.ActivityStack;
import app.chat.notify.LoginBackground;
import app.dialog2.PrivacyDialog;
import app.api2.UserApi;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Call;

/**
 * Implements SettingMarkerE so that AppSettings.requestSettings(this) can call
 * onBaseSettingReceived, which finishes the setup started in init.
 */
public class LoginSmsActivity extends BaseActivity implements View.OnClickListener, SettingMarkerE {

    @BindView(R.id.btn_login)
    public VariableStateButton btn_login;
    @BindView(R.id.tv_get_message)
    public TextView tv_get_message;
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.tv_forget)
    public TextView tv_forget;
    @BindView(R.id.tv_regist)
    public TextView tv_regist;
    @BindView(R.id.giv_bg)
    public ImageView givBg;
    /**
     * Both activity and context are set to this in init and are used interchangeably for toasts,
     * intents and resources.
     */
    private Activity activity;
    private ThirdPartyLogin thirdPartyLogin;

    /**
     * "1" selects the layout without a background image, with underline views and blue accents;
     * any other value uses the background layout with white-tinted icons.
     */
    public String loginStyle = "2";
    @BindView(R.id.tv_password_login)
    public TextView tv_password_login;


    @BindView(R.id.et_check_sms)
    public EditText et_check_sms;

    @BindView(R.id.iv_select_privacy_login)
    public ImageView iv_privacy;

    /**
     * Read from the "canStPrivacy" extra, which defaults to true; while it is true, doLogin
     * refuses to log in until privacyChecked is set.
     */
    private boolean privacyRequired = false;

    @BindView(R.id.rl_country)
    public RelativeLayout rl_country;

    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.tv_regist_login)
    public TextView registTv;

    @BindView(R.id.tv_country)
    public TextView tv_country;

    @BindView(R.id.tv_phone)
    public TextView tv_phone;

    @BindView(R.id.ll_phone)
    public LinearLayout llPhone;

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.warningview)
    public WarningView warningView;

    @BindView(R.id.et_check)
    public EditText et_check;


    @BindView(R.id.imv_check)
    public ImageView imv_check;

    @BindView(R.id.rl_check)
    public RelativeLayout rl_check;
    @BindView(R.id.rl_check_sms)
    public RelativeLayout rlCheckSms;
    @BindView(R.id.tv_des_privacy)
    public TextView tvDescPrivacy;
    /**
     * Captcha session key returned by imageVerifyCode. It starts empty, so the first captcha
     * request sends "". requestSmsCode sends it back so the server can match the typed captcha to
     * the image it issued.
     */
    private String sessKey = "";

    /**
     * Set by tapping the checkbox or by confirming the privacy dialog; reset only by tapping the
     * checkbox again.
     */
    private boolean privacyChecked = false;
    private Context context;//全局的activity

    /**
     * These underline views exist only in the style "1" layout and are looked up only there; they
     * stay null otherwise, which is why their focus listeners are registered only for style "1".
     */
    public View editNumLine;
    public View editCodeLine;
    public View editSmsLine;

    /**
     * The three states are only switch keys for updateGetCodeButton: ENABLED shows the neutral
     * colour, RESET the highlight colour used once a phone number is typed, and COUNTDOWN disables
     * the button and starts the timer.
     */
    private static final int STATE_ENABLED = 0x01; //可发送验证码
    private static final int STATE_COUNTDOWN = 0x03; //开始倒计时
    private static final int STATE_RESET = 0x02;
    /**
     * Non-null only while a countdown runs. updateGetCodeButton ignores every request while it is
     * set, so typing cannot re-enable the button mid-countdown. onFinish clears it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Turned into 90 * 1000 = 90000 ms by startCountDown, with one tick per second.
     */
    private static final int COUNTDOWN_SECONDS = 90;
    private ProgressDialog sendingDialog; //发送验证码
    private ProgressDialog loginDialog; //登录
    /**
     * Copied from the server's open flag. When it is 1, the captcha row is shown and the captcha
     * field becomes required in onClick, sendSmsCode and updateLoginButton.
     */
    private int imageVerifyMode = 0; //0 不需要  1需要

    @Override
    public void init(Bundle savedInstanceState) {
        // The config chain can fail anywhere along it; any exception falls back to the standard
        // background layout.
        try {
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (login != null) {
                loginStyle = login.getStyle();
                if (loginStyle.equals("1")) {
                    setContentView(R.layout.activity_sms_login_nobg);
                    editNumLine = findViewById(R.id.v_edit_num);
                    editCodeLine = findViewById(R.id.v_edit_codeIv);
                    editSmsLine = findViewById(R.id.v_edit_codeSms);
                } else {
                    setContentView(R.layout.activity_sms_login);
                }
            } else {
                setContentView(R.layout.activity_sms_login);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setContentView(R.layout.activity_sms_login);
        }
        // Binding has to come after setContentView, because the bound views belong to whichever
        // layout was just chosen.
        ButterKnife.bind(this);
        // Registration lets onEvent receive the CountryDetailEntity posted after a country is
        // picked; onDestroy undoes it.
        MyApplication.getBus().register(this);
        setSlideBack();
        activity = this;
        context = this;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Style "1" shows the plain unchecked icon; other styles tint it white so it shows up on
        // the background image.
        if ("1".equals(loginStyle)) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_privacy.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
        }
        if (getIntent() != null) {
            String phone = getIntent().getStringExtra("phone");
            if (!StringUtils2.isEmpty(phone)) {
                et_phone.setText(phone);
            }
            // Because the default is true, a caller must pass false explicitly to hide the
            // checkbox and skip the privacy gate.
            privacyRequired = getIntent().getBooleanExtra("canStPrivacy", true); //强制阅读并同意隐私政策
            if (privacyRequired) {
                tvDescPrivacy.setText("阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }
        }

        bindListeners();
        initDialogs();

        // The loading view stays up until settings arrive. requestSettings later calls
        // onBaseSettingReceived, which either continues setup or shows a retry.
        mLoadingView.showLoadingView(false);
        LoginBackground.loadLoginBackground(givBg);
        AppSettings.getInstance().requestSettings(this);
    }

    /**
     * Asks the server whether an image captcha is required. Pass "" on first load and the current
     * sessKey to refresh the image. In every outcome, onAfter dismisses the loading view.
     */
    public void isAllowOpenImageVerify_v5(String key) {
        Map<String, Object> params = new HashMap<>();
        params.put("sessKey", key);
        ApiClient.getInstance().create(UserApi.class).imageVerifyCode(params).enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> entity) {
                try {
                    // Replaces any earlier key, so the next requestSmsCode pairs the typed code
                    // with this newest image.
                    sessKey = entity.getData().getSessKey();
                    imageVerifyMode = entity.getData().getOpen();
                    if (imageVerifyMode == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        String image = entity.getData().getCaptcha();
                        // The payload is a data URI, so its JPEG prefix is stripped before Base64
                        // decoding. Any exception, such as a missing captcha, is printed and
                        // leaves the previous image in place.
                        byte[] encodeByte = Base64.decode(image.replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
                        imv_check.setImageBitmap(bitmap);
                        // Tapping the image re-runs this request with the current key to get a
                        // fresh captcha.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable e, int code) {

            }

            @Override
            public void onAfter() {
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> entity, int ret) {

            }
        });

    }


    /**
     * Back simply closes this screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    @OnClick({R.id.tv_service, R.id.tv_privacy, R.id.iv_select_privacy_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_regist:
            case R.id.tv_regist_login: //注册
                navigateToRegist(false);
                break;
            case R.id.rl_country:
                startActivity(new Intent(this, SelectCountryActivity.class));
                break;
            // Only checks for empty fields and shows toasts; sendSmsCode then performs the full
            // phone-format validation.
            case R.id.tv_get_message:
                if (StringUtils2.isEmpty(et_phone.getText().toString())) {
                    Toast.makeText(activity, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(imageVerifyMode == 1 && StringUtils2.isEmpty(et_check.getText().toString())){
                    Toast.makeText(activity, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                sendSmsCode();
                break;
            case R.id.tv_password_login:
                // Switches to password login. It forwards fill_account (default true), sets
                // check_login false and isPwd true, then finishes this screen.
                Intent intent = new Intent(this, LoginActivity.class);
                if (getIntent() != null) {
                    intent.putExtra("fill_account", getIntent().getBooleanExtra("fill_account", true));
                }
                intent.putExtra("check_login", false);
                intent.putExtra("isPwd", true);
                startActivity(intent);
                finish();
                break;
            // Flips privacyChecked and swaps the icon, using the same per-style tinting as init.
            case R.id.iv_select_privacy_login: //隐私
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
                    }
                } else {
                    privacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected), ContextCompat.getColor(context, R.color.white)));
                    }
                }
                break;
            case R.id.tv_service: //服务条款
                Navigator.openServiceProvision(mContext);
                break;
            case R.id.tv_privacy: //隐私政策
                Navigator.openPrivacyPolicy(mContext);
                break;
            case R.id.btn_login:
                doLogin();
                break;
            case R.id.tv_forget:
                PhoneBindHelper.findPassword(this);
                break;
            case R.id.rl_finish:
                finish();
                break;

        }
    }

    /**
     * Builds the phone string sent for the code. With national numbers enabled it is prefix, a
     * space, then the number, e.g. tv_phone "+44" and et_phone "7700900123" give "+44 7700900123";
     * otherwise it is the bare number. Validation runs against the prefix that is shown, or
     * against PhoneUtils.DEFAULT_PREFIX.
     */
    private void sendSmsCode() {
        String phone = "";
        if (AppSettings.getInstance().getOpenNational() == 1) {
            phone = tv_phone.getText().toString().trim() + " " + et_phone.getText().toString().trim();
            //非法手机号
            if (!PhoneUtils.isValidPhone(tv_phone.getText().toString().trim(), et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            phone = et_phone.getText().toString().trim();
            //非法手机号
            if (!PhoneUtils.isValidPhone(PhoneUtils.DEFAULT_PREFIX, et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }
        // Remains null when no captcha is required, and is sent that way as the "code" parameter.
        String checkCode = null;
        if (imageVerifyMode == 1) {
            checkCode = et_check.getText().toString();
            if (StringUtils2.isEmpty(checkCode)) {
                warningView.showWarning(getResources().getString(R.string.check_verify_code));
                return;
            }
        }
        // The sending dialog is dismissed in requestSmsCode's onAfter. Clearing the SMS field
        // fires its watcher, which disables the login button until a new code is entered.
        sendingDialog.show();
        et_check_sms.setText("");
        requestSmsCode(phone, checkCode);

    }

    /**
     * letter == true copies the typed phone into the registration screen; requestSmsCode's
     * onOtherRet passes it for ret 709.
     */
    private void navigateToRegist(boolean letter) {
        // When phone registration is enabled, PhoneBindHelper.isSmsModeEnabled picks between the
        // one-click screen and the phone-identification screen. Otherwise the user-info screen
        // opens with canStPrivacy set to true.
        if (AppSettings.getInstance().getOpenPhoneReg() == 1) {
            Intent it;
            if (PhoneBindHelper.isSmsModeEnabled(activity)) {
                it = new Intent(activity, OneClickRegisterActivity.class);
            } else {
                it = new Intent(activity, RegistIdentifyPhoneActivity.class);
            }
            if (letter) {
                it.putExtra("phone", et_phone.getText().toString());
            }
            startActivity(it);
        } else {
            startActivity(new Intent(context, RegistUserInfoActivity.class).putExtra("canStPrivacy", true));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushed onto the shared ActivityStack here and removed in onDestroy.
        ActivityStack.getShared().push(this);

    }

    /**
     * The login button starts non-clickable; the text watchers in bindListeners enable it. The
     * final ENABLED call sets the initial get-code text and colour, since no timer exists yet.
     */
    private void initDialogs() {
        btn_login.setClickable(false);
        sendingDialog = ProgressDialogs.createProgressDialog(this);
        sendingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        sendingDialog.setMessage(getString(R.string.sending));

        loginDialog = ProgressDialogs.createProgressDialog(this);
        loginDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginDialog.setMessage("正在登录");
        updateGetCodeButton(STATE_ENABLED);

    }


    /**
     * Wires click handling and text watchers. Each watcher re-evaluates the get-code colour and
     * the login button's clickability.
     */
    private void bindListeners() {
        tv_regist.setOnClickListener(this); //注册
        tv_forget.setOnClickListener(this);
        rl_finish.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_password_login.setOnClickListener(this);
        registTv.setOnClickListener(this);
        tv_get_message.setOnClickListener(this);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty phone switches get-code to the highlight colour and an empty one
                // back to neutral; both are no-ops during a countdown.
                if (!StringUtils2.isEmpty(s.toString())) {
                    updateGetCodeButton(STATE_RESET);
                } else {
                    updateGetCodeButton(STATE_ENABLED);
                }
                updateLoginButton();
            }
        });
        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Captcha edits also judge the get-code colour by the phone field, not by the
                // captcha text.
                if (!StringUtils2.isEmpty(et_phone.getText().toString())) {
                    updateGetCodeButton(STATE_RESET);
                } else {
                    updateGetCodeButton(STATE_ENABLED);
                }
                updateLoginButton();
            }
        });
        et_check_sms.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButton();
            }
        });
        // The focus underlines are tinted blue while focused and grey otherwise; they exist only
        // in the style "1" layout.
        if (loginStyle.equals("1")) {
            et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        editNumLine.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        editNumLine.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        editCodeLine.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        editCodeLine.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check_sms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        editSmsLine.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        editSmsLine.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }


    }

    /**
     * Applies a state only when no countdown is running. For example, COUNTDOWN sets "90秒后重获",
     * makes the button unclickable and starts the timer. Every later call is ignored until
     * onFinish nulls the timer and applies RESET.
     */
    private void updateGetCodeButton(int state) {
        if (countDownTimer == null) {
            switch (state) {
                case STATE_ENABLED:
                    tv_get_message.setClickable(true);
                    if (loginStyle.equals("1")) {
                        tv_get_message.setTextColor(Color.parseColor("#4c9ee8"));
                    } else {
                        tv_get_message.setTextColor(Color.parseColor("#99FFFFFF"));
                    }
                    tv_get_message.setText(R.string.get_sms_code);
                    break;
                case STATE_RESET:
                    tv_get_message.setClickable(true);
                    tv_get_message.setTextColor(Color.parseColor("#507daf"));
                    tv_get_message.setText(R.string.get_sms_code);
                    break;
                case STATE_COUNTDOWN:
                    tv_get_message.setClickable(false);
                    if (loginStyle.equals("1")) {
                        tv_get_message.setTextColor(Color.parseColor("#554c9ee8"));
                    } else {
                        tv_get_message.setTextColor(Color.WHITE);
                    }
                    // The first text is set here because CountDownTimer's first onTick overwrites
                    // it with the remaining whole seconds.
                    tv_get_message.setText(COUNTDOWN_SECONDS + "秒后重获");
                    startCountDown();
                    break;
            }
        }
    }

    /**
     * Only the OK action is handled. It checks the box and re-runs doLogin, which now passes the
     * privacy gate. Closing the dialog any other way leaves privacyChecked false.
     */
    private void showPrivacyDialog() {
        new PrivacyDialog(mContext).setOkListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                privacyChecked = true;
                if ("1".equals(loginStyle)) {
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                } else {
                    iv_privacy.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected), ContextCompat.getColor(context, R.color.white)));
                }
                doLogin();
                return null;
            }
        });
    }

    /**
     * Opens the main tabs only when AppContext reports a logged-in user. It always returns result
     * code 1001 to the caller before finishing.
     */
    private void finishActivity() {
        if (AppContext.isLoggedIn()) {
            startActivity(new Intent(this, MainTabActivity.class));
        }
        setResult(1001);
        activity.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (thirdPartyLogin != null) {
            thirdPartyLogin.dismissProgress();
        }
    }

    /**
     * Runs when a country is picked. It shows the country and prefix and caps the phone length to
     * that prefix's maximum from PhoneUtils.getMaxLength.
     */
    public void onEvent(final CountryDetailEntity entity) {
        if (entity != null) {
            tv_country.setText(entity.getCountry());
            String phone_prefix = entity.getMobile_prefix();
            tv_phone.setText(phone_prefix);
            et_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PhoneUtils.getMaxLength(phone_prefix))});
        }
    }


    @Override
    public void onDestroy() {
        // Unregistering from the bus and leaving ActivityStack mirror the registration in init and
        // the push in onCreate.
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (thirdPartyLogin != null) {
            thirdPartyLogin.dismissProgress();
        }
        ActivityStack.getShared().remove(this);
    }


    /**
     * The login button is clickable only when phone and SMS code are non-empty, plus the captcha
     * when imageVerifyMode is 1. For example, with mode 1 and an empty captcha it stays
     * unclickable even when both other fields are filled.
     */
    private void updateLoginButton() {
        String phone = "" + et_phone.getText().toString();
        String imgCode = "" + et_check.getText().toString();
        String smsCode = "" + et_check_sms.getText().toString();

        if (imageVerifyMode == 0) {
            if (!StringUtils2.isEmpty(phone) && !StringUtils2.isEmpty(smsCode)) {
                btn_login.setClickable(true);
            } else {
                btn_login.setClickable(false);
            }
        } else {
            if (!StringUtils2.isEmpty(phone) && !StringUtils2.isEmpty(smsCode) && !StringUtils2.isEmpty(imgCode)) {
                btn_login.setClickable(true);
            } else {
                btn_login.setClickable(false);
            }
        }

    }

    /**
     * Called after settings load. With national numbers on, it shows the country row with the
     * default country and prefix, caps length by that prefix, and adds 25dp above the login button
     * and 35dp above the title. Otherwise it hides the row and caps input at 11 characters.
     */
    private void setupCountryView() {

        if (AppSettings.getInstance().getOpenNational() == 1) {
            rl_country.setVisibility(View.VISIBLE);
            tv_country.setText(AppSettings.getInstance().getDefaultNationalCountry());
            tv_phone.setText(AppSettings.getInstance().getDefaultNationalPrefix());
            rl_country.setOnClickListener(this);
            LinearLayout.LayoutParams linearParams =
                    (LinearLayout.LayoutParams) btn_login.getLayoutParams();
            linearParams.setMargins(0, ScreenUtils2.dp2px(this, 25), 0, 0);
            btn_login.setLayoutParams(linearParams);
            // The length cap starts from the default prefix; onEvent replaces it with the picked
            // country's.
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtils.getMaxLength(AppSettings.getInstance().getDefaultNationalPrefix()))};
            et_phone.setFilters(filters);
            LinearLayout.LayoutParams linearParams2 =
                    (LinearLayout.LayoutParams) tvTitle.getLayoutParams(); //取控件textView当前的布局参数
            linearParams2.setMargins(0, ScreenUtils2.dp2px(this, 35), 0, 0);
            tvTitle.setLayoutParams(linearParams2);

        } else {
            rl_country.setVisibility(View.GONE);
            if (loginStyle.equals("1")) {
                tv_phone.setVisibility(View.VISIBLE);
                // Style "1" keeps tv_phone as a static label instead of a prefix; other styles
                // hide it.
                tv_phone.setText("手机号");
            } else {
                tv_phone.setVisibility(View.GONE);
            }
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};
            et_phone.setFilters(filters);
        }
    }

    private void startCountDown() {
        // Counts down 90 s, one tick per second. Integer division shows whole seconds remaining,
        // e.g. 89500 ms left shows 89.
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_get_message.setText(millisUntilFinished / 1000L + "秒后重获");
            }

            @Override
            public void onFinish() {
                // The timer is cleared before the RESET call, otherwise updateGetCodeButton's null
                // guard would ignore it.
                countDownTimer = null;
                updateGetCodeButton(STATE_RESET);
            }

        };
        countDownTimer.start();
    }

    /**
     * Checks run in order: phone format, empty phone, empty SMS code, AccountManager.canAddPhone
     * (a true result aborts), then the privacy gate. iPhone holds the prefix only when national
     * numbers are on and is otherwise "".
     */
    private void doLogin() {
        String phoneNumber = "";
        String iPhone = "";
        if (AppSettings.getInstance().getOpenNational() == 1) {
            iPhone = tv_phone.getText().toString().trim();
            phoneNumber = iPhone + " " + et_phone.getText().toString().trim();
        } else {
            phoneNumber = et_phone.getText().toString().trim();
        }
        if (AppSettings.getInstance().getOpenNational() == 1) {
            //非法手机号
            if (!PhoneUtils.isValidPhone(tv_phone.getText().toString().trim(), et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            //非法手机号
            if (!PhoneUtils.isValidPhone(PhoneUtils.DEFAULT_PREFIX, et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }

        String smsCode = et_check_sms.getText().toString();
        if (StringUtils2.isEmpty(phoneNumber)) {
            warningView.showWarning("手机号不能为空！");
            return;
        } else {
            if (StringUtils2.isEmpty(smsCode)) {
                warningView.showWarning("验证码不能为空！");
                return;
            }
            if (AccountManager.canAddPhone(context, phoneNumber)) {
                return;
            }
            if (privacyRequired && !privacyChecked) {
                showPrivacyDialog();
                return;
            }
        }

        // Inputs are disabled while the request runs; onOtherRet and onFail re-enable them.
        setInputsEnabled(false);

        loginDialog.show();
        loginWithSms(phoneNumber, smsCode, iPhone, tv_country.getText().toString());


    }

    /**
     * Only phone and verifyCode go to the server; intelcode and country are applied locally to the
     * returned user data on success.
     */
    private void loginWithSms(String phone, String code, String intelcode, String country) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyCode", code); //验证码
        final UserApi userApi = ApiClient.getInstance().create(UserApi.class);
        Call<BaseEntity<UserDataEntity>> call = userApi.verifyCodeLogin(params);
        call.enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(final BaseEntity<UserDataEntity> entity) {
                // On ret 0 the dialog stays up and inputs stay disabled; the delayed steps below
                // dismiss the dialog as the screen closes.
                if (entity.getRet() == 0) {
                    if (entity != null) {
                        // The success handling is posted one second later on the login button's
                        // view.
                        btn_login.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //登录成功
                                final UserDataEntity data = entity.getData();
                                // The country and international code are stored only when national
                                // numbers are on; otherwise both are cleared to "".
                                if (AppSettings.getInstance().getOpenNational() == 1) {
                                    data.setCountry(country + "");
                                    data.setIntelcode(intelcode + "");
                                } else {
                                    data.setCountry("");
                                    data.setIntelcode("");
                                }
                                UmengEventTracker.trackLogin(context, data, "phone");
                                StatProviderHolder.getProvider().setUserId(String.valueOf(UserManager.getInstance().getUserId()));
                                // If a session already exists, it is logged out first. Both the
                                // success and failure callbacks then run the same save, report,
                                // finish, IM-account and close steps as the branch without a
                                // session.
                                if (UserManager.getInstance().isLogin()) {
                                    AccountManager.logout(new AccountManager.LogoutCallback() {
                                        @Override
                                        public void onStart() {

                                        }

                                        @Override
                                        public void onSuccess() {
                                            AccountManager.reportProfileSignIn("SMS", data.getUser_id());
                                            AccountManager.saveSmsAccount(data, phone);
                                            AccountManager.finishLogin(data);
                                            LoginActivity.getImAccount(false, data.getUser_id());
                                            finishActivity();
                                            loginDialog.dismiss();
                                        }

                                        @Override
                                        public void onFailure(String code) {
                                            AccountManager.saveSmsAccount(data, phone);
                                            AccountManager.reportProfileSignIn("SMS", data.getUser_id());
                                            AccountManager.finishLogin(data);
                                            LoginActivity.getImAccount(false, data.getUser_id());
                                            finishActivity();
                                            loginDialog.dismiss();
                                        }
                                    });
                                } else {
                                    AccountManager.saveSmsAccount(data, phone);
                                    AccountManager.reportProfileSignIn("SMS", data.getUser_id());
                                    AccountManager.finishLogin(data);
                                    LoginActivity.getImAccount(false, data.getUser_id());
                                    finishActivity();
                                    loginDialog.dismiss();
                                }
                            }
                        }, 1000);
                    }
                }
            }

            // Any non-zero ret or a transport failure dismisses the dialog and re-enables the
            // inputs so the user can retry.
            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> entity, int ret) {
                loginDialog.dismiss();
                setInputsEnabled(true);
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable e, int code) {
                setInputsEnabled(true);
                loginDialog.dismiss();
            }

            @Override
            public void onAfter() {
            }
        });
    }
    /**
     * Toggles the phone and captcha fields and the register and forgot links. The SMS field and
     * login button are left as they are. Exceptions are only printed.
     */
    private void setInputsEnabled(boolean enabled) {
        try {
            if (enabled) {
                et_phone.setEnabled(true);
                tv_regist.setEnabled(true);
                tv_forget.setEnabled(true);
                et_check.setEnabled(true);
            } else {
                et_phone.setEnabled(false);
                et_check.setEnabled(false);
                tv_regist.setEnabled(false);
                tv_forget.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * On success it sets up the country row, then makes the first captcha request with an empty
     * key. On failure it shows an error whose tap re-requests settings, which calls back here
     * again.
     */
    @Override
    public void onBaseSettingReceived(boolean success) {
        if (success) {
            setupCountryView();
            isAllowOpenImageVerify_v5("");
        } else {
            mLoadingView.showFailedText(false, "数据请求失败");
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppSettings.getInstance().requestSettings(LoginSmsActivity.this);
                }
            });
        }
    }


    /**
     * Acts only when the config marks the login status bar as white: style "1" gets dark
     * status-bar icons, other styles light ones.
     */
    @Override
    public void setAppTheme() {
        if (ConfigHelper.isLoginStatusWhite(this)) {
            if ("1".equals(LoginActivity.getLoginStyle(this))) {
                setStatusBarIconDark(true);
            } else {
                setStatusBarIconDark(false);
            }
        }
    }

    /**
     * Sends the phone, the captcha answer (null when none is required), type 2 and the current
     * sessKey.
     */
    private void requestSmsCode(String phoneNumber, String checkCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phoneNumber);
        params.put("code", checkCode);
        params.put("type", 2);
        params.put("sessKey", sessKey);
        final UserApi userApi = ApiClient.getInstance().create(UserApi.class);
        Call<BaseEntity<String>> call = userApi.sendVerifyCode(params);
        call.enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(final BaseEntity<String> entity) {
                try {
                    // Only ret 0 starts the countdown; other results are handled in onOtherRet.
                    if (entity.getRet() == 0) {
                        updateGetCodeButton(STATE_COUNTDOWN);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable e, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                // Ret 709 opens registration with the typed phone. For other rejections, a new
                // captcha is fetched when captchas are enabled and the typed captcha is cleared,
                // since it no longer matches the image.
                if (ret == 709) { //手机号未注册
                    navigateToRegist(true);
                } else {
                    if (imageVerifyMode == 1) {
                        isAllowOpenImageVerify_v5(sessKey);
                    }
                    et_check.setText("");
                }
            }

            @Override
            public void onAfter() {
                // Checked before dismissing because onAfter runs whatever the outcome and the
                // dialog may already be gone.
                if (sendingDialog != null && sendingDialog.isShowing()) {
                    sendingDialog.dismiss();
                }

            }
        });
    }


}
