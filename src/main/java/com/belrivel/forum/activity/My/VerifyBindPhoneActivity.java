/*
 * Verifies the signed-in user's current phone before the bound number is changed, picking the flow
 * from a verification type that the server reports. Once app settings are loaded, or a settings
 * request has returned, setupViews binds the views, attaches listeners and shows the masked
 * number. requestVerifyType then asks the server which flow applies: type 1 asks the user to
 * retype the full original number, type 2 goes straight to BindPhoneActivity, type 3 may hand off
 * to OneClickVerifyPhoneActivity, and other types load a picture captcha. The captcha response
 * sets sessionKey and captchaMode, which then gate the send-code button, the SMS request and the
 * next button. Submitting posts the code and phone, and a zero ret hands over to
 * PhoneBindHelper.bindNewPhone and closes the page, while a 90-second CountDownTimer held in
 * smsTimer locks the send button between SMS requests.
 */
package com.belrivel.forum.activity.My;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.ChatActivity;
import com.belrivel.forum.activity.login.OneClickVerifyPhoneActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.BaseResultEntity;
import com.belrivel.forum.entity.login.VerifyMyPhoneTypeEntity;
import com.belrivel.forum.entity.login.v5_0.ImgVerifyCodeEntity;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.FullLineTextView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.wangjing.dbhelper.model.UserDataEntity;

import app.api2.UserApi;
import app.api2.WalletApi;
import shared.forum.core.view.ViewVisibility;
import app.database.user.UserManager;
import app.dialog.ProgressDialogs;
import app.net.callback.ApiCallback;
import app.setting.base.AppSettings;
import app.setting.base.BaseSettingListener;
import app.util.PhoneBindHelper;
import app.util2.AppContext;
import app.util2.ClickFilter;
import app.util2.StringUtils2;
import app.network.ApiClient;
import shared.forum.core.callback.ApiCallbackLite;
import retrofit2.Call;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Request;

/**
 * Reads the user from the UserManager singleton and settings from the AppSettings singleton; init
 * defers all view setup until settings are available, and fillPhone dereferences the user entity,
 * so a signed-in user is a precondition.
 */
