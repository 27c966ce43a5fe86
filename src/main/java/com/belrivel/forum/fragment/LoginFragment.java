/*
 * Runs the account-and-password login screen, and also finishes QQ, WeChat and Weibo logins. Once
 * app settings are available, initData calls initLoginView, which calls setupLoginViews and
 * setListeners to build the form, prefill it from saved accounts and prepare a dropdown of earlier
 * accounts. Clicks go through onClick to attemptLogin or to the third-party SDK calls, with a
 * privacy-consent gate in front of each. Web-based third-party results arrive as bus events in
 * onEvent and lead to requestThirdPartyLogin. Every path shares the loginStyle field, the privacy
 * flags and the two progress dialogs from setupLoginViews, and every successful login ends in
 * exitAfterLoginAction.
 */
package com.belrivel.forum.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.adapter.LoginDropDownAdapter;
import com.belrivel.forum.activity.login.LoginSmsActivity;
import com.belrivel.forum.activity.login.ThirdLoginBindPhoneActivity;
import com.belrivel.forum.activity.login.ThirdLoginFillUserInfoActivity;
import com.belrivel.forum.js.system.SystemCookieUtil;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.ClearableEditText;
import com.belrivel.forum.wedgit.WarningView;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import app.network.ApiClient;
import app.database.LocalDatabase;
import app.database.user.UserManager;
import app.util2.AppContext;
import app.util2.Logger;
import app.util2.ResourceUtils;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;
import app.util2.cache.CacheManager;
import app.net.url.media.DrawableTinter;
import app.net.callback.ApiCallback;
import app.device.DeviceInfoStore;
import app.stat.StatProviderHolder;
import app.util.NetworkStatusUtil;
import app.util.PhoneBindHelper;
import app.util.UmengEventTracker;
import app.setting.base.AppSettings;
import app.setting.base.BaseSettingListener;
import app.core.base.widget.dialog.LoginHelperDialog;
import app.dialog.ProgressDialogs;
import app.api2.UserApi;
import app.forum.core.popup.TipDialog;
import app.dialog2.PrivacyDialog;
import app.dialog2.SingleButtonDialog;
import app.forum.base.event.AccountDeleteEvent;
import app.event.PaiRefreshEvent;
import app.chat.notify.AccountManager;
import app.chat.notify.LoginBackground;
import app.chat.notify.Navigator;
import app.chat.notify.ThirdPartyLogin2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 账号登录界面
 */

public class LoginFragment extends BaseFragment implements View.OnClickListener {
    /**
     * ButterKnife injects the views below from whichever layout getLayoutId returned.
     */
    @BindView(R.id.linear_name)
    public LinearLayout linearName;
    @BindView(R.id.ll_input_password)
    public LinearLayout llInputPassword;
    @BindView(R.id.tv_sms_login)
    public TextView tvSmsLogin;
    /**
     * This is the heading above the third-party buttons. setupLoginViews shows or hides it
     * together with llThird.
     */
    @BindView(R.id.con)
    public RelativeLayout rlThirdloginTip;
    @BindView(R.id.ll_third)
    public LinearLayout llThird;
    @BindView(R.id.regist)
    public TextView tvRegister;
    @BindView(R.id.btn_qq)
    public ImageView btnQq;
    @BindView(R.id.btn_weixin)
    public ImageView btnWeixin;
    @BindView(R.id.btn_weibo)
    public ImageView btnWeibo;
    @BindView(R.id.forget)
    public TextView tvForget;
    @BindView(R.id.btn_login)
    public VariableStateButton btnLogin;
    @BindView(R.id.password)
    public ClearableEditText etPassword;
    @BindView(R.id.username)
    public ClearableEditText etUserName;
    @BindView(R.id.warningview)
    public WarningView warningView;
    @BindView(R.id.image_dropdown)
    public ImageView imageDropdown;
    @BindView(R.id.rl_drop)
    public RelativeLayout rlDrop;
    @BindView(R.id.giv_bg)
    public ImageView givBg;
    /**
     * Both dividers are looked up only when loginStyle is "1" and stay null otherwise. The focus
     * listeners that recolour them are installed only in that style.
     */
    public View usernameDivider;
    public View passwordDivider;

    // 是否已提示过一次登录失败
    private boolean errorTipShown = false;

