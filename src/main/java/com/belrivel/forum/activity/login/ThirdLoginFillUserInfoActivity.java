/*
 * Collects a username and gender from a user arriving from a third-party login, then registers
 * them through UserApi. Intent extras supply the prefilled name, gender text, login type, ids,
 * avatar and phone. When no phone extra is present, a bind-existing-account link and a privacy row
 * appear, and agreement must be given before the submit runs. The next button's clickability
 * follows whether a name and a gender are chosen; submitting disables inputs and shows a progress
 * dialog, and ThirdLoginRegisterCallback reads this activity's dialog and context through the
 * static accessors to finish the flow. The activity is pushed on ActivityStack in onCreate and
 * removed in onDestroy.
 */
package com.belrivel.forum.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.ClearableEditText;

import app.device.DeviceInfoStore;
import app.dialog.ProgressDialogs;
import app.dialog2.PrivacyDialog;
import app.util2.StringUtils2;
import app.chat.notify.Navigator;
import app.chat.notify.ActivityStack;
import app.api2.UserApi;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 第三方登录，输入用户信息
 *
 */
public class ThirdLoginFillUserInfoActivity extends BaseActivity implements OnFocusChangeListener {

    /**
     * Prefilled with the third-party username; its text drives the next button and, trimmed,
     * becomes the registered username.
     */
    @BindView(R.id.et_username)
    public ClearableEditText mUsernameEditText;

    @BindView(R.id.icon_regist_male)
    public ImageView icon_regist_male;

    @BindView(R.id.tv_male_label)
    public TextView tv_male_label;

    @BindView(R.id.icon_regist_female)
    public ImageView icon_regist_female;

    @BindView(R.id.tv_female_label)
    public TextView tv_female_label;

    @BindView(R.id.icon_regist_baomi)
    public ImageView icon_regist_baomi;

    @BindView(R.id.tv_baomi_label)
    public TextView tv_baomi_label;

    @BindView(R.id.iv_privacy_userinfo)
    public ImageView iv_isselect_privacy;

    /**
     * Toggled by the privacy checkbox or set by the privacy dialog's OK, and only consulted when
     * the service row is visible.
     */
    private boolean privacyAgreed = false;

    /**
     * Gender code sent to the server: 1 male, 2 female, 0 kept private. It starts at 2 and is
     * overwritten by choseGender.
     */
    private int gender = 2;
    /**
     * Each choseGender call with 0, 1 or 2 leaves exactly one of these three flags true. Because
     * initView always calls it, a gender counts as chosen from the start.
     */
    private boolean maleSelected = false;
    private boolean femaleSelected = false;
    private boolean secretSelected = false;

    /**
     * Created in initView, shown in registerUser, and dismissed by ThirdLoginRegisterCallback
     * through getProgressDialog.
     */
    private ProgressDialog progressDialog;

    @BindView(R.id.btn_next)
    public VariableStateButton btn_next;

    @BindView(R.id.v_username_divider)
    public View v_username_divider;

    @BindView(R.id.tv_bind_account)
    public TextView tvBindAccount;
    @BindView(R.id.tv_service)
    public TextView tvService;
    @BindView(R.id.ll_service)
    public LinearLayout llService;
    /**
     * The unedited third-party name: it is sent as nickname even if the user changes the field,
     * and it is forwarded to the bind-account screen.
     */
    private String thirdLoginUsername;

    /**
     * Empty override: this screen applies no theme of its own here.
     */
    @Override
    public void setAppTheme() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the removal in onDestroy.
        ActivityStack.getShared().push(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_user_info);
        // Binding must follow setContentView so the @BindView fields resolve before initView uses
        // them.
        ButterKnife.bind(this);

