/*
 * Runs a one-tap phone-number login through the UMVerifyHelper SDK's own auth page, with fallback
 * to other login screens and QQ, WeChat or Weibo login. initData reads the backup mode, registers
 * on the app bus and shows a loading dialog, then calls startAuthFlow once app settings are
 * loaded. startAuthFlow creates the helper and its listeners, picks a carrier label, registers the
 * page layouts and asks for a token with a 5000 ms timeout. A token is decoded by the server into
 * a mobile number and record id, and bindMobile then logs in. Token failures go through
 * fallbackToOtherLogin. The privacyChecked, isFinalAttempt, lastFailTimeMillis and failTipPending
 * fields tie the SDK callbacks together.
 */
package com.belrivel.forum.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.login.LoginSmsActivity;
import com.belrivel.forum.activity.login.ThirdLoginBindPhoneActivity;
import com.belrivel.forum.activity.login.ThirdLoginFillUserInfoActivity;
import com.belrivel.forum.entity.login.v5_0.UmengTokenDecodeEntity;
import com.belrivel.forum.js.system.SystemCookieUtil;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMActivityResultListener;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;
import com.wangjing.dbhelper.model.UserDataEntity;

import app.util.DeviceInfo;
import app.net.callback.ApiCallback;
import app.util.NetworkStatusUtil;
import app.dialog.ProgressDialogs;
import app.dialog2.LoadingDialog;
import app.util2.ScreenUtils2;
import app.util2.AppContext;
import app.util2.ResourceUtils;
import app.util2.DeviceUtils;
import app.util2.Logger;
import app.chat.notify.ThirdPartyLogin;
import app.chat.notify.VerifyUtil;
import app.chat.notify.AccountManager;
import app.chat.notify.Navigator;
import app.lib.shared.popup.PopupHelper;
import app.api2.UserApi;
import app.event.PaiRefreshEvent;
import app.network.ApiClient;
import app.setting.base.AppSettings;
import app.setting.base.BaseSettingListener;
import app.stat.StatProviderHolder;
import app.database.LocalDatabase;
import app.database.user.UserManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Shows no screen of its own: the visible page is built by the SDK from the layouts and config
 * that configAuthUi registers. The verifyHelper field stays null until startAuthFlow runs
 * initAuthListeners.
 */
public class OneClickLoginFragment extends BaseFragment {
    /**
     * Holds the most recent native third-party login helper so onDestroy can dismiss its progress.
     * Each native QQ, WeChat or Weibo tap replaces it.
     */
    private ThirdPartyLogin shareHelper;

    private boolean isAuthShowing;

    /**
     * Set in getLayoutId. The value "1" picks the light theme with dark text. Any other value,
     * null included, picks the white-on-background theme.
     */
    private String loginStyle;

    /**
     * Static, so every instance shares it, and the latest newInstance call overwrites it. The
     * value "pwd" hides the switch-account entry and sends any fallback straight to SMS login.
     */
    private static String comeType;

    /**
     * Created lazily by showLoadingDialog and reused after that. dismissLoadingDialog does nothing
     * while it is still null.
     */
    private LoadingDialog loadingDialog;


    /**
     * Created on the first web login event and reused after that. The thirdLogin onAfter callback
     * cancels it.
     */
    private Toast toast;

    /**
     * Built once in initData. submitThirdPartyLogin shows it while the third-party login request
     * runs.
     */
    private ProgressDialog progressDialog;
    /**
     * Filled from the token-decode response before bindMobile sends it back to the server, so it
     * must be set before bindMobile runs.
     */
    private String umengRecordId;

    /**
     * Read from remote config in initData, with BACKUP_MODE_LOGIN as the value if the config chain
     * throws. It chooses the screen fallbackToOtherLogin opens when comeType is not "pwd".
     */
    private int backupLoginMode;

    /**
     * Static, so it keeps the code of the most recent token failure across instances. The same
     * value is passed to VerifyUtil.reportOneClickError.
     */
    public static String lastErrorCode = "";//错误代码

    /**
     * Stays empty unless startAuthFlow recognises the carrier code. It becomes the slogan text on
     * the auth page.
     */
    private String carrierName = "";


    /**
     * Becomes true only when a token success callback carries "600001". After that, a failure
     * skips the 5-second throttle and always ends on the auth page.
     */
    private boolean isFinalAttempt = false;

    /**
     * Time of the previous non-final token failure. It starts at 0, so the first failure always
     * passes the more-than-5000 ms test. For example, a first failure at 10000 ms triggers
     * fallback, and a second one at 12000 ms (2000 ms later) does not.
     */
    private long lastFailTimeMillis = 0;