    /**
     * Built in showAccountDropDown only when at least one saved account remains. The rl_drop click
     * handler checks it for null before use.
     */
    private PopupWindow dropDownPopup;
    /**
     * Created on first use in showLoginFailDialog and reused afterwards; its button listeners are
     * set again on every call.
     */
    private TipDialog tipDialog;
    /**
     * Created on the first web login event in onEvent and reused. The third-party request cancels
     * it in onAfter.
     */
    private Toast toast;
    private LoginHelperDialog loginHelper;
    /**
     * Both progress dialogs are created in setupLoginViews. performLogin and
     * requestThirdPartyLogin show them, and the request callbacks dismiss them.
     */
    private ProgressDialog thirdLoginDialog;
    private ProgressDialog loginDialog;
    /**
     * Assigned only in getLayoutId. The value "1" selects the no-background layout and untinted
     * icons; any other value selects icons tinted white.
     */
    private String loginStyle;
    /**
     * Read from the "fill_account" argument, which defaults to true. When false, the newest saved
     * account is not prefilled, but the dropdown is still built.
     */
    private boolean fillAccount = true;
    private boolean privacyRequired = false;  // 强制要求用户同意隐私协议才能登录
    private boolean privacyChecked = false;  // 用户是否同意隐私协议
    @BindView(R.id.tv_des_privacy)
    public TextView tvDescPrivacy;
    @BindView(R.id.tv_service)
    public VariableStateButton tvService;
    @BindView(R.id.tv_privacy)
    public VariableStateButton tvPrivacy;
    @BindView(R.id.iv_select_privacy_login)
    public ImageView iv_privacy;


    /**
     * The bundle becomes the fragment's arguments, read in initLoginView: "fill_account",
     * "username" and "canStPrivacy". The SMS-login click also writes "comeType" into this same
     * bundle.
     */
    public static LoginFragment newInstance(Bundle bundle) {
        LoginFragment loginFragment = new LoginFragment();
        loginFragment.setArguments(bundle);
        return loginFragment;
    }

    /**
     * Compares the raw text without trimming, so a field holding only spaces still makes the
     * button clickable; attemptLogin trims and rejects it later. Called from setupLoginViews and
     * from both text watchers.
     */
    private void updateLoginButtonState() {
        if (StringUtils2.isEmpty(etUserName.getText().toString()) || StringUtils2.isEmpty(etPassword.getText().toString())) {
            btnLogin.setClickable(false);
        } else {
            btnLogin.setClickable(true);
        }
    }

    /**
     * Runs once the settings are available, either right away from initData or in the settings
     * callback. Nothing past the bus registration happens when the fragment has no arguments.
     */
    private void initLoginView() {
        String loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            usernameDivider = rootView.findViewById(R.id.v_edit_username);
            passwordDivider = rootView.findViewById(R.id.v_edit_pwd);
        }

        // This registration is what lets onEvent receive web third-party login results. onDestroy
        // removes it.
        MyApplication.getBus().register(this);

