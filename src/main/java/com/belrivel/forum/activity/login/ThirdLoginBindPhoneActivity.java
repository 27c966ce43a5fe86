/*
 * Three pieces of state drive the screen. The session key and image-code mode come from the
 * image-code request that runs on start and on each picture tap; the SMS send then needs both. The
 * message state and its countdown timer block repeat sends for a minute. The privacy flag gates
 * the code check. The country prefix changes through a bus event and shapes the number in both
 * requests. Static accessors expose one instance's dialogs, session key and message state to other
 * code in the package.
 */
package com.belrivel.forum.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.login.CountryDetailEntity;
import com.belrivel.forum.entity.login.v5_0.ImgVerifyCodeEntity;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.WarningView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import app.api2.UserApi;
import app.chat.notify.Navigator;
import app.chat.notify.PhoneUtils;
import app.dialog.ProgressDialogs;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import app.util2.StringUtils2;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * After a third-party sign-in that has no account yet: the user gives a phone number (with the
 * image code when the server asks for one), gets an SMS code and, once the code checks out, goes
 * on to ThirdLoginFillUserInfoActivity to register with that phone. "Bind account" links the
 * third-party identity to an existing account instead (BindAccountActivity). The third-party
 * extras (third_login_*) are handed on to both.
 */
public class ThirdLoginBindPhoneActivity extends BaseActivity implements View.OnClickListener {
    /** SMS purpose code of a registration; the server answers 705 when the phone has an account. */
    private static final int SMS_TYPE_REGISTER = 0;
    /** The message state once the SMS is sent: the button counts down before it can resend. */
    private static final int MESSAGE_STATE_SENT = 3;
    /**
     * The resend wait in milliseconds, ticked once per second; the button shows whole seconds, so
     * 42500 ms left reads as 42s.
     */
    private static final long RESEND_MILLIS = 60_000L;

    public TextView tvCountryName;
    public EditText etPhone;
    public EditText etCheck;
    public TextView tvGetMessage;
    public RelativeLayout rl_check;
    public ImageView imv_check;
    public EditText etChecksms;
    public TextView tvPhone;
    public VariableStateButton btnNext;
    public TextView tvBindAccount;
    public RelativeLayout rlFinish;
    public RelativeLayout rlCountry;
    public View countryDivider;
    public TextView tvService;
    public WarningView warningView;
    public View v_phone_divider;
    public View v_check_divider;
    public View v_sms_divider;
    public TextView tvSmsCode;
    public TextView tv_tip;
    public ImageView iv_privacy;

