/*
 * Shows a login screen that offers WeChat authorization when the WeChat app is installed;
 * otherwise its main button switches to account-and-password login. getLayoutId reads the login
 * style and picks the layout. init relies on that style, for example to choose between the plain
 * and the white-tinted privacy icon, so it must run after getLayoutId. The privacyAgreed flag,
 * toggled by the privacy icon, gates WeChat authorization: without it a PrivacyDialog is built
 * whose OK action sets the flag and starts authorization. Account login replaces this fragment
 * with a LoginFragment built from the same arguments.
 */
package com.belrivel.forum.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.qianfanyun.base.BaseFragment;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.chat.notify.LoginBackground;
import app.chat.notify.Navigator;
import app.chat.notify.ThirdPartyLogin;
import app.dialog2.PrivacyDialog;
import app.util2.DeviceUtils;
import app.net.url.media.DrawableTinter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LoginWxFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.btn_login)
    public VariableStateButton btnLogin;
    @BindView(R.id.tv_login_more)
    public TextView tvLoginMore;
    @BindView(R.id.tv_service)
    public TextView tvService;
    @BindView(R.id.tv_privacy)
    public TextView tvPrivacy;
    @BindView(R.id.giv_bg)
    public ImageView givBg;
    @BindView(R.id.iv_select_privacy_loginwx)
    public ImageView iv_privacy;
    /**
     * Starts unset on every new instance; only the privacy icon toggle or the dialog's OK action
     * change it.
     */
    private boolean privacyAgreed = false;
    /**
     * Null until WeChat authorization starts; onDestroy uses it to dismiss its progress.
     */
    private ThirdPartyLogin shareHelper;
    /**
     * Holds "1" until getLayoutId replaces it with the activity's style, so any code that reads it
     * earlier sees style "1".
     */
    public String loginStyle = "1";

    @Override
    public int getLayoutId() {
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        // Style "1" selects the layout without background; every other value, null included,
        // selects the other layout.
        if ("1".equals(loginStyle)) {
            return R.layout.fragment_login_wx_nobg;
        } else {
            return R.layout.fragment_login_wx;
        }
    }

    @Override
    public void init() {
        // Whether this package is installed decides the button text, and onClick later reads that
        // text back to choose the action.
        boolean isWechatInstalled = DeviceUtils.isAppInstalled(mContext,
                getString(R.string.wechat_package_name));

        if (!isWechatInstalled) {
            btnLogin.setText(getString(R.string.login_account_password));
            tvLoginMore.setVisibility(View.GONE);
            iv_privacy.setVisibility(View.GONE);
        } else {
            btnLogin.setText(getString(R.string.login_wx));
            tvLoginMore.setVisibility(View.VISIBLE);
            iv_privacy.setVisibility(View.VISIBLE);
            if ("1".equals(loginStyle)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
            } else {
                iv_privacy.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
            }
        }

        LoginBackground.loadLoginBackground(givBg);
        // btn_login, tv_login_more and tv_service are wired here; the other three clickable ids
        // reach onClick through the @OnClick annotation.
        btnLogin.setOnClickListener(this);
        tvLoginMore.setOnClickListener(this);
        tvService.setOnClickListener(this);

    }

    @Override
    @OnClick({R.id.tv_privacy, R.id.rl_finish, R.id.iv_select_privacy_loginwx})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.btn_login:
                // Example: with WeChat missing, init set the text to login_account_password, so
                // this comparison is true and the click opens account login instead of WeChat.
                if (btnLogin.getText().equals(getString(R.string.login_account_password))) {
                    loginWithAccount();
                } else {
                    if (!privacyAgreed) {
                        // Builds the dialog with an OK action; only that action, not this click,
                        // sets privacyAgreed and starts authorization.
                        new PrivacyDialog(mContext).setOkListener(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                privacyAgreed = true;

                                if ("1".equals(loginStyle)) {
                                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                                } else {
                                    iv_privacy.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
                                }

                                // Boolean.valueOf gives true only for "true" in any letter case,
                                // so any other resource value passes true as the negated third
                                // argument.
                                String tag = LoginWxFragment.this.getString(R.string.support_sso_weixin);
                                shareHelper = new ThirdPartyLogin(SHARE_MEDIA.WEIXIN, mContext, !Boolean.valueOf(tag), getActivity());
                                shareHelper.startAuth();

                                return null;
                            }
                        });
                    } else {
                        String tag = getString(R.string.support_sso_weixin);
                        shareHelper = new ThirdPartyLogin(SHARE_MEDIA.WEIXIN, mContext, !Boolean.valueOf(tag), getActivity());
                        shareHelper.startAuth();
                    }
                }
                break;
            case R.id.tv_login_more:
                loginWithAccount();
                break;
            case R.id.iv_select_privacy_loginwx:
                // Flips the flag and swaps the icon to match, using the same plain-or-tinted rule
                // as init.
                if (privacyAgreed) {
                    privacyAgreed = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                } else {
                    privacyAgreed = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                }
                break;
            case R.id.tv_privacy:
                Navigator.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                Navigator.openServiceProvision(mContext);
                break;
            default:
                break;
        }
    }


    private void loginWithAccount() {
        // The current arguments bundle is passed on, so LoginFragment receives the same extras
        // this fragment got.
        replaceFragment(LoginFragment.newInstance(getArguments()));
    }

    public static LoginWxFragment newInstance(Bundle bundle) {
        LoginWxFragment loginWxFragment = new LoginWxFragment();
        loginWxFragment.setArguments(bundle);
        return loginWxFragment;
    }

    @Override
    public void onDestroy() {
        // shareHelper is set only once authorization has started, so it may still be null here.
        if (shareHelper != null) {
            shareHelper.dismissProgress();
        }
        super.onDestroy();
    }
}
