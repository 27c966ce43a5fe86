/*
 * Collects a nickname and a gender for a phone number passed in by the launching intent, registers
 * the account, then moves on to avatar upload. init() reads the phone, carrier label and record id
 * from the intent, shows the phone with the carrier name in smaller grey text, and wires each
 * clickable view to onClick. Clicks on a gender icon or its label go through choseGender, which
 * updates the three selection flags and the gender code. Both choseGender and the name watcher
 * call updateNextButtonState. submitRegister validates the form and posts it; on success it stores
 * the account and opens RegistUploadAvatarActivity.
 */
package com.belrivel.forum.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.ClearableEditText;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import app.net.callback.ApiCallback;
import app.device.DeviceInfoStore;
import app.util.UmengEventTracker;
import app.dialog.ProgressDialogs;
import app.util2.StringUtils2;
import app.chat.notify.AccountManager;
import app.chat.notify.ActivityStack;
import app.api2.UserApi;
import app.database.user.UserManager;
import app.network.ApiClient;
import retrofit2.Call;

import java.util.HashMap;
import java.util.Map;

/**
 * 一建注册 用户信息(昵称、性别)
 */
public class OneClickLoginUserInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_finish_oneclick_userinfo)
    public RelativeLayout backRl;
    @BindView(R.id.tv_phone_oneclick_userinfo)
    public TextView tvPhone;
    @BindView(R.id.et_username_oneclick_userinfo)
    public ClearableEditText mUsernameEditText;
    @BindView(R.id.v_username_divider_oneclick_userinfo)
    public View v_username_divider;
    @BindView(R.id.tv_male_label_oneclick_userinfo)
    public TextView tv_male_label;
    @BindView(R.id.tv_female_label_oneclick_userinfo)
    public TextView tv_female_label;
    @BindView(R.id.tv_baomi_label_oneclick_userinfo)
    public TextView tv_baomi_label;
    @BindView(R.id.icon_regist_male_oneclick_userinfo)
    public ImageView icon_regist_male;
    @BindView(R.id.icon_regist_female_oneclick_userinfo)
    public ImageView icon_regist_female;
    @BindView(R.id.icon_regist_baomi_oneclick_userinfo)
    public ImageView icon_regist_baomi;
    @BindView(R.id.btn_next_oneclick_userinfo)
    public VariableStateButton btn_next;

    /**
     * Gender code sent to the server: 1 from the male icon or label, 2 from female, 0 from the
     * baomi pair. It starts at 2 with no flag set. submitRegister refuses to send until a flag is
     * true, and only choseGender sets one, so the value sent always comes from a click.
     */
    private int gender = 2;
    /**
     * Copied from the intent extra into the register request as umeng_record_id; it is null if the
     * extra is absent.
     */
    private String umengRecordId;
    private ProgressDialog progressDialog;
    /**
     * After any choseGender call with 0, 1 or 2, exactly one of these is true. All three false
     * means no gender has been chosen yet, which keeps the next button unclickable and blocks
     * submitRegister.
     */
    private boolean male, female, baomi;
    /**
     * Set in init() from the intent; the register callbacks read it through getPhone when they
     * save the account.
     */
    private String phone;

    @Override
    public void init(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which looks up the annotated ids in
        // the inflated layout.
        setContentView(R.layout.activity_oneclicklogin_user_info);
        setSlideBack();
        ButterKnife.bind(this);
        umengRecordId = getIntent().getStringExtra("umeng_record_id");
        // Appending an empty string turns a missing extra into the text null, so the replace() and
        // length() calls below never meet a null reference.
        String carrierName = getIntent().getStringExtra("carrierName")+"";
        // Strips a fixed suffix from the carrier label, leaving the shorter name shown beside the
        // phone.
        carrierName = carrierName.replace("认证服务", "");
        phone = getIntent().getStringExtra("phone")+"";
        SpannableString spannableString = new SpannableString(phone+" "+carrierName);
        //获取一个字体大小为36px的绝对大小文本样式对象
        AbsoluteSizeSpan firstSizeSpan = new AbsoluteSizeSpan(36);
        //获取一个文本颜色为灰色的前景色样式对象
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
        // Both spans start one past the phone, which skips the space, and run to the end, so only
        // the carrier part is restyled. For example, an 11-character phone and a 6-character
        // carrier make an 18-character text, and the spans cover indexes 12 to 18.
        spannableString.setSpan(firstSizeSpan, phone.length()+1, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(colorSpan, phone.length()+1, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvPhone.setText(spannableString);
        // The dialog is created once here and reused for every submit; the network callbacks reach
        // it through getProgressDialog.
        progressDialog = ProgressDialogs.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.registering));
        initListener();

        // Runs once while no gender flag is set, so the button starts unclickable.
        updateNextButtonState();
    }

    private void initListener() {
        backRl.setOnClickListener(this);
        icon_regist_male.setOnClickListener(this);
        icon_regist_female.setOnClickListener(this);
        icon_regist_baomi.setOnClickListener(this);
        tv_male_label.setOnClickListener(this);
        tv_female_label.setOnClickListener(this);
        tv_baomi_label.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        // Only afterTextChanged does work: each edit recomputes the button state from the current
        // text and flags.
        mUsernameEditText.addTextChangedListener(new TextWatcher() {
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
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Back simply finishes this screen, the same as the close button handled in onClick.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Each gender has two targets, the icon and its text label, both mapped to the same code. Any
     * other id falls through the switch and is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_regist_male_oneclick_userinfo:
                choseGender(1);
                break;
            case R.id.tv_male_label_oneclick_userinfo:
                choseGender(1);
                break;
            case R.id.icon_regist_female_oneclick_userinfo:
                choseGender(2);
                break;
            case R.id.tv_female_label_oneclick_userinfo:
                choseGender(2);
                break;
            case R.id.icon_regist_baomi_oneclick_userinfo:
                choseGender(0);
                break;
            case R.id.tv_baomi_label_oneclick_userinfo:
                choseGender(0);
                break;
            case R.id.rl_finish_oneclick_userinfo:
                finish();
                break;
            case R.id.btn_next_oneclick_userinfo:
                submitRegister();
                break;
        }
    }


    /**
     * Tests the untrimmed text, so a name made only of spaces makes the button clickable.
     * submitRegister then trims the name and stops at the input_username toast.
     */
    private void updateNextButtonState() {
        if ((male || female || baomi)&&!StringUtils2.isEmpty(mUsernameEditText.getText().toString())) {
            btn_next.setClickable(true);
        } else {
            btn_next.setClickable(false);
        }
    }

    /**
     * Stops with a toast on an empty trimmed name, then on a missing gender. Only after both
     * checks pass is the progress dialog shown and the request queued.
     */
    private void submitRegister() {
        String username = mUsernameEditText.getText().toString().trim();

        if (StringUtils2.isEmpty(username)) {
            Toast.makeText(mContext, getResources().getString(R.string.input_username), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!female&&!male&&!baomi) {
            Toast.makeText(mContext,getString(R.string.warn_regist_select_gender),Toast.LENGTH_SHORT).show();
            return;
        }

        // Device information is read fresh on each submit and sent as black_box alongside the form
        // fields.
        String blackBox = DeviceInfoStore.getDeviceInfo(getApplicationContext());
        progressDialog.show();
        Map<String,Object> params = new HashMap<>();
        params.put("username",username);
        params.put("gender",gender);
        params.put("umeng_record_id",umengRecordId);

        // needBindThird is always 0 from this screen.
        params.put("needBindThird",0);
        params.put("black_box",blackBox);
        // enqueue runs the call asynchronously. onFail, onOtherRet and onSuc each close the
        // spinner, and only onSuc continues the flow. A failure or an other-code reply just closes
        // the dialog, with no message from this class.
        ApiClient.getInstance().create(UserApi.class).register(params).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int eCode) {
                // Dismisses only a dialog that exists and is still showing.
                if (getProgressDialog(OneClickLoginUserInfoActivity.this)!=null&& getProgressDialog(OneClickLoginUserInfoActivity.this).isShowing()) {
                    getProgressDialog(OneClickLoginUserInfoActivity.this).dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> data, int retCode) {
                getProgressDialog(OneClickLoginUserInfoActivity.this).dismiss();
            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> data) {
                getProgressDialog(OneClickLoginUserInfoActivity.this).dismiss();
                // A success reply with no user data is treated as a failed registration and stops
                // with a toast, before any account state is touched.
                if (data.getData() == null) {
                    Toast.makeText(getToastContext(OneClickLoginUserInfoActivity.this), "注册失败...", Toast.LENGTH_SHORT).show();
                    return;
                }
                final UserDataEntity user = data.getData();
                UmengEventTracker.trackRegister(getSaveContext(OneClickLoginUserInfoActivity.this), user, "phone");
                // a user still logged in is logged out before the new account is stored
                if (UserManager.getInstance().isLoggedIn()) {
                    // onSuccess and onFailure run the same steps, so the new account is stored and
                    // the avatar screen opened whether or not the logout succeeded.
                    AccountManager.logout(new AccountManager.LogoutCallback() {
                        @Override
                        public void onSuccess() {
                            // Steps in order: save the account with the intent's phone, finish the
                            // login for this user, fetch its chat account by user id, then start
                            // RegistUploadAvatarActivity with the chosen gender under
                            // regist_key_gender.
                            AccountManager.saveSmsAccount(user, getPhone(OneClickLoginUserInfoActivity.this));
                            AccountManager.finishLogin(user);
                            LoginActivity.getImAccount(false, user.getUser_id());
                            Intent intent = new Intent(getSuccessIntentContext(OneClickLoginUserInfoActivity.this), RegistUploadAvatarActivity.class);
                            intent.putExtra("regist_key_gender", getGender(OneClickLoginUserInfoActivity.this));
                            startActivity(intent);
                        }

                        @Override
                        public void onFailure(String msg) {
                            AccountManager.saveSmsAccount(user, getPhone(OneClickLoginUserInfoActivity.this));
                            AccountManager.finishLogin(user);
                            LoginActivity.getImAccount(false, user.getUser_id());
                            Intent intent = new Intent(getFailureIntentContext(OneClickLoginUserInfoActivity.this), RegistUploadAvatarActivity.class);
                            intent.putExtra("regist_key_gender", getGender(OneClickLoginUserInfoActivity.this));
                            startActivity(intent);
                        }

                        @Override
                        public void onStart() {

                        }
                    });
                } else {
                    // With no current session, the same four steps run at once without a logout.
                    AccountManager.saveSmsAccount(user, getPhone(OneClickLoginUserInfoActivity.this));
                    AccountManager.finishLogin(user);
                    LoginActivity.getImAccount(false, user.getUser_id());
                    Intent intent = new Intent(getDirectIntentContext(OneClickLoginUserInfoActivity.this), RegistUploadAvatarActivity.class);
                    intent.putExtra("regist_key_gender", getGender(OneClickLoginUserInfoActivity.this));
                    startActivity(intent);
                }

            }

            @Override
            public void onAfter() {

            }
        });
    }


    /**
     * Each of these static accessors reads one field of the given activity. The five Context
     * getters all return the same mContext and differ only in which callback step calls them.
     */
    public static Context getToastContext(OneClickLoginUserInfoActivity oneClickLoginUserInfoActivity) {
        return oneClickLoginUserInfoActivity.mContext;
    }

    public static Context getSaveContext(OneClickLoginUserInfoActivity oneClickLoginUserInfoActivity) {
        return oneClickLoginUserInfoActivity.mContext;
    }

    public static Context getSuccessIntentContext(OneClickLoginUserInfoActivity oneClickLoginUserInfoActivity) {
        return oneClickLoginUserInfoActivity.mContext;
    }

    public static Context getDirectIntentContext(OneClickLoginUserInfoActivity oneClickLoginUserInfoActivity) {
        return oneClickLoginUserInfoActivity.mContext;
    }

    public static Context getFailureIntentContext(OneClickLoginUserInfoActivity oneClickLoginUserInfoActivity) {
        return oneClickLoginUserInfoActivity.mContext;
    }

    public static int getGender(OneClickLoginUserInfoActivity oneClickLoginUserInfoActivity) {
        return oneClickLoginUserInfoActivity.gender;
    }

    public static String getPhone(OneClickLoginUserInfoActivity oneClickLoginUserInfoActivity) {
        return oneClickLoginUserInfoActivity.phone;
    }

    public static ProgressDialog getProgressDialog(OneClickLoginUserInfoActivity oneClickLoginUserInfoActivity) {
        return oneClickLoginUserInfoActivity.progressDialog;
    }

    /**
     * Sets gender to the given code first. For 0, 1 or 2 it then sets exactly one flag, restyles
     * the three icons and labels so only the chosen pair shows its selected image and colour, and
     * rechecks the button. Any other code changes gender alone.
     */
    public void choseGender(int type) {
        gender = type;
        switch (type) {
            case 1:
                male = true;
                female = false;
                baomi = false;
                this.icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                this.icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                this.icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                this.tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                this.tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
                this.tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                updateNextButtonState();
                break;
            case 2:
                female = true;
                male = false;
                baomi = false;
                this.icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                this.tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                this.icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                this.icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                this.tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                this.tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                updateNextButtonState();
                break;
            case 0:
                female = false;
                male = false;
                baomi = true;
                this.icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                this.icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                this.icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
                this.tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                this.tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                this.tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                updateNextButtonState();
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Pushes the activity onto the shared ActivityStack when it is created; onDestroy removes it,
     * so the stack holds it only while it exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getShared().push(this);
    }

    /**
     * Removal follows super.onDestroy() and pairs with the push in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.getShared().remove(this);
    }
}
