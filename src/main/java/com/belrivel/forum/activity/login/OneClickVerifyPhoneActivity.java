/*
 * Runs one-tap phone verification through the UMVerify helper for five flows chosen by comeType:
 * password recovery, phone binding after a third-party login, checking the bound phone before
 * changing it or before setting a pay password, and binding a new phone. init reads the extras,
 * builds the helper and its listeners, configures the auth page overlays and UI, and then requests
 * a login token. A successful token is decoded by the server into a record id and mobile number,
 * which either routes straight to the next screen or feeds further requests (submitPhoneChange, or
 * fetchBindInfo followed by submitBindPhone). A failed token is reported and falls back to the
 * manual screen for the same flow. The shared fields authStarted and payRetryFlag coordinate the
 * failure callbacks with the auth page click listener, so that a fallback screen or the retry
 * dialog opens at most once.
 */
package com.belrivel.forum.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.My.BindPhoneActivity;
import com.belrivel.forum.activity.My.VerifyBindPhoneActivity;
import com.belrivel.forum.activity.NewSetPayPwdActivity;
import com.belrivel.forum.activity.VerifySetPayPwdActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.login.v5_0.BindInfoEntity;
import com.belrivel.forum.entity.login.v5_0.UmengTokenDecodeEntity;
import com.belrivel.forum.js.system.SystemCookieUtil;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;
import com.wangjing.dbhelper.model.UserDataEntity;

import app.net.callback.ApiCallback;
import app.setting.base.AppSettings;
import app.util.NetworkStatusUtil;
import app.database.LocalDatabase;
import app.util2.AppContext;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;
import app.chat.notify.VerifyUtil;
import app.dialog2.CommonDialog;
import app.dialog2.LoadingDialog;
import app.lib.shared.popup.PopupHelper;
import app.api2.UserApi;
import app.api2.WalletApi;
import app.forum.main.event.BindSuccessEvent;
import app.forum.main.event.login.CloseLoginEvent;
import app.network.ApiClient;
import app.database.user.UserManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Keeps the launch parameters and the state shared between the auth page callbacks, the click
 * listener and the server callbacks, which run at different times.
 */
public class OneClickVerifyPhoneActivity extends BaseActivity {
    private LoadingDialog loadingDialog;
    private UMVerifyHelper authHelper;
    private UMTokenResultListener tokenListener;
    private String phone;
    private String token;
    private String unionId;
    private String username;
    private String nickname;
    private String gender;
    private String usericon;
    private String openId;
    private String thirdLoginType;
    private String title = "";
    /**
     * Selects the flow. Every branch compares against fixed strings such as find_pwd, so an
     * unrecognised value leaves the title, the hints and the fallback intent empty or null.
     */
    private String comeType;  //from：来自哪个页面的跳转
    private String sloganText = "";
    /**
     * Set once a fallback screen or the retry dialog has been launched, so a later failure
     * callback does not launch a second one. Click code 700002 clears it again.
     */
    private boolean authStarted = false;
    private String umengRecordId; //友盟记录ID
    /**
     * Armed by click code 700002. On the next token failure in the pay password flow, it makes the
     * code show the retry dialog instead of opening VerifySetPayPwdActivity. It is reset when that
     * path or showSwitchFailedToast uses it.
     */
    private boolean payRetryFlag = false;//再试一次弹框
    /**
     * Built lazily on MyApplication.umAuthContext and kept, so later calls show the same instance.
     */
    private CommonDialog failDialog = null;
    private CommonDialog registeredDialog = null;
    /**
     * Holds the masked phone of the current user for the two verify flows and is appended under
     * the description text. It stays empty for the other flows or when no user is cached.
     */
    private String privacyText = "";
    /**
     * Passed to setPrivacyState when the UI config is built. Afterwards the click listener updates
     * it from the checkbox payload of click code 700003.
     */
    private boolean privacyChecked = false;//页面进入后一键登录的隐私协议默认状态

