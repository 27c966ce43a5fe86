/*
 * Runs one-click phone-number registration through the Umeng verify SDK. init builds the helper,
 * picks a carrier slogan, shows a loading dialog, styles the SDK auth page and requests a token
 * with a 5000 timeout. A token with code 600000 goes to the server for decoding: numbers with no
 * account open OneClickLoginUserInfoActivity, and numbers with an account get a toast. Failure
 * codes other than 700001 are reported and lead once to RegistIdentifyPhoneActivity. The listeners
 * share tokenFailureHandled and switchRequested, and finishActivity closes the SDK page, the
 * dialog and this activity.
 */
package com.belrivel.forum.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.login.v5_0.UmengTokenDecodeEntity;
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

import app.net.callback.ApiCallback;
import app.util.NetworkStatusUtil;
import app.util2.AppContext;
import app.util2.ScreenUtils2;
import app.chat.notify.VerifyUtil;
import app.dialog2.LoadingDialog;
import app.lib.shared.popup.PopupHelper;
import app.api2.UserApi;
import common.forum.app.event.login.FinishLoginPageEvent;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * desc   : 一键注册页
 */
public class OneClickRegisterActivity extends BaseActivity {

    /**
     * Created in initVerifyHelper, which init runs before anything else reads it. Every later
     * method assumes it is non-null.
     */
    private UMVerifyHelper verifyHelper;
    private UMTokenResultListener tokenResultListener;
    /**
     * Stays empty unless the SDK reports one of the three carrier codes checked in init. Used as
     * the auth page slogan, passed on to the next screen and included in error reports.
     */
    private String carrierName = "";
    /**
     * Filled from the decode response and forwarded to OneClickLoginUserInfoActivity as the extra
     * umeng_record_id.
     */
    private String umengRecordId;
    /**
     * Makes sure the fallback screen is started at most once, even if onTokenFailed fires more
     * than once.
     */
    private boolean tokenFailureHandled = false;
    /**
     * Set when the auth page reports click code 700002. The next handled token failure shows an
     * extra tip and then resets it.
     */
    private boolean switchRequested = false;
    /**
     * Created lazily by showLoading and reused after that.
     */
    private LoadingDialog loadingDialog;
    /**
     * Value from LoginActivity.getLoginStyle. "1" selects dark text on a light page in every
     * styling branch below; any other value, including null, selects white text on the skin
     * background.
     */
    private String loginStyle;