    /**
     * Armed by click code "700002" and consumed by fallbackToOtherLogin. The failure tip is
     * therefore shown at most once per arming.
     */
    private boolean failTipPending = false;

    /**
     * Values of backupLoginMode that fallbackToOtherLogin handles. Mode 3 is matched inline there,
     * and any other value falls to the default branch.
     */
    private static final int BACKUP_MODE_LOGIN = 1;
    private static final int BACKUP_MODE_WX_LOGIN = 2;

    //SDK控制类
    private UMVerifyHelper verifyHelper;

    //AccessToken申请结果回调接口，获取登录Token, AccessToken
    private UMTokenResultListener tokenResultListener;

    /**
     * Mirrors the SDK page's privacy checkbox, updated only by click code "700003". It starts
     * false, seeds setPrivacyState on each configAuthUi call, and gates the three third-party
     * buttons.
     */
    private boolean privacyChecked = false;

    /**
     * Static gateways to private state and actions, for code that holds a fragment reference but
     * sits outside this class. This one runs the whole login completion in finishLoginSuccess.
     */
    public static void accessFinishLoginSuccess(OneClickLoginFragment fragment, UserDataEntity userData, String phoneNumber) {
        fragment.finishLoginSuccess(userData, phoneNumber);
    }

    public static String accessUmengRecordId(OneClickLoginFragment fragment) {
        return fragment.umengRecordId;
    }

    public static UMVerifyHelper getVerifyHelper(OneClickLoginFragment fragment) {
        return fragment.verifyHelper;
    }

    public static String getCarrierName(OneClickLoginFragment fragment) {
        return fragment.carrierName;
    }

    public static void triggerDismissLoadingDialog(OneClickLoginFragment fragment) {
        fragment.dismissLoadingDialog();
    }