    private Custom2btnDialog loadingHelper;
    private ProgressDialog sendingDialog;
    private CountDownTimer resendTimer;
    /**
     * Starts empty, so the first image-code request opens a new session; after that it holds the
     * key from the last answer, sent with the SMS request and with every picture refresh.
     */
    private String sessKey = "";
    /**
     * 1 when the server asks for an image code: the image row shows and an empty image code blocks
     * sending. Any other value, including the starting 0, hides the row and drops that check.
     */
    private int imageVerifyMode;
    /**
     * Equals MESSAGE_STATE_SENT while the countdown runs, which makes taps on the get-code view do
     * nothing; the timer's end sets it back to 0.
     */
    private int getMessageState;
    /**
     * Starts false, so Next is refused until the privacy box has been tapped once.
     */
    private boolean privacyChecked;
    /**
     * Shown in the country view and used by the number check and fullPhone. Only a non-empty
     * prefix from a country event replaces it.
     */
    private String countryPrefix = PhoneUtils.DEFAULT_PREFIX;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_third_login_bind_phone);
        ButterKnife.bind(this);
        setSlideBack();
        loadingHelper = new Custom2btnDialog(this);
        // One progress dialog serves both the SMS send and the code check.
        sendingDialog = ProgressDialogs.createProgressDialog(this);
        sendingDialog.setMessage(getString(R.string.sending));
        // The check keeps a repeated init from registering twice; onEvent gets the chosen country
        // through this bus.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        tvCountryName.setText(countryPrefix);
        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        // Asks straight away, with an empty key, so the image row and session key are in place
        // before the user can send.
        getAllowOpenImageVerify_v5("");
    }

    /**
     * These static accessors give code outside the class the dialogs and session key of a given
     * instance.
     */
    static Custom2btnDialog getLoadingHelper(ThirdLoginBindPhoneActivity activity) {
        return activity.loadingHelper;
    }

    static ProgressDialog getSendingDialog(ThirdLoginBindPhoneActivity activity) {
        return activity.sendingDialog;
    }

    static String getSessKey7(ThirdLoginBindPhoneActivity activity) {
        return activity.sessKey;
    }

    /**
     * Sets the "get code" button's state; MESSAGE_STATE_SENT starts the countdown, after which the
     * button can send again.
     */
    static void setGetMessageState(final ThirdLoginBindPhoneActivity activity, int state) {
        // The state is stored before the check, so any value other than MESSAGE_STATE_SENT is kept
        // but starts no countdown.
        activity.getMessageState = state;
        if (state != MESSAGE_STATE_SENT) {
            return;
        }
        activity.tvGetMessage.setEnabled(false);
        // A running countdown is cancelled first, so two timers never write the button text at the
        // same time.
        if (activity.resendTimer != null) {
            activity.resendTimer.cancel();
        }
        activity.resendTimer = new CountDownTimer(RESEND_MILLIS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                activity.tvGetMessage.setText((millisUntilFinished / 1000L) + "s");
            }

            @Override
            public void onFinish() {
                // Clearing the state lets the next tap send again.
                activity.getMessageState = 0;
                activity.tvGetMessage.setEnabled(true);
                activity.tvGetMessage.setText(R.string.get_check_code);
            }
        }.start();
    }

    /**
     * Asks whether an image code is needed (and gets the picture) for the session lastSessKey; an
     * empty key opens a new session.
     */
    void getAllowOpenImageVerify_v5(String lastSessKey) {
        Map<String, Object> params = new HashMap<>();
        params.put("sessKey", lastSessKey);
        ApiClient.getInstance().create(UserApi.class).imageVerifyCode(params)
                .enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {
                        // Each answer's key replaces the stored one, and later SMS requests and
                        // refreshes send that new key.
                        sessKey = data.getData().getSessKey();
                        imageVerifyMode = data.getData().getOpen();
                        if (imageVerifyMode == 1) {
                            rl_check.setVisibility(View.VISIBLE);
                            // The captcha comes as a JPEG data URI; its header is cut off so that
                            // only the Base64 part is decoded into the picture bytes.
                            byte[] bytes = Base64.decode(data.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            imv_check.setImageBitmap(bitmap);
                            // A tap asks again with the current key for a fresh picture; each
                            // successful answer sets this listener anew.
                            imv_check.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getAllowOpenImageVerify_v5(sessKey);
                                }
                            });
                        } else {
                            rl_check.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int code) {
                        // The mode and the row keep their old values, so after a failure on the
                        // first request no image code is demanded.
                        warningView.showWarning(getString(R.string.http_request_failed));
                    }

                    // An answer with another ret leaves the mode, row and key unchanged.
                    @Override
                    public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> data, int ret) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /** The number as the server takes it: "prefix number" outside the default country. */
    private String fullPhone() {
        String phone = etPhone.getText().toString().trim();
        // With prefix "+852" and input "91234567" this gives "+852 91234567"; with the default
        // prefix it is the trimmed number alone.
        return PhoneUtils.DEFAULT_PREFIX.equals(countryPrefix) ? phone : countryPrefix + " " + phone;
    }

    /** Checks the number (and the image code when asked for) and sends the SMS code. */
    private void sendSmsCode() {
        String phone = etPhone.getText().toString().trim();
        if (StringUtils2.isEmpty(phone)) {
            warningView.showWarning(getString(R.string.input_phone));
            return;
        }
        // The check gets the prefix without its plus sign, e.g. "852" for "+852".
        if (!PhoneUtils.isValidPhone(countryPrefix.replace("+", ""), phone)) {
            warningView.showWarning(getString(R.string.mobile_num_no_full));
            return;
        }
        // The image code is demanded only when the last image-code answer turned it on.
        if (imageVerifyMode == 1 && StringUtils2.isEmpty(etCheck.getText().toString())) {
            warningView.showWarning(getString(R.string.input_image_code));
            return;
        }
        // The dialog is shown here; this method never hides it.
        sendingDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", fullPhone());
        // The image code is sent whatever the mode, and may be empty.
        params.put("code", etCheck.getText().toString());
        // The registration purpose code, whose 705 answer means the phone already has an account.
        params.put("type", SMS_TYPE_REGISTER);
        params.put("sessKey", sessKey);
        ApiClient.getInstance().create(UserApi.class).sendVerifyCode(params).enqueue(new BindPhoneCallback(this, false));
    }

    /** Checks the SMS code; on success registration goes on with this phone. */
    private void checkSmsCode() {
        final String code = etChecksms.getText().toString().trim();
        if (StringUtils2.isEmpty(code)) {
            warningView.showWarning(getString(R.string.input_check_code));
            return;
        }
        // The phone is read once before the request, so the number handed to the next screen is
        // the one that was checked, even if the field changes meanwhile.
        final String phone = fullPhone();
        sendingDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyCode", code);
        ApiClient.getInstance().create(UserApi.class).checkVerifyCode(params).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                // Only ret 0 moves on; finishing removes this step from the back stack.
                if (data.getRet() == 0) {
                    Intent intent = thirdLoginIntent(ThirdLoginFillUserInfoActivity.class);
                    intent.putExtra("comeType", "phone");
                    intent.putExtra("phone", phone);
                    startActivity(intent);
                    finish();
                }
            }

            // A network failure shows no warning here.
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
                // The server's message is shown as it comes.
                warningView.showWarning(data.getText());
            }

            @Override
            public void onAfter() {
                // The dialog shown before the request is hidden here.
                sendingDialog.dismiss();
            }
        });
    }

    /** An intent to target carrying the third-party sign-in's extras on. */
    private Intent thirdLoginIntent(Class<?> target) {
        Intent intent = new Intent(this, target);
        // Each third-party extra is copied by name; one absent from this activity's intent is
        // passed on as null.
        for (String key : new String[]{"third_login_open_id", "third_login_type", "third_login_username",
                "third_login_unionId", "third_login_nickname", "third_login_gender", "third_login_usericon"}) {
            intent.putExtra(key, getIntent().getStringExtra(key));
        }
        return intent;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_country_name:
                startActivity(new Intent(this, SelectCountryActivity.class));
                break;
            case R.id.tv_get_message:
                // Taps during the countdown are ignored.
                if (getMessageState != MESSAGE_STATE_SENT) {
                    sendSmsCode();
                }
                break;
            case R.id.btn_next:
                // The privacy box gates only the code check; sending the SMS does not need it.
                if (privacyChecked) {
                    checkSmsCode();
                } else {
                    warningView.showWarning(getString(R.string.please_agree_privacy));
                }
                break;
            case R.id.tv_bind_account:
                // Unlike the success path of checkSmsCode, this screen stays open below
                // BindAccountActivity.
                startActivity(thirdLoginIntent(BindAccountActivity.class));
                break;
            case R.id.iv_select_privacy_login:
                // Each tap flips the flag and swaps the icon to match.
                privacyChecked = !privacyChecked;
                iv_privacy.setImageResource(privacyChecked ? R.mipmap.ic_privacy_selected : R.mipmap.ic_privacy_noselected);
                break;
            case R.id.tv_privacy:
                Navigator.openPrivacyPolicy(this);
                break;
            case R.id.tv_service:
                Navigator.openServiceProvision(this);
                break;
            default:
                break;
        }
    }

    /** The country picked in SelectCountryActivity. */
    public void onEvent(CountryDetailEntity event) {
        // A null event or an empty prefix keeps the current country.
        if (event != null && !StringUtils2.isEmpty(event.getMobile_prefix())) {
            countryPrefix = event.getMobile_prefix();
            tvCountryName.setText(countryPrefix);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer's callbacks from touching this activity's views after it is
        // gone.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        MyApplication.getBus().unregister(this);
    }
}
