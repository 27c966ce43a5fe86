/*
 * Shows the account settings screen, with rows for password, phone, pay password, shipping
 * address, identity verification and QQ, WeChat and Weibo binding, all handled by one click
 * handler. init inflates the layout, finds the views and sets visibility from AppSettings and
 * build string flags. It then wires the clicks and starts two requests: one for the user profile
 * and one for which platforms are bound. The fields qqBindState, wechatBindState and
 * weiboBindState hold 0 for unbound and 1 for bound; the network callbacks, the bus event handlers
 * and the bind and unbind flows in onClick write them and redraw the matching button through
 * updateBindButton. The activity registers on the app bus in init and unregisters in onDestroy.
 */
package com.belrivel.forum.activity.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.AuthApplyListActivity;
import com.belrivel.forum.activity.My.VerifyBindPhoneActivity;
import com.belrivel.forum.activity.My.wallet.ManageShippingAddressActivity;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.qianfanyun.base.entity.wallet.BindThirdEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.UserDataEntity;

import app.api.UserApi;
import app.net.callback.ApiCallback;
import app.util.PhoneBindHelper;
import app.setting.base.AppSettings;
import app.dialog.TitledDialog;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.ClickFilter;
import app.util2.StringUtils2;
import app.api2.WalletApi;
import app.request.ThirdLoginRequest;
import app.event.NamedType;
import app.event.PaiRefreshEvent;
import app.forum.core.event.RefreshUserEvent;
import app.chat.notify.ThirdPartyLogin;
import app.chat.notify.ThirdPartyLogin2;

import retrofit2.Call;

/**
 * 账号管理
 */
