/*
 * Runs the phone-number step of registration. It reads a number from either the plain phone field
 * or the country-prefixed one, checks it, and asks the server to send an SMS code. On success it
 * hands the number to RegistFillCodeActivity and closes. init picks a layout from the configured
 * login style, binds the views, and runs initPage either at once or once app settings arrive.
 * initPage wires the text watchers and then asks whether an image captcha is required. The sessKey
 * from that captcha call is kept and sent with the SMS request and with every captcha refresh, so
 * the captcha fetch has to finish before sending is useful. Country picks and captcha refresh
 * requests arrive as bus events through the two onEvent methods.
 */
package com.belrivel.forum.activity.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.login.CountryDetailEntity;
import com.belrivel.forum.entity.login.v5_0.ImgVerifyCodeEntity;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.WarningView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.api.LoginApi;
import app.net.callback.ApiCallback;
import app.setting.base.BaseSettingListener;
import app.setting.base.AppSettings;
import app.dialog.ProgressDialogs;
import app.network.ApiClient;
import app.net.url.media.DrawableTinter;
import app.util2.StringUtils2;
import app.util.NetworkStatusUtil;
import app.chat.notify.PhoneUtils;
import app.chat.notify.Navigator;
import app.chat.notify.LoginBackground;
import app.chat.notify.ActivityStack;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import app.dialog2.PrivacyDialog;
import app.api2.UserApi;
import app.forum.main.event.ImageCodeRefreshEvent;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Call;

/**
 * Screen that collects and checks a phone number before registration moves on to entering the SMS
 * code.
 */
