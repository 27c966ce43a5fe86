/*
 * Runs a password-recovery screen. The user enters a phone number, fills in an image captcha when
 * the server asks for one, requests an SMS code, and then submits that code; when the server
 * returns ret 0, SetNewPasswordActivity opens with the phone. isAllowOpenImageVerify_v5 fills the
 * shared imageVerifyState and sessKey, and requestSmsCode sends them back, so a captcha response
 * must come before a valid SMS request. countDownTimer locks the get-code button while it runs.
 * init waits until AppSettings is loaded before initPage builds the screen, and the bus
 * registration made in init is released in onDestroy.
 */
package com.belrivel.forum.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.login.CountryDetailEntity;
import com.belrivel.forum.entity.login.v5_0.ImgVerifyCodeEntity;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.WarningView;
import com.qianfanyun.base.entity.BaseEntity;

import app.api2.UserApi;
import app.chat.notify.PhoneUtils;
import app.net.callback.ApiCallback;
import app.util.RichTextUtils;
import app.setting.base.AppSettings;
import app.setting.base.BaseSettingListener;
import app.dialog.ProgressDialogs;
import app.network.ApiClient;
import app.util2.ResourceUtils;
import app.util2.StringUtils2;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class FindPasswordByPhoneActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    @BindView(R.id.rl_finish)
    public RelativeLayout rlFinish;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.linear_name)
    public LinearLayout linearName;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.divider_phone)
    public View dividerPhone;
    @BindView(R.id.rl_country)
    public RelativeLayout rlCountry;
    @BindView(R.id.divider_country)
    public View dividerCountry;
    @BindView(R.id.et_check)
    public EditText etCheck;
    @BindView(R.id.divider_pic_code)
    public View dividerPicCode;
    @BindView(R.id.imv_check)
    public ImageView imvCheck;
    @BindView(R.id.rl_check)
    public RelativeLayout rlCheck;
    @BindView(R.id.icon_check)
    public TextView iconCheck;
    @BindView(R.id.tv_get_message)
    public TextView tvGetMessage;
    @BindView(R.id.et_check_sms)
    public EditText etCheckSms;
    @BindView(R.id.divider_sms_code)
    public View dividerSmsCode;
    @BindView(R.id.btn_next_step)
    public VariableStateButton btnNextStep;
    @BindView(R.id.warningview)
    public WarningView warningView;
    @BindView(R.id.tv_country_name)
    public TextView tvCountryName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_sms_code)
    public TextView tvSmsCode;
    @BindView(R.id.tv_country)
    public TextView tvCountry;
    @BindView(R.id.tv_hint)
    public TextView tvHint;

    /**
     * Button states for updateGetMessageButton; STATE_COUNTING also starts the COUNTDOWN_SECONDS
     * timer.
     */
    private static final int STATE_IDLE = 1;
    private static final int STATE_READY = 2;
    private static final int STATE_COUNTING = 3;
    private static final int COUNTDOWN_SECONDS = 90;
    // 图片验证码状态
    private int imageVerifyState = 0;
    /**
     * Captcha session key from the last captcha response, sent with the next captcha and SMS
     * requests; empty until the first response arrives.
     */
    private String sessKey = "";

    /**
     * A single dialog is shared by the SMS request and the code check, and each request's onAfter
     * dismisses it.
     */
    private ProgressDialog progressDialog;
    /**
     * Non-null only while a countdown runs; updateGetMessageButton ignores every state change
     * until onFinish clears it.
     */
    private CountDownTimer countDownTimer;
    private ProgressDialog spareProgressDialog;

    @Override
    public void setAppTheme() {
    }

    /**
     * 配置了提示文字时显示该提示
     */
    private void showHint() {
        // An empty tip hides the view; otherwise phone numbers and URLs in the tip become spans
        // coloured with color_507daf.
        String hint = AppSettings.getInstance().getRetrievePasswordTip();
        if (TextUtils.isEmpty(hint)) {
            tvHint.setVisibility(View.GONE);
        } else {
            tvHint.setVisibility(View.VISIBLE);
            SpannableStringBuilder ssb = new SpannableStringBuilder(hint);
            SpannableStringBuilder linkify = RichTextUtils.setSchemePhoneAndUrlSpans(this.mContext, tvHint, ssb, R.color.color_507daf);
            tvHint.setText(linkify);
        }
    }

    private void setListeners() {
        rlFinish.setOnClickListener(this);
        btnNextStep.setOnClickListener(this);
        tvGetMessage.setOnClickListener(this);
        // Whatever the value of imageVerifyState, a non-empty phone makes the SMS button READY and
        // an empty one makes it IDLE. After that the next-step button is re-evaluated.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (imageVerifyState == 0) {
                    if (!StringUtils2.isEmpty(s.toString())) {
                        updateGetMessageButton(STATE_READY);
                    } else {
                        updateGetMessageButton(STATE_IDLE);
                    }
                } else {
                    if (!StringUtils2.isEmpty(s.toString())) {
                        updateGetMessageButton(STATE_READY);
                    } else {
                        updateGetMessageButton(STATE_IDLE);
                    }
                }
                updateNextButtonState();
            }
        });
        // Editing the captcha re-derives the SMS button from the phone text, not from the captcha
        // text.
        etCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils2.isEmpty(etPhone.getText().toString())) {
                    updateGetMessageButton(STATE_READY);
                } else {
                    updateGetMessageButton(STATE_IDLE);
                }
                updateNextButtonState();
            }
        });
        etCheckSms.addTextChangedListener(new TextWatcher() {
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
        });
        etPhone.setOnFocusChangeListener(this);
        etCheck.setOnFocusChangeListener(this);
        etCheckSms.setOnFocusChangeListener(this);

    }


    /**
     * Does nothing while countDownTimer is non-null, so typing during a countdown cannot make the
     * button clickable again. COUNTING first shows the full 90-second label, and the timer then
     * rewrites it on each tick.
     */
    private void updateGetMessageButton(int state) {
        if (countDownTimer == null) {
            switch (state) {
                case STATE_IDLE:
                    tvGetMessage.setClickable(true);
                    tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                    tvGetMessage.setText(R.string.get_sms_code_with_space);
                    break;
                case STATE_COUNTING:
                    tvGetMessage.setClickable(false);
                    tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                    tvGetMessage.setText(COUNTDOWN_SECONDS + "秒后重获");
                    startCountDown();
                    break;
                case STATE_READY:
                    tvGetMessage.setClickable(true);
                    tvGetMessage.setTextColor(Color.parseColor("#507DAF"));
                    tvGetMessage.setText(R.string.get_sms_code_with_space);
                    break;
            }
        }
    }

    /**
     * Runs after setupCountryViews in initPage, so when national mode is off, the verify_phone
     * label here replaces the login_sms_account label set there.
     */
    private void initTexts() {
        boolean openNational = AppSettings.getInstance().getOpenNational() == 1;
        if (!openNational) {
            tvPhone.setText(getString(R.string.verify_phone));
        }

        tvTitle.setText(String.format("%s找回密码", getString(R.string.verify_phone)));
        etPhone.setHint(String.format("请输入%s", getString(R.string.verify_phone)));
        tvSmsCode.setText(String.format("%s验证码", getString(R.string.sms)));
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * Only ret 0 leads on: SetNewPasswordActivity gets the phone in the same form the user
     * submitted it, plus comeType "phone", and this screen finishes. Other results and failures
     * leave the screen as it is.
     */
    private void checkVerifyCode(final String phone, String verifyCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyCode", verifyCode);
        ApiClient.getInstance().create(UserApi.class).checkVerifyCode(params).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                if (entity.getRet() == 0) {
                    Intent intent = new Intent(mContext, SetNewPasswordActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("comeType", "phone");
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> t, int ret) {

            }

            @Override
            public void onAfter() {
                // Closes the dialog that submitVerifyCode opened, whatever the outcome.
                progressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int ret) {

            }
        });

    }

    /**
     * The next-step button is clickable only when both the phone and the SMS code are non-empty.
     * Captcha text is not checked in either branch.
     */
    private void updateNextButtonState() {
        // Prepending "" turns the Editable text into a new, non-null String.
        String phone = "" + etPhone.getText().toString();
        String verify = "" + etCheck.getText().toString();
        String sms = "" + etCheckSms.getText().toString();

        if (imageVerifyState == 0) {
            if (StringUtils2.isEmpty(phone) || StringUtils2.isEmpty(sms)) {
                btnNextStep.setClickable(false);
            } else {
                btnNextStep.setClickable(true);
            }
        } else {
            if (StringUtils2.isEmpty(phone) || StringUtils2.isEmpty(sms)) {
                btnNextStep.setClickable(false);
            } else {
                btnNextStep.setClickable(true);
            }
        }


    }


    /**
     * In national mode the country row shows the default country and prefix, and the phone length
     * limit comes from that prefix; otherwise the row is hidden and DEFAULT_PREFIX sets the limit.
     */
    private void setupCountryViews() {
        if (AppSettings.getInstance().getOpenNational() == 1) {
            rlCountry.setVisibility(View.VISIBLE);
            dividerCountry.setVisibility(View.VISIBLE);
            tvCountryName.setText(AppSettings.getInstance().getDefaultNationalCountry());
            tvPhone.setText(AppSettings.getInstance().getDefaultNationalPrefix());

            tvCountryName.setOnClickListener(this);

            InputFilter[] iFilters = new InputFilter[1];
            // Phone length is capped by the prefix in use, e.g. the default national prefix; a
            // country picked later replaces this filter in onEvent.
            iFilters[0] = new InputFilter.LengthFilter(PhoneUtils.getMaxLength(AppSettings.getInstance().getDefaultNationalPrefix()));
            etPhone.setFilters(iFilters);
        } else {
            rlCountry.setVisibility(View.GONE);
            dividerCountry.setVisibility(View.GONE);
            tvPhone.setText(ResourceUtils.getString(R.string.login_sms_account));

            InputFilter[] iFilters = new InputFilter[1];
            iFilters[0] = new InputFilter.LengthFilter(PhoneUtils.getMaxLength(PhoneUtils.DEFAULT_PREFIX));
            etPhone.setFilters(iFilters);
        }
    }

    /**
     * In national mode the number sent is the prefix, a space and the digits; for example, "+44"
     * and "7700900123" give "+44 7700900123". Without national mode only the trimmed digits are
     * sent. Validation uses the untrimmed field text.
     */
    private void submitVerifyCode() {
        String phone;
        if (AppSettings.getInstance().getOpenNational() == 1) {
            phone = tvPhone.getText().toString().trim()
                    + " " + etPhone.getText().toString().trim();

            if (!PhoneUtils.isValidPhone(tvPhone.getText().toString().trim(),
                    etPhone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            phone = etPhone.getText().toString().trim();
            if (!PhoneUtils.isValidPhone(PhoneUtils.DEFAULT_PREFIX,
                    etPhone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }
        String verifyCode = etCheckSms.getText().toString().trim();
        // An empty SMS code silently sends nothing; the next-step button is normally not clickable
        // in that case anyway.
        if (!StringUtils2.isEmpty(verifyCode)) {
            progressDialog.setMessage("验证中...");
            progressDialog.show();
            checkVerifyCode(phone, verifyCode);
        }
    }

    private void startCountDown() {
        // The timer runs for 90 × 1000 = 90000 ms and ticks every 1000 ms. onTick shows whole
        // seconds by integer division, for example 45500 ms becomes "45".
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millsUntilFinish) {
                tvGetMessage.setText(millsUntilFinish / 1000 + "秒后重获");
            }

            @Override
            public void onFinish() {
                // Clearing the timer first is required, because updateGetMessageButton returns
                // early while countDownTimer is non-null.
                countDownTimer = null;
                updateGetMessageButton(STATE_READY);
            }
        };
        countDownTimer.start();
    }

    /**
     * The order matters: setupViews creates progressDialog and the failure-retry listener before
     * any request can use them. The loading view shown here is dismissed in the captcha request's
     * onAfter, and initTexts runs after setupCountryViews so that its labels win.
     */
    private void initPage(){
        // 默认隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setListeners();
        setupViews();
        setupCountryViews();
        mLoadingView.showLoadingView();
        isAllowOpenImageVerify_v5("");
        initTexts();
        showHint();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_find_password_by_phone);
        ButterKnife.bind(this);

        MyApplication.getBus().register(this);
        setSlideBack();

        // initPage runs once the settings callback returns, whether or not isSuccess is true.
        if (AppSettings.getInstance().isFullyLoaded()) {
            initPage();
        } else {
            mLoadingView.showLoading(true);//显示的加载
            AppSettings.getInstance().requestSettings(new BaseSettingListener() {
                        @Override
                        public void onBaseSettingReceived(boolean isSuccess) {
                                mLoadingView.dismissLoadingView();
                            initPage();
                        }
                    }
            );
        }
    }

    /**
     * The type 5 parameter and the sessKey from the last captcha response go with the phone. The
     * code is null when no captcha was required.
     */
    private void requestSmsCode(final String phone, String verifyCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", verifyCode);
        params.put("type", 5);
        params.put("sessKey", sessKey);
        ApiClient.getInstance().create(UserApi.class).sendVerifyCode(params).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                try {
                    if (entity.getRet() == 0) {
                        // Only a ret 0 response starts the countdown, so a refused request leaves
                        // the button clickable.
                        updateGetMessageButton(STATE_COUNTING);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> t, int ret) {
                // A non-zero ret fetches a fresh captcha for the current session and clears the
                // captcha input, so the user has to solve the new image.
                isAllowOpenImageVerify_v5(sessKey);
                etCheck.setText("");
            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int ret) {

            }
        });
    }


    /**
     * regType holds the prefix label text and is passed untrimmed to the national validation,
     * while the phone string is built from trimmed parts. Failed checks show a warning and send
     * nothing.
     */
    private void sendSmsCode() {

        String phone;
        String regType = tvPhone.getText().toString();
        if (AppSettings.getInstance().getOpenNational() == 1) {
            phone = tvPhone.getText().toString().trim()
                    + " " + etPhone.getText().toString().trim();
            if (!PhoneUtils.isValidPhone(regType, etPhone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            phone = etPhone.getText().toString().trim();
            if (!PhoneUtils.isValidPhone(PhoneUtils.DEFAULT_PREFIX,
                    phone)) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }
        String verifyCode = null;
        // Captcha text is demanded only when the server's last response set imageVerifyState to 1.
        if (imageVerifyState == 1) {
            verifyCode = etCheck.getText().toString();
            if (StringUtils2.isEmpty(verifyCode)) {
                warningView.showWarning(getResources().getString(R.string.check_verify_code));
                return;
            }
        }

        // The old SMS code is cleared before the new request, which also disables the next-step
        // button through its watcher.
        etCheckSms.setText("");
        progressDialog.setMessage(getString(R.string.sending));
        progressDialog.show();
        requestSmsCode(phone, verifyCode);
    }


    private void setupViews() {

        // Next-step starts disabled; the watchers enable it once both phone and SMS code have
        // text.
        btnNextStep.setClickable(false);
        ResourceUtils.getBoolean(R.string.has_qq);
        ResourceUtils.getBoolean(R.string.has_weixin);
        ResourceUtils.getBoolean(R.string.has_weibo);

        progressDialog = ProgressDialogs.createProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        updateGetMessageButton(STATE_IDLE);

        // progressDialog is assigned twice; this second instance, built on this activity, is the
        // one later shown and dismissed.
        progressDialog = ProgressDialogs.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);


        // Tapping the failed-state view retries the captcha request with the current sessKey.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAllowOpenImageVerify_v5(sessKey);
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_get_message:
                // The phone and captcha checks here produce quick toasts; sendSmsCode then
                // validates the number format itself.
                if (StringUtils2.isEmpty(etPhone.getText().toString())) {
                    Toast.makeText(mContext, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                } else {

                    if (imageVerifyState == 1) {
                        if (StringUtils2.isEmpty(etCheck.getText().toString())) {
                            Toast.makeText(mContext, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    sendSmsCode();
                }
                break;
            case R.id.tv_country_name:
                // The chosen country reaches this screen through onEvent when a
                // CountryDetailEntity is posted on the bus.
                Intent intent = new Intent(this, SelectCountryActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_next_step:
                submitVerifyCode();
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the destroyed activity stops receiving bus
        // events.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Handles CountryDetailEntity events on the bus registered in init. It replaces the shown
     * country and prefix, and it sets a new length limit from that prefix, replacing the one from
     * setupCountryViews.
     */
    public void onEvent(CountryDetailEntity event) {
        if (event != null) {
            tvCountryName.setText(event.getCountry());
            String mobile = event.getMobile_prefix();
            tvPhone.setText(mobile);
            etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PhoneUtils.getMaxLength(mobile))});
        }
    }


    /**
     * Each of the three inputs colours its own divider: selected while focused and unselected
     * otherwise.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_check:
                if (hasFocus) {
                    dividerPicCode.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    dividerPicCode.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
            case R.id.et_check_sms:
                if (hasFocus) {
                    dividerSmsCode.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    dividerSmsCode.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
            case R.id.et_phone:
                if (hasFocus) {
                    dividerPhone.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    dividerPhone.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
        }
    }

    /**
     * Passing "" requests a new session; the response's sessKey and open flag then overwrite the
     * stored values. When open is 1, the data-URI prefix is stripped, the rest is Base64-decoded
     * into a bitmap, and tapping the image asks for another captcha in the same session.
     */
    public void isAllowOpenImageVerify_v5(String sessKeyValue) {
        Map<String, Object> params = new HashMap<>();
        params.put("sessKey", sessKeyValue);

        ApiClient.getInstance().create(UserApi.class).imageVerifyCode(params).enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> entity) {
                try {
                    sessKey = entity.getData().getSessKey();
                    imageVerifyState = entity.getData().getOpen();
                    if (imageVerifyState == 1) {
                        rlCheck.setVisibility(View.VISIBLE);
                        String base64Data = entity.getData().getCaptcha().replace("data:image/jpeg;base64,", "");
                        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        imvCheck.setImageBitmap(bitmap);
                        imvCheck.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    } else {
                        rlCheck.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> t, int ret) {
            }

            @Override
            public void onAfter() {
                // Closes the loading view shown by initPage, whatever the result.
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable throwable, int ret) {
                // On a network failure the failed view is shown; its click listener, set in
                // setupViews, calls this method again.
                mLoadingView.showFailed(9999);
            }
        });
    }


}