public class SettingAccountActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Display states passed to updateBindButton. The per-platform flag fields reuse 0 (STATE_BIND)
     * for unbound and 1 for bound, so a flag compared to STATE_BIND is true exactly when that
     * platform is unbound; STATE_BINDING and STATE_UNBINDING are only drawn and never stored in a
     * flag.
     */
    private static final int STATE_BIND = 0;
    private static final int STATE_BINDING = 1;
    private static final int STATE_BOUND = 2;
    private static final int STATE_UNBINDING = 3;
    /**
     * User record read from UserManager on the first onResume and kept afterwards; while it is
     * null, the phone, pay and unbind actions in onClick stop with a toast.
     */
    private UserDataEntity userData;
    /**
     * One confirmation dialog shared by the QQ, WeChat and Weibo unbind flows; it is built on
     * first use and its button listeners are replaced on every show, so the platform that last
     * opened it decides what OK does.
     */
    private TitledDialog confirmDialog;

    /**
     * Bind flags per platform: 0 unbound, 1 bound. Their sum is the number of bound platforms,
     * which the unbind flows use to tell whether this platform is the only one bound.
     */
    private int qqBindState;
    private int weiboBindState;
    private int wechatBindState;

    /**
     * Prompt shown by the two pay rows when no phone is bound; created on first use and reused.
     */
    private Custom2btnDialog phoneBindDialog;
    private BindThirdEntity.BindThirdData thirdBindData;

    private TextView mobileText;
    private TextView settingPayText;
    private TextView bindMobileText;
    private TextView qqBindText;
    private TextView wechatBindText;
    private TextView weiboBindText;
    private TextView changeMobileText;
    private TextView bindPhoneText;
    private View qqDivider;
    private View weiboDivider;
    private View authDivider;
    private LinearLayout settingPayLayout;
    private LinearLayout changePasswordLayout;
    private LinearLayout bindMobileLayout;
    private LinearLayout bindQqLayout;
    private LinearLayout bindWechatLayout;
    private LinearLayout bindWeiboLayout;
    private LinearLayout findPayLayout;
    private LinearLayout addressLayout;
    private LinearLayout authLayout;
    private LinearLayout manageAddressLayout;
    private LinearLayout personAuthLayout;
    private LinearLayout companyAuthLayout;
    private LinearLayout companyAuthCenterLayout;
    private LinearLayout payLayout;
    private Toolbar toolbar;
    private ThirdPartyLogin presenter;
    private ThirdLoginRequest loginCache;

    @Override
    public void init(Bundle savedInstanceState) {
        // Order matters: the layout must be set before findViews, and findViews must fill the
        // fields before initView, bindClickListeners and initPhoneTexts use them.
        setContentView(R.layout.activity_set_account);
        setSlideBack();
        // The isRegistered check keeps this from registering twice; the matching unregister is in
        // onDestroy.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        findViews();
        // Removes the toolbar's default start and end content insets so its content reaches both
        // edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();

        bindClickListeners();


        // The profile request and the platform request below are both enqueued without waiting for
        // each other; each shows the shared loading view first.
        loadUserData();

        getData();
        initPhoneTexts();
    }

    /**
     * Looks up every row, label and divider once so the other methods can use the fields directly.
     */
    private void findViews() {
        toolbar = findViewById(R.id.toolbar);
        changePasswordLayout = findViewById(R.id.ll_change_password);
        bindMobileLayout = findViewById(R.id.ll_bind_mobile);
        bindQqLayout = findViewById(R.id.ll_bind_qq);
        bindWechatLayout = findViewById(R.id.ll_bind_wx);
        bindWeiboLayout = findViewById(R.id.ll_bind_weibo);
        settingPayLayout = findViewById(R.id.ll_setting_pay);
        findPayLayout = findViewById(R.id.ll_find_pay);
        manageAddressLayout = findViewById(R.id.ll_manage_address);
        personAuthLayout = findViewById(R.id.ll_person_auth_center);
        companyAuthCenterLayout = findViewById(R.id.ll_company_auth_center);
        payLayout = findViewById(R.id.ll_pay);
        mobileText = findViewById(R.id.tv_mobile);
        settingPayText = findViewById(R.id.tv_setting_pay);
        bindMobileText = findViewById(R.id.tv_bind_mobile);
        qqBindText = findViewById(R.id.tv_bind_qq);
        wechatBindText = findViewById(R.id.tv_bind_wx);
        weiboBindText = findViewById(R.id.tv_bind_weibo);
        changeMobileText = findViewById(R.id.tv_change_mobile);
        bindPhoneText = findViewById(R.id.tv_bind_phone);
        qqDivider = findViewById(R.id.line_qq);
        weiboDivider = findViewById(R.id.line_weibo);
        addressLayout = findViewById(R.id.ll_address);
        authLayout = findViewById(R.id.ll_auth);
        companyAuthLayout = findViewById(R.id.ll_company_auth);
        authDivider = findViewById(R.id.line_auth);
    }

    /**
     * Routes every clickable row to onClick, which tells them apart by view id.
     */
    private void bindClickListeners() {
        changePasswordLayout.setOnClickListener(this);
        bindMobileLayout.setOnClickListener(this);
        bindQqLayout.setOnClickListener(this);
        bindWechatLayout.setOnClickListener(this);
        bindWeiboLayout.setOnClickListener(this);
        settingPayLayout.setOnClickListener(this);
        findPayLayout.setOnClickListener(this);
        manageAddressLayout.setOnClickListener(this);
        personAuthLayout.setOnClickListener(this);
        companyAuthCenterLayout.setOnClickListener(this);
        payLayout.setOnClickListener(this);
    }

    /**
     * The pay row is visible only when getOpenPay() is 1 and getSettingMode() is not "1". For
     * example, openPay 1 with mode "2" shows it, and openPay 0 hides it whatever the mode.
     */
    private void initView(){
        if (AppSettings.getInstance().getOpenPay() != 1) {
            payLayout.setVisibility(View.GONE);
        } else {
            if ("1".equals(AppSettings.getInstance().getSettingMode())) {
                payLayout.setVisibility(View.GONE);
            } else {
                payLayout.setVisibility(View.VISIBLE);
            }
        }
        // This runs after the open-pay and setting-mode checks. An in-review flag other than 0
        // hides the row; 0 keeps the earlier decision.
        if(AppSettings.getInstance().getInReview() != 0){
            payLayout.setVisibility(View.GONE);
        }
        // has_qq, has_weixin and has_weibo are string resources compared with "false"; any other
        // value, including "true", keeps the row shown.
        if(getString(R.string.has_qq).equals("false")){
            bindQqLayout.setVisibility(View.GONE);
            qqDivider.setVisibility(View.GONE);
        }
        if(getString(R.string.has_weixin).equals("false")){
            bindWechatLayout.setVisibility(View.GONE);
            weiboDivider.setVisibility(View.GONE);
        }
        if(getString(R.string.has_weibo).equals("false")){
            bindWeiboLayout.setVisibility(View.GONE);
            weiboDivider.setVisibility(View.GONE);
        }
        // Mode "1" uses INVISIBLE rather than GONE, so the address and verification rows keep
        // their space in the layout but cannot be seen; any other mode shows them.
        if ("1".equals(AppSettings.getInstance().getSettingMode())) {
            addressLayout.setVisibility(View.INVISIBLE);
            authLayout.setVisibility(View.INVISIBLE);
            companyAuthLayout.setVisibility(View.INVISIBLE);
            authDivider.setVisibility(View.INVISIBLE);
        } else {
            addressLayout.setVisibility(View.VISIBLE);
            authLayout.setVisibility(View.VISIBLE);
            companyAuthLayout.setVisibility(View.VISIBLE);
            authDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks WalletApi.getPlatformAccount which platforms are bound and turns each server flag into
     * a button state. The loading view is shown first and closed on success. On failure or an
     * unexpected ret, it switches to a failed view whose tap calls getData again, so a retry
     * reruns this same method.
     */
    private void getData() {
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        ApiClient.getInstance().create(WalletApi.class).getPlatformAccount().enqueue(new ApiCallback<BaseEntity<BindThirdEntity.BindThirdData>>() {
            @Override
            public void onSuc(BaseEntity<BindThirdEntity.BindThirdData> data) {
                if (mLoadingView != null){
                    mLoadingView.dismissLoadingView();
                }
                // A null payload leaves all three flags at their default of 0 and the buttons as
                // the layout drew them.
                if(data.getData() != null){
                    BindThirdEntity.BindThirdData d = data.getData();
                    // A platform is marked bound only when the server flag is 1 and its build flag
                    // is "true". For example, qq 1 with has_qq "false" keeps qqBindState at 0,
                    // matching the row hidden in initView. Zero flags are never written back here,
                    // so a bound state already set by an event stays bound.
                    if(d.getQq() == 1 && getString(R.string.has_qq).equals("true")){
                        qqBindState = 1;
                        updateBindButton(qqBindText,STATE_BOUND);
                    }
                    if(d.getWechat() == 1 && getString(R.string.has_weixin).equals("true")){
                        wechatBindState = 1;
                        updateBindButton(wechatBindText,STATE_BOUND);
                    }
                    if(d.getWeibo() == 1 && getString(R.string.has_weibo).equals("true")){
                        weiboBindState = 1;
                        updateBindButton(weiboBindText,STATE_BOUND);
                    }
                }

            }

            @Override
            public void onFail(Call<BaseEntity<BindThirdEntity.BindThirdData>> call, Throwable cause, int code) {
                if (mLoadingView != null){
                    // The failure code goes to showFailed so the failed view can reflect it.
                    mLoadingView.showFailed(code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<BindThirdEntity.BindThirdData> data, int ret) {
                if (mLoadingView != null){
                    // Here showFailed gets the response's ret value instead of a transport code.
                    mLoadingView.showFailed(false, data.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }
        });
    }

    /**
     * 刷新按钮状态
     */
    public void updateBindButton(TextView textView, int state) {
        // Maps a display state to enabled flag, background and label. STATE_BIND and STATE_BINDING
        // use the green background and the other states gray; the two in-progress states disable
        // the view. Any value other than 0, 1 or 2 falls into the last branch and is drawn as
        // unbinding.
        if (state == STATE_BIND) {
            textView.setEnabled(true);
            textView.setBackgroundResource(R.drawable.corner_green_25);
            textView.setText("绑定");
        } else if (state == STATE_BINDING) {
            textView.setEnabled(false);
            textView.setBackgroundResource(R.drawable.corner_green_25);
            textView.setText("绑定中");
        } else if (state == STATE_BOUND) {
            textView.setEnabled(true);
            textView.setBackgroundResource(R.drawable.corner_gray_25);
            textView.setText("已绑");
        } else {
            textView.setEnabled(false);
            textView.setBackgroundResource(R.drawable.corner_gray_25);
            textView.setText("解绑中");
        }
    }

    /**
     * Same as the back key; onBackPressed below only finishes the activity.
     */
    public void backClick(View view) {
        onBackPressed();
    }

    /**
     * Overridden to call finish() directly instead of the superclass behaviour.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Empty override, so this screen does nothing in the base class theme hook.
     */
    @Override
    public void setAppTheme() {
    }

    @Override
    public void onResume() {
        // Reads the user record only while userData is null, so later resumes keep the first copy.
        // When it has a phone, the bind label is hidden, the change label shown and the number
        // written through StringUtils2.formatPhone; an empty phone leaves the labels unchanged.
        super.onResume();
        if (userData == null) {
            userData = UserManager.getInstance().getUserDataEntity();
        }
        if (userData != null && !TextUtils.isEmpty(userData.getPhone())) {
            changeMobileText.setVisibility(View.VISIBLE);
            bindMobileText.setVisibility(View.GONE);
            mobileText.setText(StringUtils2.formatPhone(userData.getPhone()));
        }
    }

    /**
     * Any PaiRefreshEvent closes this screen.
     */
    public void onEvent(PaiRefreshEvent event) {
        finish();
    }

    /**
     * A user refresh event reruns the profile request.
     */
    public void onEvent(RefreshUserEvent event) {
        loadUserData();
    }


    /**
     * Marks a platform bound from a NamedType event. "qq" and "wechat" map to their own rows, and
     * every other type string, not only "weibo", is handled as Weibo.
     */
    public void onEvent(NamedType namedType) {
        String type = namedType.getType();
        if (type.equals("qq")) {
            qqBindState = 1;
            updateBindButton(qqBindText, STATE_BOUND);
        } else if (type.equals("wechat")) {
            wechatBindState = 1;
            updateBindButton(wechatBindText, STATE_BOUND);
        } else {
            weiboBindState = 1;
            updateBindButton(weiboBindText, STATE_BOUND);
        }
    }

    private void loadUserData() {
        // Fetches the profile through UserApi.getUserView(0). The loading view is closed in
        // onAfter, and onFail and onOtherRet do nothing, so a failed request leaves the labels
        // unchanged.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        ApiClient.getInstance().create(UserApi.class).getUserView(0).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> data) {
                String phone = data.getData().getPhone();
                // The returned phone is written to UserManager, the store onResume reads while
                // userData is still null.
                UserManager.getInstance().updatePhone(phone);
                // This label update reads the userData field, not the response just received.
                if (userData != null && !TextUtils.isEmpty(userData.getPhone())) {
                    changeMobileText.setVisibility(View.VISIBLE);
                    bindMobileText.setVisibility(View.GONE);
                    mobileText.setText(StringUtils2.formatPhone(userData.getPhone()));
                }
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable cause, int code) {

            }

            @Override
            public void onAfter() {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> data, int ret) {

            }
        });
    }

    /**
     * 根据绑定状态更新绑定按钮
     */
    private void refreshBindStates() {
        if(getString(R.string.has_qq).equals("true")){
            if (qqBindState == 1) {
                updateBindButton(qqBindText, STATE_BOUND);
            } else {
                updateBindButton(qqBindText, STATE_BIND);
            }
        }
        if (getString(R.string.has_weixin).equals("true")){
            if (wechatBindState == 1) {
                updateBindButton(wechatBindText, STATE_BOUND);
            } else {
                updateBindButton(wechatBindText, STATE_BIND);
            }
        }

        if(getString(R.string.has_weibo).equals("true")){
            if (weiboBindState == 1) {
                updateBindButton(weiboBindText, STATE_BOUND);
            } else {
                updateBindButton(weiboBindText, STATE_BIND);
            }
        }

    }

    private void initPhoneTexts() {
        // Sets the phone row labels: a fixed caption for binding, and a change caption made by
        // String.format from "更换" followed by the verify_phone string resource.
        bindPhoneText.setText("绑定手机");
        changeMobileText.setText(String.format("更换%s", getString(R.string.verify_phone)));
    }

    @Override
    public void onDestroy() {
        // Closes any progress shown by presenter before teardown, then unregisters from the bus
        // that init registered on.
        if (presenter != null) {
            presenter.dismissProgress();
        }
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // When ClickFilter.isFastClick() returns true the tap is ignored, so a quick double tap
        // does not open the same screen or start the same flow twice.
        if (ClickFilter.isFastClick()) {
            return;
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_bind_mobile:
                // Without a user record the phone state is unknown, so the tap only shows a toast.
                if (userData == null) {
                    Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With no phone, a new one is bound through PhoneBindHelper; with a phone,
                // VerifyBindPhoneActivity is opened instead.
                if (TextUtils.isEmpty(userData.getPhone())) {
                    PhoneBindHelper.bindNewPhone(mContext);
                } else {
                    Intent verifyIntent = new Intent(mContext, VerifyBindPhoneActivity.class);
                    startActivity(verifyIntent);
                }
                break;
            case R.id.ll_change_password:
                intent = new Intent(mContext, ChangePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_bind_wx:
                // A flag equal to STATE_BIND (0) means unbound, so this starts the bind flow.
                // Success sets the flag to 1 and draws the bound button; failure only shows the
                // message.
                if (wechatBindState == STATE_BIND) {
                    ThirdPartyLogin2.shareWeixinDefault(this, new ThirdPartyLogin2.LoginCallback() {
                        @Override
                        public void onSuccess(String loginType, String openId, String token) {
                            wechatBindState = 1;
                            updateBindButton(wechatBindText, STATE_BOUND);
                        }

                        @Override
                        public void onFailure(String errorMessage) {
                            Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    if (null == confirmDialog) {
                        confirmDialog = new TitledDialog(mContext);
                    }
                    if (userData == null) {
                        Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // With no phone and a flag sum of exactly 1, this platform is the only one
                    // bound, so the dialog offers phone binding instead of unbinding. For example,
                    // wechat 1, qq 0, weibo 0 and an empty phone give a sum of 1 and this branch;
                    // with qq also 1 the sum is 2 and the normal unbind dialog appears.
                    if (TextUtils.isEmpty(userData.getPhone()) &&
                            (qqBindState + weiboBindState + wechatBindState == 1)) {
                        confirmDialog.showAll("解绑账号", "解绑后，你将不能再用微信号登录，如要解绑，请先绑定手机号，立即去绑定？", "确定", "取消");
                        // Listeners are set again on every show because the dialog is shared. This
                        // OK closes it and goes to phone binding.
                        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();
                                PhoneBindHelper.bindNewPhone(mContext);
                            }
                        });
                        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                confirmDialog.dismiss();
                            }
                        });
                    } else {
                        // On OK, the button is drawn in the unbinding state, which disables it,
                        // and ThirdPartyLogin2.loginWithWeixin is called. On success the flag
                        // returns to 0 and the button to its bind look; on failure a toast shows
                        // the message.
                        confirmDialog.showAll("解绑账号", "解绑后，你将不能再用微信号登录这个账号哦~要继续解绑吗？", "确定", "取消");
                        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();
                                updateBindButton(wechatBindText, STATE_UNBINDING);
                                ThirdPartyLogin2.loginWithWeixin(new ThirdPartyLogin2.LoginCallback() {
                                    @Override
                                    public void onSuccess(String loginType, String openId, String token) {
                                        wechatBindState = STATE_BIND;
                                        updateBindButton(wechatBindText, STATE_BIND);
                                    }

                                    @Override
                                    public void onFailure(String errorMessage) {
                                        Toast.makeText(SettingAccountActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
                        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                confirmDialog.dismiss();
                            }
                        });
                    }

                }
                break;
            // Both pay rows share one path: no user record gives a toast, no phone opens a prompt
            // to bind one first, and a bound phone goes to PhoneBindHelper.verifyPayPassword.
            case R.id.ll_find_pay:
            case R.id.ll_setting_pay:
                if (userData == null) {
                    Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(userData.getPhone())) {
                    // The prompt is built once and reused; its listeners are set again each time
                    // it is shown.
                    if (null == phoneBindDialog) {
                        phoneBindDialog = new Custom2btnDialog(mContext);
                    }
                    phoneBindDialog.showInfo("还没有绑定手机号，是否立即去绑定？", "去绑定", "取消");
                    phoneBindDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            phoneBindDialog.dismiss();
                            PhoneBindHelper.bindNewPhone(mContext);
                        }
                    });
                    phoneBindDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            phoneBindDialog.dismiss();
                        }
                    });
                } else {
                    PhoneBindHelper.verifyPayPassword(mContext);
                }
                break;
            case R.id.ll_manage_address:
                intent = new Intent(mContext, ManageShippingAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_bind_qq:
                // Same bind and unbind flow as WeChat, using ThirdPartyLogin2.shareQq to bind and
                // loginWithQq after an unbind is confirmed.
                if (qqBindState == STATE_BIND) {
                    ThirdPartyLogin2.shareQq(this, new ThirdPartyLogin2.LoginCallback() {
                        @Override
                        public void onSuccess(String loginType, String openId, String token) {
                            qqBindState = 1;
                            updateBindButton(qqBindText, STATE_BOUND);
                        }

                        @Override
                        public void onFailure(String errorMessage) {
                            Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    if (null == confirmDialog) {
                        confirmDialog = new TitledDialog(mContext);
                    }
                    if (userData == null) {
                        Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Same guard as the WeChat case: an empty phone and exactly one bound platform
                    // in total send the user to phone binding.
                    if (TextUtils.isEmpty(userData.getPhone()) &&
                            (qqBindState + weiboBindState + wechatBindState == 1)) {
                        confirmDialog.showAll("解绑账号", "解绑后，你将不能再用QQ登录，如要解绑，请先绑定手机号，立即去绑定？", "确定", "取消");
                        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();
                                PhoneBindHelper.bindNewPhone(mContext);
                            }
                        });
                        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                confirmDialog.dismiss();
                            }
                        });
                    } else {
                        confirmDialog.showAll("解绑账号", "解绑后，你将不能再用QQ登录这个账号哦~要继续解绑吗？", "确定", "取消");
                        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();
                                // The unbinding look disables the QQ button until the callback
                                // redraws it.
                                updateBindButton(qqBindText, STATE_UNBINDING);
                                ThirdPartyLogin2.loginWithQq(new ThirdPartyLogin2.LoginCallback() {
                                    @Override
                                    public void onSuccess(String loginType, String openId, String token) {
                                        qqBindState = STATE_BIND;
                                        updateBindButton(qqBindText, STATE_BIND);
                                    }

                                    @Override
                                    public void onFailure(String errorMessage) {
                                        Toast.makeText(SettingAccountActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
                        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                confirmDialog.dismiss();
                            }
                        });
                    }

                }
                break;
            case R.id.ll_bind_weibo:
                // Same flow again for Weibo, with shareWeibo to bind and loginWithWeibo after an
                // unbind is confirmed.
                if (weiboBindState == STATE_BIND) {
                    ThirdPartyLogin2.shareWeibo(this, new ThirdPartyLogin2.LoginCallback() {
                        @Override
                        public void onSuccess(String loginType, String openId, String token) {
                            weiboBindState = 1;
                            updateBindButton(weiboBindText, STATE_BOUND);
                        }

                        @Override
                        public void onFailure(String errorMessage) {
                            Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    if (null == confirmDialog) {
                        confirmDialog = new TitledDialog(mContext);
                    }
                    if (userData == null) {
                        Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Same guard: with no phone and only Weibo bound (sum 1), unbinding is
                    // replaced by a prompt to bind a phone.
                    if (TextUtils.isEmpty(userData.getPhone()) &&
                            (qqBindState + weiboBindState + wechatBindState == 1)) {
                        confirmDialog.showAll("解绑账号", "解绑后，你将不能再用微博登录，如要解绑，请先绑定手机号，立即去绑定？", "确定", "取消");
                        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();
                                PhoneBindHelper.bindNewPhone(mContext);
                            }
                        });
                        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                confirmDialog.dismiss();
                            }
                        });
                    } else {
                        confirmDialog.showAll("解绑账号", "解绑后，你将不能再用微博登录这个账号哦~要继续解绑吗？", "确定", "取消");
                        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();
                                // The Weibo button stays disabled in the unbinding look until the
                                // callback redraws it.
                                updateBindButton(weiboBindText, STATE_UNBINDING);
                                ThirdPartyLogin2.loginWithWeibo(new ThirdPartyLogin2.LoginCallback() {
                                    @Override
                                    public void onSuccess(String loginType, String openId, String token) {
                                        weiboBindState = STATE_BIND;
                                        updateBindButton(weiboBindText, STATE_BIND);
                                    }

                                    @Override
                                    public void onFailure(String errorMessage) {
                                        Toast.makeText(SettingAccountActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
                        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                confirmDialog.dismiss();
                            }
                        });
                    }

                }
                break;
            // Personal and company verification open the same AuthApplyListActivity; only the
            // company row adds the extra TYPE with value 3.
            case R.id.ll_person_auth_center:
                intent = new Intent(mContext, AuthApplyListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_company_auth_center:
                intent = new Intent(mContext, AuthApplyListActivity.class);
                intent.putExtra("TYPE", 3);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Hands a web login result to ThirdPartyLogin2.handleWebLoginEvent and, on success, marks the
     * platform named by loginType as bound. As with NamedType, any type other than "qq" or
     * "wechat" is handled as Weibo; on failure only a toast is shown.
     */
    public void onEvent(Webview_ThirdWebLoginEvent event) {
        ThirdPartyLogin2.handleWebLoginEvent(event, new ThirdPartyLogin2.LoginCallback() {
            @Override
            public void onSuccess(String loginType, String openId, String token) {
                if (loginType.equals("qq")) {
                    qqBindState = 1;
                    updateBindButton(qqBindText, STATE_BOUND);
                } else if (loginType.equals("wechat")) {
                    wechatBindState = 1;
                    updateBindButton(wechatBindText, STATE_BOUND);
                } else {
                    weiboBindState = 1;
                    updateBindButton(weiboBindText, STATE_BOUND);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
