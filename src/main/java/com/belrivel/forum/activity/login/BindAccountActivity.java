/*
 * Links a third-party login to an existing forum account. The user enters a username and password,
 * and the activity posts them together with the third-party ids read from its intent extras. When
 * the bind returns ret 0, it runs a third-party login with the same ids. If an account is already
 * signed in, it is logged out first. The new account is then saved, LoginSuccessEvent is posted on
 * the bus, and the screen closes, starting MainTabActivity when AppContext asks for it. While each
 * request runs, the inputs are disabled and a progress dialog is shown; both are restored in the
 * request's onAfter.
 */
package com.belrivel.forum.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.slideback.SwipePanel;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import app.net.callback.ApiCallback;
import app.setting.base.AppSettings;
import app.util.PhoneBindHelper;
import app.dialog.ProgressDialogs;
import app.util2.AppContext;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.database.user.UserManager;
import app.chat.notify.AccountManager;
import app.api2.UserApi;
import app.setting.base.BaseSettingListener;
import app.model.publish.LoginSuccessEvent;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class BindAccountActivity extends BaseActivity implements View.OnClickListener {
    private ProgressDialog progressDialog;
    private boolean initialized = true;

    /**
     * These defaults are replaced in initView by intent extras, which are null when an extra is
     * missing.
     */
    private String thirdLoginOpenId = "";
    private String thirdLoginType = "";
    private String thirdLoginUnionId = "";
    private String thirdLoginUsername = "";
    private String thirdLoginNickname = "";
    /**
     * Created once in init so that bindAndLogin can show it and the login request's onAfter can
     * cancel it.
     */
    private Toast toast;

    @BindView(R.id.btn_finish)
    public RelativeLayout btn_finish;
    @BindView(R.id.edit_username)
    public EditText edit_username;
    @BindView(R.id.v_edit_username)
    public View v_edit_username;
    @BindView(R.id.edit_password)
    public EditText edit_password;
    @BindView(R.id.v_edit_password)
    public View v_edit_password;
    @BindView(R.id.tv_forget)
    public TextView tv_forget;
    @BindView(R.id.btn_login)
    public VariableStateButton btn_login;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_account);
        // While the progress dialog is up, a swipe-back only dismisses it; otherwise the swipe
        // closes the screen.
        setSlideBack(new SwipePanel.OnSwipeBackListener() {
            @Override
            public void onSwipeBack(SwipePanel view, int state) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                } else {
                    finish();
                }
            }
        });
        // Binding must follow setContentView, because the annotated fields are looked up in that
        // layout and stay null until this call.
        ButterKnife.bind(this);

        toolbar.setContentInsetsAbsolute(0, 0);

        progressDialog = ProgressDialogs.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        toast = Toast.makeText(this, "绑定成功", Toast.LENGTH_SHORT);

        // Views are set up only once app settings are loaded, either now or in the settings
        // callback, which proceeds whatever status it receives.
        if (AppSettings.getInstance().isFullyLoaded()) {
            setupViews();
        } else {
            mLoadingView.showLoading(true);
            AppSettings.getInstance().requestSettings(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean status) {
                    mLoadingView.dismissLoadingView();
                    setupViews();
                }
            });
        }
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onBackPressed() {
        // Closes at once, without the dialog check that the swipe-back path makes.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // tv_forget only reaches here when initView attached this listener, which it does when
        // phone verification is enabled.
        switch (v.getId()) {
            case R.id.btn_finish:
                finish();
                break;
            case R.id.tv_forget:
                PhoneBindHelper.findPassword(mContext);
                break;
            case R.id.btn_login:
                submitBindForm();
                break;
            default:
        }
    }

    private void initListener() {
        btn_finish.setOnClickListener(this);
        btn_login.setOnClickListener(this);

        // Called once before any typing, so the button starts disabled while both fields are
        // empty.
        refreshLoginButton();
        edit_username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The divider under each field changes colour with that field's focus.
                    v_edit_username.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_edit_username.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        edit_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-checks whether the button may be used.
                refreshLoginButton();
            }
        });

        edit_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_edit_password.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_edit_password.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        edit_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshLoginButton();
            }
        });
    }

    private void refreshLoginButton() {
        // This checks the raw text, so whitespace counts: a username of "  " enables the button,
        // but submitBindForm trims it to empty and shows the empty-username toast instead.
        if (!TextUtils.isEmpty(edit_username.getText()) && !TextUtils.isEmpty(edit_password.getText())) {
            btn_login.setEnabled(true);
            btn_login.setClickable(true);
        } else {
            btn_login.setEnabled(false);
            btn_login.setClickable(false);
        }
    }

    /**
     * setUsernameHint runs after initView, so its hint is the one that ends up in edit_username.
     */
    private void setupViews(){
        initView();
        setUsernameHint();
    }

    private void initView() {
        // The forgot-password link is shown, and given a listener, only when PhoneBindHelper
        // reports verification as enabled.
        if (PhoneBindHelper.isVerifyEnabled(mContext)) {
            tv_forget.setVisibility(View.VISIBLE);
            tv_forget.setOnClickListener(this);
        }else {
            tv_forget.setVisibility(View.GONE);
        }

        // These extras supply the third-party identity used by both the bind request and the login
        // request.
        thirdLoginOpenId = getIntent().getStringExtra("third_login_open_id");
        thirdLoginType = getIntent().getStringExtra("third_login_type");
        thirdLoginUnionId = getIntent().getStringExtra("third_login_unionId");
        thirdLoginUsername = getIntent().getStringExtra("third_login_username");
        thirdLoginNickname = getIntent().getStringExtra("third_login_nickname");

        if(AppSettings.getInstance().getOpenNational()>0){
            edit_username.setHint("请输用户名");
        }
        Logger.logTaggedInfo("BindAccountActivity", "initView===>>>mUnionId: " + thirdLoginUnionId + "\nthirdLoginNickname===>" + thirdLoginNickname);
        // Listeners are attached only after the settings have loaded and the extras have been
        // read, so no submit can happen before then.
        initListener();
    }

    private void submitBindForm(){
        // Both values are trimmed before they are checked and sent.
        String username = edit_username.getText().toString().trim();
        String password = edit_password.getText().toString().trim();

        if (StringUtils2.isEmpty(username)) {
            Toast.makeText(this, "用户名不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (StringUtils2.isEmpty(password)) {
            Toast.makeText(this, "密码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        // An empty union id is sent as null.
        if (StringUtils2.isEmpty(thirdLoginUnionId)) {
            thirdLoginUnionId = null;
        }

        requestBind(thirdLoginType, thirdLoginOpenId, thirdLoginUnionId, thirdLoginNickname, username + "", password + "");
    }

    private void requestBind(final String thirdPartyType, final String openId, final String unionId, final String nickName, final String username, final String password) {
        // Inputs stay disabled and the dialog stays up until the request's onAfter restores them.
        setInputsEnabled(false);
        progressDialog.setMessage("正在绑定账号");
        progressDialog.show();

        Map<String, Object> map = new HashMap<>();
        map.put("thirdPartyType", thirdPartyType);
        map.put("openId", openId);
        map.put("unionId", unionId);
        map.put("nickname", nickName);
        map.put("username", username);
        map.put("password", password);

        ApiClient.getInstance().create(UserApi.class).bindPlatformAccount(map).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> o) {
                // Only ret 0 continues to the login step.
                if (o.getRet() == 0){
                    bindAndLogin();
                }
            }

            @Override
            public void onAfter() {
                // Re-enables the inputs and closes the dialog once the bind request completes.
                setInputsEnabled(true);
                if (progressDialog != null&&progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable cause, int errCode) {
                String strFormat = mContext.getString(R.string.http_request_failed);
                Toast.makeText(BindAccountActivity.this, strFormat + "", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<String> o, int ret) {
            }

        });
    }


    /**
     * Signs in with the third-party ids just bound; unlike the bind request, the nickname field
     * here carries thirdLoginUsername.
     */
    private void bindAndLogin() {
        setInputsEnabled(false);
        toast.show();
        // The message is updated only if the bind request's dialog is still showing.
        if (progressDialog != null&&progressDialog.isShowing()) {
            progressDialog.setMessage("绑定账号成功，正在登录");
            progressDialog.show();
        }
        //请求登录
        Map<String, Object> map = new HashMap<>();
        map.put("thirdPartyType", thirdLoginType);
        map.put("openId", thirdLoginOpenId);
        map.put("unionId", thirdLoginUnionId);
        map.put("nickname", thirdLoginUsername);

        ApiClient.getInstance().create(UserApi.class).thirdLogin(map).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> o) {
                if (o.getRet() == 0) {
                    final UserDataEntity user = o.getData();
                    // When an account is already signed in, it is logged out first. Both logout
                    // outcomes run the same completion steps, so a failed logout does not stop the
                    // new login.
                    if (UserManager.getInstance().isLoggedIn()) {
                        AccountManager.logout(new AccountManager.LogoutCallback() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onFailure(String reason) {
                                // Completion order: save the account, report the sign-in, finish
                                // the login, fetch the IM account, dismiss the dialog, post
                                // LoginSuccessEvent, then leave the screen.
                                AccountManager.saveThirdPartyAccount(user, thirdLoginType, thirdLoginOpenId, thirdLoginUnionId);
                                AccountManager.reportProfileSignIn(thirdLoginType, user.getUser_id());
                                AccountManager.finishLogin(user);
                                LoginActivity.getImAccount(false, user.getUser_id());
                                progressDialog.dismiss();
                                MyApplication.getBus().post(new LoginSuccessEvent());
                                finishActivity();
                            }

                            @Override
                            public void onSuccess() {
                                AccountManager.saveThirdPartyAccount(user, thirdLoginType, thirdLoginOpenId, thirdLoginUnionId);
                                AccountManager.reportProfileSignIn(thirdLoginType, user.getUser_id());
                                AccountManager.finishLogin(user);
                                LoginActivity.getImAccount(false, user.getUser_id());
                                progressDialog.dismiss();
                                MyApplication.getBus().post(new LoginSuccessEvent());
                                finishActivity();
                            }
                        });
                    } else {
                        AccountManager.saveThirdPartyAccount(user, thirdLoginType, thirdLoginOpenId, thirdLoginUnionId);
                        AccountManager.reportProfileSignIn(thirdLoginType, user.getUser_id());
                        AccountManager.finishLogin(user);
                        LoginActivity.getImAccount(false, user.getUser_id());
                        progressDialog.dismiss();
                        MyApplication.getBus().post(new LoginSuccessEvent());
                        finishActivity();
                    }
                }
            }

            @Override
            public void onAfter() {
                setInputsEnabled(true);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Cancels the success toast so it does not outlive the request.
                if (toast != null) {
                    toast.cancel();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable cause, int errCode) {
                // As in the bind request's onFail, the user is told about a failure.
                String strFormat = mContext.getString(R.string.http_request_failed);
                Toast.makeText(BindAccountActivity.this, strFormat + "", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> o, int ret) {
            }
        });
    }

    private void finishActivity() {
        // Starts the main tab screen before finishing when AppContext reports that one is needed.
        if (AppContext.needsMainActivity()) {
            startActivity(new Intent(this, MainTabActivity.class));
        }
        finish();
    }

    /**
     * Locks or unlocks the fields, the button and the forgot-password link together, so nothing
     * can be resubmitted mid-request.
     */
    private void setInputsEnabled(boolean enabled) {
        edit_username.setEnabled(enabled);
        edit_password.setEnabled(enabled);
        btn_login.setEnabled(enabled);
        tv_forget.setEnabled(enabled);
    }

    private void setUsernameHint() {
        // The hint joins a fixed prefix with the verify_phone string resource.
        edit_username.setHint("请输入用户名/" + getString(R.string.verify_phone));
    }
}
