/*
 * Lets a logged-in user bind a phone number to their account, or replace the one already bound, by
 * proving ownership with an SMS code. Setup runs in stages: init requests the app settings, and
 * onBaseSettingReceived then loads the current phone, turns on the country picker if enabled,
 * wires the inputs and asks the server whether an image captcha is needed. The captcha response
 * sets captchaMode and sessionKey, which the SMS request and the bind-button rules then read.
 * Binding first checks whether the number belongs to another account. It then either binds it or
 * hands off to BindExceptionActivity. When the screen was opened from a web page, finish reports
 * the outcome back over the event bus.
 */
package com.belrivel.forum.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.ChatActivity;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.login.BindExceptionActivity;
import com.belrivel.forum.activity.login.SelectCountryActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.login.CountryDetailEntity;
import com.belrivel.forum.entity.login.v5_0.BindInfoEntity;
import com.belrivel.forum.entity.login.v5_0.ImgVerifyCodeEntity;
import com.belrivel.forum.js.system.SystemCookieUtil;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.webview.QfH5_JumpBindMobileEvent;
import com.qianfanyun.base.entity.user.FindPwdEntity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.wangjing.dbhelper.model.UserDataEntity;

import app.database.LocalDatabase;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.ClickFilter;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.api.LoginApi;
import app.net.callback.ApiCallback;
import app.setting.base.AppSettings;
import app.setting.base.BaseSettingListener;
import app.dialog.ProgressDialogs;
import app.api2.UserApi;
import app.lib.shared.event.UserUpdateEvent;
import app.chat.notify.PhoneUtils;
import app.lib.shared.popup.PopupHelper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Also acts as click listener for ll_manager and tv_national, as focus listener for the three
 * inputs, and as the receiver of the settings request whose result drives the rest of setup.
 */
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, BaseSettingListener {

    /**
     * The countdown lasts 90 * 1000 = 90000 ms and ticks every 1000 ms. The button text shows the
     * remaining whole seconds.
     */
    private final static int COUNTDOWN_SECONDS = 90;

    private final static int PHONE_MAX_LENGTH = 11;

    public @BindView(R.id.tv_title)
    TextView tvTitle;
    public @BindView(R.id.toolbar)
    Toolbar toolbar;
    public @BindView(R.id.btn_bind)
    Button btn_bind;
    public @BindView(R.id.btn_send_sms)
    Button btn_send_sms;
    public @BindView(R.id.edit_check)
    EditText edit_check;
    public @BindView(R.id.edit_phone)
    EditText edit_phone;
    public @BindView(R.id.edit_sms_code)
    TextView edit_sms_code;
    public @BindView(R.id.img_check)
    ImageView img_check;
    public @BindView(R.id.line)
    View line;
    public @BindView(R.id.tv_tip)
    TextView tv_tip;
    /**
     * ----------------------- 点击 相关 ----------------------------------------------- *
     */
    @Override
    @OnClick({R.id.btn_bind, R.id.btn_finish, R.id.btn_send_sms})
    public void onClick(View v) {
        // Only the three ids in @OnClick are bound by ButterKnife. ll_manager and tv_national
        // reach this switch because initView and onBaseSettingReceived set this activity as their
        // click listener.
        switch (v.getId()) {
            case R.id.btn_finish:
                onBackPressed();
                break;
            case R.id.btn_bind:
                // Resets the outcome so that finish() reports "not bound" unless this attempt
                // reaches the success branch of bindPhoneWithCode.
                bindResult = 0;
                submitBind();
                break;
            case R.id.btn_send_sms:
                if (TextUtils.isEmpty(edit_phone.getText())){
                    Toast.makeText(mContext, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // In captcha mode 1 the typed image code must go with the SMS request, so an empty
                // field stops here. Mode 0 sends without it. Any other mode value sends nothing.
                if (captchaMode == 1) {
                    if (TextUtils.isEmpty(edit_check.getText().toString())){
                        Toast.makeText(mContext, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    sendSmsCodeWithImage();
                } else if (captchaMode == 0) {
                    sendSmsCode();
                }
                break;
            case R.id.ll_manager:
                openChat();
                break;
            case R.id.tv_national:
                startActivity(new Intent(this, SelectCountryActivity.class));
                break;
        }
    }

    private ProgressDialog progressDialog;

    /**
     * Validates the form and passes it on to checkBindInfo. The first failed check shows a toast
     * and stops. The checks run in order: empty number, invalid number for the chosen prefix (or
     * for PhoneUtils.DEFAULT_PREFIX when the country picker is off), then empty SMS code.
     */
    private void submitBind() {
        if (!UserManager.getInstance().isLogin()){
            Intent intent = new Intent(BindPhoneActivity.this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        String trim_phone = edit_phone.getText().toString();
        String national_name = tv_national.getText().toString();
        // tv_phone_title holds the dialling prefix only when nationalEnabled is true. Otherwise it
        // holds the label set by updateTextLabels, and bindPhoneWithCode then stores no prefix.
        String phone_code = tv_phone_title.getText().toString();
        String sms_code = edit_sms_code.getText().toString();
        int type;
        String phone;
        // currentPhone is filled asynchronously by the profile request in onBaseSettingReceived.
        // Until that returns, or if the profile has no phone, the request is sent as type 1 (new
        // bind) rather than type 3 (replace).
        if (TextUtils.isEmpty(currentPhone)) {//未绑定
            type = 1;
        } else {
            type = 3;//已绑定
        }

        if (StringUtils2.isEmpty(trim_phone.trim())) {
            Toast.makeText(mContext, R.string.input_phone, Toast.LENGTH_SHORT).show();
        } else if (nationalEnabled && !PhoneUtils.isValidPhone(phone_code, trim_phone)) {
            Toast.makeText(mContext, R.string.mobile_num_no_full, Toast.LENGTH_SHORT).show();
        } else if (!nationalEnabled && !PhoneUtils.isValidPhone(PhoneUtils.DEFAULT_PREFIX, trim_phone)) {
            Toast.makeText(mContext, R.string.mobile_num_no_full, Toast.LENGTH_SHORT).show();
        } else if (StringUtils2.isEmpty(sms_code)) {
            Toast.makeText(mContext, R.string.input_sms_code, Toast.LENGTH_SHORT).show();
        } else {
            //检测手机号是否存在
            if (nationalEnabled) {
                phone = phone_code + " " + trim_phone;
            } else {
                phone = trim_phone;
            }
            checkBindInfo(sms_code, type, phone, national_name,phone_code);
        }
    }

    /**
     * The bind button is enabled only when the phone and SMS code fields are non-empty. In captcha
     * mode 1 the image code must also be non-blank after trimming. The text watchers and each
     * captcha response call this again, so the button follows the inputs.
     */
    private void refreshBindButton() {
        if (TextUtils.isEmpty(edit_phone.getText()) || TextUtils.isEmpty(edit_sms_code.getText())){
            btn_bind.setEnabled(false);
            btn_bind.setClickable(false);
        } else {
            if (captchaMode == 1) {
                if (!TextUtils.isEmpty(edit_check.getText().toString().trim())) {
                    btn_bind.setClickable(true);
                    btn_bind.setEnabled(true);
                } else {
                    btn_bind.setEnabled(false);
                    btn_bind.setClickable(false);
                }
            } else {
                btn_bind.setEnabled(true);
                btn_bind.setClickable(true);
            }
        }
    }

    /**
     * Performs the actual bind with the SMS code. It is reached only from checkBindInfo once the
     * number is known to be free. The progress dialog opened there stays up until this request's
     * onAfter. On failure or a non-zero ret the callbacks are empty, so the user sees no message
     * and stays on the screen.
     */
    private void bindPhoneWithCode(String smscode, final int type , final String phone, final String country , final String intelcode) {

        Map<String, Object> map = new HashMap<>();
        map.put("code", smscode);
        map.put("type", type);
        map.put("phone", phone);
        ApiClient.getInstance().create(UserApi.class).changeMobile(map).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                getProgressDialog(BindPhoneActivity.this).dismiss();
            }

            @Override
            public void onSuc(BaseEntity<String> response) {
                if (response.getRet() == 0) {
                    UserDataEntity dbUser = UserManager.getInstance().getUserData();
                    dbUser.setPhone(phone+"");
                    // Country and prefix are kept only when the picker is on. Otherwise they are
                    // cleared, so an earlier country does not remain paired with a plain number.
                    if (isNationalEnabled(BindPhoneActivity.this)) {
                        dbUser.setCountry(country+"");
                        dbUser.setIntelcode(intelcode+"");
                    } else {
                        dbUser.setCountry("");
                        dbUser.setIntelcode("");
                    }
                    // The new phone is saved to the local user record before cached user info and
                    // web cookies are cleared. UserUpdateEvent is posted last so listeners read
                    // the updated record.
                    LocalDatabase.getInstance().saveUserData(dbUser);
                    AppSettings.getInstance().clearUserInfo();
                    SystemCookieUtil.removeCookie();
                    MyApplication.getBus().post(new UserUpdateEvent());
                    Toast.makeText(getContextForToast(BindPhoneActivity.this), "绑定成功", Toast.LENGTH_SHORT).show();
                    // Must be set before finish(), because finish() reads bindResult to build the
                    // web page event.
                    setBindResult(BindPhoneActivity.this, 1);
                    setResult(109); //绑定成功
                    finish();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> datasBeanGeneralBaseEntity, int ret) {

            }
        });
    }

    /**
     * Non-null exactly while a countdown is running. setSendSmsState uses this to ignore state
     * changes during the countdown.
     */
    private CountDownTimer smsTimer;
    /**
     * Shows the remaining seconds by integer division, so 45600 ms left shows as 45. onFinish
     * clears smsTimer before requesting STATE_READY. Otherwise setSendSmsState would still see a
     * running timer and ignore the request.
     */
    private void startCountDown() {
        smsTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btn_send_sms.setText(String.format("%d秒后重获", millisUntilFinished/1000));
            }

            @Override
            public void onFinish() {
                smsTimer = null;
                updateSendSmsState(BindPhoneActivity.this, STATE_READY);
            }
        };
        smsTimer.start();
    }

    /**
     * On the first call sessionKey is still empty. The captcha response supplies the key that
     * later SMS requests and captcha refreshes send back.
     */
    private void loadImageCheck() {
        getAllowImageCheck_v5(sessionKey);
    }

    public @BindView(R.id.ll_manager)
    LinearLayout ll_manager;
    public @BindView(R.id.tv_manager)
    TextView tvManager;
    public @BindView(R.id.ll_pic_code)
    LinearLayout ll_pic_code;
    public @BindView(R.id.divider_pic_code)
    View divider_pic_code;
    public @BindView(R.id.divider_sms_code)
    View divider_sms_code;
    public @BindView(R.id.tv_verify_code)
    TextView tvVerifyCode;
    public @BindView(R.id.ll_change_pic)
    LinearLayout ll_change_pic;
    public @BindView(R.id.ll_national)
    LinearLayout ll_national;
    public @BindView(R.id.tv_national)
    TextView tv_national;
    public @BindView(R.id.tv_phone_title)
    TextView tv_phone_title;
    public @BindView(R.id.divider_national)
    View divider_national;
    public @BindView(R.id.divider_phone)
    View divider_phone;

    /**
     * Send-button states: RESET and READY are both clickable and differ only in text colour.
     * COUNTING disables the button and starts the countdown.
     */
    private static final int STATE_RESET = 1;
    private static final int STATE_READY = 2;
    private static final int STATE_COUNTING = 3;

    /**
     * Copied from the captcha response's open flag. 1 shows the image captcha and makes it
     * required; 0 hides it.
     */
    private int captchaMode = 0;//隐藏图片验证码
    /**
     * Phone already bound to the account, taken from the profile request. Empty means a first-time
     * bind.
     */
    private String currentPhone;//当前已经绑定的手机号
    private PopupHelper popupHelper;
    /**
     * Read from the "webview_bind_phone" intent extra. When true, finish() posts the outcome event
     * tagged with tag and functionName.
     */
    private boolean webviewBindPhone = false;//是否是用webview那边传递过来的参数进行绑定
    private boolean nationalEnabled = false;//是否开启国家地区功能
    private String functionName;
    private String tag;
    /**
     * Read by finish() to decide the success flag of the web page event. Only setBindResult in the
     * bind success path sets it to 1.
     */
    private int bindResult = 0;//是否绑定成功 0 未绑定， 1 绑定成功

    /**
     * The login check only runs when a loading view exists. If the user is logged out it shows
     * error 1122 with a tap-to-login action and returns before settings are requested, and
     * onResume resumes setup once they log in. The bus registration here is what delivers country
     * choices to onEvent.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bindphone);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        setSlideBack();

        webviewBindPhone = getIntent().getBooleanExtra("webview_bind_phone", false);
        functionName = getIntent().getStringExtra("functionName");
        tag = getIntent().getStringExtra("tag");

        // Created once and shared by the SMS request and the bind flow, which show it and dismiss
        // it through getProgressDialog.
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.createProgressDialog(mContext);
            progressDialog.setMessage(getString(R.string.sending));
        }
        if (getLoadingViewOnInit(this) != null) {
            getLoadingViewOnInit(this).showLoading(false);
            if (!UserManager.getInstance().isLogin()) {
                getLoadingViewOnInit(this).showError(1122);
                getLoadingViewOnInit(this).setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivityContext(BindPhoneActivity.this), LoginActivity.class);
                        startActivity(intent);
                    }
                });
                return;
            }
        }
        // Opened through an ACTION_VIEW intent as the root of its task, the screen has no caller
        // to return to. onBackPressed then uses finishAndGoToMain instead of a plain finish.
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            //作为一个单独的程序
            if (isTaskRoot()) {
                launchedAsView = true;
            } else {
                launchedAsView = false;
            }
        }

        // The result arrives in onBaseSettingReceived, which runs the rest of the setup. getTip
        // below runs independently of it.
        AppSettings.getInstance().requestSettings(this);

        /*
        * 展示顶部提示
        * */
        getTip(BindPhoneActivity.this);

    }

    /**
     * 获取登录提示
     * */
    public void getTip(Context context) {
        ApiClient.getInstance().create(LoginApi.class).getLoginInfo().enqueue(new ApiCallback<BaseEntity<FindPwdEntity>>() {
            @Override
            public void onSuc(BaseEntity<FindPwdEntity> response) {
                if (!TextUtils.isEmpty(response.getData().getLogin_tip())) {  // 不等于空，或者有自定义内容，需要显示
                    tv_tip.setVisibility(View.VISIBLE);
                    // The second setMovementMethod replaces the first, so LinkMovementMethod is
                    // the one in effect and links in the HTML are tappable.
                    tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                    tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                    tv_tip.setText(Html.fromHtml(response.getData().getLogin_tip()));
                } else {  // 等于空，就不显示
                    tv_tip.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<FindPwdEntity> loginInfoEntityGeneralBaseEntity, int ret) {

            }
        });
    }

    private boolean launchedAsView = false;

    /**
     * A screen launched from outside as task root goes to the main screen. Otherwise it simply
     * closes.
     */
    @Override
    public void onBackPressed() {
        if(launchedAsView){
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    /**
     * Every exit path goes through here: back, successful bind, and the hand-off to
     * BindExceptionActivity. In the hand-off case bindResult is still 0, so the web page is told
     * the bind did not succeed here, while the entity passed on carries the web page flags for the
     * next screen.
     */
    @Override
    public void finish() {
        super.finish();
        Logger.e("BindPhoneActivity", "finish");
        if (webviewBindPhone) {
            QfH5_JumpBindMobileEvent event = new QfH5_JumpBindMobileEvent(tag);
            if (bindResult == 1) {
                event.setBindSuccess(true);
            } else if (bindResult == 0) {
                event.setBindSuccess(false);
            }
            // The empty-string concatenation turns a missing functionName into the text "null"
            // instead of passing null.
            event.setFunctionName(functionName + "");
            MyApplication.getBus().post(event);
        }
    }

    @Override
    public void setAppTheme() {

    }


    /**
     * Captcha session key. It starts empty, is replaced by each successful captcha response, and
     * is sent with every SMS request and captcha refresh.
     */
    private String sessionKey = "";


    /**
     * Only a successful settings load builds the form. The profile request runs in parallel and
     * fills currentPhone later. The country row, the length filter, initView, the captcha request
     * and the labels are set up immediately. A failed load shows error 9998, and tapping it
     * requests the settings again.
     */
    @Override
    public void onBaseSettingReceived(boolean success) {
        if (success) {
            ApiClient.getInstance().create(app.api.UserApi.class).getUserView(0).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
                @Override
                public void onAfter() {

                }

                @Override
                public void onSuc(BaseEntity<UserDataEntity> response) {
                    String mobile = response.getData().getPhone();
                    UserManager.getInstance().setUserPhone(mobile);
                    currentPhone = UserManager.getInstance().getUserPhone();
                }

                @Override
                public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {

                }

                @Override
                public void onOtherRet(BaseEntity<UserDataEntity> datasBeanGeneralBaseEntity, int ret) {

                }
            });
            // The picker shows the default country and prefix and makes the country row open
            // SelectCountryActivity through onClick.
            if (AppSettings.getInstance().getOpenNational() > 0) {
                nationalEnabled = true;
                ll_national.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                tv_national.setText(AppSettings.getInstance().getDefaultNationalCountry());
                tv_phone_title.setText(AppSettings.getInstance().getDefaultNationalPrefix());
                tv_national.setOnClickListener(this);
                divider_national.setVisibility(View.VISIBLE);
            } else {
                divider_national.setVisibility(View.GONE);
            }

            // The maximum length of the phone field follows the default prefix. onEvent replaces
            // this filter when another country is chosen.
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(PhoneUtils.getMaxLength(AppSettings.getInstance().getDefaultNationalPrefix()));
            edit_phone.setFilters(filters);

            // initView runs before loadImageCheck so the watchers and the RESET state exist before
            // the captcha response calls refreshBindButton. updateTextLabels runs after the
            // country setup so it can skip the prefix label when the picker is on.
            initView();
            loadImageCheck();
            updateTextLabels();
        } else {
            if (getLoadingViewOnInit(BindPhoneActivity.this) != null) {
                getLoadingViewOnInit(BindPhoneActivity.this).showError(9998);
                getLoadingViewOnInit(BindPhoneActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppSettings.getInstance().requestSettings(BindPhoneActivity.this);
                    }
                });
            }
        }
    }

    /**
     * When the picker is on, tv_phone_title is not overwritten, because submitBind and the SMS
     * senders read the dialling prefix from it.
     */
    private void updateTextLabels() {
        tvTitle.setText(String.format("绑定%s", getString(R.string.verify_phone)));
        if (!nationalEnabled) {
            tv_phone_title.setText(String.format("请输入%s", getString(R.string.verify_phone)));//手机号
        }
        tvVerifyCode.setText(String.format("%s验证码", getString(R.string.sms)));
        tvManager.setText(R.string.phone_can_not_receive_code);
        edit_phone.setHint("请输入手机号码");
        edit_phone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * Fetches the captcha mode and image for a session key. The per-call failed flag keeps the
     * loading view's error visible: onAfter dismisses the loading view only if neither failure
     * path ran. On ret 0 it stores the mode and new key, then updates the bind button before
     * showing or hiding the captcha row.
     */
    public void getAllowImageCheck_v5(final String sessKey) {
        Map map = new HashMap<>();
        map.put("sessKey", sessKey);
        ApiClient.getInstance().create(UserApi.class).imageVerifyCode(map).enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            private boolean failed;

            @Override
            public void onAfter() {
                if (!failed) {
                    getLoadingViewAfter(BindPhoneActivity.this).dismissLoadingView();
                }
            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> response) {
                if (response.getRet() == 0) {
                    setCaptchaMode(BindPhoneActivity.this, response.getData().getOpen()); //获取图片验证码
                    setSessionKey(BindPhoneActivity.this, response.getData().getSessKey());
                    refreshBindButton();
                    if (getCaptchaMode(BindPhoneActivity.this) == 1) {
                        ll_pic_code.setVisibility(View.VISIBLE);
                        // The captcha arrives as a JPEG data URI. The data URI prefix is stripped,
                        // and the rest is Base64-decoded into bytes for BitmapFactory.
                        byte[] captchaBytes = Base64.decode(response.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                        img_check.setImageBitmap(BitmapFactory.decodeByteArray(captchaBytes, 0, captchaBytes.length));
                        // Tapping the change link clears the typed code and requests a new image
                        // with the current session key.
                        ll_change_pic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                edit_check.setText("");
                                getAllowImageCheck_v5(getSessionKey(BindPhoneActivity.this));
                            }
                        });
                        // 添加一个文本改变的监听
                        edit_check.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                if (!StringUtils2.isEmpty(edit_phone.getText().toString())) {
                                    updateSendSmsState(BindPhoneActivity.this, STATE_READY);
                                } else {
                                    updateSendSmsState(BindPhoneActivity.this, STATE_RESET);
                                }
                                refreshBindButton();
                            }
                        });
                    } else {
                        ll_pic_code.setVisibility(View.GONE);
                    }
                }
            }

            // A network failure shows the error code on the loading view. Tapping it retries with
            // the stored session key.
            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int code) {
                failed = true;
                getLoadingViewOnFail(BindPhoneActivity.this).showError(code);
                getLoadingViewOnFailClick(BindPhoneActivity.this).setOnFailedClickListener(
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                getAllowImageCheck_v5(getSessionKey(BindPhoneActivity.this));
                            }
                        }
                );
            }

            // A non-zero ret shows the response's ret as the error, with the same retry on tap.
            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> response, int ret) {
                failed = true;
                getLoadingViewOnOtherRet(BindPhoneActivity.this).showError(response.getRet());
                getLoadingViewOnInit(BindPhoneActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getAllowImageCheck_v5(getSessionKey(BindPhoneActivity.this));
                    }
                });
            }
        });
    }

    /**
     * Hooks the text and focus listeners and sets the initial send-button state. It is called
     * once, from onBaseSettingReceived, after settings loaded.
     */
    private void initView() {
        // 添加一个文本改变的监听
        edit_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshBindButton();
                // The send button is READY whenever the phone field is non-empty and RESET when it
                // is empty, in either captcha mode. Whether the number is valid is checked only
                // when sending.
                if (getCaptchaMode(BindPhoneActivity.this) == 0) {
                    if (!StringUtils2.isEmpty(s.toString())) {
                        updateSendSmsState(BindPhoneActivity.this, STATE_READY);
                    } else {
                        updateSendSmsState(BindPhoneActivity.this, STATE_RESET);
                    }
                } else {
                    if (!StringUtils2.isEmpty(s.toString())) {
                        updateSendSmsState(BindPhoneActivity.this, STATE_READY);
                    } else {
                        updateSendSmsState(BindPhoneActivity.this, STATE_RESET);
                    }
                }
            }
        });


        edit_sms_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshBindButton();
            }
        });
        //----------------------动态获取输入框焦点----------------------
        ll_manager.setOnClickListener(this);
        edit_phone.setOnFocusChangeListener(this);
        edit_check.setOnFocusChangeListener(this);
        edit_sms_code.setOnFocusChangeListener(this);
        // Starts in RESET because the phone field is empty at this point.
        setSendSmsState(STATE_RESET);
    }

    /**
     * Opens a chat with the admin account from the settings. A fast repeat tap is ignored, and a
     * logged-out user is sent to login. An admin uid of zero or less means the settings carry no
     * admin, so only a toast is shown.
     */
    private void openChat() {
        if (ClickFilter.isFastClick()){
            return;
        }
        if (!UserManager.getInstance().isLogin()){
            Intent intent = new Intent(BindPhoneActivity.this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        int adminUid = AppSettings.getInstance().getAdminUid();
        if (adminUid > 0) {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("uid", String.valueOf(adminUid));
            intent.putExtra("nickname", AppSettings.getInstance().getAdminUsername());
            intent.putExtra("headimagename", AppSettings.getInstance().getAdminIcon());
            mContext.startActivity(intent);
        } else {
            Toast.makeText(mContext, "数据初始化失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 检测用户是否存在
     */
    private void checkBindInfo(final String smsCode, final int type, final String phone, final String country, final String intelcode) {

        progressDialog.show();

        final Map map = new HashMap<>();
        map.put("phone", phone);
        map.put("phone_code", smsCode);
        ApiClient.getInstance().create(UserApi.class).changePlatformPre(map).enqueue(new ApiCallback<BaseEntity<BindInfoEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<BindInfoEntity> response) {
                if (response.getData().getUser_id() == 0) { // 未绑定
                    callBindPhoneWithCode(BindPhoneActivity.this, smsCode, type, phone, country, intelcode);

                } else { // 已绑定
                    getProgressDialog(BindPhoneActivity.this).dismiss();
                    // The server's owner info is filled with everything the next screen needs to
                    // finish or redo the bind, including the web page flags. This screen then
                    // closes.
                    BindInfoEntity bindInfoEntity = response.getData();
                    bindInfoEntity.setPhone(phone);
                    bindInfoEntity.setPhone_code(smsCode);
                    bindInfoEntity.setBindType(type);
                    bindInfoEntity.setOpen_national(isNationalEnabled(BindPhoneActivity.this));
                    bindInfoEntity.setCountry(country);
                    bindInfoEntity.setPhonePrefix(intelcode);
                    bindInfoEntity.setWebview_bind_phone(isWebviewBindPhone(BindPhoneActivity.this));
                    bindInfoEntity.setFunctionName(getFunctionName(BindPhoneActivity.this));
                    bindInfoEntity.setTag(getTag(BindPhoneActivity.this));

                    Intent intent = new Intent(getContextForIntent(BindPhoneActivity.this), BindExceptionActivity.class);
                    intent.putExtra("beanData", bindInfoEntity);
                    startActivity(intent);
                    finish();
                }
            }

            // Both failure paths only close the dialog. The form keeps its input so the user can
            // try again.
            @Override
            public void onFail(Call<BaseEntity<BindInfoEntity>> call, Throwable t, int code) {
                getProgressDialog(BindPhoneActivity.this).dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<BindInfoEntity> response, int ret) {
                getProgressDialog(BindPhoneActivity.this).dismiss();
            }
        });
    }

    /**
     * Sends the SMS code without an image captcha. With the picker setting equal to 1, the number
     * is validated against the shown prefix and sent as "prefix number". Otherwise it is validated
     * against the default prefix and sent alone. Type 4 is the request type used for binding in
     * both senders.
     */
    private void sendSmsCode() {
        String phone;
        String intelcode = tv_phone_title.getText().toString();
        String inputCheck = edit_check.getText().toString();
        if (AppSettings.getInstance().getOpenNational() == 1){
            phone = tv_phone_title.getText().toString().trim() + " " + edit_phone.getText().toString().trim();
            if (!PhoneUtils.isValidPhone(intelcode, edit_phone.getText().toString())){
                Toast.makeText(mContext, getResources().getString(R.string.mobile_num_no_full), Toast.LENGTH_SHORT).show();
                return;
            }
        }else {
            phone = edit_phone.getText().toString().trim();
            if (!PhoneUtils.isValidPhone(PhoneUtils.DEFAULT_PREFIX, phone)) {
                Toast.makeText(mContext, getResources().getString(R.string.mobile_num_no_full), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        requestSmsCode(phone, inputCheck, 4, false);
    }

    /**
     * 获取短信验证码
     */
    private void sendSmsCodeWithImage() {
        String trim = edit_phone.getText().toString().trim();
        String phone;
        String intelcode = tv_phone_title.getText().toString();
        String inputCheck = edit_check.getText().toString();
        if (AppSettings.getInstance().getOpenNational() == 1){
            phone = tv_phone_title.getText().toString().trim() + " " + edit_phone.getText().toString().trim();
            if (!PhoneUtils.isValidPhone(intelcode, edit_phone.getText().toString())){
                Toast.makeText(mContext, getResources().getString(R.string.mobile_num_no_full), Toast.LENGTH_SHORT).show();
                return;
            }
        }else {
            phone = edit_phone.getText().toString().trim();
            if (!PhoneUtils.isValidPhone(PhoneUtils.DEFAULT_PREFIX, phone)) {
                Toast.makeText(mContext, getResources().getString(R.string.mobile_num_no_full), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        requestSmsCode(phone, inputCheck, 4, true);
    }

    /**
     * Requests the SMS code. The request carries the phone, the typed image code, the request
     * type, the session key and version 2. The dialog is closed in onAfter. Success with ret 0
     * starts the countdown. A network failure leaves the button state as it was.
     */
    private void requestSmsCode(final String phone, final String code, final int type, final boolean bool) {
        progressDialog.show();

        Map map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("type", type);
        map.put("sessKey", sessionKey);
        map.put("ver", 2);

        ApiClient.getInstance().create(UserApi.class).sendVerifyCode(map).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                getProgressDialog(BindPhoneActivity.this).dismiss();
            }

            @Override
            public void onSuc(BaseEntity<String> response) {
                if (response.getRet() == 0) {

                    updateSendSmsState(BindPhoneActivity.this, STATE_COUNTING);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {


            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int ret) {
                String message = response.getText() + "";
                // For any ret other than 1009 the button returns to READY, and on the captcha path
                // the image is refreshed and the typed code cleared. With ret 1009 the button and
                // captcha are left unchanged.
                if(ret != 1009) {
                    if (bool == true) {
                        getAllowImageCheck_v5(getSessionKey(BindPhoneActivity.this));
                        edit_check.setText("");
                    }
                    updateSendSmsState(BindPhoneActivity.this, STATE_READY);
                }
            }
        });
    }

    /**
     * Applies a send-button state unless a countdown is running. The early return keeps text
     * watchers from resetting the countdown text. COUNTING first shows the full 90 seconds and
     * then starts the timer, which sets smsTimer, so every later call is ignored until onFinish
     * clears it.
     */
    private void setSendSmsState(int state) {
        if (smsTimer != null) {
            return;
        }
        switch (state) {
            case STATE_RESET:
                btn_send_sms.setClickable(true);
                btn_send_sms.setTextColor(getResources().getColor(R.color.color_666666));
                btn_send_sms.setText("获取验证码");
                break;
            case STATE_READY:
                btn_send_sms.setClickable(true);
                btn_send_sms.setTextColor(getResources().getColor(R.color.color_507daf));
                btn_send_sms.setText("获取验证码");
                break;
            case STATE_COUNTING:
                btn_send_sms.setClickable(false);
                btn_send_sms.setTextColor(getResources().getColor(R.color.color_666666));
                btn_send_sms.setText(String.format("%d秒后重获", COUNTDOWN_SECONDS));
                startCountDown();
                break;
        }
    }

    /**
     * Cancelling the timer stops onTick and onFinish from updating the button after the activity
     * is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (smsTimer != null) {
            smsTimer.cancel();
        }
    }

    /**
     * Bus handler for a chosen country, delivered because init registered this activity. It
     * updates the country name and prefix shown, and resizes the phone field's length limit for
     * that prefix. A null entity is ignored.
     */
    public void onEvent(CountryDetailEntity entity) {
        if (entity != null) {
            tv_national.setText(entity.getCountry());
            String prefix = entity.getMobile_prefix();
            tv_phone_title.setText(prefix);
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(PhoneUtils.getMaxLength(entity.getMobile_prefix()));
            edit_phone.setFilters(filters);
        }
    }

    /**
     * Highlights the divider under whichever of the three inputs has focus and restores the others
     * as focus leaves.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.edit_phone:
                if (hasFocus) {
                    divider_phone.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    divider_phone.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
            case R.id.edit_check:
                if (hasFocus) {
                    divider_pic_code.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    divider_pic_code.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
            case R.id.edit_sms_code:
                if (hasFocus) {
                    divider_sms_code.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    divider_sms_code.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
        }
    }

    /**
     * Resumes setup after init stopped for a logged-out user or after a failed settings load. It
     * only retries when the loading view is in its failed state and the user is now logged in.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getLoadingViewOnInit(this) != null && getLoadingViewOnInit(this).isFailed()) {
            if (UserManager.getInstance().isLogin()) {
                getLoadingViewOnInit(this).showLoading(false);
                AppSettings.getInstance().requestSettings(this);
            }
        }
    }

    /**
     * These static helpers let the anonymous callbacks reach the activity's private and inherited
     * state through an explicit instance. All the LoadingView getters return the same
     * mLoadingView.
     */
    public static LoadingView getLoadingViewOnInit(BindPhoneActivity bindPhoneActivity) {
        return bindPhoneActivity.mLoadingView;
    }

    public static LoadingView getLoadingViewOnFail(BindPhoneActivity bindPhoneActivity) {
        return bindPhoneActivity.mLoadingView;
    }

    public static LoadingView getLoadingViewOnFailClick(BindPhoneActivity bindPhoneActivity) {
        return bindPhoneActivity.mLoadingView;
    }

    public static LoadingView getLoadingViewAfter(BindPhoneActivity bindPhoneActivity) {
        return bindPhoneActivity.mLoadingView;
    }

    /**
     * Setters in this group store the value and return the value passed in.
     */
    public static String setCurrentPhone(BindPhoneActivity bindPhoneActivity, String s) {
        bindPhoneActivity.currentPhone = s;
        return s;
    }

    public static ProgressDialog getProgressDialog(BindPhoneActivity bindPhoneActivity) {
        return bindPhoneActivity.progressDialog;
    }

    public static Context getActivityContext(BindPhoneActivity bindPhoneActivity) {
        return bindPhoneActivity.mContext;
    }

    /**
     * Reached from checkBindInfo's success callback once the server reports the number free.
     */
    public static void callBindPhoneWithCode(BindPhoneActivity bindPhoneActivity, String smsCode, int type, String phone, String country, String intelcode) {
        bindPhoneActivity.bindPhoneWithCode(smsCode, type, phone, country, intelcode);
    }

    public static boolean isNationalEnabled(BindPhoneActivity bindPhoneActivity) {
        return bindPhoneActivity.nationalEnabled;
    }

    public static boolean isWebviewBindPhone(BindPhoneActivity bindPhoneActivity) {
        return bindPhoneActivity.webviewBindPhone;
    }

    public static String getFunctionName(BindPhoneActivity bindPhoneActivity) {
        return bindPhoneActivity.functionName;
    }

    public static String getTag(BindPhoneActivity bindPhoneActivity) {
        return bindPhoneActivity.tag;
    }
    public static Context getContextForIntent(BindPhoneActivity bindPhoneActivity) {
        return bindPhoneActivity.mContext;
    }
    public static Context getContextForToast(BindPhoneActivity bindPhoneActivity) {
        return bindPhoneActivity.mContext;
    }
    /**
     * Same rules as refreshBindButton, callable from outside an instance method.
     */
    public static void refreshBindButtonOf(BindPhoneActivity bindPhoneActivity) {
        bindPhoneActivity.refreshBindButton();
    }

    /**
     * Only the bind success path calls this, with 1, just before finish().
     */
    public static int setBindResult(BindPhoneActivity bindPhoneActivity, int bindResult) {
        bindPhoneActivity.bindResult = bindResult;
        return bindResult;
    }

    public static int getCaptchaMode(BindPhoneActivity bindPhoneActivity) {
        return bindPhoneActivity.captchaMode;
    }

    public static CountDownTimer setSmsTimer(BindPhoneActivity bindPhoneActivity, CountDownTimer smsTimer) {
        bindPhoneActivity.smsTimer = smsTimer;
        return smsTimer;
    }

    /**
     * Set from each successful captcha response. Read by the SMS click, the bind button rules and
     * the phone watcher.
     */
    public static int setCaptchaMode(BindPhoneActivity bindPhoneActivity, int captchaMode) {
        bindPhoneActivity.captchaMode = captchaMode;
        return captchaMode;
    }

    /**
     * Routes through setSendSmsState, so the running-timer guard applies to every caller.
     */
    public static void updateSendSmsState(BindPhoneActivity bindPhoneActivity, int state) {
        bindPhoneActivity.setSendSmsState(state);
    }

    public static String getSessionKey(BindPhoneActivity bindPhoneActivity) {
        return bindPhoneActivity.sessionKey;
    }
    /**
     * Called with each captcha response's key, so the next SMS request or refresh uses the newest
     * session.
     */
    public static String setSessionKey(BindPhoneActivity bindPhoneActivity, String s) {
        bindPhoneActivity.sessionKey = s;
        return s;
    }

    public static LoadingView getLoadingViewOnOtherRet(BindPhoneActivity bindPhoneActivity) {
        return bindPhoneActivity.mLoadingView;
    }
}