        setSlideBack();
        initView();
    }

    /**
     * Fills the form from intent extras, prepares the progress dialog, selects the initial gender
     * and sets the bind-account row, all before any listener is attached.
     */
    private void initView() {
        thirdLoginUsername = getIntent().getStringExtra("third_login_username");
        mUsernameEditText.setText(thirdLoginUsername);
        // Only prepared here; registerUser shows it when a request is sent.
        progressDialog = ProgressDialogs.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.registering));

        // The gender extra is text, and only the exact value "男" selects male (1). A null, empty
        // or any other value gives female (2), so private (0) is never preselected.
        String avaterPath = getIntent().getStringExtra("third_login_gender");
        if (!StringUtils2.isEmpty(avaterPath) && avaterPath.equals("男")) {
            gender = 1;
        } else {
            gender = 2;
        }
        // choseGender also sets the flags and runs updateNextButton, so the button state is
        // correct before any typing.
        choseGender(gender);

        // This visibility of llService is what onClick later checks to decide whether privacy
        // agreement is required.
        if (StringUtils2.isEmpty(getIntent().getStringExtra("phone"))) { // 没有手机号码，就展示要绑定已有账号
            tvBindAccount.setVisibility(View.VISIBLE);
            llService.setVisibility(View.VISIBLE);
        } else {
            tvBindAccount.setVisibility(View.GONE);
            llService.setVisibility(View.GONE);
        }

        // Listeners attach after the prefill, so the setText above fires no TextWatcher;
        // choseGender has already computed the button state.
        initListener();
    }

    /**
     * 初始化界面元素的事件监听
     */
    private void initListener() {
        // Only the username field gets this focus listener, which recolors its divider.
        mUsernameEditText.setOnFocusChangeListener(this);

        // Icons and their labels map to the same codes: male 1, female 2, private 0.
        icon_regist_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(1);
            }
        });
        icon_regist_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(2);
            }
        });
        tv_male_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(1);
            }
        });
        tv_female_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(2);
            }
        });

        icon_regist_baomi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(0);
            }
        });
        tv_baomi_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(0);
            }
        });
        // Only afterTextChanged is used, so every edit rechecks the next button.
        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButton();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Other view ids fall through the switch with no effect.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_username:
                if (hasFocus) {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
        }
    }

    /**
     * Changes only clickability; the enabled state is handled by setViewEnableStatus. It uses the
     * untrimmed text, while submitUserInfo trims before its own check. Example: the name "a" with
     * female chosen makes the button clickable, and clearing the name makes it unclickable.
     */
    private void updateNextButton() {
        if ((maleSelected || femaleSelected || secretSelected) && !StringUtils2.isEmpty(mUsernameEditText.getText().toString())) {
            btn_next.setClickable(true);
        } else {
            btn_next.setClickable(false);
        }
    }

    /**
     * 检查信息是否完整,并提交信息
     */
    private void submitUserInfo() {
        // Trimming means surrounding spaces are never sent as part of the username.
        String username = mUsernameEditText.getText().toString().trim();
        if (StringUtils2.isEmpty(username)) {
            Toast.makeText(mContext, this.getResources().getString(R.string.input_username), Toast.LENGTH_SHORT)
                    .show();
            // onClick disabled the inputs before calling this, so this early return re-enables
            // them.
            setViewEnableStatus(true);
            return;
        }
        if (!femaleSelected && !maleSelected && !secretSelected) {
            Toast.makeText(mContext, getString(R.string.warn_regist_select_gender), Toast.LENGTH_SHORT).show();
            return;
        }
        // Third-party identity is read from intent extras at submit time rather than kept in
        // fields.
        final String loginType = getIntent().getStringExtra("third_login_type");
        final String openId = getIntent().getStringExtra("third_login_open_id");
        final String unionId = getIntent().getStringExtra("third_login_unionId");
        final String avatarUrl = getIntent().getStringExtra("third_login_usericon");
        final String phone = getIntent().getExtras().getString("phone");
        // A device info string is collected here and sent as black_box with the registration.
        final String black_box = DeviceInfoStore.getDeviceInfo(getApplicationContext());
        // The literal 1 is sent as needBindThird, tying the new account to the third-party login.
        registerUser(username, gender, phone, 1, loginType, openId, unionId, avatarUrl, black_box);
    }

    /**
     * 提交信息
     */
    private void registerUser(String username, final int gender, String phone, int isThirdpartLogin,
                              final String loginType, final String openId, final String unionId, final String avatarUrl, String black_box) {
        // Shown before the request; onFail, onOtherRet and onSuc in the callback each dismiss it.
        progressDialog.show();

        Map<String, Object> registerInfo = new HashMap<String, Object>();
        registerInfo.put("username", username);
        registerInfo.put("gender", gender);
        String comeType = getIntent().getStringExtra("comeType");

        // When comeType is "umeng", the umeng record id is sent in place of the phone, so the
        // phone is never sent on that path. A missing record id goes out as the text "null"
        // because of the "" + concatenation.
        if ("umeng".equals("" + comeType)) {
            registerInfo.put("umeng_record_id", "" + getIntent().getStringExtra("umeng_record_id"));
            //跳过手机号码检测
        } else {
            // A phone that is null, empty or the literal text "null" is left out of the request.
            if (!TextUtils.isEmpty(phone) && !"null".equals(phone)) {
                registerInfo.put("phone", "" + phone);
            }
        }
        registerInfo.put("needBindThird", isThirdpartLogin);
        registerInfo.put("thirdPartyType", loginType);
        registerInfo.put("openId", openId);
        registerInfo.put("unionId", unionId);
        registerInfo.put("black_box", black_box);
        // nickname carries the original third-party name, while username carries the edited,
        // trimmed name.
        registerInfo.put("nickname", thirdLoginUsername);
        // The request runs asynchronously, and the callback keeps this activity and the
        // third-party values it needs to save the account and open the avatar screen.
        ApiClient.getInstance().createService(UserApi.class).register(registerInfo).enqueue(new ThirdLoginRegisterCallback(this, loginType, openId, unionId, avatarUrl, gender));
    }

    /**
     * 初始化性别和选择的文字图标
     * 1: 男, 2: 女, 0: 保密
     */
    public void choseGender(int g) {
        // gender is stored before the switch, so it always holds the last code passed in.
        gender = g;
        // Each case sets exactly one flag, swaps the three icons so that only one shows as
        // selected, recolors the labels, and rechecks the next button.
        switch (g) {
            case 1:
                maleSelected = true;
                femaleSelected = false;
                secretSelected = false;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                updateNextButton();
                break;
            case 2:
                maleSelected = false;
                femaleSelected = true;
                secretSelected = false;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                updateNextButton();
                break;
            case 0:
                maleSelected = false;
                femaleSelected = false;
                secretSelected = true;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                updateNextButton();
                break;
            default:
                break;

        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Back does the same as tapping rl_finish: it finishes at once.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the push in onCreate.
        ActivityStack.getShared().remove(this);
    }


    /**
     * Covers the name field, the male and female icons and the next button; the text labels and
     * the private icon are left as they are.
     */
    public void setViewEnableStatus(boolean status) {
        mUsernameEditText.setEnabled(status);
        icon_regist_female.setEnabled(status);
        icon_regist_male.setEnabled(status);
        btn_next.setEnabled(status);
    }

    @OnClick({R.id.iv_privacy_userinfo, R.id.rl_finish, R.id.btn_next, R.id.tv_bind_account, R.id.tv_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.btn_next:
                // Privacy agreement is enforced only when the service row is visible, which
                // initView ties to a missing phone extra.
                if (llService.getVisibility() == View.VISIBLE) {
                    if (privacyAgreed) {
                        // Inputs are disabled before submitting so the button cannot send a second
                        // request. The empty-name return and the callback's failure paths
                        // re-enable them.
                        setViewEnableStatus(false);
                        submitUserInfo();
                    } else {
                        // Without agreement, a PrivacyDialog is built whose OK marks the
                        // agreement, ticks the checkbox and submits the same way.
                        PrivacyDialog mDialog = new PrivacyDialog(mContext);
                        mDialog.setOkListener((Function0<Unit>) () -> {
                            privacyAgreed = true;
                            iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                            setViewEnableStatus(false);
                            submitUserInfo();
                            // The Kotlin Function0 expects a Unit result, and null serves as that
                            // result from Java.
                            return null;
                        });
                    }
                } else {
                    setViewEnableStatus(false);
                    submitUserInfo();
                }
                break;
            case R.id.iv_privacy_userinfo:
                // Tapping the checkbox flips privacyAgreed and swaps its image to match.
                if (privacyAgreed) {
                    privacyAgreed = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyAgreed = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.tv_service:
                Navigator.openServiceProvision(mContext);
                break;
            // Forwards the third-party identity extras unchanged, plus the original username, to
            // BindAccountActivity; this screen stays open underneath.
            case R.id.tv_bind_account:
                final String loginType = getIntent().getStringExtra("third_login_type");
                final String openId = getIntent().getStringExtra("third_login_open_id");
                final String unionId = getIntent().getStringExtra("third_login_unionId");
                final String thirdLoginNickname = getIntent().getStringExtra("third_login_nickname");
                final String sex = getIntent().getStringExtra("third_login_gender");
                Intent intent = new Intent(mContext, BindAccountActivity.class);
                intent.putExtra("third_login_username", thirdLoginUsername);
                intent.putExtra("third_login_unionId", unionId);
                intent.putExtra("third_login_open_id", openId);
                intent.putExtra("third_login_type", loginType);
                intent.putExtra("third_login_nickname", thirdLoginNickname);
                intent.putExtra("third_login_gender", sex);
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * These static accessors let ThirdLoginRegisterCallback reach the private progress dialog and
     * mContext from another class.
     */
    static public ProgressDialog getProgressDialog(ThirdLoginFillUserInfoActivity thirdLoginFillUserInfoActivity) {
        return thirdLoginFillUserInfoActivity.progressDialog;
    }

    static public Context getActivityContext(ThirdLoginFillUserInfoActivity thirdLoginFillUserInfoActivity) {
        return thirdLoginFillUserInfoActivity.mContext;
    }

    /**
     * The success, failure, suc and dialog getters all return the same mContext as
     * getActivityContext.
     */
    static public Context getSuccessContext(ThirdLoginFillUserInfoActivity thirdLoginFillUserInfoActivity) {
        return thirdLoginFillUserInfoActivity.mContext;
    }

    static public Context getFailureContext(ThirdLoginFillUserInfoActivity thirdLoginFillUserInfoActivity) {
        return thirdLoginFillUserInfoActivity.mContext;
    }

    static public Context getSucContext(ThirdLoginFillUserInfoActivity thirdLoginFillUserInfoActivity) {
        return thirdLoginFillUserInfoActivity.mContext;
    }

    /**
     * Runs submitUserInfo directly, without first disabling the inputs as onClick does.
     */
    static public void submitAfterPrivacy(ThirdLoginFillUserInfoActivity thirdLoginFillUserInfoActivity) {
        thirdLoginFillUserInfoActivity.submitUserInfo();
    }

    static public Context getDialogContext(ThirdLoginFillUserInfoActivity thirdLoginFillUserInfoActivity) {
        return thirdLoginFillUserInfoActivity.mContext;
    }

    /**
     * Sets privacyAgreed and returns the new value; the checkbox image is not updated here.
     */
    static public boolean setPrivacyAgreed(ThirdLoginFillUserInfoActivity thirdLoginFillUserInfoActivity, boolean agreed) {
        thirdLoginFillUserInfoActivity.privacyAgreed = agreed;
        return thirdLoginFillUserInfoActivity.privacyAgreed;
    }
}
