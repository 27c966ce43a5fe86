/*
 * Drives the registration step where the user enters the SMS code sent to a phone number. init
 * sets the layout, binds the views, starts a 90-second resend countdown and shows the phone number
 * read from the launching intent. Clicks go through onClick: the close area opens a leave-or-wait
 * dialog, the timer label restarts the countdown once it has run out, and the commit button sends
 * the phone and code to checkVerifyCode. A ret of 0 moves on to the user-info step with the phone,
 * and ret 10004 sends the user back to request a new code.
 */
package com.belrivel.forum.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.WarningView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import app.net.callback.ApiCallback;
import app.dialog.SingleButtonDialog;
import app.chat.notify.ActivityStack;
import app.api2.UserApi;
import core.forum.shared.event.ReturnToSendCodeEvent;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class RegistFillCodeActivity extends BaseActivity {
    /**
     * These are the two states for updateTimerState: STATE_COUNTDOWN locks the label and starts
     * the timer, and STATE_RESEND unlocks the label for tapping.
     */
    private static final int STATE_COUNTDOWN = 3;
    /**
     * 重发验证码
     */
    private static final int STATE_RESEND = 2;
    /**
     * startCountDown turns this into 90 * 1000 = 90000 ms, with one tick per second.
     */
    private static final int COUNTDOWN_SECONDS = 90;
    @BindView(R.id.et_sms_code)
    public EditText et_sms_code;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.regist_commit)
    public VariableStateButton regist_commit;
    @BindView(R.id.warningview)
    public WarningView mWarningView;
    @BindView(R.id.tv_phone)
    public TextView tv_phone;
    /**
     * Non-null only while a countdown runs. updateTimerState ignores every call while it is set,
     * and onFinish clears it before switching to the resend state.
     */
    private CountDownTimer countDownTimer;
    private String phone;
    private Custom2btnDialog dialog;

    private void initView() {
        //开始计时
        updateTimerState(STATE_COUNTDOWN);
        // The commit button starts unclickable, and the two watchers below switch it as text
        // changes.
        regist_commit.setClickable(false);
        regist_commit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Registered on the commit button itself, this enables the button only when the
                // trimmed code field holds exactly six characters: " 123456 " passes, "12345" does
                // not.
                if (et_sms_code.getText().toString().trim().length() == 6) {
                    regist_commit.setClickable(true);
                } else {
                    regist_commit.setClickable(false);
                }
            }
        });

        // Created once here and reused by showBackDialog, so initView must run before any close
        // click.
        dialog = new Custom2btnDialog(RegistFillCodeActivity.this);

        et_sms_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty code, even a single character, makes the commit button clickable
                // here, and clearing the field makes it unclickable again.
                if (s.toString().length() > 0) {
                    regist_commit.setClickable(true);
                } else {
                    regist_commit.setClickable(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_fill_code);
        setSlideBack();
        // Binding must follow setContentView, because the views are looked up in the window, and
        // it must precede initView and loadPhone, which use the bound fields.
        ButterKnife.bind(this);
        initView();
        loadPhone();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is pushed onto the shared activity stack here and removed from it in
        // onDestroy.
        ActivityStack.getShared().push(this);
    }

    @OnClick({R.id.rl_finish, R.id.tv_time, R.id.regist_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                showBackDialog();
                break;
            case R.id.tv_time:
                // Does nothing while a countdown is running, because updateTimerState returns
                // early when countDownTimer is set.
                updateTimerState(STATE_COUNTDOWN);
                break;
            case R.id.regist_commit:
                submitCode();
                break;
        }
    }

    private void startCountDown() {
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 89500 ms remaining shows as "(89)".
                tv_time.setText("(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                // Cleared first so that the updateTimerState call below passes its null check and
                // shows the resend label.
                countDownTimer = null;
                updateTimerState(STATE_RESEND);
            }
        };
        countDownTimer.start();
    }

    private void updateTimerState(int state) {
        if (countDownTimer == null) {
            switch (state) {
                case STATE_RESEND:
                    tv_time.setClickable(true);
                    tv_time.setEnabled(true);
                    tv_time.setTextColor(getResources().getColor(R.color.color_507daf));
                    tv_time.setText("重获验证码");
                    break;

                case STATE_COUNTDOWN:
                    tv_time.setClickable(false);
                    tv_time.setEnabled(false);
                    tv_time.setTextColor(getResources().getColor(R.color.color_507daf));
                    // The label shows the full count before the first tick replaces it.
                    tv_time.setText("(" + COUNTDOWN_SECONDS + ")");
                    startCountDown();
                    break;
            }
        }
    }

    private void showBackDialog() {
        // Listeners are set again on every call, replacing those from any earlier showing. The
        // positive button closes the screen, while the negative one only dismisses the dialog.
        dialog.showMessage(getResources().getString(R.string.back_sms), "返回", "等待");
        dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });
        dialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Left empty, so the system back action does nothing; the screen is left through the close
     * area's dialog.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops any further ticks from writing to tv_time after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        ActivityStack.getShared().remove(this);
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * Sends the untrimmed text of the code field together with the phone loaded from the intent.
     */
    private void submitCode() {
        String code = et_sms_code.getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyCode", code);

        ApiClient.getInstance().create(UserApi.class).checkVerifyCode(params).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> baseEntity) {
                try {
                    int ret = baseEntity.getRet();

                    // A ret of 0 means the code is accepted. The phone is passed on under
                    // "regist_key_phone_number", and this screen is finished.
                    if (ret == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("regist_key_phone_number", phone);
                        Intent intent = new Intent(mContext, RegistUserInfoActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                        RegistFillCodeActivity.this.finish();
                    } else if (ret == 10004) {// 验证码已失效
                        SingleButtonDialog dialog = new SingleButtonDialog(mContext);
                        dialog.showTitledMessage("", "验证码已失效，请返回重新获取", "返回去获取");
                        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                MyApplication.getBus().post(new ReturnToSendCodeEvent());
                                finish();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // These callbacks are empty, so nothing changes on screen when they are invoked.
            @Override
            public void onOtherRet(BaseEntity<String> baseEntity, int ret) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int arg) {

            }
        });
    }

    private void loadPhone() {
        try {
            // A missing extra leaves phone null, and submitCode then puts that null into the
            // request as it is.
            phone = getIntent().getStringExtra("regist_phone");
            tv_phone.setText(phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
