/*
 * Lets the signed-in user set a six-digit payment password after SMS verification. On start it
 * asks the server whether a picture captcha is required, keeps the returned session key and either
 * shows the decoded captcha or hides its row. The get-code button sends the SMS with that captcha
 * and key, then runs a 90-second countdown that drives the button's look. The next button is
 * enabled only when the SMS code and both password fields are filled; it validates locally,
 * verifies the SMS code with the server, then submits the salted-signed password. Each resume
 * checks the cached user's phone and offers binding when none is set.
 */
package com.belrivel.forum.activity.Setting;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.BindPhoneActivity;
import com.belrivel.forum.activity.My.VerifyBindPhoneActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.login.v5_0.ImgVerifyCodeEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.UserDataEntity;

import app.net.callback.ApiCallback;
import app.dialog.ProgressDialogs;
import app.util2.StringUtils2;
import app.chat.notify.UrlRouter;
import app.api2.UserApi;
import app.api2.WalletApi;
import app.database.user.UserManager;
import app.network.ApiClient;
import retrofit2.Call;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc 设置支付密码
 */
public class SetPayPasswordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Used both as the timer length and as the label shown before the first tick.
     */
    private static final int            SMS_COUNTDOWN_SECONDS = 90;
    /**
     * Button states read by updateGetCodeButton; any state passed in is ignored while a countdown
     * runs.
     */
    private static final int            STATE_DISABLED        = 1;   // 置灰，不可点击
    private static final int            STATE_ENABLED         = 2;   // 可点击
    private static final int            STATE_COUNTING        = 3;   // 倒计时
    private              Toolbar        toolbar;
    private              LinearLayout   picCodeLayout;
    private              LinearLayout   changePicLayout;
    private              EditText       picCodeEdit;
    private              EditText       verifyCodeEdit;    // 短信验证码
    private              EditText       newPasswordEdit;
    private              EditText       confirmPasswordEdit;
    private              ImageView      picCodeImage;
    private              Button         nextButton;
    private              Button         getCodeButton;
    private              TextView       tipsText;
    private              TextView       changeMobileText;
    /**
     * Non-null only while a countdown is running, and onFinish sets it back to null;
     * updateGetCodeButton treats it as a lock.
     */
    private              CountDownTimer countDownTimer;   // 倒计时
    private              String         phone;
    /**
     * Fetched lazily on the first toolbar touch that needs to hide the keyboard.
     */
    private              InputMethodManager inputMethodManager;
    /**
     * One dialog shared by the SMS send and the password submit, created on whichever runs first.
     */
    private              ProgressDialog     progressDialog;

    /**
     * Built once and reused on later resumes, so only one bind prompt instance exists.
     */
    private Custom2btnDialog bindDialog;
    /**
     * Set from the server reply; 1 means a picture captcha is required. It stays 0 until the first
     * reply arrives, so a send before then goes out without a captcha.
     */
    private int              captchaOpen = 0;
    /**
     * Starts empty and is replaced by the key the server returns with each captcha reply; the SMS
     * request sends whatever key is current.
     */
    private String           sessKey     = "";

    @Override
    public void init(Bundle save) {
        setContentView(R.layout.activity_set_pay_password);
        setSlideBack();
        // Views must be bound before listeners are attached and the captcha request starts, since
        // both read these fields.
        bindViews();
        toolbar.setContentInsetsAbsolute(0, 0);
        bindListeners();
        loadCaptcha();
        setPhoneChangeTexts();
    }

    private void setPhoneChangeTexts() {
        changeMobileText.setText("更换手机号");
        verifyCodeEdit.setHint("请输入短信中的验证码");
    }

    /**
     * One watcher shared by all four input fields; picture-code edits also trigger it, though that
     * field does not affect the result.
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
     * Enables the next button only when the SMS code and both passwords are non-empty; the
     * stricter checks run on click.
     */
    private void updateNextButtonState() {
        if (TextUtils.isEmpty(verifyCodeEdit.getText())
            || TextUtils.isEmpty(newPasswordEdit.getText())
            || TextUtils.isEmpty(confirmPasswordEdit.getText())) {
            nextButton.setBackgroundResource(R.drawable.corner_gray);
            nextButton.setEnabled(false);
        } else {
            nextButton.setBackgroundResource(R.drawable.corner_orange);
            nextButton.setEnabled(true);
        }
    }

    private void startCountDown() {
        // 90 × 1000 = 90000 ms total, ticking every 1000 ms.
        countDownTimer = new CountDownTimer(SMS_COUNTDOWN_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 89600 ms left shows as 89.
                getCodeButton.setText(String.format("%dS后重新获取", (millisUntilFinished) / 1000));
            }

            @Override
            public void onFinish() {
                // Cleared before the update because updateGetCodeButton returns early while the
                // timer is non-null; in the other order the button would stay greyed.
                countDownTimer = null;
                updateGetCodeButton(STATE_ENABLED);
            }
        }.start();
    }

    private void loadCaptcha() {
        // The loading view comes from the base class and may be null, so every use is guarded.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        isAllowOpenImageVerify_v5(sessKey);
    }

    private void bindListeners() {
        nextButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        changePicLayout.setOnClickListener(this);
        changeMobileText.setOnClickListener(this);
        picCodeEdit.addTextChangedListener(textWatcher);
        verifyCodeEdit.addTextChangedListener(textWatcher);
        newPasswordEdit.addTextChangedListener(textWatcher);
        confirmPasswordEdit.addTextChangedListener(textWatcher);
        // Only touches on the toolbar hide the keyboard.
        toolbar.setOnTouchListener(touchListener);
    }

    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        picCodeLayout = (LinearLayout) findViewById(R.id.ll_pic_code);
        changePicLayout = (LinearLayout) findViewById(R.id.ll_change_pic);
        picCodeEdit = (EditText) findViewById(R.id.et_pic_code);
        verifyCodeEdit = (EditText) findViewById(R.id.et_verify_code);
        newPasswordEdit = (EditText) findViewById(R.id.et_password_new);
        confirmPasswordEdit = (EditText) findViewById(R.id.et_password_again);
        picCodeImage = (ImageView) findViewById(R.id.iv_pic_code);
        nextButton = (Button) findViewById(R.id.btn_next);
        getCodeButton = (Button) findViewById(R.id.btn_code);
        tipsText = (TextView) findViewById(R.id.tv_tips);
        changeMobileText = (TextView) findViewById(R.id.tv_change_mobile);
    }

    public void backClick(View view) {
        onBackPressed();
    }

    /**
     * 根据sessKey查询图片验证码是否开启
     */
    public void isAllowOpenImageVerify_v5(String sessionKey) {
        Map<String, Object> maps = new HashMap<>();
        // The first call sends the empty key; later calls send the key the server last returned.
        maps.put("sessKey", sessionKey);
        ApiClient.getInstance()
            .create(UserApi.class).imageVerifyCode(maps)
            .enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
                @Override
                public void onSuc(BaseEntity<ImgVerifyCodeEntity> rs) {
                    try {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                        if (rs.getData() != null) {
                            // The key is stored even when no captcha is needed, since sendSmsCode
                            // always sends it.
                            sessKey = rs.getData().getSessKey();
                            captchaOpen = rs.getData().getOpen();
                            if (captchaOpen == 1) {
                                // Removes the JPEG data-URI prefix so only the Base64 payload is
                                // decoded; other prefixes would be left in place.
                                String captchaImg = rs.getData().getCaptcha().replace("data:image/jpeg;base64,", "");
                                byte[] cap = Base64.decode(captchaImg, Base64.DEFAULT);
                                picCodeImage.setImageBitmap(BitmapFactory.decodeByteArray(cap, 0, cap.length));
                            } else {
                                picCodeLayout.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAfter() {
                }

                @Override
                public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int rc) {
                    // Retrying from the failure view reuses the latest session key.
                    if (mLoadingView!=null) {
                        mLoadingView.showFailed(rc);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    }
                }

                @Override
                public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> r, int rc) {
                    if (mLoadingView!=null) {
                        // A non-success reply shows the server's return code on the failure view
                        // with the same retry action.
                        mLoadingView.showFailed(false, r.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    }
                }
            });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                // With no captcha required, an empty string is sent as the captcha.
                if (captchaOpen == 0) {
                    sendSmsCode("");
                } else {
                    String picCode = picCodeEdit.getText().toString();
                    if (TextUtils.isEmpty(picCode)) {
                        Toast.makeText(mContext, "请先填写图形验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    sendSmsCode(picCode);
                }
                break;
            case R.id.btn_next:
                // Checks run in order: SMS code present, both passwords present, passwords equal,
                // length 6.
                String verifyCode = verifyCodeEdit.getText().toString();
                if (TextUtils.isEmpty(verifyCode)) {
                    Toast.makeText(mContext, "请填写验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                String newPassword = newPasswordEdit.getText().toString();
                String againPassword = confirmPasswordEdit.getText().toString();
                if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(againPassword)) {
                    Toast.makeText(mContext, "请填写密码", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!newPassword.equals(againPassword)) {
                    Toast.makeText(mContext, "输入密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                } else if (newPassword.length() != 6) {
                    Toast.makeText(mContext, "请输入6位支付密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The SMS code is checked with the server first; only a right one lets the password be set.
                Map<String, Object> param = new HashMap<>();
                param.put("type", "1");
                param.put("code", verifyCode);
                ApiClient.getInstance().create(WalletApi.class).verifyPhoneCode(param).enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> result) {
                        // Reached only after the server accepts the SMS code; a rejection shows
                        // its message and submits nothing.
                        submitPayPassword(verifyCode, newPassword);
                    }

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable ex, int code) {
                        Toast.makeText(mContext, getString(R.string.http_request_failed), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> result, int from) {
                        // Shows the server's own message for a rejected code.
                        Toast.makeText(mContext, result.getText(), Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.ll_change_pic:
                // Fetches a new captcha with the current key and clears the old typed answer,
                // which no longer matches.
                isAllowOpenImageVerify_v5(sessKey);
                picCodeEdit.setText("");
                break;
            case R.id.tv_change_mobile:
                // Opens the flow for changing the bound phone; this screen stays underneath.
                startActivity(new Intent(mContext, VerifyBindPhoneActivity.class));
                break;
        }
    }

    /**
     * 提交支付密码
     */
    private void submitPayPassword(String verifyCode, String newPassword) {
        // Reuses the dialog if sendSmsCode created it earlier.
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.createProgressDialog(mContext);
        }
        progressDialog.setMessage("正在提交中。。。");
        progressDialog.show();
        // Only the salted-signed password is sent: verifyCode was checked with the server before
        // this call.
        ApiClient.getInstance().create(WalletApi.class).setPaymentKey(UrlRouter.signWithSalt(newPassword))
        .enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> registerEntityBaseEntity) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "设置成功", Toast.LENGTH_SHORT).show();
                // Result code 108 is set before finishing so the caller can see that the password
                // was set.
                setResult(108);
                finish();
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable ex, int code) {
                // On failure or a non-success return code, the dialog is closed and a short
                // failure message shows. The screen stays open so the user can retry.
                progressDialog.dismiss();
                Toast.makeText(mContext, "支付密码设置失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<String> rs, int from) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "支付密码设置失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 发送短信验证码
     */
    private void sendSmsCode(String captcha) {
        // Spinner style is applied only when this method creates the dialog; one created by
        // submitPayPassword keeps its default style.
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.createProgressDialog(mContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(getString(R.string.sending));
        // Sends the captcha (empty when none is required), the current session key and the
        // constant 1.
        ApiClient.getInstance().create(WalletApi.class).sendVerifyCode(captcha, sessKey, 1)
        .enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> stringBaseEntity) {
                // The countdown starts only on success; a failed send leaves the button clickable.
                updateGetCodeButton(STATE_COUNTING);
            }

            @Override
            public void onAfter() {
                // Dismissal sits in onAfter rather than in the individual result callbacks.
                progressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable ex, int code) {
                Toast.makeText(mContext, getString(R.string.http_request_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<String> rs, int from) {
                // On a rejected send, the captcha is reloaded and its input cleared so the next
                // attempt uses a fresh image.
                isAllowOpenImageVerify_v5(sessKey);
                picCodeEdit.setText("");
            }
        });
    }

    private void updateGetCodeButton(int state) {
        // While a countdown runs, every state change is ignored; onFinish clears the timer first
        // so its ENABLED call applies.
        if (countDownTimer != null) {
            return;
        }
        switch (state) {
            case STATE_DISABLED:  // 置灰，不可点击
                getCodeButton.setBackgroundResource(R.drawable.corner_ddd_hollow);
                getCodeButton.setTextColor(getResources().getColor(R.color.color_999999));
                getCodeButton.setClickable(false);
                getCodeButton.setText(R.string.get_sms_code_with_space);
                break;
            case STATE_ENABLED: // 可点击，暂未倒计时
                getCodeButton.setBackgroundResource(R.drawable.corner_orange_hollow);
                getCodeButton.setTextColor(getResources().getColor(R.color.color_ff6633));
                getCodeButton.setClickable(true);
                getCodeButton.setText(R.string.get_sms_code_with_space);
                break;
            case STATE_COUNTING:  // 倒计时
                getCodeButton.setBackgroundResource(R.drawable.corner_ddd_hollow);
                getCodeButton.setTextColor(getResources().getColor(R.color.color_999999));
                getCodeButton.setClickable(false);
                // Shows the full 90 seconds at once, since the first onTick value is under 90000
                // ms.
                getCodeButton.setText(String.format("%dS后重新获取", SMS_COUNTDOWN_SECONDS));
                startCountDown();
                break;
        }
    }

    /**
     * 输入框以外的地方的点击事件
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Acts only on the initial press, and only when a focused view with a window token
            // exists.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    if (inputMethodManager == null) {
                        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    }
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // Returning false leaves the touch unconsumed, so the toolbar still handles it
            // normally.
            return false;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from updating the button after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the phone check repeats when the user comes back from another
        // screen.
        UserDataEntity userDataEntity = UserManager.getInstance().getUserDataEntity();
        if (userDataEntity != null) {
            if (!TextUtils.isEmpty(userDataEntity.getPhone())) {
                // The bound phone is passed through StringUtils2.formatPhone before display.
                tipsText.setText("为保障您的支付安全，我们将会发送验证码至您绑定的手机 "
                    .concat(StringUtils2.formatPhone(userDataEntity.getPhone())));
            } else {
                if (bindDialog == null) {
                    bindDialog = new Custom2btnDialog(mContext);
                }
                // Both button listeners are set again on each showing, replacing the earlier ones.
                bindDialog.showInfo("还没有绑定手机号，是否立即去绑定？", "去绑定", "取消");
                bindDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bindDialog.dismiss();
                        startActivity(new Intent(mContext, BindPhoneActivity.class));
                    }
                });
                bindDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bindDialog.dismiss();
                        // Cancel closes this screen as well as the dialog.
                        finish();
                    }
                });
            }
        }
    }
}