public class VerifyBindPhoneActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Length of the resend lock in seconds; it drives both the first countdown label and the
     * CountDownTimer duration, which is this value times 1000 ms, so 90 gives 90,000 ms.
     */
    private static final int COUNTDOWN_SECONDS = 90;
    private static final int CODE_LENGTH = 4;

    /**
     * Codes compared against verifyType. Retention is SOURCE, so the annotation is dropped at
     * compile time and nothing checks at runtime that verifyType holds one of these; it is
     * assigned the raw type number from the server.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VerifyType {
        int TYPE_NONE = 0;
        int TYPE_PIC = 1;
        int TYPE_SMS = 2;
    }

    /**
     * States accepted by updateSendSmsState; each one picks the clickability, text colour and
     * label of the send-code button.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SendButtonState {
        int STATE_NORMAL = 1;
        int STATE_ENABLED = 2;
        int STATE_COUNTDOWN = 3;
    }


    /**
     * The captcha response's open flag. Only the value 1 makes the picture code required by the
     * send button and the next button; any other value, including the initial 0, leaves it
     * optional.
     */
    private int captchaMode = 0;
    /**
     * Server-reported verification type, set by requestVerifyType; onClick insists on a non-empty
     * SMS code only while this still equals TYPE_NONE.
     */
    private int verifyType = VerifyType.TYPE_NONE;
    /**
     * Captcha session key, sent with every captcha and SMS request and replaced by the key in each
     * successful captcha response, so later requests carry the key of the most recently loaded
     * image.
     */
    private String sessionKey = "";
    private VariableStateButton nextButton;
    private Button sendSmsButton;
    private TextView phoneText;
    private TextView phoneDisplay;
    private FullLineTextView inputPhoneHint;
    private ImageView picCodeImage;
    private EditText picCodeInput;
    private EditText smsCodeInput;
    private LinearLayout smsCodeLayout;
    private LinearLayout changePicLayout;
    private LinearLayout managerLayout;
    private LinearLayout picCodeLayout;
    private LinearLayout nationalLayout;
    private TextView nationalText;
    private TextView intelCodeText;
    private View lineView;
    private View nationalDivider;
    private View picCodeDivider;
    private View smsCodeDivider;
    /**
     * Created on first use and then shared by the submit and send-code requests, so one dialog
     * instance serves both.
     */
    private ProgressDialog progressDialog;
    private TextView titleText;
    private TextView smsCodeText;
    private TextView managerText;
    /**
     * Views that showChangePhoneHint hides together: the masked phone and both code rows with
     * their dividers.
     */
    private View[] hideViews;
    /**
     * Non-null only while a countdown runs; updateSendSmsState also treats it as a lock and
     * ignores every state change until onFinish clears it.
     */
    private CountDownTimer smsTimer;
    /**
     * Fetched lazily on the first touch that needs to hide the keyboard.
     */
    private InputMethodManager inputMethodManager;
    private Toolbar toolbar;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verify_bind_phone);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        setSlideBack();// 设置侧滑关闭
        // With settings already loaded the views are set up at once; otherwise setup waits for the
        // settings request, because fillPhone and onClick read settings such as the national flag.
        if (AppSettings.getInstance().isFullyLoaded()) {//无需再获取了
            setupViews();
        } else {
            mLoadingView.showLoading(true);
            AppSettings.getInstance().requestSettings(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean result) {
                    // Setup runs whether or not the request succeeded, since the result flag is
                    // not checked.
                    mLoadingView.dismissLoadingView();
                    setupViews();
                }
            });
        }
    }

    /**
     * Order matters: bindViews must assign every view field before setListeners and initData
     * dereference them.
     */
    private void setupViews() {
        bindViews();
        setListeners();
        initData();
    }

    @Override
    public void setAppTheme() {

    }

    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    /**
     * 键盘点击以外的区域时隐藏键盘
     * touch事件，onTouch的时候隐藏软键盘
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Only a press (ACTION_DOWN) hides the keyboard, and only when some view holds focus
            // and is attached to a window, because hideSoftInputFromWindow needs that window
            // token.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    if (inputMethodManager == null) {
                        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    }
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                }
            }
            // Returning false leaves the touch unconsumed, so the view's own touch handling still
            // runs.
            return false;
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    private void setListeners() {
        nextButton.setOnClickListener(this);
        sendSmsButton.setOnClickListener(this);
        changePicLayout.setOnClickListener(this);
        managerLayout.setOnClickListener(this);
        picCodeInput.setOnFocusChangeListener(this);
        smsCodeInput.setOnFocusChangeListener(this);
        // The keyboard-hiding listener is attached only to the toolbar; touches elsewhere in the
        // layout do not go through it.
        toolbar.setOnTouchListener(touchListener);
        smsCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the SMS code re-evaluates the next button, so clearing the field
                // after a send disables it again.
                updateNextButtonState();
            }
        });
    }

    /**
     * fillPhone shows the stored number first; loadVerifyType then starts the network flow that
     * decides what else appears.
     */
    private void initData() {
        fillPhone();
        loadVerifyType();
    }

    private void updateSendSmsState(@SendButtonState int smsState) {
        // While a countdown runs, every requested state is dropped, so a captcha edit cannot
        // re-enable the button mid-countdown.
        if (smsTimer == null) {//验证码倒计时时，不更改验证码状态
            switch (smsState) {
                // ENABLED and NORMAL both leave the button clickable; they differ only in text
                // colour, which reflects whether a picture code has been typed.
                case SendButtonState.STATE_ENABLED:
                    sendSmsButton.setClickable(true);
                    sendSmsButton.setTextColor(getResources().getColor(R.color.color_507daf));
                    sendSmsButton.setText("获取验证码");
                    break;
                case SendButtonState.STATE_NORMAL:
                    sendSmsButton.setClickable(true);
                    sendSmsButton.setTextColor(getResources().getColor(R.color.color_666666));
                    sendSmsButton.setText("获取验证码");
                    break;
                // Shows the full 90-second label, then startCountDown sets smsTimer, which locks
                // out further state changes until the countdown ends.
                case SendButtonState.STATE_COUNTDOWN:
                    sendSmsButton.setClickable(false);
                    sendSmsButton.setTextColor(getResources().getColor(R.color.color_666666));
                    sendSmsButton.setText(String.format(Locale.CHINA, "%d秒后重获", COUNTDOWN_SECONDS));
                    startCountDown();
                    break;
            }
        }
    }

    private void startCountDown() {
        // Counts down 90,000 ms in 1,000 ms steps, updating the label on each tick.
        smsTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 89,400 ms left shows as 89 seconds.
                sendSmsButton.setText(String.format(Locale.CHINA, "%d秒后重获", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // smsTimer must be cleared before the call below, otherwise the null check in
                // updateSendSmsState would ignore the ENABLED request and the button would stay
                // locked.
                smsTimer = null;
                updateSendSmsState(SendButtonState.STATE_ENABLED);
            }
        }.start();
    }


    private void bindViews() {
        nextButton = (VariableStateButton) findViewById(R.id.btn_next);
        sendSmsButton = (Button) findViewById(R.id.btn_send_sms);
        phoneText = (TextView) findViewById(R.id.tv_phone);
        phoneDisplay = (TextView) findViewById(R.id.et_phone);
        inputPhoneHint = (FullLineTextView) findViewById(R.id.tv_input_phone_hint);
        picCodeImage = (ImageView) findViewById(R.id.iv_pic_code);
        picCodeInput = (EditText) findViewById(R.id.et_pic_code);
        smsCodeInput = (EditText) findViewById(R.id.et_sms_code);
        smsCodeLayout = (LinearLayout) findViewById(R.id.ll_sms_code);
        changePicLayout = (LinearLayout) findViewById(R.id.ll_change_pic);
        managerLayout = (LinearLayout) findViewById(R.id.ll_manager);
        picCodeLayout = (LinearLayout) findViewById(R.id.ll_pic_code);
        titleText = (TextView) findViewById(R.id.tv_title);
        nationalLayout = (LinearLayout) findViewById(R.id.ll_national);
        nationalText = (TextView) findViewById(R.id.tv_national);
        intelCodeText = (TextView) findViewById(R.id.tv_phone_title);
        lineView = findViewById(R.id.line);
        nationalDivider = findViewById(R.id.divider_national);
        picCodeDivider = findViewById(R.id.divider_pic_code);
        smsCodeDivider = findViewById(R.id.divider_sms_code);
        smsCodeText = (TextView) findViewById(R.id.tv_sms_code);
        managerText = (TextView) findViewById(R.id.tv_manager);
        // Built after the lookups above so the array holds the found views rather than null
        // entries.
        hideViews = new View[]{phoneText, picCodeLayout, picCodeDivider, smsCodeLayout, smsCodeDivider};
    }

    private void fillPhone() {
        UserDataEntity userDataEntity = UserManager.getInstance().getUserEntity();
        int isNational = AppSettings.getInstance().getOpenNational();
        // formatPhone produces the masked form shown here; the same masked form is quoted again in
        // showChangePhoneHint.
        phoneText.setText(StringUtils2.formatPhone(userDataEntity.getPhone()));
        // Any positive national setting turns on the country row; zero or a negative value leaves
        // the row as the layout defines it.
        if (isNational > 0) {
            showNationalInfo();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next://提交
                String smsCode = smsCodeInput.getText().toString();
                String truePhone = phoneDisplay.getText().toString();
                // With the national option on, the dialing code and a space precede the typed
                // number, e.g. code +44 and 7700900 give "+44 7700900".
                if (AppSettings.getInstance().getOpenNational() > 0) {
                    truePhone = intelCodeText.getText().toString() + " " + truePhone;
                }
                // An empty SMS code is rejected only while verifyType is TYPE_NONE; for any other
                // type the code is submitted as typed, even if empty.
                if (verifyType == VerifyType.TYPE_NONE && TextUtils.isEmpty(smsCode)) {
                    Toast.makeText(mContext, "请填写验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                submitBindCode(smsCode, truePhone);
                break;
            case R.id.btn_send_sms://发送短信
                String picCode = picCodeInput.getText().toString();
                // The picture code is required only when captchaMode is 1; otherwise the SMS
                // request goes out with whatever the field holds.
                if (captchaMode == 1 && StringUtils2.isEmptyString(picCode)) {
                    Toast.makeText(mContext, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                requestSmsCode(picCode);
                break;
            case R.id.ll_change_pic://刷新图片验证码
                // Requests a new image under the current sessionKey and clears the old answer; if
                // a captcha text watcher is attached, clearing fires it and returns the send
                // button to NORMAL.
                getAllowImageCheck_v5(sessionKey);
                picCodeInput.setText("");
                break;
            case R.id.ll_manager:
                // Drops rapid repeat taps so the chat screen is not opened twice.
                if (ClickFilter.isFastClick()) return;
                int uid = AppSettings.getInstance().getAdminUid();
                // Chat opens only when settings give an admin uid above zero; otherwise the tap
                // does nothing.
                if (uid > 0) {
                    Intent intent = new Intent(AppContext.getContext(), ChatActivity.class);
                    intent.putExtra("uid", String.valueOf(uid));
                    intent.putExtra("nickname", AppSettings.getInstance().getAdminUsername());
                    intent.putExtra("headimagename", AppSettings.getInstance().getAdminIcon());
                    // NEW_TASK is needed because the chat screen is started from the application
                    // context rather than from this activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.getContext().startActivity(intent);
                }
                break;
        }
    }

    /**
     * 提交绑定的验证码及手机号
     */
    private void submitBindCode(String code, String phone) {
        // Created once and reused across requests; see progressDialog.
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.createProgressDialog(mContext);
        }
        progressDialog.setMessage(getString(R.string.sending));
        progressDialog.show();

        ApiCallbackLite<BaseResultEntity> mApiCallback = new ApiCallbackLite<BaseResultEntity>() {
            @Override
            public void onResult(BaseResultEntity retModel) {
                super.onResult(retModel);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }
        };
        // Closes the page after a zero ret once PhoneBindHelper.bindNewPhone has run; failures and
        // other ret values do nothing here, and onAfter is the only place this request dismisses
        // the dialog.
        ApiCallback<BaseEntity<String>> apiCallback = new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                if (data.getRet() == 0) {
                    PhoneBindHelper.bindNewPhone(mContext);
                    finish();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable error, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }
        };
        // Type "8" is the same fixed value this screen passes as the number 8 with the SMS
        // request.
        Map<String, Object> param = new HashMap<>();
        try {
            param.put("type", "8");
            param.put("code", code);
            param.put("phone", "" + phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posts the code and the possibly prefixed phone; the response alone decides whether the
        // page advances.
        ApiClient.getInstance().create(WalletApi.class).verifyPhoneCode(param).enqueue(apiCallback);
    }

    /**
     * 获取短信验证码
     */
    private void requestSmsCode(String captcha) {
        // Shares the lazily created dialog with submitBindCode.
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.createProgressDialog(mContext);
        }
        progressDialog.setMessage("发送中...");
        progressDialog.show();
        ApiCallbackLite<BaseResultEntity> mApiCallback = new ApiCallbackLite<BaseResultEntity>() {
            @Override
            public void onResult(BaseResultEntity retModel) {
                super.onResult(retModel);
                progressDialog.dismiss();
                if (retModel.getRet() == 0) {
                    smsCodeInput.setText("");
                    updateSendSmsState(SendButtonState.STATE_COUNTDOWN);
                    getAllowImageCheck_v5(sessionKey);
                } else {
                    getAllowImageCheck_v5(sessionKey);
                    picCodeInput.setText("");
                }
            }

            @Override
            public void onError(Request request, Exception e, int id) {
                progressDialog.dismiss();
                Toast.makeText(mContext, getString(R.string.http_request_failed), Toast.LENGTH_SHORT).show();
            }
        };

        // Enqueued below. Success clears any old SMS code and starts the 90-second lock;
        // onOtherRet loads a fresh captcha and clears the picture answer, so it must be retyped
        // for the new image; a network failure only shows a toast.
        ApiCallback mCallBack = new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                progressDialog.dismiss();
                smsCodeInput.setText("");
                updateSendSmsState(SendButtonState.STATE_COUNTDOWN);

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable error, int code) {
                progressDialog.dismiss();
                Toast.makeText(mContext, getString(R.string.http_request_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int code) {
                progressDialog.dismiss();
                getAllowImageCheck_v5(sessionKey);
                picCodeInput.setText("");
            }

            @Override
            public void onAfter() {
            }
        };

        // Sends the typed picture code together with the current sessionKey, which is the key of
        // the last captcha loaded.
        ApiClient.getInstance().create(WalletApi.class).sendVerifyCode(captcha, sessionKey, 8).enqueue(mCallBack);
    }

    /**
     * Shows loading, then asks the server which verification flow applies; the query used depends
     * on the comeType intent extra.
     */
    private void requestVerifyType() {
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        Intent intent = getIntent();
        String comeType = intent.getStringExtra("comeType");
        // Only the exact extra "oneClick" selects the typed query with argument 0; a missing or
        // different extra uses the default query.
        if (comeType != null && "oneClick".equals("" + comeType)) {
            ApiClient.getInstance().create(UserApi.class).getVerifyPhoneType(0).enqueue(new ApiCallback<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>>() {
                @Override
                public void onSuc(BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData> data) {
                    if (data.getRet() == 0) {
                        int type = data.getData().getType();
                        verifyType = type;
                        // Type 1 reveals the retype-your-number form and type 2 leaves for
                        // BindPhoneActivity; any other type, 3 included, loads the picture
                        // captcha, since this branch has no one-click case.
                        switch (type) {
                            case 1:
                                // Only this case clears the loading view here; the captcha path
                                // shows loading again and clears it when the image request
                                // completes.
                                mLoadingView.dismissLoadingView();
                                showChangePhoneHint();
                                break;
                            case 2:
                                openBindPhone();
                                break;
                            default:
                                showImageCheck();
                                break;
                        }
                    }
                }

                @Override
                public void onFail(Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> call, Throwable error, int code) {
                    mLoadingView.showFailed(code);
                }

                @Override
                public void onAfter() {
                }

                @Override
                public void onOtherRet(BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData> data, int ret) {
                    // A ret of 1 closes the page; any other ret reaching here leaves the loading
                    // view as it is.
                    if (data.getRet() == 1) {
                        onBackPressed();
                    }
                }
            });
        } else {
            // Same handling as the one-click branch, with an extra case for type 3.
            ApiClient.getInstance().create(UserApi.class).getVerifyPhoneTypeDefault().enqueue(new ApiCallback<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>>() {
                @Override
                public void onSuc(BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData> data) {
                    if (data.getRet() == 0) {
                        int type = data.getData().getType();
                        verifyType = type;
                        switch (type) {
                            case 1:
                                mLoadingView.dismissLoadingView();
                                showChangePhoneHint();
                                break;
                            case 2:
                                openBindPhone();
                                break;
                            // Type 3 hands over to OneClickVerifyPhoneActivity, tagged
                            // "verify_phone_changebind", and closes this page when PhoneBindHelper
                            // reports SMS mode enabled; otherwise it falls back to the picture
                            // captcha.
                            case 3:
                                if (PhoneBindHelper.isSmsModeEnabled(mContext)) {
                                    Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                                    intent.putExtra("comeType", "verify_phone_changebind");
                                    startActivity(intent);
                                    finish();
                                } else {//没配置一键登录
                                    showImageCheck();
                                }
                                break;
                            default:
                                showImageCheck();
                                break;
                        }
                    }
                }

                @Override
                public void onFail(Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> call, Throwable error, int code) {
                    mLoadingView.showFailed(code);
                }

                @Override
                public void onAfter() {
                }

                @Override
                public void onOtherRet(BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData> data, int ret) {
                    if (data.getRet() == 1) {
                        onBackPressed();
                    }
                }
            });
        }
    }


    /**
     * Shows loading before the captcha request; getAllowImageCheck_v5 clears it when the request
     * completes, unless a failure screen was shown.
     */
    private void loadImageCheck() {
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        getAllowImageCheck_v5(sessionKey);
    }


    /**
     * Entry point used by initData; all the work is in requestVerifyType.
     */
    private void loadVerifyType() {
        requestVerifyType();
    }

    /**
     * Reveals the country row and fills in the country and dialing code; onClick later prefixes
     * that dialing code to the submitted phone.
     */
    private void showNationalInfo() {
        UserDataEntity userData = UserManager.getInstance().getUserEntity();
        final String placeholderCountry = AppSettings.getInstance().getDefaultNationalCountry();
        final String placeholderIntelCode = AppSettings.getInstance().getDefaultNationalPrefix();
        nationalLayout.setVisibility(View.VISIBLE);
        lineView.setVisibility(View.VISIBLE);
        nationalDivider.setVisibility(View.VISIBLE);
        // The choice depends on the country alone: with no user or an empty country both fields
        // take the settings defaults, and a stored country brings the stored dialing code with it,
        // whatever that holds.
        if (userData == null || TextUtils.isEmpty(userData.getCountry())) {
            nationalText.setText(placeholderCountry);
            intelCodeText.setText(placeholderIntelCode);
        } else {
            nationalText.setText(userData.getCountry());
            intelCodeText.setText(userData.getIntelcode());
        }
    }

    /**
     * Keeps enabled and clickable in step. Rules in order: an empty SMS code disables; under
     * captchaMode 1 the trimmed picture code must also be non-empty; otherwise enabled. E.g. SMS
     * "1234" with picture "  " under mode 1 stays disabled.
     */
    private void updateNextButtonState() {
        if (TextUtils.isEmpty(smsCodeInput.getText())) {//验证码是空不能跳转
            nextButton.setEnabled(false);
            nextButton.setClickable(false);
        } else if (captchaMode == 1) {
            if (!TextUtils.isEmpty(picCodeInput.getText().toString().trim())) {
                nextButton.setClickable(true);
                nextButton.setEnabled(true);
            } else {
                nextButton.setEnabled(false);
                nextButton.setClickable(false);
            }
        } else {
            nextButton.setEnabled(true);
            nextButton.setClickable(true);
        }
    }

    /**
     * Used for type 1: shows the number field and a hint quoting the masked original number, then
     * hides the captcha and SMS rows, so submit sends the retyped number with the hidden,
     * untouched code field's text.
     */
    private void showChangePhoneHint() {
        UserDataEntity userDataEntity = UserManager.getInstance().getUserEntity();
        phoneDisplay.setVisibility(View.VISIBLE);
        inputPhoneHint.setVisibility(View.VISIBLE);
        inputPhoneHint.setMText(String.format("更换新号码前，请输入你的原手机号%s的完整号码以验证身份", StringUtils2.formatPhone(userDataEntity.getPhone())));
        managerText.setText("忘记手机号？请联系");
        ViewVisibility.setVisibility(hideViews, View.GONE);
    }

    /**
     * 打开换绑手机页面
     */
    private void openBindPhone() {
        // Finishes after starting BindPhoneActivity, so going back from there does not return to
        // this page.
        Intent intent = new Intent(mContext, BindPhoneActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 显示图片验证码界面
     */
    private void showImageCheck() {
        loadImageCheck();
    }

    /**
     * 获取图片验证码
     */
    public void getAllowImageCheck_v5(String sessKey) {
        // Loads a captcha image for sessKey; every caller passes the current sessionKey, and a
        // successful response replaces it.
        Map<String, Object> param = new HashMap<>();
        param.put("sessKey", sessKey);
        ApiClient.getInstance().create(UserApi.class).imageVerifyCode(param).enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            // Per-request flag, since each call builds its own callback; either failure path sets
            // it so onAfter leaves the failure screen showing.
            private boolean failed;

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {
                if (data.getRet() == 0) {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                    }
                    if (data.getData() != null) {
                        // Later captcha and SMS requests send this new key.
                        sessionKey = data.getData().getSessKey();
                        // A new captchaMode changes the next-button rules, hence the recheck right
                        // after.
                        captchaMode = data.getData().getOpen();
                        updateNextButtonState();
                        if (captchaMode == 1) {
                            // Strips the JPEG data-URI prefix, leaving plain Base64 for
                            // Base64.decode; BitmapFactory then builds the image from the decoded
                            // bytes.
                            String imageString = data.getData().getCaptcha().replace("data:image/jpeg;base64,", "");
                            byte[] bytes = Base64.decode(imageString, Base64.DEFAULT);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            picCodeImage.setImageBitmap(bitmap);
                            // Starts in NORMAL, the grey style, until the user types a picture
                            // code.
                            updateSendSmsState(SendButtonState.STATE_NORMAL);
                            // Each edit rechecks the next button and switches the send button to
                            // ENABLED for non-blank text or NORMAL for blank; the send-button
                            // change is ignored during a countdown.
                            picCodeInput.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    updateNextButtonState();
                                    if (s.toString().trim().length() > 0) {
                                        updateSendSmsState(SendButtonState.STATE_ENABLED);
                                    } else {
                                        updateSendSmsState(SendButtonState.STATE_NORMAL);
                                    }
                                }
                            });
                        } else {
                            // When no picture captcha is required, its row is hidden.
                            picCodeLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> data, int ret) {
                if (mLoadingView != null) {
                    // Shows the failure screen with the ret value; tapping it requests another
                    // captcha with the sessionKey current at tap time, without showing loading
                    // first.
                    failed = true;
                    mLoadingView.showFailed(false, data.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getAllowImageCheck_v5(sessionKey);
                        }
                    });
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable error, int code) {
                if (mLoadingView != null) {
                    // Shows the failure screen for the network error code, with the same retry on
                    // tap as for a bad ret.
                    failed = true;
                    mLoadingView.showFailed(code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getAllowImageCheck_v5(sessionKey);
                        }
                    });
                }
            }

            @Override
            public void onAfter() {
                // Runs after every outcome. Unless a failure state was shown, it clears the loading
                // view that showLoading set in loadImageCheck. mLoadingView is not null-checked
                // here, unlike the other callbacks.
                if (!failed) {
                    mLoadingView.dismissLoadingView();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so no onTick or onFinish touches the button after the activity is
        // destroyed.
        if (smsTimer != null) {
            smsTimer.cancel();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Colours the divider under whichever code field gains or loses focus, giving the selected
        // or unselected divider colour.
        switch (v.getId()) {

            case R.id.et_pic_code:
                if (hasFocus) {
                    picCodeDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    picCodeDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
            case R.id.et_sms_code:
                if (hasFocus) {
                    smsCodeDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    smsCodeDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
        }
    }

}
