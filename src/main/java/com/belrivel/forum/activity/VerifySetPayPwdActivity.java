/*
 * Runs the check that must pass before the user can set a payment password: it loads an image
 * captcha and sends an SMS code to the bound phone, then verifies that code and opens
 * NewSetPayPwdActivity. init binds views and listeners and then asks the server whether an image
 * captcha is on; the reply stores sessKey and imageVerifyOpen, which later requests reuse. A
 * successful SMS send starts a 90-second countdown on the get-code label, and the countDownTimer
 * field blocks any other label state while it runs. onResume checks the current user's phone each
 * time the screen is shown, and offers binding when no phone is bound.
 */
package com.belrivel.forum.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.VerifyBindPhoneActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.login.v5_0.ImgVerifyCodeEntity;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.UserDataEntity;

import app.net.callback.ApiCallback;
import app.util.PhoneBindHelper;
import app.dialog.ProgressDialogs;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.api2.UserApi;
import app.api2.WalletApi;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class VerifySetPayPwdActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Label states for the get-code TextView, applied by updateGetCodeState; only STATE_COUNTING
     * starts the timer.
     */
    private static final int STATE_DISABLED = 1;
    private static final int STATE_ENABLED = 2;
    private static final int STATE_COUNTING = 3;
    /**
     * Countdown length, converted to milliseconds in startCountdown (90 * 1000 = 90000 ms).
     */
    private static final int COUNTDOWN_SECONDS = 90;
    /**
     * Non-null only while a countdown is running; updateGetCodeState returns early while it is
     * set, so the label cannot leave the counting state mid-countdown.
     */
    private CountDownTimer countDownTimer;
    private TextView getCodeText;
    private TextView tipsText;
    private EditText picCodeInput;
    private ImageView picCodeImage;
    private EditText smsCodeInput;
    private Toolbar toolbar;
    private VariableStateButton nextButton;
    private ProgressDialog progressDialog;
    private TextView changeMobileText;
    private Custom2btnDialog bindPhoneDialog;
    private LinearLayout changePicLayout;
    private LinearLayout picCodeLayout;
    /**
     * Set from the server's "open" value: 1 shows the image captcha and makes get-code require it,
     * any other value hides the captcha row. It stays 0 until the first reply arrives, so an early
     * tap sends an empty picture code.
     */
    private int imageVerifyOpen = 0;  //开启验证码
    /**
     * Starts empty, so the first captcha request sends an empty key; the key returned by the
     * server replaces it and is sent again with each refresh and SMS request.
     */
    private String sessKey = "";
    private InputMethodManager inputMethodManager;

    /**
     * Shared by both input fields, so any edit to either one re-evaluates the next button.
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


    /**
     * bindViews must run before the toolbar call and bindListeners, because both use the fields it
     * fills; the captcha request runs last, once the views exist.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verify_set_pay_pwd);
        setSlideBack();
        bindViews();
        toolbar.setContentInsetsAbsolute(0, 0);
        bindListeners();
        initCaptchaLoad();
        setChangeMobileTexts();
    }

    /**
     * 验证码加载
     */
    private void initCaptchaLoad() {
        // The loading view comes from the base class and may be null, so each use of it is
        // guarded; it is dismissed in the captcha callbacks.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        isAllowOpenImageVerify_v5(sessKey);
    }

    @Override
    public void setAppTheme() {
    }

    private void bindListeners() {
        nextButton.setOnClickListener(this);
        getCodeText.setOnClickListener(this);
        changeMobileText.setOnClickListener(this);
        changePicLayout.setOnClickListener(this);
        picCodeInput.addTextChangedListener(textWatcher);
        smsCodeInput.addTextChangedListener(textWatcher);
        toolbar.setOnTouchListener(touchListener);
    }

    private void bindViews() {
        toolbar = this.findViewById(R.id.toolbar);
        changePicLayout = this.findViewById(R.id.ll_change_pic);
        picCodeLayout = this.findViewById(R.id.ll_pic_code);
        getCodeText = this.findViewById(R.id.get_code);
        picCodeInput = this.findViewById(R.id.et_pic_code);
        smsCodeInput = this.findViewById(R.id.et_sms_code);
        picCodeImage = this.findViewById(R.id.iv_pic_code);
        nextButton = this.findViewById(R.id.btn_next);
        tipsText = this.findViewById(R.id.tv_tips);
        changeMobileText = this.findViewById(R.id.tv_change_mobile);
    }

    /**
     * Only the SMS field decides the state; the picture code is not needed to press next. When the
     * field is empty the button is made unclickable and dimmed to 0.8 alpha.
     */
    private void updateNextButtonState() {
        if (TextUtils.isEmpty(smsCodeInput.getText())) {
            nextButton.setClickable(false);
            nextButton.setAlpha(0.8f);
        } else {
            nextButton.setClickable(true);
            nextButton.setAlpha(1f);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                // With the captcha off, the SMS code is requested with an empty picture code; with
                // it on, an empty picture field stops the request with a toast.
                if (imageVerifyOpen == 0) {
                    sendSmsCode("");   //没有开启验证码
                } else {
                    String picCode = picCodeInput.getText().toString();
                    if (TextUtils.isEmpty(picCode)) {
                        Toast.makeText(mContext, "请先填写图形验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    sendSmsCode(picCode);
                }
                break;
            case R.id.tv_change_mobile:
                Intent i = new Intent(mContext, VerifyBindPhoneActivity.class);
                startActivity(i);
                break;
            // Sends the SMS code along with the bound phone and type "1" for checking; only a
            // success reply moves on to setting the password.
            case R.id.btn_next:
                String smsCode = smsCodeInput.getText().toString();
                if (TextUtils.isEmpty(smsCode)) {
                    Toast.makeText(mContext, "请填写验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The progress dialog is created lazily and reused; sendSmsCode creates or reuses
                // the same instance.
                if (progressDialog == null) {
                    progressDialog = ProgressDialogs.createProgressDialog(mContext);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                }
                progressDialog.setMessage(getString(R.string.sending));
                progressDialog.show();
                UserDataEntity userDataEntity = UserManager
                        .getInstance()
                        .getUserDataEntity();
                // Stays empty when no user record is loaded.
                String phone = "";
                if (userDataEntity != null) {
                    phone = userDataEntity.getPhone();
                    Logger.info("http_log", userDataEntity.getPhone());
                }
                Map<String, Object> param = new HashMap<>();
                try {
                    param.put("type", "1");
                    param.put("code", smsCode);
                    param.put("phone", phone + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // On success the password screen opens and this one finishes. On another return
                // code the server text is shown, a fresh captcha is fetched and the picture field
                // is cleared, so the old image code is not sent again. onAfter hides the spinner
                // in either case.
                ApiClient.getInstance().create(WalletApi.class).verifyPhoneCode(param).enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable e, int t) {

                    }


                    @Override
                    public void onSuc(BaseEntity<String> result) {
                        Intent i = new Intent(mContext, NewSetPayPwdActivity.class);
                        startActivity(i);
                        finish();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> result, int t) {
                        Toast.makeText(mContext, result.getText(), Toast.LENGTH_SHORT).show();
                        isAllowOpenImageVerify_v5(sessKey);
                        picCodeInput.setText("");
                    }

                    @Override
                    public void onAfter() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
                break;
            // Tapping the captcha area fetches a new image with the current sessKey and clears the
            // typed picture code.
            case R.id.ll_change_pic:
                isAllowOpenImageVerify_v5( sessKey);
                picCodeInput.setText("");
        }
    }

    /**
     * Asks the server to send the SMS code, passing the typed picture code (empty when the captcha
     * is off), the stored sessKey and the fixed value 1.
     */
    private void sendSmsCode(String validationCode) {
        if (null == progressDialog) {
            progressDialog = ProgressDialogs.createProgressDialog(mContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(getString(R.string.sending));
        progressDialog.show();

        ApiClient.getInstance().create(WalletApi.class).sendVerifyCode(validationCode,sessKey,1).enqueue(new ApiCallback<BaseEntity<String>>() {
        @Override
        public void onFail(Call<BaseEntity<String>> call, Throwable e, int t) {
            Toast.makeText(mContext, getString(R.string.http_request_failed), Toast.LENGTH_SHORT).show();
        }


        @Override
        public void onSuc(BaseEntity<String> result) {
            // The countdown starts only after the server confirms the send, so a failed request
            // leaves the label clickable.
            updateGetCodeState(STATE_COUNTING);
        }

        @Override
        public void onOtherRet(BaseEntity<String> result, int t) {
            // A rejected send reloads the captcha and clears the picture field, so the next
            // attempt uses a new image.
            isAllowOpenImageVerify_v5(sessKey);
            picCodeInput.setText("");
        }

        @Override
        public void onAfter() {
            progressDialog.dismiss();
        }
    });
    }


    /**
     * While a countdown is running, every state change is ignored, including a second
     * STATE_COUNTING, so only one timer can exist at a time.
     */
    private void updateGetCodeState(int state) {
        if (countDownTimer != null) {
            return;
        }

        switch (state) {
            case STATE_DISABLED:
                getCodeText.setTextColor(getResources().getColor(R.color.color_999999));
                getCodeText.setClickable(false);
                getCodeText.setText(R.string.get_sms_code_with_space);
                break;
            case STATE_ENABLED:
                getCodeText.setTextColor(getResources().getColor(R.color.color_507DAF));
                getCodeText.setClickable(true);
                getCodeText.setText(R.string.get_sms_code_with_space);
                break;
            case STATE_COUNTING:
                getCodeText.setTextColor(getResources().getColor(R.color.color_999999));
                getCodeText.setClickable(false);
                // Shows the full 90 seconds at once, before the first tick updates the label.
                getCodeText.setText(String.format("%dS后重获", COUNTDOWN_SECONDS));
                startCountdown();
                break;
        }
    }

    /**
     * Ticks every second. Each tick shows the whole seconds left, so 45300 ms left displays 45.
     */
    private void startCountdown() {
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCodeText.setText(String.format("%dS后重获", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Must be cleared before the state change, or the early return in
                // updateGetCodeState would keep the label disabled.
                countDownTimer = null;
                updateGetCodeState(STATE_ENABLED);
            }
        };
        countDownTimer.start();
    }

    /**
     * Runs on every resume, so coming back from the phone-binding flow refreshes the tip text. The
     * bound phone is passed through StringUtils2.hidePhone before being appended to the tip.
     */
    @Override
    public void onResume() {
        super.onResume();
        UserDataEntity userDataEntity = UserManager
                .getInstance()
                .getUserDataEntity();
        if (null != userDataEntity) {
            if (!TextUtils.isEmpty(userDataEntity.getPhone())) {
                String tips = "为保障您的支付安全，我们将会发送验证码至您绑定的手机 ".concat(StringUtils2.hidePhone(userDataEntity.getPhone()));
                tipsText.setText(tips);
            } else {
                // The dialog is created once and reused on later resumes; its button listeners are
                // set again each time.
                if (null == bindPhoneDialog) {
                    bindPhoneDialog = new Custom2btnDialog(mContext);
                }
                bindPhoneDialog.showInfo("还没有绑定手机号，是否立即去绑定？", "去绑定", "取消");
                bindPhoneDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bindPhoneDialog.dismiss();
                        PhoneBindHelper.bindNewPhone(mContext);
                    }
                });
                bindPhoneDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bindPhoneDialog.dismiss();
                        // Declining to bind closes this screen, because no SMS code can be sent
                        // without a phone.
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Cancels a running countdown so its ticks stop updating this activity's views after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    private void setChangeMobileTexts() {
        changeMobileText.setText("更换手机号");
        smsCodeInput.setHint("输入短信验证码");
    }

    public void backClick(View v) {
        onBackPressed();
    }

    /**
     * Fetches the captcha settings and, when the captcha is on, a new image. A network failure or
     * another return code puts the loading view into its error state with a retry handler.
     */
    public void isAllowOpenImageVerify_v5(String sessionKey) {
        Map<String, Object> param = new HashMap<>();
        param.put("sessKey", sessionKey);
        ApiClient.getInstance().create(UserApi.class).imageVerifyCode(param).enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable e, int t) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(t);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The retry uses the sessKey field, not the parameter, so it carries
                            // any key stored since the first call.
                            isAllowOpenImageVerify_v5(sessKey);
                        }
                    });
                }
            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> result) {

                try {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoading();
                    }
                    if (result.getData() != null) {
                        // The returned key replaces the stored one, so later SMS and refresh
                        // requests send it.
                        sessKey = result.getData().getSessKey();
                        imageVerifyOpen = result.getData().getOpen();
                        if (imageVerifyOpen == 1) {
                            String imgSrc = result.getData().getCaptcha();
                            // The image arrives as a data URI; the JPEG prefix is stripped so that
                            // only the Base64 payload is decoded into bitmap bytes.
                            byte[] bytes = Base64.decode(imgSrc.replace("data:image/jpeg;base64,", ""),
                                    Base64.DEFAULT);
                            picCodeImage.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                        } else {
                            // The row is only hidden and never shown again here, so a later reply
                            // with open == 1 would fill an image inside a hidden row.
                            picCodeLayout.setVisibility(View.GONE);
                        }

                    }
                } catch (Exception e) {
                    // Any failure while applying the reply, such as a Base64 payload that cannot
                    // be decoded, is printed and ignored.
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> result, int t) {
                if (mLoadingView != null) {
                    mLoadingView.showRetError(false, result.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isAllowOpenImageVerify_v5(sessKey);
                        }
                    });

                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Attached to the toolbar: a touch-down there hides the soft keyboard of the focused view. It
     * returns false so the toolbar still gets the event.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (VerifySetPayPwdActivity.this.getCurrentFocus() != null) {
                    if (VerifySetPayPwdActivity.this.getCurrentFocus().getWindowToken() != null) {
                        // The input method service is looked up on first use and kept in the
                        // field.
                        if (inputMethodManager == null) {
                            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        }
                        inputMethodManager.hideSoftInputFromWindow(VerifySetPayPwdActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
            return false;
        }


    };

}