    /**
     * Empty override, so this activity applies no theme of its own here.
     */
    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        loginStyle = LoginActivity.getLoginStyle(this);
        // Registers for the application bus so onEvent(FinishLoginPageEvent) can close this page.
        // onDestroy unregisters.
        MyApplication.getBus().register(this);
        initVerifyHelper();
        // Concatenating with "" turns a null carrier name into the text "null", so the equals
        // checks below can never throw. An unknown carrier leaves the slogan empty.
        String currentCarrier = "" + verifyHelper.getCurrentCarrierName();
        if ("CMCC".equals(currentCarrier)) {
            carrierName = "中国移动认证";
        } else if ("CUCC".equals(currentCarrier)) {
            carrierName = "中国联通认证";
        } else if ("CTCC".equals(currentCarrier)) {
            carrierName = "中国电信认证";
        }
        // The dialog stays up until a token callback or finishActivity hides it.
        showLoading("正在请求服务器");
        // The custom layouts and UI config are installed before the token request on the next line
        // starts.
        setupAuthUi();
        // The result arrives through tokenResultListener, whose callbacks move their work onto the
        // UI thread.
        verifyHelper.getLoginToken(mContext, 5000);
    }

    private void initVerifyHelper() {
        // Both callbacks parse the SDK's JSON string into UMTokenRet with fastjson. They run their
        // work through runOnUiThread because they touch views and start activities.
        tokenResultListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(final String s) {
                OneClickRegisterActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String result = "onTokenSuccess:" + s;
                        // The local dialog is hidden only while the SDK's LoginAuthActivity is
                        // tracked as present and active.
                        if (AppContext.containsActivity(LoginAuthActivity.class) && AppContext.isActivityActive(LoginAuthActivity.class)) {
                            hideLoading();
                        }
                        try {
                            UMTokenRet ret = JSON.parseObject(s, UMTokenRet.class);
                            final String code = ret.getCode();
                            if (ret != null) {
                                // 600001 is skipped and only 600000 goes on to decoding. Any other
                                // code reaching onTokenSuccess does nothing.
                                if (!"600001".equals(code)) {
                                    if ("600000".equals(code)) {
                                        //token 拉取号码成功
                                        final String umengToken = ret.getToken();
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("token", umengToken);
                                        // Sends the SDK token to the server, which answers with a
                                        // record id, an account flag and the mobile number.
                                        ApiClient.getInstance().create(UserApi.class).umengTokenDecode(params).enqueue(new ApiCallback<BaseEntity<UmengTokenDecodeEntity>>() {
                                            @Override
                                            public void onSuc(BaseEntity<UmengTokenDecodeEntity> ret) {
                                                umengRecordId = ret.getData().getUmeng_record_id();
                                                // has_account equal to 1 only shows a toast and
                                                // leaves the auth page open. Any other value moves
                                                // on to filling in the new user's details.
                                                if (1 == ret.getData().getHas_account()) {    //说明已经有账号了
                                                    Toast.makeText(mContext, "此号码已有账号，请直接前往登录", Toast.LENGTH_SHORT).show();
                                                } else {    // 说明没有账号，进入一键注册界面
                                                    Intent intent = new Intent(mContext, OneClickLoginUserInfoActivity.class);
                                                    intent.putExtra("umeng_record_id", umengRecordId);
                                                    intent.putExtra("carrierName", carrierName);
                                                    intent.putExtra("phone", ret.getData().getMobile());
                                                    startActivity(intent);
                                                    // finishActivity quits the SDK page and finishes
                                                    // this activity. The listeners and custom layouts
                                                    // are then removed from the helper.
                                                    finishActivity();
                                                    verifyHelper.setAuthListener(null);
                                                    verifyHelper.setUIClickListener(null);
                                                    verifyHelper.removeAuthRegisterViewConfig();
                                                    verifyHelper.removeAuthRegisterXmlConfig();
                                                }
                                            }

                                            // Other results and network failures take no action,
                                            // so the auth page stays as it is.
                                            @Override
                                            public void onOtherRet(BaseEntity<UmengTokenDecodeEntity> ret, int code) {

                                            }

                                            @Override
                                            public void onFail(Call<BaseEntity<UmengTokenDecodeEntity>> call, Throwable t, int id) {

                                            }

                                            @Override
                                            public void onAfter() {
                                                // Clears the SDK's loading state once the decode
                                                // request has ended.
                                                verifyHelper.hideLoginLoading();
                                            }
                                        });
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // This catch only covers the parse and the request setup. Exceptions
                            // thrown later inside the network callbacks are not caught here.
                            e.printStackTrace();
                        }
                    }
                });
            }


            @Override
            public void onTokenFailed(final String s) {
                String result = "onTokenFailed:" + s;
                OneClickRegisterActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    @RequiresApi(api = 22)
                    public void run() {
                        try {
                            UMTokenRet ret = JSON.parseObject(s, UMTokenRet.class);
                            String code = ret.getCode();
                            if (ret != null) {
                                hideLoading();
                                verifyHelper.hideLoginLoading();
                                // 700001 only hides the loading states. Every other code is
                                // reported through VerifyUtil with the SDK version and carrier
                                // label, then takes the fallback path.
                                if (!"700001".equals(code)) {
                                    VerifyUtil.reportOneClickError(mContext, verifyHelper.getVersion(), carrierName, code, ret.getMsg());
                                    //关闭授权页
                                    if (!tokenFailureHandled) {
                                        // Set before anything else, so a second failure callback
                                        // skips this whole block.
                                        tokenFailureHandled = true;
                                        // A failure that follows the 700002 click shows a tip that
                                        // one-click registration failed before leaving.
                                        if (switchRequested) {
                                            switchRequested = false;
                                            PopupHelper.getInstance().showTip(mContext, "一键注册失败\n请通过其他方式注册账号！");
                                        }
                                        verifyHelper.quitLoginPage();
                                        // Any phone extra given to this activity is forwarded to
                                        // RegistIdentifyPhoneActivity. It is null when there is
                                        // none.
                                        String phone = getIntent() != null ? getIntent().getStringExtra("phone") : null;
                                        //处理失败的code码
                                        startActivity(new Intent(mContext, RegistIdentifyPhoneActivity.class).putExtra("phone", phone));
                                        finishActivity();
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
        // Pre-login callbacks post to the UI thread but change no state.
        UMPreLoginResultListener preLoginResultListener = new UMPreLoginResultListener() {
            @Override
            public void onTokenSuccess(final String vendor) {
                OneClickRegisterActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }


            @Override
            public void onTokenFailed(final String vendor, final String message) {
                OneClickRegisterActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String resultString = vendor + "\n" + message;
                    }
                });
            }
        };
        // The only effect is recording whether the auth page reported click code 700002. The code
        // and JSON are not otherwise acted on.
        UMAuthUIControlClickListener authUiControlClickListener = new UMAuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                if ("700002".equals(code))
                {
                    switchRequested = true;
                }
                String authUiClickResult = code + "\n" + jsonObj;
            }
        };
        // All three listeners go to the helper here. After a successful decode,
        // setAuthListener(null) and setUIClickListener(null) detach them again.
        this.verifyHelper = VerifyUtil.createVerifyHelper(this.mContext, tokenResultListener, preLoginResultListener, authUiControlClickListener);
    }

    /**
     * Clears earlier custom layouts, then adds three XML overlays (app name, centre button row,
     * title bar) and one full UI config chosen by loginStyle. The two configs share every size and
     * offset and differ only in background and colours.
     */
    private void setupAuthUi() {
        int orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // Only on API 26 exactly, the orientation becomes SCREEN_ORIENTATION_BEHIND instead of
        // sensor portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }
        // Removing first means a repeated call replaces the overlays instead of adding a second
        // set.
        verifyHelper.removeAuthRegisterXmlConfig();
        verifyHelper.removeAuthRegisterViewConfig();
        verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_appname, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // The spacer above the app name is 190 dp tall, converted to pixels for
                        // the screen density.
                        LinearLayout.LayoutParams paramsa = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        paramsa.height = ScreenUtils2.dp2px(mContext, 190.0F);
                        findViewById(R.id.space_appname).setLayoutParams(paramsa);
                        TextView letterInfoText = (TextView) findViewById(R.id.appnameTv);
                        // The app name text is dark for style "1" and white otherwise, matching
                        // the page background chosen below.
                        if ("1".equals(loginStyle)) {
                            letterInfoText.setTextColor(Color.parseColor("#222222"));
                        }else{
                            letterInfoText.setTextColor(Color.WHITE);
                        }
                        letterInfoText.setText(getString(R.string.app_name));
                    }
                })
                .build());
        verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_oneclick_center, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // Hides the bind-account entry and places the button row 385 dp from the
                        // top with 30 dp side margins. That puts it below the login button, which
                        // sits at offset 290 with height 45.
                        findViewById(R.id.bind_account_oneclick_ac).setVisibility(View.GONE);
                        RelativeLayout.LayoutParams paramss = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        paramss.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                        paramss.setMargins(ScreenUtils2.dp2px(mContext, 30.0F), ScreenUtils2.dp2px(mContext, 385.0F), ScreenUtils2.dp2px(mContext, 30.0F), 0);
                        findViewById(R.id.ll_oneclick_ac).setLayoutParams(paramss);

                        TextView loginAccountBt = (TextView) findViewById(R.id.changeBt_oneclick_ac);
                        // Relabels the switch button as registering with another phone number. A
                        // click opens RegistIdentifyPhoneActivity with no phone extra and leaves
                        // this activity open.
                        loginAccountBt.setText("其他手机号码注册");
                        if ("1".equals(loginStyle)) {
                            loginAccountBt.setTextColor(Color.parseColor("#222222"));
                            loginAccountBt.setBackgroundResource(R.drawable.bg_new_find_pwd);
                        } else {
                            loginAccountBt.setTextColor(Color.WHITE);
                            loginAccountBt.setBackgroundResource(R.drawable.login_account_bg);
                        }

                        loginAccountBt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(mContext, RegistIdentifyPhoneActivity.class));
                            }
                        });

                    }
                })
                .build());


        verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.title_onclicklogin, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // The title spacer takes the status bar height, so the title row sits
                        // below the status bar when the page is laid out fullscreen.
                        params.height = NetworkStatusUtil.getStatusBarHeight(OneClickRegisterActivity.this);
                        findViewById(R.id.view_title_oneclick).setLayoutParams(params);

                        // Swaps the default back icon for back_title_oneclick, whose image depends
                        // on loginStyle.
                        findViewById(R.id.backiv_title_oneclick).setVisibility(View.GONE);
                        ImageView back = (ImageView) findViewById(R.id.back_title_oneclick);
                        back.setVisibility(View.VISIBLE);
                        if ("1".equals(loginStyle)) {
                            back.setImageResource(R.mipmap.icon_arrow_left);
                        } else {
                            back.setImageResource(R.mipmap.ic_record_top_back);
                        }

                        // The back area leaves through finishActivity, closing both the SDK page
                        // and this activity.
                        findViewById(R.id.rl_finish_title_oneclick).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finishActivity();
                            }
                        });
                    }
                })
                .build());
        if ("1".equals(loginStyle)) {
            // Style "1": white status bar with light-mode icons, dark number text, grey privacy
            // text with blue links. The slogan is carrierName, so it is blank for unknown
            // carriers. The privacy checkbox is shown and starts unchecked, and both links use the
            // service terms and privacy policy from ConfigProvider.
            verifyHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                    .setStatusBarColor(0xFFFFFFFF)
                    .setLightColor(true)
                    .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                    .setNavHidden(true)
                    .setWebNavTextColor(Color.BLACK)
                    .setWebNavReturnImgPath(getResources().getResourceName(R.mipmap.icon_arrow_left))
                    .setLogoHidden(false)
                    .setLogoImgPath("img_abouts")
                    .setLogoWidth(80)
                    .setLogoHeight(80)
                    .setSloganText(carrierName)
                    .setSloganTextSize(15)
                    .setSloganTextColor(Color.parseColor("#999999"))
                    .setSloganOffsetY(200)
                    .setNumberSize(22)
                    .setNumberColor(Color.parseColor("#222222"))
                    .setNumFieldOffsetY(220)
                    .setLogBtnText("本机号码一键注册")
                    .setLogBtnHeight(45)
                    .setLogBtnOffsetY(290)
                    .setLogBtnBackgroundPath("loginbtn_bg")
                    .setSwitchAccHidden(true)
                    .setAppPrivacyOne("《用户协议》", ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getCopywriting().getService_provision_content())
                    .setAppPrivacyTwo("《隐私政策》", ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getCopywriting().getPrivacy_policy())
                    .setAppPrivacyColor(Color.GRAY, Color.parseColor("#507DAF"))
                    .setPrivacyBefore("点击按钮即表示阅读并同意 ")
                    .setPrivacyState(false)
                    .setCheckboxHidden(false)
                    .setAuthPageActIn("in_activity", "out_activity")
                    .setAuthPageActOut("in_activity", "out_activity")
                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》")
                    .setScreenOrientation(orientation)
                    .create());
        } else {
            // Other styles use the skin background image, a transparent status bar, and white
            // slogan, number and privacy text. Every offset, size and privacy setting matches the
            // style "1" branch.
            verifyHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                    .setPageBackgroundPath("qf_skin_login_bg_png")
                    .setStatusBarColor(0x00000000)
                    .setLightColor(false)
                    .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                    .setNavHidden(true)
                    .setWebNavTextColor(Color.BLACK)
                    .setWebNavReturnImgPath(getResources().getResourceName(R.mipmap.icon_arrow_left))
                    .setLogoHidden(false)
                    .setLogoImgPath("img_abouts")
                    .setLogoWidth(80)
                    .setLogoHeight(80)
                    .setSloganText(carrierName)
                    .setSloganTextSize(15)
                    .setSloganTextColor(Color.WHITE)
                    .setSloganOffsetY(200)
                    .setNumberSize(22)
                    .setNumberColor(Color.WHITE)
                    .setNumFieldOffsetY(220)
                    .setLogBtnText("本机号码一键注册")
                    .setLogBtnHeight(45)
                    .setLogBtnOffsetY(290)
                    .setLogBtnBackgroundPath("loginbtn_bg")
                    .setSwitchAccHidden(true)
                    .setAppPrivacyOne("《用户协议》", ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getCopywriting().getService_provision_content())
                    .setAppPrivacyTwo("《隐私政策》", ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getCopywriting().getPrivacy_policy())
                    .setAppPrivacyColor(Color.WHITE, Color.WHITE)
                    .setPrivacyBefore("点击按钮即表示阅读并同意 ")
                    .setPrivacyState(false)
                    .setCheckboxHidden(false)
                    .setAuthPageActIn("in_activity", "out_activity")
                    .setAuthPageActOut("in_activity", "out_activity")
                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》")
                    .setScreenOrientation(orientation)
                    .create());
        }
    }

    /**
     * Creates the dialog on first use and shows it again on later calls.
     */
    private void showLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this.mContext);
        }
        loadingDialog.show();
    }

    /**
     * Does nothing if showLoading never ran.
     */
    private void hideLoading() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * Common exit for back press, the title back area, FinishLoginPageEvent and both token paths.
     * It clears the SDK loading state, closes the auth page, hides the local dialog and finishes.
     */
    private void finishActivity() {
        verifyHelper.hideLoginLoading();
        verifyHelper.quitLoginPage();
        hideLoading();
        finish();
    }

    /**
     * Back goes through finishActivity so the SDK auth page closes along with this activity.
     */
    @Override
    public void onBackPressed() {
        finishActivity();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the bus registration in init.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Closes this page whenever a FinishLoginPageEvent is delivered over the application bus.
     */
    public void onEvent(FinishLoginPageEvent messageEvent) {
        finishActivity();
    }



    /**
     * Adds nothing beyond the base onResume.
     */
    @Override
    public void onResume() {
        super.onResume();

    }



}