    /**
     * Order matters here. initTokenListeners creates authHelper, so it must run before the carrier
     * lookup, configAuthUi and getLoginToken, all of which dereference the helper.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        // Registering on the bus lets onEvent(CloseLoginEvent) close this screen. onDestroy undoes
        // the registration.
        MyApplication.getBus().register(this);
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri data = getIntent().getData();
            // A deep link supplies comeType as a query parameter. As below, a missing value
            // becomes the string "null".
            comeType = "" + (data != null ? data.getQueryParameter("comeType") : null);
        } else {
            // Because of the concatenation, comeType is never null, so the many comeType.equals
            // calls below cannot throw even when the extra is missing.
            comeType = "" + getIntent().getStringExtra("comeType");
        }
        // The third-party login details are copied the same way. They are only forwarded as extras
        // to the manual bind, account bind and fill-info screens.
        unionId = "" + getIntent().getStringExtra("third_login_unionId");
        username = "" + getIntent().getStringExtra("third_login_username");
        thirdLoginType = "" + getIntent().getStringExtra("third_login_type");
        openId = "" + getIntent().getStringExtra("third_login_open_id");
        nickname = "" + getIntent().getStringExtra("third_login_nickname");
        gender = "" + getIntent().getStringExtra("third_login_gender");
        usericon = "" + getIntent().getStringExtra("third_login_usericon");
        // The cached user may be null. Only the two verify flows read it here, to build
        // privacyText from its masked phone.
        UserDataEntity user = UserManager.getInstance().getUserDataEntity();
        // The title fills the auth page's top bar and prefixes the failure tips. find_pwd, for
        // example, sets the password recovery title.
        if ("find_pwd".equals(comeType)) {
            title = "找回密码";
        } else if ("third_bindphone".equals(comeType)) {
            title = "新用户绑定";
        } else if ("verify_phone_changebind".equals(comeType)) {
            title = "验证绑定手机";
            if (user != null) privacyText = StringUtils2.maskPhone(user.getPhone());
        } else if ("bind_newphone".equals(comeType)) {
            title = "绑定手机号";
        } else if ("verify_phone_setpaypwd".equals(comeType)) {//设置支付密码
            title = "验证绑定手机";
            if (user != null) privacyText = StringUtils2.maskPhone(user.getPhone());
        }
        authStarted = false;
        // Creates authHelper, so the getCurrentCarrierName call on the next line depends on it
        // having run.
        initTokenListeners();
        // Appending "" keeps a null carrier name out of the comparisons. An unrecognised carrier
        // leaves sloganText empty, so the slogan and the carrier row show no text.
        String mobileName = authHelper.getCurrentCarrierName() + "";
        if ("CMCC".equals(mobileName)) {
            sloganText = "中国移动认证";
        } else if ("CUCC".equals(mobileName)) {
            sloganText = "中国联通认证";
        } else if ("CTCC".equals(mobileName)) {
            sloganText = "中国电信认证";
        }
        // The loading dialog stays up until a token callback or one of the navigation handlers
        // dismisses it.
        showLoading("正在请求服务器");
        configAuthUi();
        // Requests the token with a 5000 ms timeout. Results arrive on tokenListener, whose
        // callbacks post their work to the UI thread themselves.
        authHelper.getLoginToken(this, 5000);
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * Safe to call before the first showLoading, since the dialog is only created on demand.
     */
    private void dismissLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    /**
     * Creates the dialog once and reuses it on later calls.
     */
    private void showLoading(String loadingText) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * Registers three custom XML overlays and the UI config on authHelper. The delegates'
     * onViewCreated runs only when the auth page builds its views, so it reads title, sloganText
     * and privacyText as they are at that moment.
     */
    private void configAuthUi() {
        int screenOrientation;
        // API level 26 gets SCREEN_ORIENTATION_BEHIND. Every other level is locked to sensor
        // portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        // Clears any overlays still registered on the helper before this page adds its own set.
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        // The carrier row is added only outside the two verify flows. Those flows show the carrier
        // text through the built-in slogan instead (see the builder branch below).
        if (!("verify_phone_setpaypwd".equals(comeType) || comeType.equals("verify_phone_changebind"))) {
            authHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder().setLayout(R.layout.layout_appname, new UMAbstractPnsViewDelegate() {
                @Override
                public void onViewCreated(View view) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Puts the row under the number field. For these flows getNumFieldOffset
                    // returns 120, so the spacer is 65 + 120 = 185 dp tall.
                    lp.height = ScreenUtils2.dpToPx(mContext, 65 + getNumFieldOffset());
                    findViewById(R.id.space_appname).setLayoutParams(lp);
                    findViewById(R.id.appnameTv).setVisibility(View.GONE);
                    findViewById(R.id.btnLayout).setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 10);
                    // The spacer width is the screen width minus 190 dp. For example, 1080 px at a
                    // density of 3 gives 1080 - 570 = 510 px.
                    lp1.width = ScreenUtils2.getScreenWidth(OneClickVerifyPhoneActivity.this) - ScreenUtils2.dpToPx(mContext, 190);
                    findViewById(R.id.space_btn).setLayoutParams(lp1);
                    TextView btnTv = (TextView) findViewById(R.id.btnTv);
                    btnTv.setText(sloganText);
                    btnTv.setTextColor(Color.parseColor("#999999"));
                    btnTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                }
            }).build());
        }
        // The centre overlay's top margin is 100 dp plus the login button offset, which places it
        // below the one-tap button: 360 dp for most flows and 420 dp for the verify flows.
        authHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder().setLayout(R.layout.layout_oneclick_center, new UMAbstractPnsViewDelegate() {
            @Override
            public void onViewCreated(View view) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                lp.setMargins(ScreenUtils2.dpToPx(mContext, 30), ScreenUtils2.dpToPx(mContext, 100 + getLogBtnOffset()), ScreenUtils2.dpToPx(mContext, 30), 0);
                findViewById(R.id.ll_oneclick_ac).setLayoutParams(lp);
                TextView tv = (TextView) findViewById(R.id.changeBt_oneclick_ac);
                // Clicking this link leaves one-tap mode for the manual screen that matches
                // comeType.
                tv.setText(getOtherPhoneHint());
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissLoading();
                        authHelper.hideLoginLoading();
                        Intent intent = null;
                        // For an unrecognised comeType, intent stays null, so the click only quits
                        // the auth page and finishes.
                        if (comeType.equals("find_pwd")) {
                            intent = new Intent(mContext, FindPasswordByPhoneActivity.class);
                        } else if (comeType.equals("third_bindphone")) {
                            intent = new Intent(mContext, ThirdLoginBindPhoneActivity.class);
                            intent.putExtra("third_login_open_id", openId);
                            intent.putExtra("third_login_type", thirdLoginType);
                            intent.putExtra("third_login_username", username);
                            intent.putExtra("third_login_unionId", unionId);
                            intent.putExtra("third_login_nickname", nickname);
                            intent.putExtra("third_login_gender", gender);
                            intent.putExtra("third_login_usericon", usericon);
                        } else if (comeType.equals("verify_phone_changebind")) {
                            intent = new Intent(mContext, VerifyBindPhoneActivity.class);
                            intent.putExtra("comeType", "oneClick");
                        } else if (comeType.equals("bind_newphone")) {
                            intent = new Intent(mContext, BindPhoneActivity.class);
                        } else if ("verify_phone_setpaypwd".equals(comeType)) {//设置支付密码
                            intent = new Intent(mContext, VerifySetPayPwdActivity.class);
                        }
                        // The auth page is quit before the next screen starts and this activity
                        // finishes, so no auth page is left behind it.
                        authHelper.quitLoginPage();
                        if (intent != null) startActivity(intent);
                        finish();
                    }
                });
                // Only the third-party flow offers binding to an existing account. That click
                // starts BindAccountActivity without quitting the auth page or finishing this
                // activity.
                if (comeType.equals("third_bindphone")) {
                    findViewById(R.id.bind_account_oneclick_ac).setVisibility(View.VISIBLE);
                    findViewById(R.id.bind_account_oneclick_ac).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissLoading();
                            authHelper.hideLoginLoading();
                            Intent intent = new Intent(mContext, BindAccountActivity.class);
                            intent.putExtra("third_login_username", username);
                            intent.putExtra("third_login_unionId", unionId);
                            intent.putExtra("third_login_open_id", openId);
                            intent.putExtra("third_login_type", thirdLoginType);
                            intent.putExtra("third_login_nickname", nickname);
                            intent.putExtra("third_login_gender", gender);
                            startActivity(intent);
                        }
                    });
                } else {
                    findViewById(R.id.bind_account_oneclick_ac).setVisibility(View.GONE);
                }
            }
        }).build());
        authHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder().setLayout(R.layout.layout_onclick_top, new UMAbstractPnsViewDelegate() {
            @Override
            public void onViewCreated(View view) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The spacer takes the status bar height because the UI config lays the page out
                // fullscreen with SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.
                lp.height = NetworkStatusUtil.getStatusBarHeight(OneClickVerifyPhoneActivity.this);
                findViewById(R.id.view_title_oneclick_ac).setLayoutParams(lp);
                TextView tv = (TextView) findViewById(R.id.title_oneclick_ac);
                tv.setText(title);
                TextView desTv = (TextView) findViewById(R.id.des_oneclick_ac);
                // The verify flows explain why the phone is checked and add the masked number from
                // init on a second line. The other flows hide the description.
                if ("verify_phone_setpaypwd".equals(comeType) || comeType.equals("verify_phone_changebind")) {
                    String desTvStr = "";
                    if ("verify_phone_setpaypwd".equals(comeType)) {
                        desTvStr = "为了保障您的支付安全，我们将验证您的手机号码" + "\n";
                    } else {
                        desTvStr = "为了保障您的账号安全，我们将验证您的手机号码" + "\n";
                    }
                    desTv.setVisibility(View.VISIBLE);
                    desTv.setText(desTvStr + privacyText);
                } else {
                    desTv.setVisibility(View.GONE);
                }
                // The close button dismisses loading, quits the auth page and finishes without
                // opening another screen.
                findViewById(R.id.rl_finish_title_oneclick_ac).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissLoading();
                        authHelper.quitLoginPage();
                        finish();
                    }
                });
            }
        }).build());
        UMAuthUIConfig.Builder configBuilder = new UMAuthUIConfig.Builder();
        // The verify flows show the slogan at 230 and the number at 250. The other flows hide the
        // slogan, use getNumFieldOffset (120) for the number and shift it 85 to the left, next to
        // the carrier row added above.
        if ("verify_phone_setpaypwd".equals(comeType) || comeType.equals("verify_phone_changebind")) {
            configBuilder.setSloganHidden(false).setSloganText(sloganText).setSloganTextSize(12).setSloganTextColor(Color.parseColor("#999999")).setSloganOffsetY(230).setNumberSize(27).setNumberColor(Color.parseColor("#222222")).setNumFieldOffsetY(250);
        } else {
            configBuilder.setSloganHidden(true).setNumFieldOffsetY(getNumFieldOffset()).setNumberFieldOffsetX(-85);
        }
        // These settings apply to both branches. setPrivacyState uses privacyChecked, which is
        // false on entry, so the checkbox starts unticked unless the listener changed it first.
        authHelper.setAuthUIConfig(
                configBuilder.setStatusBarColor(Color.WHITE)
                        .setLightColor(true)
                        .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                        .setNavHidden(true)
                        .setWebNavTextColor(Color.BLACK)
                        .setWebNavReturnImgPath(getResources().getResourceName(R.mipmap.icon_arrow_left))
                        .setLogoHidden(true)
                        .setNumberSize(27)
                        .setNumberColor(Color.parseColor("#222222"))
                        .setLogBtnText(getOneClickHint())
                        .setLogBtnHeight(45)
                        .setLogBtnOffsetY(getLogBtnOffset())
                        .setLogBtnBackgroundPath("loginbtn_bg")
                        .setSwitchAccHidden(true)
                        .setAppPrivacyOne("《用户协议》", ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getService_provision_content())
                        .setAppPrivacyTwo("《隐私政策》", ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getPrivacy_policy())
                        .setAppPrivacyColor(Color.GRAY, Color.parseColor("#507DAF"))
                        .setPrivacyBefore("点击按钮即表示阅读并同意 ")
                        .setPrivacyState(privacyChecked)
                        .setCheckboxHidden(false)
                        .setAuthPageActIn("in_activity", "out_activity")
                        .setAuthPageActOut("in_activity", "out_activity")
                        .setVendorPrivacyPrefix("《")
                        .setVendorPrivacySuffix("》")
                        .setPrivacyOffsetY_B(15)
                        .setScreenOrientation(screenOrientation)
                        .create());
    }

    /**
     * Vertical offset in dp of the number field. The carrier row's spacer height is derived from
     * it as 65 plus this value.
     */
    private int getNumFieldOffset() {
        if (!("verify_phone_setpaypwd".equals(comeType) || comeType.equals("verify_phone_changebind"))) {
            return 120;
        } else {
            return 140;
        }
    }

    /**
     * Login button offset in dp: 260 normally and 320 for the verify flows. The centre overlay's
     * top margin adds 100 to it.
     */
    private int getLogBtnOffset() {
        if (!("verify_phone_setpaypwd".equals(comeType) || comeType.equals("verify_phone_changebind"))) {
            return 260;
        } else {
            return 320;
        }
    }

    /**
     * Label for the link to the manual flow. It is empty for an unrecognised comeType.
     */
    private String getOtherPhoneHint() {
        String other = "";
        if (comeType.equals("find_pwd")) {
            other = "其他手机号码找回";
        } else if (comeType.equals("third_bindphone")) {
            other = "其他手机号码绑定";
        } else if (comeType.equals("verify_phone_changebind")) {
            other = "其他手机号码验证";
        } else if (comeType.equals("bind_newphone")) {
            other = "其他手机号码绑定";
        } else if ("verify_phone_setpaypwd".equals(comeType)) {
            other = "其他手机号码验证";
        }
        return other;
    }

    /**
     * Text of the one-tap button, chosen per flow in the same way as the link label.
     */
    private String getOneClickHint() {
        String other = "";
        if (comeType.equals("find_pwd")) {
            other = "本机号码一键找回";
        } else if (comeType.equals("third_bindphone")) {
            other = "本机号码一键绑定";
        } else if (comeType.equals("verify_phone_changebind")) {
            other = "本机号码一键验证";
        } else if (comeType.equals("bind_newphone")) {
            other = "本机号码一键绑定";
        } else if ("verify_phone_setpaypwd".equals(comeType)) {
            other = "本机号码一键验证";
        }
        return other;
    }

    /**
     * Builds the token, pre-login and click listeners and hands them to
     * VerifyUtil.createVerifyHelper, which returns the helper stored in authHelper.
     */
    private void initTokenListeners() {
        tokenListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(final String s) {
                // The work is posted to the UI thread because it touches dialogs and starts
                // activities.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String logStr = "onTokenSuccess:" + s;
                        // The loading dialog is dismissed only when the auth page activity is both
                        // open and visible. Otherwise it is left showing.
                        if (AppContext.isActivityOpen(LoginAuthActivity.class) && AppContext.isActivityVisible(LoginAuthActivity.class)) {
                            dismissLoading();
                        }
                        try {
                            final UMTokenRet tokenInfo = JSON.parseObject(s, UMTokenRet.class);
                            if (tokenInfo != null) {
                                String code = tokenInfo.getCode();
                                // Only code 600000 continues to the decode request. Any other code
                                // arriving in a success callback is ignored.
                                if ("600000".equals(code)) {
                                    token = tokenInfo.getToken();
                                    String token = tokenInfo.getToken();
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("token", token);
                                    // The server decodes the token into umeng_record_id and the
                                    // mobile. The record id is what every later request and
                                    // forwarded intent in this activity sends.
                                    ApiClient.getInstance().create(UserApi.class).umengTokenDecode(params).enqueue(new ApiCallback<BaseEntity<UmengTokenDecodeEntity>>() {
                                        @Override
                                        public void onAfter() {
                                        }

                                        @Override
                                        public void onSuc(BaseEntity<UmengTokenDecodeEntity> result) {
                                            umengRecordId = result.getData().getUmeng_record_id();
                                            phone = result.getData().getMobile();
                                            // For find_pwd and third_bindphone, has_account == 1
                                            // chooses the route. The remaining flows go on to
                                            // server requests that quit the auth page when they
                                            // succeed.
                                            if (comeType.equals("find_pwd")) {
                                                if (1 == result.getData().getHas_account()) {//此账号用户已经存在
                                                    Intent intent = new Intent(mContext, SetNewPasswordActivity.class);
                                                    intent.putExtra("comeType", "umeng");
                                                    intent.putExtra("umeng_record_id", umengRecordId);
                                                    startActivity(intent);
                                                    authHelper.hideLoginLoading();
                                                    authHelper.quitLoginPage();
                                                    finish();
                                                } else {//此账号用户不存在，操作提示不存在
                                                    // The auth page stays open, so the user can try the
                                                    // manual link or close it.
                                                    authHelper.hideLoginLoading();
                                                    Toast.makeText(mContext, "该手机号对应的账号不存在", Toast.LENGTH_SHORT).show();
                                                }
                                            } else if (comeType.equals("third_bindphone")) {
                                                authHelper.hideLoginLoading();
                                                if (1 == result.getData().getHas_account()) {//此账号用户已经存在，弹框提示
                                                    // The decoded username is shown in a dialog that is
                                                    // built on the auth context.
                                                    showAccountRegisteredDialog(result.getData().getUsername());
                                                } else {//此账号用户不存在，跳转第三方登录填写用户信息页面
                                                    Intent intent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                                                    intent.putExtra("comeType", "umeng");
                                                    intent.putExtra("umeng_record_id", umengRecordId);
                                                    intent.putExtra("third_login_unionId", unionId);
                                                    intent.putExtra("third_login_open_id", openId);
                                                    intent.putExtra("third_login_type", thirdLoginType);
                                                    intent.putExtra("third_login_username", username);
                                                    intent.putExtra("third_login_nickname", nickname);
                                                    intent.putExtra("third_login_gender", gender);
                                                    intent.putExtra("third_login_usericon", usericon);
                                                    authHelper.quitLoginPage();
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            } else if (comeType.equals("verify_phone_changebind")) {
                                                submitPhoneChange();
                                            } else if (comeType.equals("bind_newphone")) {
                                                fetchBindInfo();
                                            } else if ("verify_phone_setpaypwd".equals(comeType)) {
                                                submitPhoneChange();
                                            }
                                            // Listeners and overlays are detached after every
                                            // successful decode, even while the follow-up requests
                                            // are still pending.
                                            authHelper.setAuthListener(null);
                                            authHelper.setUIClickListener(null);
                                            authHelper.removeAuthRegisterViewConfig();
                                            authHelper.removeAuthRegisterXmlConfig();
                                        }

                                        @Override
                                        public void onFail(Call<BaseEntity<UmengTokenDecodeEntity>> call, Throwable t, int httpCode) {
                                            // A failed decode only hides the button spinner and
                                            // leaves the auth page open.
                                            authHelper.hideLoginLoading();
                                        }

                                        @Override
                                        public void onOtherRet(BaseEntity<UmengTokenDecodeEntity> result, int httpCode) {
                                            authHelper.hideLoginLoading();
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onTokenFailed(final String s) {
                String logStr = "onTokenFailed:" + s;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both spinners are hidden first, whatever the code.
                        authHelper.hideLoginLoading();
                        dismissLoading();
                        try {
                            UMTokenRet ret = JSON.parseObject(s, UMTokenRet.class);
                            if (ret != null) {
                                String code = ret.getCode();
                                // Code 700000 closes both the auth page and this activity, with no
                                // fallback screen.
                                if ("700000".equals(code)) {
                                    authHelper.quitLoginPage();
                                    finish();
                                } else {
                                    Intent intent = null;
                                    // Any other failure is reported with the helper version,
                                    // carrier text, code and message before the fallback is
                                    // chosen.
                                    VerifyUtil.reportOneClickError(mContext, authHelper.getVersion(), sloganText, code, ret.getMsg());
                                    if (comeType.equals("find_pwd")) {
                                        intent = new Intent(mContext, FindPasswordByPhoneActivity.class);
                                    } else if (comeType.equals("third_bindphone")) {
                                        intent = new Intent(mContext, ThirdLoginBindPhoneActivity.class);
                                        intent.putExtra("third_login_unionId", unionId);
                                        intent.putExtra("third_login_open_id", openId);
                                        intent.putExtra("third_login_type", thirdLoginType);
                                        intent.putExtra("third_login_username", username);
                                        intent.putExtra("third_login_nickname", nickname);
                                        intent.putExtra("third_login_gender", gender);
                                        intent.putExtra("third_login_usericon", usericon);
                                    } else if (comeType.equals("verify_phone_changebind")) {
                                        intent = new Intent(mContext, VerifyBindPhoneActivity.class);
                                        intent.putExtra("comeType", "oneclick");
                                        // umengRecordId is set only by a successful decode, so it
                                        // can still be null when this extra is added.
                                        intent.putExtra("umeng_record_id", umengRecordId);
                                    } else if (comeType.equals("bind_newphone")) {
                                        intent = new Intent(mContext, BindPhoneActivity.class);
                                    } else if ("verify_phone_setpaypwd".equals(comeType)) {
                                        // In the pay password flow, a preceding click code 700002
                                        // switches the fallback to the retry dialog, which guards
                                        // itself with authStarted. Otherwise the fallback goes
                                        // straight to manual verification.
                                        if (payRetryFlag) {
                                            payRetryFlag = false;
                                            showRetryDialog();
                                        } else {
                                            intent = new Intent(mContext, VerifySetPayPwdActivity.class);
                                        }
                                    }
                                    // authStarted lets only the first failure open a fallback
                                    // screen. Later failures fall through and leave the auth page
                                    // as it is.
                                    if (intent != null && !authStarted) {
                                        authStarted = true;
                                        // The pay password flow skips the tip.
                                        // showSwitchFailedToast itself shows nothing unless
                                        // payRetryFlag is still set.
                                        if (!"verify_phone_setpaypwd".equals(comeType)) {
                                            showSwitchFailedToast();
                                        }
                                        authHelper.hideLoginLoading();
                                        authHelper.quitLoginPage();
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        // Pre-login results are received and posted to the UI thread, but nothing is done with
        // them.
        UMPreLoginResultListener preLoginResultListener = new UMPreLoginResultListener() {
            @Override
            public void onTokenSuccess(final String vendor) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void onTokenFailed(final String vendor, final String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String resultStr = vendor + "\n" + s;
                    }
                });
            }
        };
        // Handles auth page clicks by their code. Codes other than the two below are ignored.
        UMAuthUIControlClickListener clickListener = new UMAuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                if ("700002".equals(code)) {
                    // Arms the retry path for the next failure and allows a fallback to be
                    // launched again.
                    payRetryFlag = true;
                    authStarted = false;
                } else if ("700003".equals(code)) {
                    try {
                        JSONObject jObj = new JSONObject(jsonObj);
                        // Remembers the checkbox state. A payload without isChecked throws
                        // JSONException, which is caught and leaves the previous value.
                        privacyChecked = jObj.getBoolean("isChecked");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                String resultStr = code + "\n" + jsonObj;
            }
        };
        // From here on, the token result, pre-login and click callbacks are delivered to the
        // listeners built above.
        authHelper = VerifyUtil.createVerifyHelper(this, tokenListener, preLoginResultListener, clickListener);
    }

    /**
     * Serves both verify flows. It sends the decoded record with type 8 to verifyPhoneCode and, on
     * success, moves on to binding a new phone or setting a pay password.
     */
    private void submitPhoneChange() {
        Map<String, Object> params = new HashMap<>();
        try {
            params.put("type", 8);
            params.put("umeng_record_id", umengRecordId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.getInstance().create(WalletApi.class).verifyPhoneCode(params).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                // The button spinner is hidden in onAfter. The outcome handlers below do not hide
                // it themselves.
                authHelper.hideLoginLoading();
            }

            @Override
            public void onSuc(BaseEntity<String> result) {
                // Success quits the auth page and opens the next step: BindPhoneActivity after
                // changebind, NewSetPayPwdActivity after setpaypwd.
                authHelper.quitLoginPage();
                if (comeType.equals("verify_phone_changebind")) {
                    startActivity(new Intent(mContext, BindPhoneActivity.class));
                } else if ("verify_phone_setpaypwd".equals(comeType)) {
                    startActivity(new Intent(mContext, NewSetPayPwdActivity.class));
                }
                finish();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
            }

            // A non-success reply offers the retry dialog only in the pay password flow. The
            // changebind flow stays on the auth page.
            @Override
            public void onOtherRet(BaseEntity<String> result, int httpCode) {
                if ("verify_phone_setpaypwd".equals(comeType)) {
                    showRetryDialog();
                }
            }
        });
    }

    /**
     * Asks changePlatformPre whether the decoded number already belongs to a user before binding
     * it to the current account.
     */
    private void fetchBindInfo() {
        int type = 1;
        // type is 1 without a session and 3 with one. It is passed on unchanged to the bind
        // request or to the exception screen.
        if (!TextUtils.isEmpty(UserManager.getInstance().getSessionId())) {
            type = 3; //已登录用户
        }
        Map<String, Object> params = new HashMap<>();
        params.put("umeng_record_id", umengRecordId);
        // Copied to an effectively final local so that the anonymous callback can read it.
        int finalType = type;
        ApiClient.getInstance().create(UserApi.class).changePlatformPre(params).enqueue(new ApiCallback<BaseEntity<BindInfoEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onSuc(BaseEntity<BindInfoEntity> result) {
                // A user_id of 0 goes straight to the bind. Any other id sends the conflict
                // details to BindExceptionActivity instead.
                if (result.getData().getUser_id() == 0) {
                    submitBindPhone(finalType);
                } else {
                    authHelper.hideLoginLoading();
                    BindInfoEntity bean = result.getData();
                    // The server data is extended with the phone, record id and type, and
                    // open_national is set to false before it is passed on.
                    bean.setPhone(phone);
                    bean.setUmeng_record_id(umengRecordId);
                    bean.setBindType(finalType);
                    bean.setOpen_national(false);
                    Intent intent = new Intent(mContext, BindExceptionActivity.class);
                    intent.putExtra("beanData", bean);
                    startActivity(intent);
                    authHelper.quitLoginPage();
                    finish();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<BindInfoEntity>> call, Throwable t, int httpCode) {
                authHelper.hideLoginLoading();
            }

            @Override
            public void onOtherRet(BaseEntity<BindInfoEntity> result, int httpCode) {
                authHelper.hideLoginLoading();
            }
        });
    }

    /**
     * Binds the decoded number through changeMobile, using the type that fetchBindInfo chose.
     */
    private void submitBindPhone(int finalType) {
        Map<String, Object> params = new HashMap<>();
        params.put("umeng_record_id", umengRecordId);
        params.put("type", finalType);
        ApiClient.getInstance().create(UserApi.class).changeMobile(params).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                authHelper.hideLoginLoading();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onSuc(BaseEntity<String> result) {
                // Writes the new phone into the cached user, clears country and intel code, and
                // saves it. It then calls clearUserInfo and removes the web cookies.
                UserDataEntity curUser = UserManager.getInstance().getUserDataEntity();
                curUser.setPhone(phone + "");
                curUser.setCountry("");
                curUser.setIntelcode("");
                LocalDatabase.getInstance().saveUser(curUser);
                AppSettings.getInstance().clearUserInfo();
                SystemCookieUtil.removeCookie();
                // Other bus subscribers receive BindSuccessEvent, and result code 109 is returned
                // to the activity that started this one.
                MyApplication.getBus().post(new BindSuccessEvent());
                // The toast is posted through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "绑定成功", Toast.LENGTH_SHORT).show();
                    }
                });
                authHelper.quitLoginPage();
                setResult(109);
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<String> result, int httpCode) {
            }
        });
    }

    /**
     * className receives the username from the decode response and is placed in the dialog text.
     */
    private void showAccountRegisteredDialog(String className) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (registeredDialog == null) {
                        // The dialog is built on MyApplication.umAuthContext rather than on this
                        // activity, and it is kept for reuse. If anything throws, a toast with the
                        // same text is shown instead.
                        Context context = MyApplication.umAuthContext;
                        if (context != null) {
                            registeredDialog = new CommonDialog.Builder(context).setContentView2(R.layout.dialog_custom).setThemeResId(R.style.DialogTheme).setScrollableStyledText(R.id.content, "该手机已被 " + className + " 注册", 17, Color.parseColor("#000000"), false).setCancelable(false).setStyledTextClick(R.id.cancel, "取消", 17, Color.parseColor("#007AFF"), false, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    registeredDialog.dismiss();
                                }
                            }).setStyledTextListener(R.id.ok, "前去登录", 17, Color.parseColor("#007AFF"), true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Going to login quits the auth page and this activity before
                                    // opening LoginActivity.
                                    registeredDialog.dismiss();
                                    authHelper.hideLoginLoading();
                                    dismissLoading();
                                    authHelper.quitLoginPage();
                                    startActivity(new Intent(mContext, LoginActivity.class));
                                    finish();
                                }
                            }).create();
                        }
                    }
                    registeredDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "该手机已被 " + className + " 注册", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Returns at once if a fallback was already launched. Otherwise it sets authStarted before
     * posting, so repeated failures show the dialog only once.
     */
    private void showRetryDialog() {
        try {
            if (authStarted) return;
            authStarted = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (failDialog == null) {
                        Context context = MyApplication.umAuthContext;
                        if (context != null) {
                            // The cancel button closes the dialog, the auth page and this
                            // activity. The other button goes to VerifySetPayPwdActivity for
                            // manual verification.
                            failDialog = new CommonDialog.Builder(context).setContentView2(R.layout.dialog_custom).setThemeResId(R.style.DialogTheme).setScrollableStyledText(R.id.content, "一键验证失败去试试手动验证哦", 12, Color.parseColor("#000000"), false).setCancelable(false).setStyledTextClick(R.id.cancel, "取消", 17, Color.parseColor("#007AFF"), false, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    failDialog.dismiss();
                                    authHelper.hideLoginLoading();
                                    dismissLoading();
                                    authHelper.quitLoginPage();
                                    finish();
                                }
                            }).setStyledTextListener(R.id.ok, "前往", 17, Color.parseColor("#007AFF"), true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    failDialog.dismiss();
                                    authHelper.hideLoginLoading();
                                    dismissLoading();
                                    authHelper.quitLoginPage();
                                    startActivity(new Intent(mContext, VerifySetPayPwdActivity.class));
                                    finish();
                                }
                            }).create();
                        }
                    }
                    failDialog.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // If posting fails, a tip built from the title is shown instead.
            PopupHelper.getInstance().showTip(mContext, title + "失败\n请选择其他方式！");
        }
    }

    /**
     * Shows the switch tip at most once for each time payRetryFlag is armed.
     */
    private void showSwitchFailedToast() {
        if (payRetryFlag) {
            payRetryFlag = false;
            PopupHelper.getInstance().showTip(mContext, title + "失败\n切换到其他方式！");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Back closes the auth page together with this activity. onEvent reuses this path.
     */
    @Override
    public void onBackPressed() {
        dismissLoading();
        authHelper.hideLoginLoading();
        authHelper.quitLoginPage();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus, matching the registration at the start of init.
        MyApplication.getBus().unregister(this);
    }

    /**
     * A CloseLoginEvent posted elsewhere closes this screen the same way as pressing back.
     */
    public void onEvent(CloseLoginEvent event) {
        onBackPressed();
    }
}