public class RegistIdentifyPhoneActivity extends BaseActivity {
    @BindView(R.id.giv_bg)
    public ImageView givBg;
    @BindView(R.id.et_national_phone)
    public EditText mPhoneEditText;
    @BindView(R.id.warningview)
    public WarningView mWarningView;
    @BindView(R.id.tv_tip)
    public TextView tv_tip;
    @BindView(R.id.next)
    public VariableStateButton next;
    /**
     * Created in initView and reused for the "already registered" dialog; its button listeners are
     * replaced each time that dialog is shown.
     */
    private Custom2btnDialog dialogHelper;
    /**
     * Copied from AppSettings.getOpenNational in initView. 1 means the country selector and
     * mPhoneEditText are used; any other value uses etPhone alone.
     */
    private int countryMode;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_check)
    public EditText et_check;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    private static final int PHONE_LENGTH = 11;
    private static final int CODE_LENGTH = 6;
    private static final int COUNT_DOWN_SECONDS = 60;
    /**
     * Built lazily on the first SMS request and reused after that; onAfter of the request
     * dismisses it.
     */
    private ProgressDialog progressDialog;
    @BindView(R.id.tv_country)
    public TextView tv_country;
    @BindView(R.id.tv_country_code)
    public TextView tv_country_code;
    @BindView(R.id.rl_check)
    public RelativeLayout rl_check;
    @BindView(R.id.rl_select_country)
    public RelativeLayout rl_select_country;
    @BindView(R.id.rl_national_phone)
    public RelativeLayout rl_national_phone;
    @BindView(R.id.iv_isselect_privacy_register)
    public ImageView iv_isselect_privacy;
    @BindView(R.id.tv_des_privacy)
    public TextView tv_des_privacy;
    @BindView(R.id.tv_service)
    public TextView tv_service;
    /**
     * Trimmed number from the last check, without any country prefix.
     */
    private String phoneNumber;//手机号
    @BindView(R.id.imv_check)
    public ImageView imv_check;
    /**
     * Holds the most recent plain error dialog so dismissHandler can close it two seconds after it
     * opens.
     */
    private AlertDialog alertDialog;

    /**
     * Set from the captcha response's open value; the text watchers and checkAndRequestSmsCode
     * read it to decide whether the captcha field must be filled.
     */
    private int imageVerifyMode = 0;// 开启图文验证码模式，1开启，其他关闭
    private boolean privacyChecked = false;//是否勾选隐私协议
    /**
     * Prefix digits without '+', used only when validating through PhoneUtils.isValidPhone; the
     * number actually sent takes its prefix from tv_country_code's text instead.
     */
    private String countryCode = CN_CODE;
    /**
     * Overwritten in init from the login config. "1" selects the no-background layout; any other
     * value uses the default layout.
     */
    public String loginStyle = "2";

    /**
     * These six views are looked up with findViewById only for style "1" and stay null otherwise,
     * so every use of them sits behind a loginStyle check.
     */
    public LinearLayout llPhone;
    public TextView tvPhone;
    public View editNumView;
    public View editCodeLine;
    public View editNnumView;
    public View editCodeView;


    /**
     * Opens LoginActivity with check_login set to false; only the confirm button of the "already
     * registered" dialog calls this.
     */
    private void goToLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("check_login", false);
        startActivity(intent);
    }

    /**
     * Reads the field that matches countryMode and checks three things in order: the number is not
     * empty, it is valid for countryCode, and the captcha is present when captcha mode is 1. The
     * first failure shows a warning and stops; sending happens only when all three pass.
     */
    private void checkAndRequestSmsCode() {
        if (countryMode == 1) {
            phoneNumber = mPhoneEditText.getText().toString().trim();
        } else {
            phoneNumber = etPhone.getText().toString().trim();
        }

        if (StringUtils2.isEmpty(phoneNumber)) {
            mWarningView.showWarning(getResources().getString(R.string.input_phone));
            return;
        }
        if (!PhoneUtils.isValidPhone(countryCode, phoneNumber)) {
            mWarningView.showWarning(getString(R.string.mobile_num_no_full));
            return;
        }
        if (imageVerifyMode == 1 && StringUtils2.isEmpty(et_check.getText().toString())) {
            mWarningView.showWarning(getResources().getString(R.string.input_image_code));
            return;
        }
        // The prefix text and the number are joined by a space. For example, "+86" and
        // "13800000000" are sent as "+86 13800000000"; an empty prefix text sends the bare number.
        requestSmsCode(StringUtils2.isEmpty(tv_country_code.getText().toString()) ? phoneNumber : (tv_country_code.getText().toString() + " " + phoneNumber));

    }

    /**
     * Session key from the latest captcha response. It is empty until the first success and goes
     * out with both the SMS request and each captcha refresh.
     */
    private String sessKey = "";

    /**
     * Posts the phone, the typed captcha, type 0 and the current sessKey to sendVerifyCode, with
     * the progress dialog shown until onAfter runs.
     */
    private void requestSmsCode(String mobileNumber) {
        String checkNumber = et_check.getText().toString();
        if (null == progressDialog) {
            progressDialog = ProgressDialogs.createProgressDialog(mContext);
            progressDialog.setMessage(getString(R.string.sending));
        }

        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", mobileNumber);
        params.put("code", checkNumber);
        params.put("type", 0);
        params.put("sessKey", sessKey);
        ApiClient.getInstance()
                .create(UserApi.class)
                .sendVerifyCode(params)
                .enqueue(new ApiCallback<BaseEntity<String>>() {

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable ex, int code) {

                    }

                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        try {
                            // ret 0 means the code was sent. The full number, prefix included,
                            // goes on as regist_phone, and this screen finishes so Back does not
                            // return to it.
                            if (data.getRet() == 0) {
                                //发送短信成功，跳转
                                Intent cdintent = new Intent(RegistIdentifyPhoneActivity.this, RegistFillCodeActivity.class);
                                cdintent.putExtra("regist_phone", mobileNumber);
                                RegistIdentifyPhoneActivity.this.startActivity(cdintent);
                                RegistIdentifyPhoneActivity.this.finish();
                            }
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onAfter() {
                        progressDialog.dismiss();

                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> data, int ret) {
                        String msg = data.getText() + "";
                        // 705 means the number is already registered. A default message is used
                        // when the server text is empty, and the user may go to login or cancel.
                        if (ret == 705) {
                            if (StringUtils2.isEmpty(msg)) {
                                msg = "该手机已被注册";
                            }
                            dialogHelper.showInfo(msg, "前去登录", "取消");
                            // Both button listeners are set after showInfo on every 705 reply,
                            // replacing any set by an earlier reply.
                            dialogHelper.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogHelper.dismiss();
                                }
                            });
                            dialogHelper.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    goToLogin();
                                    RegistIdentifyPhoneActivity.this.finish();
                                    dialogHelper.dismiss();

                                }
                            });
                            // However the dialog closes, a new captcha is fetched for the same
                            // session and the national phone field and captcha field are cleared,
                            // so the next attempt starts fresh.
                            dialogHelper.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    getAllowOpenImageVerify_v5(sessKey);
                                    mPhoneEditText.setText("");
                                    et_check.setText("");
                                }
                            });

                        } else if (ret == 1009) {
                            // 不弹出提示
                        } else {
                            // Any other code shows the server text in a plain dialog that
                            // dismissHandler closes 2000 ms later. It also refreshes the captcha
                            // and clears the typed captcha.
                            AlertDialog.Builder builder = new AlertDialog.Builder(RegistIdentifyPhoneActivity.this);
                            builder.setMessage(msg);
                            alertDialog = builder.create();
                            alertDialog.show();
                            dismissHandler.sendEmptyMessageDelayed(1, 2000);
                            getAllowOpenImageVerify_v5(sessKey);
                            et_check.setText("");
                        }

                    }
                });

    }

    public static final String KEY_NAME = "name";
    public static final String KEY_TYPE = "type";
    public static final String KEY_ID = "id";
    public static final String KEY_UNIONID = "unionid";
    public static final String CN_CODE = "86";
    /**
     * Reacts only to what == 1, the delayed message sent after an error dialog is shown, and
     * closes that dialog if one exists.
     */
    private Handler dismissHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (null != alertDialog) {
                    alertDialog.dismiss();
                }
            }

        }
    };


    /**
     * initView runs first because it sets countryMode, dialogHelper and the field filters that
     * later steps rely on. The captcha check starts with an empty key to open a new session. The
     * loading view stays up until that check answers.
     */
    private void initPage() {
        initView();
        setListeners();
        mLoadingView.showLoading(false);
        getAllowOpenImageVerify_v5("");
        initTexts();

    }


    /**
     * All three watchers set whether next is clickable. Each field's rule also looks at the other
     * fields, so a change to any one of them can enable or disable the button.
     */
    private void setListeners() {
        mPhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With text present, next is enabled outright when captcha mode is off, and only
                // with a non-empty captcha when it is 1. Example: mode 1, phone "138", captcha ""
                // leaves next disabled.
                if (s.toString().trim().length() > 0) {

                    if (imageVerifyMode == 1) {
                        if (et_check.getText().toString().length() > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }
                } else {
                    next.setClickable(false);
                }
            }
        });
        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This local holds the trimmed captcha length and hides the et_check field inside
                // this method.
                int et_check = s.toString().trim().length();
                int phoneLength = mPhoneEditText.getText().toString().length();
                int etNum = etPhone.getText().toString().length();//手机号
                // Mode 0 always enables next. In mode 1, next needs a captcha plus either phone
                // field non-empty. Example: captcha "ab", national field empty, etPhone "1" gives
                // clickable.
                if ((et_check > 0 && phoneLength > 0) || ((et_check > 0 && etNum > 0) || imageVerifyMode == 0)) {
                    next.setClickable(true);
                } else {
                    next.setClickable(false);
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the national field's watcher, applied to etPhone.
                if (s.toString().trim().length() > 0) {
                    if (imageVerifyMode == 1) {
                        if (et_check.getText().toString().length() > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }
                } else {
                    next.setClickable(false);
                }
            }
        });
        // Focus underline colours apply only to style "1", the only layout in which these
        // underline views were found.
        if (loginStyle.equals("1")) {
            mPhoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        editNnumView.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        editNnumView.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        editCodeView.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        editCodeView.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        editNumView.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        editNumView.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    /**
     * Builds the title and button labels by formatting string resources. The hint wording depends
     * on the style, and the phone keyboard is requested for etPhone.
     */
    private void initTexts() {
        tvTitle.setText(String.format("输入%s", getString(R.string.verify_phone)));
        if (loginStyle.equals("1")) {
            etPhone.setHint(getString(R.string.input_phone));
        } else {
            etPhone.setHint(getString(R.string.verify_phone));
        }
        next.setText(String.format("获取%s验证码", getString(R.string.sms)));
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * 检查用户是否需要图形验证码
     */
    private void getAllowOpenImageVerify_v5(String lastSessKey) {
        // Sends the given session key: empty on first load, and the current sessKey for refreshes.
        // The reply supplies the new key and whether a captcha is required.
        Map<String, Object> params = new HashMap<>();
        params.put("sessKey", lastSessKey);
        ApiClient.getInstance()
                .create(UserApi.class)
                .imageVerifyCode(params)
                .enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {

                    // A network failure switches the loading view to its failed state. Tapping it
                    // retries with the current sessKey.
                    @Override
                    public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable ex, int code) {
                        try {
                            if (mLoadingView != null) {
                                mLoadingView.showFailed(false, code);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getAllowOpenImageVerify_v5(sessKey);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {
                        try {
                            // The key is stored before the mode is checked, so it is kept and sent
                            // later even when no captcha is required.
                            sessKey = data.getData().getSessKey();
                            imageVerifyMode = data.getData().getOpen();
                            if (imageVerifyMode == 1) {
                                rl_check.setVisibility(View.VISIBLE);
                                // Removes the JPEG data-URI prefix, base64-decodes the rest and
                                // shows it as a bitmap. Tapping the image fetches a new captcha in
                                // the same session.
                                byte[] decodeBase64 = Base64.decode(data.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                                Bitmap bitmap = BitmapFactory.decodeByteArray(decodeBase64, 0, decodeBase64.length);
                                imv_check.setImageBitmap(bitmap);
                                imv_check.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getAllowOpenImageVerify_v5(sessKey);
                                    }
                                });
                            } else {
                                rl_check.setVisibility(View.GONE);
                            }
                            mLoadingView.dismissLoadingView();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> data, int ret) {
                        // A non-zero reply only hides the loading view; imageVerifyMode and
                        // sessKey keep their previous values.
                        mLoadingView.dismissLoadingView();
                    }
                });
    }

    /**
     * Sets up visibility and length limits for national or single-field mode, the style-dependent
     * privacy icon and an optional prefilled number.
     */
    private void initView() {
        tv_des_privacy.setText("阅读并同意");
        LoginBackground.loadLoginBackground(givBg);
        next.setClickable(false);
        dialogHelper = new Custom2btnDialog(mContext);
        // National mode reads its default country and prefix from the same AppSettings, which init
        // makes sure are loaded before this runs.
        countryMode = AppSettings.getInstance().getOpenNational();
        if (countryMode == 1) {
            etPhone.setVisibility(View.GONE);
            if(loginStyle.equals("1")){
                llPhone.setVisibility(View.GONE);
                editNumView.setVisibility(View.GONE);
            }
            rl_select_country.setVisibility(View.VISIBLE);
            rl_national_phone.setVisibility(View.VISIBLE);
            tv_country.setText(AppSettings.getInstance().getDefaultNationalCountry());
            tv_country_code.setText(AppSettings.getInstance().getDefaultNationalPrefix());
            // When the default prefix is empty, countryCode keeps CN_CODE.
            if (!StringUtils2.isEmpty(AppSettings.getInstance().getDefaultNationalPrefix())) {
                countryCode = AppSettings.getInstance().getDefaultNationalPrefix().replace("+", "");
            }
            // The maximum length comes from the default national prefix and is used for both phone
            // fields; choosing another country later replaces it in onEvent.
            InputFilter[] filters1 = {new InputFilter.LengthFilter(PhoneUtils.getMaxLength(AppSettings.getInstance().getDefaultNationalPrefix()))};
            etPhone.setFilters(filters1);
            mPhoneEditText.setFilters(filters1);
        } else {
            etPhone.setVisibility(View.VISIBLE);
            rl_select_country.setVisibility(View.GONE);
            rl_national_phone.setVisibility(View.GONE);
            if(loginStyle.equals("1")){
                tvPhone.setVisibility(View.VISIBLE);
                editCodeLine.setVisibility(View.GONE);
                editNnumView.setVisibility(View.GONE);
            }
            // Non-national mode caps both fields at the length for PhoneUtils.DEFAULT_PREFIX, and
            // countryCode stays at CN_CODE.
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtils.getMaxLength(PhoneUtils.DEFAULT_PREFIX))};
            etPhone.setFilters(filters);
            mPhoneEditText.setFilters(filters);
        }
        // Style "1" uses the plain unchecked icon; the other style tints the icon white. The click
        // handler below keeps this same split.
        if ("1".equals(loginStyle)) {
            iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_isselect_privacy.setImageDrawable(DrawableTinter.tint((ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected)), ContextCompat.getColor(mContext, R.color.white)));
        }

        // A "phone" extra, when present and not empty, is written into etPhone and enables next
        // without waiting for a watcher.
        if (null != getIntent()) {
            String phone = getIntent().getStringExtra("phone");
            if (!TextUtils.isEmpty(phone)) {
                etPhone.setText(phone);
                next.setClickable(true);
            }
        }

    }


    /**
     * Fetches the login init data and shows its login_tip as HTML. The Context argument is not
     * read; the call runs through ApiClient.
     */
    public void getTip(Context mContext) {
        ApiClient.getInstance()
                .create(UserApi.class)
                .getLoginInit()
                .enqueue(new ApiCallback<BaseEntity<FindPwdEntity>>() {

                    @Override
                    public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable ex, int code) {

                    }

                    @Override
                    public void onSuc(BaseEntity<FindPwdEntity> data) {
                        if (!TextUtils.isEmpty(data.getData().getLogin_tip())) {

                            tv_tip.setVisibility(View.VISIBLE);
                            //启用滚动效果
                            tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                            //支持网页的超链接跳转
                            tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                            // Newlines become HTML breaks before parsing, so "a\nb" is shown as
                            // two lines.
                            tv_tip.setText(Html.fromHtml(data.getData().getLogin_tip().replace("\n", "<br />")));

                        } else {
                            // INVISIBLE keeps the tip's space in the layout even when there is no
                            // tip.
                            tv_tip.setVisibility(View.INVISIBLE);
                        }


                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<FindPwdEntity> data, int ret) {

                    }
                });

    }

    @Override
    public void init(Bundle savedInstanceState) {
        try {
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (login != null) {
                // The assignment stores the configured style in loginStyle; if getStyle() returns
                // null, equals throws and the catch falls back to the default layout and resets
                // loginStyle to the default style.
                if ((loginStyle = login.getStyle()).equals("1")) {
                    setContentView(R.layout.activity_regist_nobg);
                    llPhone = findViewById(R.id.ll_phone);
                    tvPhone = findViewById(R.id.tv_phone);
                    editNumView = findViewById(R.id.v_edit_num);
                    editCodeLine = findViewById(R.id.line_edit_code);
                    editNnumView = findViewById(R.id.v_edit_nnum);
                    editCodeView = findViewById(R.id.v_edit_code);
                } else {
                    setContentView(R.layout.activity_regist);
                }
            } else {
                setContentView(R.layout.activity_regist);
            }
        } catch (Exception e) {
            e.printStackTrace();
            loginStyle = "2";
            setContentView(R.layout.activity_regist);
        }
        setSlideBack();
        // Binding must follow setContentView, since the bound ids are looked up in the layout just
        // set.
        ButterKnife.bind(this);

        // The guard avoids registering twice if init runs again for the same instance.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        // initPage() needs the app settings (national mode, default prefix), so when they are not yet
        // loaded it runs only after requestSettings calls back, on success or failure.
        if (AppSettings.getInstance().isFullyLoaded()) {
            initPage();
        } else {
            // A back button is shown over the loading view so the user can leave while settings
            // load.
            mLoadingView.showBackButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }, NetworkStatusUtil.getStatusBarHeight(this));

            mLoadingView.showLoading(false);
            AppSettings.getInstance()
                    .requestSettings(new BaseSettingListener() {
                        @Override
                        public void onBaseSettingReceived(boolean isSuccess) {
                            // isSuccess is not checked, so the page is set up after either outcome
                            // using whatever settings AppSettings holds.
                            mLoadingView.dismissLoadingView();
                            mLoadingView.hideBackButton();
                            initPage();
                        }
                    });
        }
        // The tip request does not wait for settings and runs alongside the page setup.
        getTip(this);
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes this screen, with no confirmation.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in the shared activity stack here and removed in onDestroy.
        ActivityStack.getShared().push(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops country and captcha events from reaching a destroyed screen.
        MyApplication.getBus().unregister(this);
        ActivityStack.getShared().remove(this);
    }

    /**
     * One handler for the close, next, privacy toggle, policy links and country selector clicks,
     * told apart by view id.
     */
    @OnClick({R.id.rl_finish, R.id.next, R.id.iv_isselect_privacy_register, R.id.tv_privacy, R.id.tv_service, R.id.rl_select_country})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_select_country:
                Intent intent = new Intent(this, SelectCountryActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_isselect_privacy_register:
                // Flips privacyChecked and swaps the icon, tinted white unless the style is "1".
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(loginStyle)) {
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_isselect_privacy.setImageDrawable(DrawableTinter.tint((ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected)), ContextCompat.getColor(mContext, R.color.white)));
                    }
                } else {
                    privacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_isselect_privacy.setImageDrawable(DrawableTinter.tint((ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected)), ContextCompat.getColor(mContext, R.color.white)));
                    }
                }
                break;
            case R.id.next:
                // With privacy accepted, the number is checked and sent at once. Otherwise an
                // action that marks privacy accepted, updates the icon and then sends is passed to
                // a PrivacyDialog as its OK listener.
                if (privacyChecked) {
                    checkAndRequestSmsCode();
                } else {
                    Function0 resumeAction = new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            privacyChecked = true;
                            if ("1".equals(loginStyle)) {
                                iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                            } else {
                                iv_isselect_privacy.setImageDrawable(DrawableTinter.tint((ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected)), ContextCompat.getColor(mContext, R.color.white)));
                            }
                            checkAndRequestSmsCode();
                            return null;
                        }
                    };
                    PrivacyDialog privacyDialog = new PrivacyDialog(mContext);
                    privacyDialog.setOkListener(resumeAction);
                }
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_privacy:
                Navigator.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                Navigator.openServiceProvision(mContext);
                break;
        }
    }

    /**
     * Fetches a new captcha in the current session and clears the typed captcha.
     */
    public void onEvent(ImageCodeRefreshEvent event) {
        getAllowOpenImageVerify_v5(sessKey);
        et_check.setText("");
    }

    /**
     * A null event is ignored. Country name and prefix text are always updated, so an empty prefix
     * makes later sends use the bare number.
     */
    public void onEvent(CountryDetailEntity event) {
        if (event != null) {
            tv_country.setText(event.getCountry());
            String mobile_prefix = event.getMobile_prefix();
            tv_country_code.setText(mobile_prefix);
            if (!StringUtils2.isEmpty(mobile_prefix)) {
                // Picking another country updates the prefix sent, the code used for validation
                // and the length cap; an empty prefix leaves the previous ones unchanged.
                countryCode = mobile_prefix.replace("+", "");
                InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtils.getMaxLength(mobile_prefix))};
                etPhone.setFilters(filters);
                mPhoneEditText.setFilters(filters);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Changes the status bar icons only when ConfigHelper reports a white login status: dark icons
     * for style "1", light ones otherwise.
     */
    @Override
    public void setAppTheme() {
        if (ConfigHelper.isLoginStatusWhite(this)) {
            if ("1".equals(LoginActivity.getLoginStyle(this))) {
                setStatusBarIconDark(true);
            } else {
                setStatusBarIconDark(false);
            }
        }
    }
}