        if ("1".equals(loginStyle)) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {

            // Outside style "1", the unchecked privacy icon is tinted white. The same pair of
            // branches repeats wherever the checkbox icon is swapped.
            iv_privacy.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));

        }


        // setupLoginViews is called inside this block, so without an arguments bundle the progress
        // dialogs are never created and no listeners are wired.
        if (getArguments() != null) {
            fillAccount = getArguments().getBoolean("fill_account", true);
            String username = getArguments().getString("username", "");

            // 隐私政策
            privacyRequired = getArguments().getBoolean("canStPrivacy", true);   //默认打开  隐私政策



            // The same isSmsModeEnabled check in onClick decides whether tv_sms_login opens
            // OneClickLoginFragment or LoginSmsActivity, so the label matches where it leads.
            if (PhoneBindHelper.isSmsModeEnabled(context)) {
                tvSmsLogin.setText("通过手机号码登录");
            } else {
                tvSmsLogin.setText("短信验证码登录");
            }

            // setupLoginViews may prefill the newest saved account. The username argument is
            // applied after it, so a passed name overrides the prefill and clears the password.
            setupLoginViews();
            LoginBackground.loadLoginBackground(givBg);
            // For example, with username "alice" the field shows alice, the cursor goes to
            // position 5 and the password field is emptied.
            if (!StringUtils2.isEmpty(username)) {
                etUserName.setText(username);
                etUserName.setSelection(username.length());
                etPassword.setText("");
            }

            // When consent is not required, the checkbox is hidden. privacyChecked then stays
            // false, but it is never consulted because every gate tests privacyRequired first.
            if (privacyRequired) {
                tvDescPrivacy.setText("阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }

            // Sets the username hint from the national-mode setting and always makes the SMS-login
            // link visible.
            updateAccountHint();

        }

    }


    /**
     * Prepares dialogs, third-party buttons, listeners and account prefill. It must run before any
     * login request, because those requests show and dismiss the dialogs created here.
     */
    private void setupLoginViews() {
        thirdLoginDialog = ProgressDialogs.createProgressDialog(context);
        thirdLoginDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        thirdLoginDialog.setMessage("授权成功，正在登录...");
        loginDialog = ProgressDialogs.createProgressDialog(context);
        loginDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginDialog.setMessage("登录中...");

        if (getActivity() != null) {
            // Keeps the soft keyboard closed when the screen opens, even if a field has focus.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        if (PhoneBindHelper.isVerifyEnabled(context)) {
            tvForget.setVisibility(View.VISIBLE);
        } else {
            tvForget.setVisibility(View.GONE);
        }



        //第三方登录
        boolean hasQq = ResourceUtils.getBoolean(R.string.has_qq);
        // Each flag comes from a string resource. A button is shown only when its flag is true,
        // and the whole third-party section disappears when all three are false.
        boolean hasWeixin = ResourceUtils.getBoolean(R.string.has_weixin);
        boolean hasWeibo = ResourceUtils.getBoolean(R.string.has_weibo);

        if (!hasQq && !hasWeixin && !hasWeibo) {
            rlThirdloginTip.setVisibility(View.GONE);
            llThird.setVisibility(View.GONE);
        } else {
            rlThirdloginTip.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);
            if (hasWeixin) {
                btnWeixin.setVisibility(View.VISIBLE);
            } else {
                btnWeixin.setVisibility(View.GONE);
            }
            if (hasQq) {
                btnQq.setVisibility(View.VISIBLE);
            } else {
                btnQq.setVisibility(View.GONE);
            }
            if (hasWeibo) {
                btnWeibo.setVisibility(View.VISIBLE);
            } else {
                btnWeibo.setVisibility(View.GONE);
            }
        }

        // Listeners must be attached before the prefill below, so that setting text runs the
        // watchers and updates the login button.
        setListeners();

        // Sets the initial clickable state while the fields may still be empty. The prefill
        // further down changes it again through the text watchers.
        updateLoginButtonState();

        // The first entry is treated as the most recent account; it is the one used for prefill.
        List<UserLoginEntity> list = AccountManager.loadAccountsByLoginTime();   //获取已保存的登录账号

        // The account that is currently logged in is dropped from the list so it is not offered
        // again. If its uid appears more than once, the loop keeps the last matching index, so
        // only that entry is removed.
        if (UserManager.getInstance().isLoggedIn()) {   // 去掉当前已登录的账号
            int pos = -1;   // 位置
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUid() == UserManager.getInstance().getUserId()) {
                    pos = i;
                }
            }
            if (pos > -1) {
                list.remove(pos);
            }
        }

        // With a non-empty list, the newest account is optionally prefilled and the popup is
        // built. With an empty list, the dropdown arrow area is hidden, so the popup field stays
        // null.
        if (list != null && list.size() > 0) {
            if (fillAccount) {
                final UserLoginEntity userLoginEntity = list.get(0);
                etUserName.setText(userLoginEntity.getUserName());
                etUserName.setSelection(userLoginEntity.getUserName().length());
                // For an expired account, only the name is filled and the password is left blank,
                // so the user has to type it.
                if (AccountManager.isAccountExpired(userLoginEntity.getUid())) {   // 账号过期
                    etPassword.setText("");
                } else {
                    // The stored password is decoded into the field. The cursor moves to its end
                    // only when the decoded value is non-null.
                    etPassword.setText(userLoginEntity.getDecodeUserPassword());
                    if (userLoginEntity.getDecodeUserPassword() != null) {
                        etPassword.setSelection(userLoginEntity.getDecodeUserPassword().length());
                    }
                }
            }
            // This only builds the popup; the rl_drop click shows it. The list passed in is the
            // same one the adapter and delete handler work on.
            showAccountDropDown(list);
        } else {
            rlDrop.setVisibility(View.GONE);
        }
    }

    /**
     * Routes the third-party buttons, dropdown, login, register, forgot-password and SMS link to
     * onClick. It also ties the two text fields to each other and to the login button.
     */
    private void setListeners() {
        btnQq.setOnClickListener(this);
        btnWeibo.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);
        rlDrop.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        tvSmsLogin.setOnClickListener(this);

        // Any IME action on the password field, such as Done or Enter, starts a login attempt.
        // Returning false lets the default editor handling continue as well.
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                attemptLogin();
                return false;
            }
        });

        // Clearing the username also clears the password, because a prefilled password belongs to
        // the account that was shown.
        etUserName.setOnClickClearListener(new ClearableEditText.OnClearClickListener() {
            @Override
            public void onClick() {
                etUserName.setText("");
                etPassword.setText("");
            }
        });

        etPassword.setOnClickClearListener(new ClearableEditText.OnClearClickListener() {
            @Override
            public void onClick() {
                etPassword.setText("");
            }
        });

        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For the same reason, once the username text becomes empty by any means, the
                // password is wiped before the button state is rechecked.
                if (StringUtils2.isEmpty(s.toString())) {
                    etPassword.setText("");
                }
                updateLoginButtonState();
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButtonState();
            }
        });

        // Installed only in style "1", the only style where the divider views were looked up.
        // Focus paints a divider in the highlight colour and blur restores the unselected colour.
        if ("1".equals(LoginActivity.getLoginStyle(getActivity()))) {
            etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean bl) {
                    if (bl) {
                        usernameDivider.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {

                        usernameDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });

            etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean bl) {
                    if (bl) {
                        passwordDivider.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {

                        passwordDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    /**
     * The adapter, the selection handler and the delete handler all share the accounts list, so a
     * removal here is seen by the adapter. The position values passed to the handlers index into
     * that list.
     */
    private void showAccountDropDown(final List<UserLoginEntity> accounts) {

        LoginDropDownAdapter adapter = new LoginDropDownAdapter(context, accounts);
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_loginlist, null, false);
        ListView listView = contentView.findViewById(R.id.id_list_dir);
        listView.setAdapter(adapter);
        // Picking an account fills its name, then either its decoded password or, if the account
        // has expired, an empty password plus a warning dialog. The popup is closed in both cases.
        adapter.setPhoneClickListener(new LoginDropDownAdapter.OnPhoneClickListener() {
            @Override
            public void onPhoneClick(int position) {
                final UserLoginEntity userLoginEntity = accounts.get(position);
                etUserName.setText(userLoginEntity.getUserName());
                etUserName.setSelection(userLoginEntity.getUserName().length());
                if (AccountManager.isAccountExpired(userLoginEntity.getUid())) {
                    etPassword.setText("");
                    final SingleButtonDialog dialog = SingleButtonDialog.create(context);
                    dialog.setTitleText("安全提示")
                            .setContentText("账号信息已失效，请重新登录")
                            .setContentTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_content))
                            .setOkText("确定")
                            .setOkTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
                    dialog.show();
                    dialog.setOkClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                } else {
                    etPassword.setText(userLoginEntity.getDecodeUserPassword());
                    if (userLoginEntity.getDecodeUserPassword() != null) {
                        etPassword.setSelection(userLoginEntity.getDecodeUserPassword().length());
                    }
                }

                // Dismissing the popup triggers the listener set below, which restores the
                // collapsed arrow icon.
                dropDownPopup.dismiss();
            }
        });
        // Deletion asks for confirmation first. Only the confirm button changes state; cancel just
        // closes the dialog.
        adapter.setDeleteListener(new LoginDropDownAdapter.OnDeleteListener() {
            @Override
            public void onDelete(final int position) {
                final String username = accounts.get(position).getUserName();
                final Custom2btnDialog deleteAccountConfirmDialog = new Custom2btnDialog(context);
                deleteAccountConfirmDialog.setContent("确定删除账号" + username + "?", "确定", "取消");
                deleteAccountConfirmDialog.getMessageView().setTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_content));
                deleteAccountConfirmDialog.getCancelButton().setTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
                deleteAccountConfirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteAccountConfirmDialog.dismiss();
                    }
                });
                deleteAccountConfirmDialog.getConfirmButton().setTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
                deleteAccountConfirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If the account being deleted is the one currently in the username field,
                        // both fields are cleared so its credentials do not remain on screen.
                        if (username.equals(etUserName.getText().toString())) {
                            etUserName.setText("");
                            etPassword.setText("");
                        }
                        // The event carries the uid as a string and is posted before the record is
                        // deleted. The list entry is removed last, because every earlier line
                        // reads it by position.
                        AccountDeleteEvent accountDeleteEvent = new AccountDeleteEvent();
                        accountDeleteEvent.setUid(String.valueOf(accounts.get(position).getUid()));
                        MyApplication.getBus().post(accountDeleteEvent);
                        AccountManager.deleteAccount(accounts.get(position).getUid());
                        accounts.remove(position);
                        dropDownPopup.dismiss();

                        // When the last account is removed, the arrow is hidden so the now-empty
                        // popup can no longer be opened.
                        if (accounts.size() == 0) {
                            rlDrop.setVisibility(View.GONE);
                        }

                        deleteAccountConfirmDialog.dismiss();
                    }
                });
            }
        });

        // For more than four accounts, the height is fixed at 200 dp and the list scrolls inside
        // it. For example, five accounts get a 200 dp popup, while three wrap to their own height.
        if (accounts.size() > 4) {
            dropDownPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 200.0F), true);
        } else {
            dropDownPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        // Touching outside the popup dismisses it. The second setBackgroundDrawable replaces the
        // first, so the colour drawable is the one in effect.
        dropDownPopup.setTouchable(true);
        dropDownPopup.setOutsideTouchable(true);
        dropDownPopup.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable dw = new ColorDrawable(0xc6c2c2);
        dropDownPopup.setBackgroundDrawable(dw);
        // Uses the same icon pair as the rl_drop click in reverse: expand or collapse icons in
        // style "1", down or up arrows otherwise.
        dropDownPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if ("1".equals(loginStyle)) {
                    imageDropdown.setImageResource(R.mipmap.icon_topic_expand);
                } else {
                    imageDropdown.setImageResource(R.mipmap.icon_login_arrow_down);
                }

            }
        });
    }

    /**
     * Opens MainTabActivity only if AppContext reports a logged-in user, then closes the host
     * activity unless the fragment is detached. Any exception is printed and swallowed. It is also
     * wired to the loading view's back button, so leaving without logging in only closes the
     * screen.
     */
    private void exitAfterLoginAction() {
        try {
            if (AppContext.isLoggedIn()) {
                Intent i = new Intent(context, MainTabActivity.class);   // 去首页
                startActivity(i);
            }
            // Once detached, getActivity is not used, so the finish calls below are skipped.
            if (!isAdded()) {
                return;
            }
            // LoginActivity is closed through its own finishActivity; any other host is closed
            // with finish.
            if (getActivity() != null && getActivity() instanceof LoginActivity) {
                ((LoginActivity) getActivity()).finishActivity();
            } else {
                getActivity().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The password is sent as Base64 with "encode" set to 1, next to the device info string from
     * performLogin. For example, "abc" becomes "YWJj" followed by a newline, because
     * Base64.DEFAULT adds a line break.
     */
    private void requestLogin(final String username, final String password, String blackBox) {
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        params.put("black_box", blackBox);
        params.put("encode", 1);

        ApiClient.getInstance().createService(UserApi.class).login(params).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {

            @Override
            public void onFail(retrofit2.Call<BaseEntity<UserDataEntity>> call, Throwable t, int id) {
                String string = "onFail:" + id;
                setInputsEnabled(true);
                loginDialog.dismiss();


            }

            @Override
            public void onOtherRet(final BaseEntity<UserDataEntity> entity, int id) {
                // Every non-success result is handled after a 1000 ms delay posted on the login
                // button, so it runs on the UI thread.
                btnLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Return codes 4 and 5 only restore the form without a message. Any
                            // other code shows the server's text.
                            if (entity.getRet() == 4) {
                                setInputsEnabled(true);
                                loginDialog.dismiss();


                            } else if (entity.getRet() == 5) {
                                setInputsEnabled(true);
                                loginDialog.dismiss();

                            } else {

                                // The first failure shows a centred Snackbar. Later failures use
                                // the TipDialog that offers SMS login. errorTipShown is only ever
                                // set to true, so this switch lasts for the fragment's lifetime.
                                if (errorTipShown) {
                                    showLoginFailDialog(entity.getText());
                                } else {
                                    Snackbar snackbar = Snackbar.make(btnLogin, entity.getText() + "", Snackbar.LENGTH_LONG);
                                    setSnackbarGravity(snackbar, Gravity.CENTER);
                                    snackbar.show();
                                    errorTipShown = true;
                                }

                                setInputsEnabled(true);
                                loginDialog.dismiss();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                }, 1000);

            }

            @Override
            public void onAfter() {


            }

            @Override
            public void onSuc(final BaseEntity<UserDataEntity> entity) {
                 // The is_logined cache flag is written immediately, before the delayed handler
                 // below runs.
                 CacheManager.getInstance().putBoolean("is_logined",true);
                btnLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {


                            // Tracks the login, pushes a user id to the stats provider, then
                            // clears cached settings and cookies before the new account is stored.
                            final UserDataEntity data = entity.getData();
                            UmengEventTracker.trackLogin(context, data, "password");

                            StatProviderHolder.getProvider().setUserId(String.valueOf(UserManager.getInstance().getUserId()));
                            AppSettings.getInstance().clearUserInfo();  //清除内部缓存
                            SystemCookieUtil.removeCookie();   //移除cookie

                            // An existing session is logged out first. Both the success and the
                            // failure callbacks finish the new login the same way, so a failed
                            // logout does not block it.
                            if (UserManager.getInstance().isLoggedIn()) {

                                AccountManager.logout(new AccountManager.LogoutCallback() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onFailure(String message) {
                                        // In each branch the account is saved and reported, then
                                        // finishLogin and the IM account fetch run. The dialog is
                                        // dismissed before exitAfterLoginAction leaves the screen.
                                        AccountManager.savePasswordAccount(data, password);  //1.保存帐号信息
                                        AccountManager.reportProfileSignIn(null, data.getUser_id());
                                        AccountManager.finishLogin(data);  //结束帐号登陆
                                        LoginActivity.getImAccount(false, data.getUser_id());   //获取IM账号
                                        loginDialog.dismiss();
                                        exitAfterLoginAction();

                                    }

                                    @Override
                                    public void onSuccess() {
                                        AccountManager.reportProfileSignIn(null, data.getUser_id());
                                        AccountManager.savePasswordAccount(data, password);  //保存帐号信息
                                        AccountManager.finishLogin(data);  //结束帐号登陆
                                        LoginActivity.getImAccount(false, data.getUser_id());   //获取IM账号

                                        loginDialog.dismiss();

                                        exitAfterLoginAction();


                                    }
                                });

                            } else {

                                // With no prior session, the new login is completed directly, in
                                // the same order as the logout callbacks.
                                AccountManager.savePasswordAccount(data, password);  //1.保存帐号信息
                                AccountManager.reportProfileSignIn(null, data.getUser_id());
                                AccountManager.finishLogin(data);  //结束帐号登陆
                                LoginActivity.getImAccount(false, data.getUser_id());   //获取IM账号
                                loginDialog.dismiss();

                                exitAfterLoginAction();

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);

            }

        });
    }

    /**
     * Shows the login dialog before the request is queued; the request's callbacks dismiss it. The
     * device info string is logged, then sent as black_box.
     */
    private void performLogin(final String username, final String password) {
         String blackBoxStr = DeviceInfoStore.getDeviceInfo(getContext());   // 获取设备黑箱
        Logger.log("LoginFragment", blackBoxStr);
        loginDialog.show();
        requestLogin(username, password, blackBoxStr);
    }

    /**
     * The nickname received here is forwarded as the request's nickname field.
     */
    private void loginWithThirdParty(String type, String openId, String unionId, final String nickname) {
        requestThirdPartyLogin(type, openId, unionId, nickname);
    }

    /**
     * Toggles the text fields, the register and forgot-password links, and the third-party
     * buttons. The login button is not touched here; its clickability comes only from
     * updateLoginButtonState.
     */
    private void setInputsEnabled(boolean enabled) {
        try {


            if (enabled) {
                etUserName.setEnabled(true);
                etPassword.setEnabled(true);
                tvRegister.setEnabled(true);
                tvForget.setEnabled(true);
                btnQq.setEnabled(true);
                btnWeibo.setEnabled(true);
                btnWeixin.setEnabled(true);
            } else {
                etUserName.setEnabled(false);
                etPassword.setEnabled(false);
                tvRegister.setEnabled(false);
                tvForget.setEnabled(false);
                btnQq.setEnabled(false);
                btnWeibo.setEnabled(false);
                btnWeixin.setEnabled(false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * snackbar_text is the message view inside the Material Snackbar layout; setting its gravity
     * centres the failure text.
     */
    private void setSnackbarGravity(Snackbar snackbar, int gravity) {
        TextView txtv = snackbar.getView().findViewById(R.id.snackbar_text);
        txtv.setGravity(gravity);
    }

    /**
     * An OpenNational setting of 0 selects login_account_hint; any other value selects
     * login_account_no_phone_hint.
     */
    private void updateAccountHint() {

        AppSettings settings = AppSettings.getInstance();
        if (settings.getOpenNational() == 0) {
            etUserName.setHint(R.string.login_account_hint);
        } else {
            etUserName.setHint(R.string.login_account_no_phone_hint);
        }


        tvSmsLogin.setVisibility(View.VISIBLE);


    }

    /**
     * The server message is appended below the fixed prompt. The "取消" button opens
     * LoginSmsActivity, while "确定" only closes the dialog.
     */
    private void showLoginFailDialog(String msg) {
        if (tipDialog == null) {
            tipDialog = new TipDialog(context);
        }
        tipDialog.setup("登录失败，尝试短信快捷登录\n" + msg, "确定", "取消");
        tipDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });
        tipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LoginSmsActivity.class);
                startActivity(intent);
                tipDialog.dismiss();
            }
        });
    }

    /**
     * Confirming the privacy dialog records consent, updates the checkbox icon, then continues
     * with the requested login. "qq", "weibo" and "wechat" start the matching SDK; any other type,
     * such as "account", takes the password path.
     */
    private void checkPrivacyThenLogin(final String type) {
        new PrivacyDialog(context).setOkListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                privacyChecked = true;
                if ("1".equals(loginStyle)) {
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                } else {

                    iv_privacy.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected), ContextCompat.getColor(context, R.color.white)));
                }

                if (type.equals("qq")) {
                    ThirdPartyLogin2.loginQq(context, getActivity(), true);
                } else if (type.equals("weibo")) {
                    ThirdPartyLogin2.loginWeibo(context, getActivity(), true);
                } else if (type.equals("wechat")) {
                    ThirdPartyLogin2.loginWeixin(context, getActivity(), true);
                } else {
                    // The fields are read again at confirmation time, so edits made while the
                    // dialog was open are the ones sent. As in attemptLogin, the request goes out
                    // only when canAddUsername returns false.
                    if (!AccountManager.canAddUsername(context, etUserName.getText().toString().trim())) {   // 是否能添加用户名
                        setInputsEnabled(false);
                        performLogin(etUserName.getText().toString(), etPassword.getText().toString());
                    }
                }


                return null;
            }
        });

    }

    /**
     * Sends the platform ids to the server and disables the inputs while it waits. The callbacks
     * then either finish the login, route to account binding for code 1008, or only restore the
     * form.
     */
    private void requestThirdPartyLogin(final String thirdPartyType, final String openId, final String unionId, final String nickname) {
        setInputsEnabled(false);

        // The dialog is shown only if it is not already showing, so repeated events do not stack
        // dialogs.
        if (thirdLoginDialog != null && !thirdLoginDialog.isShowing()) {
            thirdLoginDialog.show();
        }

        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyType", thirdPartyType);   //类型
        params.put("openId", openId);    // openId
        params.put("unionId", unionId);   //     unionId
        params.put("nickname", nickname);

        ApiClient.getInstance().createService(UserApi.class).thirdLogin(params).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            // Restores the inputs, closes the progress dialog and cancels the "授权成功" toast that
            // onEvent showed before calling this method.
            @Override
            public void onAfter() {
                try {
                    setInputsEnabled(true);
                    if (thirdLoginDialog != null && thirdLoginDialog.isShowing()) {
                        thirdLoginDialog.dismiss();
                    }
                    toast.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<UserDataEntity>> call, Throwable t, int id) {
                String string = "onFail:" + id;


            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> entity, int id) {
                String string = "onOtherRet:" + id;
                // Code 1008 leads to a follow-up screen. It is ThirdLoginBindPhoneActivity when
                // phone registration is on (OpenPhoneReg == 1), and otherwise
                // ThirdLoginFillUserInfoActivity with comeType "phone". Both receive the open id,
                // type, nickname and union id.
                if (entity.getRet() == 1008) {
                    String username = entity.getData().getNickname();

                    Intent intent;
                    if (AppSettings.getInstance().getOpenPhoneReg() == 1) {   // 打开手机号注册
                        intent = new Intent(context, ThirdLoginBindPhoneActivity.class);
                    } else { //未打开
                        intent = new Intent(context, ThirdLoginFillUserInfoActivity.class);
                        intent.putExtra("comeType", "phone");
                    }
                    intent.putExtra("third_login_open_id", openId);
                    intent.putExtra("third_login_type", thirdPartyType);
                    intent.putExtra("third_login_username", username);
                    intent.putExtra("third_login_unionId", unionId);


                    Toast.makeText(context, entity.getText() + "", Toast.LENGTH_SHORT).show();
                    context.startActivity(intent);


                }
            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> entity) {
                try {
                    // Code 0 clears settings, cookies, the parent forum list and the current user
                    // before saving the new one. Because saveUser runs before
                    // exitAfterLoginAction, its logged-in check can see the new user. A
                    // PaiRefreshEvent is then posted.
                    if (entity.getRet() == 0) {
                        AppSettings.getInstance().clearUserInfo();  //清除缓存
                        SystemCookieUtil.removeCookie();
                        MyApplication.getParentForumsList().clear();
                        UserManager.getInstance().clear();

                        final UserDataEntity data = entity.getData();

                        AccountManager.reportProfileSignIn(thirdPartyType, data.getUser_id());
                        LocalDatabase.getInstance().saveUser(data);
                        exitAfterLoginAction();
                        PaiRefreshEvent event = new PaiRefreshEvent();
                        MyApplication.getBus().post(event);

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }


            }


        });
    }

    /**
     * ButterKnife binds the four ids listed in the annotation. The remaining cases arrive through
     * setOnClickListener(this) in setListeners, so all clicks share this one dispatcher.
     */
    @OnClick({R.id.tv_privacy, R.id.tv_service, R.id.rl_finish, R.id.iv_select_privacy_login})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_privacy:
                Navigator.openPrivacyPolicy(context);
                break;
            case R.id.tv_service:
                Navigator.openServiceProvision(context);
                break;
            case R.id.rl_finish:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            // Flips the consent flag and swaps the checkbox icon, in untinted or white-tinted form
            // depending on loginStyle.
            case R.id.iv_select_privacy_login:   //是否同意 隐私协议
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));

                    }
                } else {
                    privacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected), ContextCompat.getColor(context, R.color.white)));

                    }
                }
                break;
            case R.id.btn_qq:
                // When consent is required but not yet given, the privacy dialog goes first. Each
                // third-party button passes its own type so the chosen login resumes after
                // confirmation.
                if (privacyRequired && !privacyChecked) {   //强制同意隐私协议
                    checkPrivacyThenLogin("qq");
                } else {
                    ThirdPartyLogin2.loginQq(context, getActivity(), true);   //调用QQ登录

                }

                break;
            case R.id.btn_weibo:
                if (privacyRequired && !privacyChecked) {   //强制同意隐私协议
                    checkPrivacyThenLogin("weibo");
                } else {
                    ThirdPartyLogin2.loginWeibo(context, getActivity(), true);   //调用微博登录
                }
                break;
            case R.id.btn_weixin:
                if (privacyRequired && !privacyChecked) {   //强制同意隐私协议
                    checkPrivacyThenLogin("wechat");
                } else {
                    ThirdPartyLogin2.loginWeixin(context, getActivity(), true);   //调用微信登录
                }
                break;

            // Toggles the popup, which appears 15 dp below the username field, and flips the arrow
            // icon. Nothing happens when no saved accounts built a popup.
            case R.id.rl_drop:
                Logger.log("linear_dropdown", "linear_dropdown");
                if (dropDownPopup != null) {
                    if (dropDownPopup.isShowing()) {
                        dropDownPopup.dismiss();
                    } else {
                        dropDownPopup.showAsDropDown(etUserName, 0, ScreenUtils2.dp2px(context, 15.0F));
                        if ("1".equals(loginStyle)) {
                            imageDropdown.setImageResource(R.mipmap.icon_topic_collapse);
                        } else {
                            imageDropdown.setImageResource(R.mipmap.icon_login_arrow_up);
                        }
                    }
                }
                break;
            case R.id.btn_login:
                attemptLogin();

                break;
            // The registration screen opens only when checkAccountLimit returns false.
            case R.id.regist:
                if(!AccountManager.checkAccountLimit(context)){

                    Navigator.openRegister(context);
                }

                break;
            case R.id.forget:
                PhoneBindHelper.findPassword(context);

                break;
            // In SMS mode, comeType "pwd" is written into this fragment's own arguments, and the
            // same bundle is passed to OneClickLoginFragment. Otherwise LoginSmsActivity opens and
            // the host activity is closed.
            case R.id.tv_sms_login:
                if (PhoneBindHelper.isSmsModeEnabled(context)) {
                    getArguments().putString("comeType", "pwd");
                    startFragment(OneClickLoginFragment.newInstance(getArguments()));
                } else {
                    Intent intent = new Intent(context, LoginSmsActivity.class);
                    startActivity(intent);
                    if (getActivity() != null && getActivity() instanceof LoginActivity) {
                        ((LoginActivity) getActivity()).finishActivity();
                    } else {
                        getActivity().finish();
                    }
                }
                break;
        }
    }

    /**
     * The trimmed values are validated, username first, and each error appears in warningView. For
     * example, a username of "  " shows "用户名不能为空！" and the password is not checked. After that
     * come the privacy gate and the canAddUsername gate.
     */
    private void attemptLogin() {
        String username = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (StringUtils2.isEmpty(username)) {
            warningView.showMessage("用户名不能为空！");
        } else if (StringUtils2.isEmpty(password)) {
            warningView.showMessage("密码不能为空！");
        } else {
            if (privacyRequired && !privacyChecked) {   //强制同意隐私协议
                checkPrivacyThenLogin("account");
            } else {

                if (!AccountManager.canAddUsername(context, username)) {   // 是否能添加用户名
                    setInputsEnabled(false);
                    performLogin(etUserName.getText().toString(), etPassword.getText().toString());
                }
            }

        }
    }

    /**
     * This is the only place the loginStyle field is set, so the icon choices elsewhere rely on it
     * having run first. Style "1" uses fragment_login_nobg.
     */
    @Override
    public int getLayoutId() {
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            return R.layout.fragment_login_nobg;
        } else {
            return R.layout.fragment_login;
        }
    }

    /**
     * When settings are already loaded, the form is built at once. Otherwise the loading view
     * stays up, offering a back button that leaves through exitAfterLoginAction, until the
     * settings callback builds the form.
     */
    @Override
    public void initData() {
        AppSettings settings = AppSettings.getInstance();   //动态配置加载类
        if (settings.isFullyLoaded()) {
            initLoginView();   //初始化loginview
        } else {

            loadingView.showBackButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitAfterLoginAction();
                }
            }, NetworkStatusUtil.getStatusBarHeight(getActivity()));
            loadingView.setAutoHide(false);
            settings.requestSettings(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean receivedSettings) {
                    loadingView.dismissLoading();
                    loadingView.showContent();
                    initLoginView();   //初始化loginview
                }
            });
        }
    }

    /**
     * Matches the bus registration in initLoginView, so events stop arriving after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Only events whose fromType is "from_login" are handled. It shows a reused "授权成功" toast, then
     * starts the server-side third-party login with the event's platform type, open id, union id
     * and username as the nickname.
     */
    public void onEvent(Webview_ThirdWebLoginEvent event) {
        if ("from_login".equals(event.getFromType())) {
            String type = event.getThirdLoginPlatType();
            String openId = event.getThirdLoginOpenId();
            String unionId = event.getThirdLoginUnionId();

            String userName = event.getUsername();
            Logger.log("Webview_ThirdWebLoginEvent", "type: " + type + "; openid: " + openId + "; unionId: " + unionId + "; etUserName: " + userName);
            if (toast == null) {
                toast = Toast.makeText(context, "授权成功", Toast.LENGTH_SHORT);
            }
            toast.show();
            loginWithThirdParty(type, openId, unionId, userName);
        }
    }


}