    /**
     * Rebuilds the SDK page: clears earlier registrations, then registers the app-name, title and
     * center layouts, a third-party layout if any platform is enabled, and finally the page
     * config. It reads carrierName, loginStyle, comeType and privacyChecked, so startAuthFlow must
     * set carrierName first.
     */
    private void configAuthUi() {
        // Removing the old registrations first means a repeat call does not stack duplicate
        // layouts on the page.
        verifyHelper.removeAuthRegisterXmlConfig();
        verifyHelper.removeAuthRegisterViewConfig();

        //中间设置appName标题
        verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_appname, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        // A fixed 190 dp spacer sets the vertical position of the app name.
                        layoutParams.height = ScreenUtils2.dp2px(context,190);
                        findViewById(R.id.space_appname).setLayoutParams(layoutParams);
                        TextView appnameTv = ((TextView) findViewById(R.id.appnameTv));
                        if ("1".equals(loginStyle)) {
                            appnameTv.setTextColor(Color.parseColor("#222222"));
                        }else {
                            appnameTv.setTextColor(Color.WHITE);
                        }
                        appnameTv.setText(getString(R.string.app_name));
                    }
                }).build());
        // Portrait following the sensor on every API level except Build.VERSION_CODES.O, which
        // uses SCREEN_ORIENTATION_BEHIND instead. The choice is applied by setScreenOrientation at
        // the end of the config.
        int type = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            type = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }
        //添加title布局
        verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.title_onclicklogin, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // 添加 statusbar
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The page is laid out with SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, so this
                        // spacer, sized to the status bar height, keeps the title row below the
                        // status bar.
                        layoutParams.height = NetworkStatusUtil.getStatusBarHeight(getActivity());
                        findViewById(R.id.view_title_oneclick).setLayoutParams(layoutParams);

                        // Hides the back title and shows a close icon instead, with a darker icon
                        // for style "1".
                        findViewById(R.id.back_title_oneclick).setVisibility(View.GONE);
                        ImageView backiv = ((ImageView)findViewById(R.id.backiv_title_oneclick));
                        backiv.setVisibility(View.VISIBLE);
                        if ("1".equals(loginStyle)) {
                            backiv.setImageResource(R.mipmap.icon_close_25);
                        }else {
                            backiv.setImageResource(R.mipmap.icon_close);
                        }
                        // Closing tears down in order: the fragment's dialog, the SDK loading
                        // spinner, the SDK page, then the host activity, opening the home screen
                        // only if a user is logged in.
                        findViewById(R.id.rl_finish_title_oneclick).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissLoadingDialog();
                                verifyHelper.hideLoginLoading();
                                verifyHelper.quitLoginPage();
                                finishAndGoHome();
                            }
                        });
                    }
                }).build());

        //控制center布局
        verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_oneclick_center, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(final View view) {
                        //设置监听器获得自定义按钮的view
                        findViewById(R.id.bind_account_oneclick_ac).setVisibility(View.GONE);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        // -1 is RelativeLayout.TRUE, so the row is centred horizontally.
                        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,-1);
                        // 30 dp side margins and a fixed 385 dp top margin set where the
                        // alternate-login row sits on the SDK page.
                        layoutParams.setMargins(ScreenUtils2.dp2px(context, 30), ScreenUtils2.dp2px(context, 385),ScreenUtils2.dp2px(context, 30),0);
                        findViewById(R.id.ll_oneclick_ac).setLayoutParams(layoutParams);
                        TextView changeBt = (TextView) findViewById(R.id.changeBt_oneclick_ac);
                        changeBt.setText("其他手机号码登录");
                        if ("1".equals(loginStyle)) {
                            changeBt.setTextColor(Color.parseColor("#222222"));
                            changeBt.setBackgroundResource(R.drawable.bg_new_find_pwd);
                        }else {
                            changeBt.setTextColor(Color.WHITE);
                            changeBt.setBackgroundResource(R.drawable.login_account_bg);
                        }
                        // Opens SMS login first and then finishes the host, so the SMS screen
                        // replaces the login flow rather than stacking on it.
                        changeBt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dismissLoadingDialog();
                                        verifyHelper.hideLoginLoading();
                                        verifyHelper.quitLoginPage();
                                        startActivity(new Intent(context, LoginSmsActivity.class));
                                        finishAndGoHome();
                                    }
                                });

                    }
                }).build());


        // 第三方登录按钮
        boolean hasQq = ResourceUtils.getBooleanResource(R.string.has_qq);
        // Each flag is a boolean resource. The third-party layout is registered only when at least
        // one of the three flags is true.
        boolean hasWeixin = ResourceUtils.getBooleanResource(R.string.has_weixin);
        boolean hasWeibo = ResourceUtils.getBooleanResource(R.string.has_weibo);
        if (hasQq || hasWeixin || hasWeibo) {
            verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                    .setLayout(getThirdLoginLayoutId(), new UMAbstractPnsViewDelegate() {
                        @Override
                        public void onViewCreated(View view) {
                            RelativeLayout.LayoutParams spaceParams = new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Integer arithmetic: the division runs before the multiplication,
                            // then 60 dp is added. For example, a value of 13 gives 13/6=2, then
                            // 2*4=8, then 8 + dp(60). Any value below 6 adds nothing.
                            spaceParams.height = DeviceInfo.getNetworkType()/6*4 + ScreenUtils2.dp2px(context, 60);
                            findViewById(R.id.space_cuslogin).setLayoutParams(spaceParams);


                            TextView thirdTips = ((TextView) findViewById(R.id.tv_third_cuslogin));
                            if ("1".equals(loginStyle)) {
                                thirdTips.setTextColor(Color.parseColor("#999999"));
                            }else {
                                thirdTips.setTextColor(Color.WHITE);
                            }

                            // Each of the three buttons is hidden when its flag is false.
                            // Otherwise its click runs the matching login only after the SDK
                            // checkbox has been ticked.
                            if (!hasWeixin) {
                                findViewById(R.id.btn_weixin_cuslogin).setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.btn_weixin_cuslogin).setVisibility(View.VISIBLE);
                                findViewById(R.id.btn_weixin_cuslogin).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // privacyChecked changes only through the SDK click code
                                        // "700003", so this tip keeps appearing until the checkbox
                                        // on the SDK page has been ticked.
                                        if (privacyChecked) {
                                            loginWithWeixin();
                                        }else {
                                            PopupHelper.getInstance().showTip(context, "尚未同意底部的《服务条款》和《隐私政策》");
                                        }
                                    }
                                });
                            }

                            if (!hasQq) {
                                findViewById(R.id.btn_qq_cuslogin).setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.btn_qq_cuslogin).setVisibility(View.VISIBLE);
                                findViewById(R.id.btn_qq_cuslogin).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (privacyChecked) {
                                            loginWithQq();
                                        }else {
                                            PopupHelper.getInstance().showTip(context, "尚未同意底部的《服务条款》和《隐私政策》");
                                        }
                                    }
                                });
                            }

                            if (!hasWeibo) {
                                findViewById(R.id.btn_weibo_cuslogin).setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.btn_weibo_cuslogin).setVisibility(View.VISIBLE);
                                findViewById(R.id.btn_weibo_cuslogin).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (privacyChecked) {
                                            loginWithWeibo();
                                        }else {
                                            PopupHelper.getInstance().showTip(context, "尚未同意底部的《服务条款》和《隐私政策》");
                                        }
                                    }
                                });
                            }

                        }
                    }).build());
        }

        // Settings shared by both styles come first. Colours and backgrounds are then added per
        // loginStyle before the config is built.
        UMAuthUIConfig.Builder builder = new UMAuthUIConfig.Builder();
        builder
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                // 导航栏配置
                .setNavHidden(true)
                .setWebNavTextColor(Color.BLACK)
                .setWebNavReturnImgPath(context.getResources().getResourceName(R.mipmap.icon_arrow_left))
                // Logo
                .setLogoHidden(false)
                .setLogoImgPath("img_abouts")
                .setLogoWidth(80)
                .setLogoHeight(80)
                // 号码栏
                .setSloganText(carrierName)
                .setSloganTextSize(15)
                .setSloganOffsetY(200)
                .setNumberSize(22)
                .setNumFieldOffsetY(220)
                // 登录按钮
                .setLogBtnText("本机号码一键登录")
                .setLogBtnHeight(45)
                .setLogBtnOffsetY(290)
                // 切换账号
                .setSwitchAccHidden(isSwitchAccountHidden())
                .setSwitchAccText("账号密码登录")
                .setSwitchAccTextSize(15)
                .setSwitchOffsetY(420)

                // 协议
                .setAppPrivacyOne("《用户协议》", ConfigProvider.getInstance(context).getConfig()
                        .getOther_setting().getCopywriting().getService_provision_content())
                .setAppPrivacyTwo("《隐私政策》", ConfigProvider.getInstance(context).getConfig().getOther_setting()
                        .getCopywriting().getPrivacy_policy())
                .setPrivacyBefore("点击按钮即表示阅读并同意 ")
                .setPrivacyState(privacyChecked)
                .setCheckboxHidden(false)

                // 页面弹入/弹出效果 使用自定义动画文件
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《").setVendorPrivacySuffix("》")
                .setPrivacyOffsetY_B(15)
                .setScreenOrientation(type);//设置横竖屏
        // Style "1" gives a white status bar with light-mode icons and dark text. Otherwise the
        // skin background image is used, with a transparent status bar and white text.
        if ("1".equals(loginStyle)) {
            builder
                    .setStatusBarColor(Color.WHITE) //设置状态栏的颜色
                    .setLightColor(true)
                    .setSloganTextColor(Color.parseColor("#999999"))
                    .setNumberColor(Color.parseColor("#222222"))
                    .setLogBtnBackgroundPath("loginbtn_bg")
                    .setSwitchAccTextColor(Color.parseColor("#507DAF"))
                    .setAppPrivacyColor(Color.GRAY,Color.parseColor("#507DAF"));
        }else {
            builder
                    .setPageBackgroundPath("qf_skin_login_bg_png")
                    .setStatusBarColor(Color.TRANSPARENT) //设置状态栏的颜色
                    .setLightColor(false)
                    .setSloganTextColor(Color.WHITE)
                    .setNumberColor(Color.WHITE)
                    .setLogBtnBackgroundPath("loginbtn_bg")
                    .setSwitchAccTextColor(Color.WHITE)
                    .setAppPrivacyColor(Color.WHITE,Color.WHITE);

        }
        // Applied last, after all XML layouts are registered. getLoginToken in startAuthFlow then
        // opens the page with this config.
        verifyHelper.setAuthUIConfig(builder.create());
    }

    /**
     * Style "1" uses the variant without a background. Any other style keeps the default layout.
     */
    private int getThirdLoginLayoutId() {
        int layout = R.layout.custom_third_login;
        try {
            if ("1".equals(loginStyle)) {
                layout =  R.layout.custom_third_login_nobg;
            }
        } catch (Exception e) {

        }
        return layout;
    }

    /**
     * The order matters: initAuthListeners creates verifyHelper, the carrier lookup and
     * configAuthUi both use it, and configAuthUi reads carrierName. Only after that is the token
     * requested.
     */
    private void startAuthFlow() {
        //初始化监听器
        initAuthListeners();

        // Appending "" turns a null carrier into "null", so the comparisons never throw. An
        // unrecognised code leaves carrierName unchanged, which is empty on the first run.
        String type = verifyHelper.getCurrentCarrierName()+"";
        if( "CMCC".equals(type)){
            carrierName = "中国移动认证";
        }else if("CUCC".equals(type)){
            carrierName = "中国联通认证";
        }else if("CTCC".equals(type)){
            carrierName = "中国电信认证";
        }

        configAuthUi();
        //获取登录token,5秒是获取超时时间
        verifyHelper.getLoginToken(context, 5000);
    }

    /**
     * 关闭当前页面，已登录时打开首页
     */
    private void finishAndGoHome() {
        try {
            // Does nothing once the fragment is detached. Any exception while closing is printed
            // and swallowed.
            if (isAdded()) {
                if (AppContext.isLoggedIn()) {
                    startActivity(new Intent(context, MainTabActivity.class));
                }
                // A LoginActivity host is closed through its own finishActivity. Any other host is
                // finished directly.
                if (getActivity() != null && getActivity() instanceof LoginActivity){
                    ((LoginActivity) getActivity()).finishActivity();
                }else{
                    getActivity().finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Builds the click, token and pre-login listeners, then creates verifyHelper from them through
     * VerifyUtil. It then runs the environment check and forwards activity results to UMShareAPI.
     */
    private void initAuthListeners() {
        // 接收控件点击事件
        UMAuthUIControlClickListener clickListener = new UMAuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String json) {
                // Only two click codes change state. "700002" arms the one-time failure tip, and
                // "700003" carries JSON with the checkbox state.
                if ("700002".equals(code)) {
                    failTipPending = true;
                }else if ("700003".equals(code)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // getBoolean throws if "isChecked" is missing. The exception is caught,
                        // leaving privacyChecked at its previous value.
                        privacyChecked = jsonObject.getBoolean("isChecked");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                final String logText = code + "\n" + json;
            }
        };
        tokenResultListener = new UMTokenResultListener() {

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
            public void onTokenFailed(final String result) {

                // SDK callbacks are moved onto the UI thread because they touch dialogs, the SDK
                // page and fragment transactions.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final String logText = "onTokenFailed:" + result;
                        try {
                            UMTokenRet tokenRet = JSON.parseObject(result, UMTokenRet.class);
                            String code = tokenRet.getCode();

                            if (tokenRet != null) {
                                // Recorded for every parsed failure, before the branch, so the
                                // value reported below is always the current code.
                                lastErrorCode = code;
                                // "700001" swaps in LoginFragment directly, whatever
                                // backupLoginMode says, and returns before the error report.
                                if ("700001".equals(code)){
                                    verifyHelper.hideLoginLoading();
                                    verifyHelper.quitLoginPage();
                                    dismissLoadingDialog();
                                    replaceFragment(LoginFragment.newInstance(getArguments()));
                                }else {
                                    // Before the final attempt, failures inside 5000 ms of the
                                    // previous one are not routed again. The timestamp is
                                    // refreshed every time, and the report below is still sent.
                                    if (!isFinalAttempt) {
                                        if (System.currentTimeMillis() - lastFailTimeMillis > 5000) {
                                            fallbackToOtherLogin();
                                        }
                                        lastFailTimeMillis = System.currentTimeMillis();
                                    }else {
                                        verifyHelper.hideLoginLoading();
                                        dismissLoadingDialog();
                                        // On the final attempt, "700000" closes the host without
                                        // fallback. The return also skips the error report. Any
                                        // other code falls back and is reported.
                                        if ("700000".equals(code)) {
                                            finishAndGoHome();
                                            return;
                                        }else {
                                            fallbackToOtherLogin();
                                        }
                                    }

                                    VerifyUtil.reportOneClickError(context, verifyHelper.getVersion(),carrierName, lastErrorCode,tokenRet.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }


            @Override
            public void onTokenSuccess(final String result) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final String logText = "onTokenSuccess:" + result;
                        // The loading dialog is dismissed only when the SDK's LoginAuthActivity is
                        // both in the stack and on top, that is, when the SDK page is what the
                        // user sees.
                        if (AppContext.isActivityInStack(LoginAuthActivity.class) && AppContext.isActivityOnTop(LoginAuthActivity.class)) {
                            dismissLoadingDialog();
                        }
                        try {
                            UMTokenRet tokenRet = JSON.parseObject(result, UMTokenRet.class);
                            String code = tokenRet.getCode();
                            if (tokenRet != null) {

                                // "600001" only marks the next failure as final. "600000" carries
                                // the token to exchange. Any other success code is ignored.
                                if ("600001".equals(code)) {
                                    isFinalAttempt = true;
                                }else if ("600000".equals(code)) {
                                    String token = tokenRet.getToken();
                                    Map<String, Object> map = new HashMap();
                                    map.put("token", token);
                                    // The server turns the token into a mobile number and a record
                                    // id. A failure or any other ret only hides the SDK spinner,
                                    // leaving the page open for another tap.
                                    ApiClient.getInstance().getApi(UserApi.class).umengTokenDecode(map).enqueue(new ApiCallback<BaseEntity<UmengTokenDecodeEntity>>() {
                                        @Override
                                        public void onAfter() {

                                        }
                                        @Override
                                        public void onFail(Call<BaseEntity<UmengTokenDecodeEntity>> call, Throwable t,
                                                           int throwStatus) {
                                            verifyHelper.hideLoginLoading();
                                        }

                                        @Override
                                        public void onOtherRet(BaseEntity<UmengTokenDecodeEntity> baseEntity,
                                                               int ret) {
                                            verifyHelper.hideLoginLoading();
                                        }

                                        @Override
                                        public void onSuc(BaseEntity<UmengTokenDecodeEntity> baseEntity) {
                                            // The record id is stored before bindMobile, which
                                            // reads it from the field rather than taking it as an
                                            // argument.
                                            umengRecordId = baseEntity.getData().getUmeng_record_id();
                                            bindMobile(baseEntity.getData().getMobile());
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

        };
        UMPreLoginResultListener preLoginResultListener = new UMPreLoginResultListener() {

            @Override
            public void onTokenFailed(final String vendor, final String message) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final String logText = vendor + "\n" + message;
                    }
                });
            }

            @Override
            public void onTokenSuccess(final String vendor) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

        };
        // The first assignment of verifyHelper. onEvent(String) and the click handlers registered
        // in configAuthUi rely on it, so they only work after startAuthFlow has run.
        verifyHelper = VerifyUtil.createVerifyHelper(context, tokenResultListener, preLoginResultListener, clickListener);
        //检查认证环境是否可用
        verifyHelper.checkEnvAvailable(2);

         // Forwards results of activities started over the SDK page to UMShareAPI, so native
         // third-party auth begun there receives its result.
         verifyHelper.setActivityResultListener(new UMActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent intent) {
                UMShareAPI.get(getActivity()).onActivityResult(requestCode,resultCode,intent);
            }
        });
    }

    private boolean isSwitchAccountHidden() {
        // Only comeType "pwd" hides the switch entry. Null or any other value shows it.
        if ("pwd".equals(comeType)) {
            return true;
        }else {
            return false;
        }
    }


    /**
     * The second server step after token decode. It posts the stored umeng_record_id, and the
     * callback is given this fragment and the decoded mobile number.
     */
    private void bindMobile(String mobile) {
        Map<String, Object> map = new HashMap<>();
        map.put("umeng_record_id", umengRecordId);
        ApiClient.getInstance().getApi(UserApi.class).umengLogin(map).enqueue(new LoginCallback(this,mobile));
    }

    /**
     * 登录成功之后
     */
    private void finishLoginSuccess(UserDataEntity userData, String phoneNumber) {
        // Stores the account under the phone number, then completes the login with the same user
        // data before the IM account request.
        AccountManager.saveSmsAccount(userData, phoneNumber);

        AccountManager.finishLogin(userData);

        LoginActivity.getImAccount(false, userData.getUser_id());
        // Detaches this fragment's listeners and custom layouts from the helper before the host is
        // closed.
        verifyHelper.setAuthListener(null);
        verifyHelper.setUIClickListener(null);
        verifyHelper.removeAuthRegisterViewConfig();
        verifyHelper.removeAuthRegisterXmlConfig();
        finishAndGoHome();
    }


    /**
     * The bundle must not be null, because getString is called on it. comeType is static, so this
     * call also changes what earlier instances see.
     */
    public static OneClickLoginFragment newInstance(Bundle bundle) {
        OneClickLoginFragment verifyCodeFragment = new OneClickLoginFragment();
        comeType = bundle.getString("comeType");
        verifyCodeFragment.setArguments(bundle);
        return verifyCodeFragment;
    }

    /**
     * Shared exit for failed one-tap login. It closes the SDK page and dialogs, shows the tip if
     * armed, then routes: "pwd" opens SMS login and leaves the host open. Otherwise mode 1 or any
     * unknown mode (for example 0) goes to LoginFragment, mode 2 to LoginWxFragment, and mode 3
     * opens SMS login and finishes the host.
     */
    private void fallbackToOtherLogin() {
        verifyHelper.hideLoginLoading();
        verifyHelper.quitLoginPage();
        dismissLoadingDialog();
        if (failTipPending) {
            failTipPending = false;
            PopupHelper.getInstance().showTip(context, "一键登录失败\n请通过其他方式登录账号！");
        }
        if ("pwd".equals(comeType)) {
            startActivity(new Intent(context, LoginSmsActivity.class));
        }else {
            switch (backupLoginMode) {
                case BACKUP_MODE_LOGIN:
                    replaceFragment(LoginFragment.newInstance(getArguments()));
                    break;
                case BACKUP_MODE_WX_LOGIN:
                    replaceFragment(LoginWxFragment.newInstance(getArguments()));
                    break;
                case 3:
                    startActivity(new Intent(context, LoginSmsActivity.class));
                    getActivity().finish();
                    break;
                default:
                    replaceFragment(LoginFragment.newInstance(getArguments()));
                    break;
            }
        }
    }

    private void loginWithQq() {
        String qqNeedWeb = getString(R.string.qq_web);
        // When the qq_web resource is "true", login runs in a web page opened with the
        // "from_login" tag, the same tag onEvent(Webview_ThirdWebLoginEvent) requires. Otherwise
        // the native SDK flow runs.
        if (qqNeedWeb.equals("true")) {
            String qqUrl = context.getString(R.string.qq_web_url);
            Bundle volleyRequest = new Bundle();
            volleyRequest.putString("CAMERA_USE_MODE", "from_login");
            Navigator.openWebUrl(context, qqUrl, volleyRequest);
        } else {// 用原生方式
            if (getActivity() != null) {
                String supportQQSSO = getString(R.string.support_sso_qq);
                // The third argument negates support_sso_qq. Boolean.valueOf returns true only for
                // "true" (ignoring case), so any other value passes true. The top activity is used
                // as the host.
                shareHelper = new ThirdPartyLogin(SHARE_MEDIA.QQ, context, !Boolean.valueOf(supportQQSSO), AppContext.getTopActivity());
                shareHelper.setCloseActivity(true);
                shareHelper.startAuth();
            }
        }
    }

    /**
     * Passes the web login result straight to submitThirdPartyLogin, keeping the username as the
     * nickname.
     */
    private void loginWithThirdPartyInfo(String type, String openId, String unionId, String etUserName) {
        submitThirdPartyLogin(type, openId, unionId, etUserName);
    }

    private void showLoadingDialog(String msg) {
        // Reuses one dialog for the fragment's lifetime, so a repeat show does not create a second
        // one.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
    }

    /**
     * 把三方的登录信息传给服务器，并处理结果
     */
    private void submitThirdPartyLogin(String thirdPartyType, String openId, String unionId, String nick) {
        // Shows the progress dialog only if it exists and is not already showing, so a repeat
        // submit does not double-show it.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        // 发到服务器
        Map<String, Object> postParams = new HashMap<>();
        postParams.put("thirdPartyType", thirdPartyType);
        postParams.put("openId", openId);
        postParams.put("unionId", unionId);
        // 不带昵称，直接传用户名
        postParams.put("nickname", nick);
        // The request carries platform type, open id, union id and nickname. onAfter clears the
        // dialog and toast whatever the outcome.
        ApiClient.getInstance().getApi(UserApi.class).thirdLogin(postParams).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onAfter() {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    toast.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> model, int ret) {
                String retInfo = "onOtherRet:" + ret;
                // Only ret 1008 is handled here. It opens the bind-phone page when phone
                // registration is on (getOpenPhoneReg() == 1), otherwise the fill-user-info page
                // with comeType "phone", passing the open id, type, the server's nickname and the
                // union id.
                if (model.getRet() == 1008) {
                    String username = model.getData().getNickname();
                    Intent intent;
                    if (AppSettings.getInstance().getOpenPhoneReg() == 1) {
                        intent = new Intent(context, ThirdLoginBindPhoneActivity.class);
                    } else {// 绑定用户名
                        intent = new Intent(context, ThirdLoginFillUserInfoActivity.class);
                        intent.putExtra("comeType", "phone");
                    }
                    intent.putExtra("third_login_open_id", openId);
                    intent.putExtra("third_login_type", thirdPartyType);
                    intent.putExtra("third_login_username", username);
                    intent.putExtra("third_login_unionId", unionId);
                    Toast.makeText(context, "" + model.getText(), Toast.LENGTH_SHORT).show();
                    context.startActivity(intent);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int throwStatus) {
                String failInfo = "onFail:" + throwStatus;
            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> model) {
                try {
                    // Old session state is cleared before the new user is saved, so no earlier
                    // user's settings, cookies, forum list or cache carry over. The host is closed
                    // before the refresh event is posted.
                    if (model.getRet() == 0) {// 登录成功
                        AppSettings.getInstance().clearUserInfo();
                        SystemCookieUtil.removeCookie();
                        MyApplication.getParentForumsList().clear();
                        UserManager.getInstance().clear();
                        UserDataEntity user = model.getData();
                        AccountManager.reportProfileSignIn(thirdPartyType, user.getUser_id());
                        LocalDatabase.getInstance().saveUser(user);
                        finishAndGoHome();
                        PaiRefreshEvent event = new PaiRefreshEvent();
                        // 发出通知
                        MyApplication.getBus().post(event);
                        // Statistics are keyed to the uid of the user saved just above.
                        StatProviderHolder.getProvider().setUserId(String.valueOf(UserManager.getInstance().getUid()));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same structure as loginWithQq: weibo_web "true" opens the web login tagged "from_login",
     * otherwise the native SINA flow runs with SSO negated from support_sso_weibo.
     */
    private void loginWithWeibo() {
        String weiboNeedWeb = getString(R.string.weibo_web);
        if (weiboNeedWeb.equals("true")) {
            String weiboUrl = getString(R.string.weibo_web_url);
            Bundle volleyRequest = new Bundle();
            volleyRequest.putString("CAMERA_USE_MODE", "from_login");
            Navigator.openWebUrl(context, weiboUrl, volleyRequest);
        } else {// 用原生方式
            if (getActivity() != null) {
                String supportWeiboSSO = getString(R.string.support_sso_weibo);
                shareHelper = new ThirdPartyLogin(SHARE_MEDIA.SINA, context, !Boolean.valueOf(supportWeiboSSO), AppContext.getTopActivity());
                shareHelper.setCloseActivity(true);
                shareHelper.startAuth();
            }
        }
    }

    /**
     * Like the other two, but the native WeChat path first checks the WeChat package is installed
     * and stops with a toast if it is not. It also passes this fragment's activity rather than the
     * top activity.
     */
    private void loginWithWeixin() {
        String weiboNeedWeb = getString(R.string.weixin_web);
        if (weiboNeedWeb.equals("true")) {
            String weiboUrl = getString(R.string.weixin_web_url);
            Bundle volleyRequest = new Bundle();
            volleyRequest.putString("CAMERA_USE_MODE", "from_login");
            Navigator.openWebUrl(context, weiboUrl, volleyRequest);
        } else {// 用原生方式
            if (getActivity() != null) {
                // 判断是否安装微信
                if (!DeviceUtils.isPackageInstalled(context, getString(R.string.wechat_package_name))) {
                    Toast.makeText(context, "" + getString(R.string.remind_install_wechat), Toast.LENGTH_SHORT).show();
                    return;
                }
                String supportWeixinSSO = getString(R.string.support_sso_weixin);
                shareHelper = new ThirdPartyLogin(SHARE_MEDIA.WEIXIN, context, !Boolean.valueOf(supportWeixinSSO), getActivity());
                shareHelper.setCloseActivity(true);
                shareHelper.startAuth();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any third-party progress still showing, then unregisters from the bus to match
        // the register call in initData.
        if (shareHelper != null) {
            shareHelper.dismissProgress();
        }
        MyApplication.getBus().unregister(this);
    }

    /**
     * Handles web third-party login results. Only events tagged "from_login" are acted on. The
     * toast is created once and reused.
     */
    public void onEvent(Webview_ThirdWebLoginEvent event) {

        if ("from_login".equals(event.getFromType())) {
            String type = event.getThirdLoginPlatType();
            String openId = event.getThirdLoginOpenId();
            String unionId = event.getThirdLoginUnionId();
            String etUserName = event.getUsername();
            Logger.log("Webview_ThirdWebLoginEvent", "type: " + type + "; etUserName: " + etUserName);
            {
                // 登录
                if (toast == null) {
                    toast = Toast.makeText(context, "授权成功", Toast.LENGTH_SHORT);
                }
                toast.show();
                loginWithThirdPartyInfo(type, openId, unionId, etUserName);
            }
        }
    }

    @Override
    public int getLayoutId() {
        // loginStyle is read here, so configAuthUi sees the right style only after the layout id
        // has been requested.
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        return R.layout.fragment_oneclicklogin;
    }

    @Override
    public void initData() {
        try {
            // Any exception in the config chain, such as a missing node, falls back to
            // BACKUP_MODE_LOGIN.
            backupLoginMode = ConfigProvider.getInstance(getActivity()).getConfig().getOther_setting().getSystem().getBackup_login_mode();
        } catch (Exception e) {
            e.printStackTrace();
            backupLoginMode = BACKUP_MODE_LOGIN;
        }
        // Registering here lets both onEvent methods receive bus events until onDestroy
        // unregisters.
        MyApplication.getBus().register(this);

        progressDialog = ProgressDialogs.createProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("授权成功，正在登录...");
        // The dialog stays up until a token callback, a close or switch action, or a fallback
        // dismisses it.
        showLoadingDialog("正在请求服务器");
        // If settings are already loaded, the flow starts at once. Otherwise it starts when the
        // settings request reports back, whatever its success flag.
        if (AppSettings.getInstance().isFullyLoaded()) {
            startAuthFlow();
        }else {
            AppSettings.getInstance().requestSettings(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean successful) {
                    startAuthFlow();
                }
            });
        }
    }

    public void onEvent(String event){
        // Closes the SDK page and dialogs but not the host. verifyHelper must already exist, so
        // this relies on startAuthFlow having run.
        if ("oneclicklogin_third_success".equals(event)) {
            dismissLoadingDialog();
            verifyHelper.hideLoginLoading();
            verifyHelper.quitLoginPage();
        }
    }
}
