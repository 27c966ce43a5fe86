/*
 * Runs the wallet withdrawal screen. getData loads limits, fee rules, balance and account details
 * into withdrawalData, and the later checks read from that object. Each edit of the amount, alipay
 * account or name field goes through textWatcher to updateSubmitState, which works out the fee and
 * the receivable amount and enables or disables the submit button. A submit click must pass
 * several gates in turn: wx binding, alipay fields, phone binding, pay password and amount range.
 * Only then does PayPasswordDialog collect the password and submitWithdrawal send the request.
 * Binding a wechat account starts in authorizeWechat, returns a Bundle through WithdrawalHandler,
 * then passes through checkThirdPartyBind and bindThirdPartyAccount, which update wxBound and the
 * account labels.
 */
package com.belrivel.forum.activity.My.wallet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.VerifySetPayPwdActivity;
import com.belrivel.forum.activity.login.BindExceptionActivity;
import com.belrivel.forum.activity.login.OneClickVerifyPhoneActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.login.v5_0.BindInfoEntity;
import com.belrivel.forum.entity.my.ThirdLoginType;
import com.belrivel.forum.wedgit.PayPwdEditText;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.wallet.MyWithdrawalEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.net.callback.ApiCallback;
import app.util.PhoneBindHelper;
import app.dialog.ProgressDialogs;
import app.dialog.TitledDialog;
import app.api2.UserApi;
import app.api2.WalletApi;
import app.event.NamedType;
import app.module.forum.event.wallet.WalletRefreshEvent;
import app.request.ThirdLoginRequest;
import app.chat.notify.AccountManager;
import app.chat.notify.ThirdPartyLogin;
import app.chat.notify.UrlRouter;
import app.dialog2.PayPasswordDialog;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.DeviceUtils;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Also serves as the click listener for the submit button, the bind link and the two payout-option
 * rows; onClick dispatches on the view id.
 */
public class MyWalletWithdrawalActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Values of accountType; they are sent unchanged as the account type argument of applyCash,
     * and updateAccountView and updateSubmitState branch on them.
     */
    private static final int TYPE_ALI = 8;
    private static final int TYPE_WX = 4;
    private EditText alipayAccountEdit;
    private LinearLayout alipayAccountLayout;
    /**
     * Balance string from the server, parsed with Float.parseFloat at submit time to reject
     * amounts above it; it is null until getData succeeds.
     */
    private String balance;
    private LinearLayout chooseWayLayout;
    private TextView desText;
    private TextView feeText;
    private TextView tipsText;
    private TextView titleText;
    /**
     * Attached to the toolbar and the main layout. It returns false so the touch is not consumed
     * and those views still handle it.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // hide the soft keyboard when touching outside the inputs
            if (event.getAction() == MotionEvent.ACTION_DOWN && getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null) {
                // The input manager is fetched on the first touch and cached in the field.
                if (inputMethodManager == null) {
                    inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            return false;
        }
    };
    private Toolbar toolbar;
    /**
     * Shared by the amount, alipay account and name fields, so an edit in any of them re-evaluates
     * the submit button.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            updateSubmitState();
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
    };
    private InputMethodManager inputMethodManager;
    private EditText amountEdit;
    private PayPasswordDialog payPwdDialog;
    /**
     * Starts true, so the amount checks are blocked until getData reports a non-zero pwd or a
     * set-password screen returns result code 108.
     */
    private boolean payPwdRequired = true;
    /**
     * Receives third-party auth results from ThirdPartyLogin; it is set to null in onDestroy.
     */
    private WithdrawalHandler handler = new WithdrawalHandler(this);
    /**
     * True only when an ACTION_VIEW intent opened the screen as the root of its task;
     * onBackPressed then calls finishAndGoToMain instead of finish.
     */
    private boolean taskRootLaunch = false;
    private ImageView alipayIcon;
    private EditText nameEdit;
    private LinearLayout alipayLayout;
    /**
     * Null until the first successful getData. updateSubmitState, updateAccountView and the
     * payout-option clicks dereference it without a null check.
     */
    private MyWithdrawalEntity.MyWithdrawalData withdrawalData;
    private Custom2btnDialog bindDialog;
    private TextView bindText;
    private LinearLayout nameLayout;
    private RelativeLayout mainLayout;
    /**
     * Kept so that onDestroy can dismiss its progress indicator.
     */
    private ThirdPartyLogin wxShare;
    private ImageView wxIcon;
    private TextView wxAccountText;
    private ThirdLoginRequest withdrawalApi;
    /**
     * Set from the server nickname in updateAccountView, and set true after a successful bind or a
     * NamedType event. onClick and checkThirdPartyBind use it to choose between a first bind and a
     * rebind.
     */
    private boolean wxBound;
    /**
     * One progress dialog is shared by checkThirdPartyBind, bindThirdPartyAccount and
     * submitWithdrawal; whichever runs first creates it.
     */
    private ProgressDialog progressDialog;
    private LinearLayout wxAccountLayout;
    private LinearLayout wxLayout;
    private TextView submitButton;
    /**
     * getData overrides this default from is_wx and is_ali, and the two option rows switch it
     * afterwards.
     */
    private int accountType = TYPE_WX;

    /**
     * Returns early with a toast when the app named by wechat_package_name is not installed.
     * Otherwise each call builds a new ThirdPartyLogin whose result goes to handler, where
     * WithdrawalHandler.handleMessage reads it.
     */
    private void authorizeWechat() {
        if (!DeviceUtils.isAppInstalled(mContext, getString(R.string.wechat_package_name))) {
            Toast.makeText(mContext, getString(R.string.remind_install_wechat), Toast.LENGTH_SHORT).show();
            return;
        }
        wxShare = new ThirdPartyLogin(SHARE_MEDIA.WEIXIN, mContext, false, this);
        wxShare.setCallbackHandler(handler);
        wxShare.startAuth();
    }

    private void updateSubmitState() {
        // For TYPE_WX a non-empty amount is enough, while TYPE_ALI also needs a non-blank account
        // and name after trimming.
        boolean isWxReady = accountType == TYPE_WX && !TextUtils.isEmpty(amountEdit.getText());
        boolean isAliReady = accountType == TYPE_ALI && !TextUtils.isEmpty(amountEdit.getText())
                && !TextUtils.isEmpty(alipayAccountEdit.getText().toString().trim())
                && !TextUtils.isEmpty(nameEdit.getText().toString().trim());

        if (isWxReady || isAliReady) {
            Double amount;
            Double maxAmount;
            // If either the amount or the server max fails to parse, amount becomes 0 and max
            // becomes 1.0E7, so the button stays disabled whenever 0 is below the server minimum.
            try {
                amount = Double.parseDouble(amountEdit.getText().toString());
                maxAmount = Double.parseDouble(withdrawalData.getMax());
            } catch (NumberFormatException e) {
                maxAmount = 1.0E7;
                amount = 0D;
            }
            // An amount outside [min, max] resets the button to its grey, disabled default label
            // and clears the fee line.
            if (amount < withdrawalData.getMin() || amount > maxAmount) {
                submitButton.setBackgroundResource(R.drawable.corner_wallet_gray);
                submitButton.setEnabled(false);
                submitButton.setText("\u63d0\u73b0");
                feeText.setText("");
            } else {
                // The fee is a percentage of the amount, rounded half up to two decimals and then
                // clamped to [fee_min, fee_max]. Example: amount 100 with fee 0.6 gives 0.60, and
                // with fee_min 1 it becomes 1, so the receivable shown is 99.00.
                Double feeCalculated = amount * withdrawalData.getFee() / 100.0;
                // A BigDecimal built from a double keeps the binary error of that double;
                // setScale(2, ROUND_HALF_UP) brings it to cents before display.
                Double fee = new BigDecimal(feeCalculated).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                if (fee < withdrawalData.getFee_min()) {
                    fee = (double) withdrawalData.getFee_min();
                } else if (fee > withdrawalData.getFee_max()) {
                    fee = (double) withdrawalData.getFee_max();
                }
                // The receivable is the amount minus the clamped fee, rounded again to two
                // decimals and placed inside the button label.
                Double receivable = new BigDecimal(amount - fee)
                        .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                submitButton.setText("\u786e\u8ba4\u53ef\u5230\u8d26" + String.format("%.2f", receivable) + "\u5143");
                submitButton.setBackgroundResource(R.drawable.corner_ff6633);
                submitButton.setEnabled(true);
                feeText.setText("\u5df2\u6263\u9664\u624b\u7eed\u8d39" + String.format("%.2f", fee) + "\u5143");
            }
        } else {
            // Same reset as the out-of-range case, used when the selected type's fields are
            // incomplete.
            submitButton.setBackgroundResource(R.drawable.corner_wallet_gray);
            submitButton.setEnabled(false);
            submitButton.setText("\u63d0\u73b0");
            feeText.setText("");
        }
    }

    /**
     * Toggles the selection icons and shows only the account section for accountType. For TYPE_WX
     * it also sets wxBound from whether the server returned a nickname, so withdrawalData must
     * already be loaded.
     */
    private void updateAccountView() {
        if (accountType == TYPE_WX) {
            wxIcon.setImageResource(R.mipmap.icon_address_choose);
            alipayIcon.setImageResource(R.mipmap.icon_address_unchoose);
            wxAccountLayout.setVisibility(View.VISIBLE);
            alipayAccountLayout.setVisibility(View.GONE);
            nameLayout.setVisibility(View.GONE);

            if (TextUtils.isEmpty(withdrawalData.getNickname())) {
                wxAccountText.setText("\u8fd8\u6ca1\u6709\u7ed1\u5b9a\u5fae\u4fe1");
                bindText.setText("\u524d\u53bb\u7ed1\u5b9a");
                wxBound = false;
            } else {
                wxBound = true;
                wxAccountText.setText(withdrawalData.getNickname());
                bindText.setText("\u6362\u7ed1\u8d26\u53f7");
            }
        } else {
            // The TYPE_ALI branch leaves wxBound and the wx labels unchanged.
            wxIcon.setImageResource(R.mipmap.icon_address_unchoose);
            alipayIcon.setImageResource(R.mipmap.icon_address_choose);
            alipayAccountLayout.setVisibility(View.VISIBLE);
            nameLayout.setVisibility(View.VISIBLE);
            wxAccountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化监听事件
     */
    private void initListeners() {
        submitButton.setOnClickListener(this);
        bindText.setOnClickListener(this);
        wxIcon.setOnClickListener(this);
        wxIcon.setOnClickListener(this);
        wxLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        amountEdit.addTextChangedListener(textWatcher);
        alipayAccountEdit.addTextChangedListener(textWatcher);
        nameEdit.addTextChangedListener(textWatcher);
        toolbar.setOnTouchListener(touchListener);
        mainLayout.setOnTouchListener(touchListener);
        // Number keyboard with the decimal point allowed.
        amountEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//允许输入小数
        // filter returns null to accept input as typed, "" to drop it, or a replacement string to
        // insert instead.
        InputFilter[] filters = {new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A "." typed into an empty field is turned into "0.".
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                // Once the text has a dot followed by two digits, the substring from the dot has
                // length 3, and every further insertion is dropped wherever the cursor is; for
                // example, "12.34" accepts no more typing.
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    String mLength = dest.toString().substring(index);
                    if (mLength.length() == 3) {
                        return "";
                    }
                }
                // Refuses any insertion once the existing text already holds 10 or more
                // characters.
                if (dest.toString().length() >= 10) {
                    return "";
                }
                return null;
            }
        }};
        amountEdit.setFilters(filters);
    }

    /**
     * 初始化页面布局变量
     */
    private void findViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        submitButton = (TextView) findViewById(R.id.btn_purchase);
        amountEdit = (EditText) findViewById(R.id.et_money);
        tipsText = (TextView) findViewById(R.id.tv_withdrawal_tips);
        wxAccountText = (TextView) findViewById(R.id.tv_account_wx);
        bindText = (TextView) findViewById(R.id.tv_account_bind);
        mainLayout = (RelativeLayout) findViewById(R.id.ll_main);
        feeText = (TextView) findViewById(R.id.tv_fee);
        nameLayout = (LinearLayout) findViewById(R.id.ll_name);
        wxIcon = (ImageView) findViewById(R.id.iv_wx);
        alipayIcon = (ImageView) findViewById(R.id.iv_alipay);
        wxLayout = (LinearLayout) findViewById(R.id.ll_wx);
        alipayLayout = (LinearLayout) findViewById(R.id.ll_alipay);
        nameEdit = (EditText) findViewById(R.id.et_name);
        wxAccountLayout = (LinearLayout) findViewById(R.id.ll_wx_account);
        alipayAccountLayout = (LinearLayout) findViewById(R.id.ll_alipay_account);
        alipayAccountEdit = (EditText) findViewById(R.id.et_alipay_account);
        chooseWayLayout = (LinearLayout) findViewById(R.id.ll_choose_way);
        titleText = (TextView) findViewById(R.id.tv_title);
        desText = (TextView) findViewById(R.id.tv_des);

        setUniversalTitle(titleText);
    }

    /**
     * Asks changePlatformPre whether the third-party account given by openId and unionId already
     * belongs to a user. If it does not, it binds through bindThirdPartyAccount; otherwise it
     * offers to open BindExceptionActivity with the conflict details.
     */
    private void checkThirdPartyBind(final Context context, final String thirdPartyType,
                                     final String openId, final String unionId, final String nickname) {
        Map<String, Object> map = new HashMap<>();
        map.put("thirdPartyType", thirdPartyType);
        map.put("openId", openId);
        map.put("unionId", unionId);

        if (progressDialog == null) {
            progressDialog = ProgressDialogs.createProgressDialog(mContext);
            progressDialog.setMessage("\u6b63\u5728\u52a0\u8f7d\u4e2d\u3002\u3002\u3002");
        }
        // Shown here and left open on the bind path; bindThirdPartyAccount dismisses it in its
        // onAfter.
        progressDialog.show();
        ApiClient.getInstance().create(UserApi.class).changePlatformPre(map).enqueue(new ApiCallback<BaseEntity<BindInfoEntity>>() {
            @Override
            public void onSuc(final BaseEntity<BindInfoEntity> entity) {
                // A user_id of 0 in the response means no user holds the account. The bind type is
                // 2 when a wx account is already bound and 0 otherwise.
                if (entity.getData().getUser_id() == 0) {
                    if (wxBound) {
                        bindThirdPartyAccount("wechat", 2, openId, unionId, nickname);
                    } else {
                        bindThirdPartyAccount("wechat", 0, openId, unionId, nickname);
                    }
                } else {
                    // The conflict path closes the progress here, because no bind request follows.
                    progressDialog.dismiss();
                    Custom2btnDialog alertDialog = new Custom2btnDialog(mContext);
                    alertDialog.showInfo("\u8be5\u4e09\u65b9\u8d26\u53f7\u5df2\u7ed1\u5b9a\u4e86\u5176\u4ed6\u7528\u6237", "\u67e5\u770b\u7ed1\u5b9a", "\u53d6\u6d88"
                    );
                    alertDialog.setOnDialogClickListener(new Custom2btnDialog.OnDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            // Copies the third-party ids, the nickname and the same 2 or 0 bind
                            // type into the response entity, so BindExceptionActivity receives all
                            // of it as the "beanData" extra.
                            BindInfoEntity bindInfoEntity = entity.getData();
                            bindInfoEntity.setThirdPartyType(thirdPartyType);
                            bindInfoEntity.setThirdBindType(wxBound ? 2 : 0);
                            bindInfoEntity.setOpenId(openId);
                            bindInfoEntity.setUnionId(unionId);
                            bindInfoEntity.setNickname(nickname);
                            Intent intent = new Intent(context, BindExceptionActivity.class);
                            intent.putExtra("beanData", bindInfoEntity);
                            context.startActivity(intent);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<BindInfoEntity> entity, int errorCode) {
                // Non-success replies and failures only close the progress dialog; no message is
                // shown.
                progressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<BindInfoEntity>> call, Throwable t, int errorCode) {
                progressDialog.dismiss();
            }

            @Override
            public void onAfter() {


            }
        });
    }
    /**
     * Sends the bind through ThirdLoginRequest.thirdLogin. On success it shows the nickname,
     * switches the link to the rebind label, sets wxBound and calls
     * AccountManager.clearLocalLoginState. It never shows progressDialog itself and relies on
     * checkThirdPartyBind having shown it.
     */
    private void bindThirdPartyAccount(@ThirdLoginType String thirdPartyType, int thirdLoginType,
                                       final String openId, final String unionID, final String nickname) {
        if (withdrawalApi == null) {
            withdrawalApi = new ThirdLoginRequest();
        }
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.createProgressDialog(mContext);
            progressDialog.setMessage("\u6b63\u5728\u52a0\u8f7d\u4e2d\u3002\u3002\u3002");
        }

        withdrawalApi.thirdLogin(thirdPartyType, thirdLoginType, openId, unionID, nickname,
                new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(final BaseEntity<String> entity) {
                        // Appending "" turns a null nickname into the text "null" instead of
                        // passing null to setText.
                        wxAccountText.setText(nickname + "");
                        bindText.setText("\u6362\u7ed1\u8d26\u53f7");
                        wxBound = true;
                        AccountManager.clearLocalLoginState();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int errorCode) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorCode) {

                    }

                    @Override
                    public void onAfter() {
                        // onAfter closes the dialog after success and failure alike.
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Shared by showActivatePayPwdDialog and the submit gates. Its OK and cancel listeners are
     * replaced each time it is shown, so the latest caller's action applies.
     */
    private TitledDialog tipDialog;

    /**
     * The OK button opens a pay-password setup screen with request code 100. That screen is
     * OneClickVerifyPhoneActivity with comeType "verify_phone_setpaypwd" when
     * PhoneBindHelper.isSmsModeEnabled is true, and VerifySetPayPwdActivity otherwise.
     */
    private void showActivatePayPwdDialog() {
        if (tipDialog == null) {
            tipDialog = new TitledDialog(mContext);
        }
        tipDialog.showAll("\u63d0\u793a", "\u94b1\u5305\u5c1a\u672a\u6fc0\u6d3b", "\u53bb\u8bbe\u7f6e", "\u53d6\u6d88"
        );
        tipDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                if (PhoneBindHelper.isSmsModeEnabled(mContext)) {
                    Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                    intent.putExtra("comeType", "verify_phone_setpaypwd");
                    startActivityForResult(intent, 100);
                } else {
                    Intent intent = new Intent(mContext, VerifySetPayPwdActivity.class);
                    startActivityForResult(intent, 100);
                }
            }
        });
        tipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });

    }

    /**
     * 获取提现概要数据
     */
    private void getData() {
        // Shows the loading view, then on success fills withdrawalData, balance, the amount hint,
        // payPwdRequired and accountType before calling updateAccountView. Either failure callback
        // shows the failed view, and clicking it calls getData again.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        ApiClient.getInstance().create(WalletApi.class).getCashIndex().enqueue(
                new ApiCallback<BaseEntity<MyWithdrawalEntity.MyWithdrawalData>>() {
                    @Override
                    public void onSuc(BaseEntity<MyWithdrawalEntity.MyWithdrawalData> entity) {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                        // A success reply with null data dismisses the loading view and leaves the
                        // fields as they were.
                        if (entity.getData() != null) {
                            withdrawalData = entity.getData();
                            balance = withdrawalData.getBalance();
                            amountEdit.setHint(String.format("\u53ef\u63d0\u73b0\u4f59\u989d%s\u5143", balance));
                            // A pwd of 0 marks the pay password as still required.
                            payPwdRequired = (withdrawalData.getPwd() == 0 ? true : false);

                            // is_wx takes priority when both flags are 1; if neither is 1,
                            // accountType keeps its earlier value.
                            if (entity.getData().getIs_wx() == 1) {
                                accountType = TYPE_WX;
                                if (TextUtils.isEmpty(withdrawalData.getNickname())) {
                                    tipsText.setText("\u8bf7\u8f93\u5165\u60a8\u7684\u5fae\u4fe1\u63d0\u73b0\u8d44\u6599\n" + withdrawalData.getTips());
                                } else {
                                    tipsText.setText(withdrawalData.getTips());
                                }
                            } else if (entity.getData().getIs_ali() == 1) {
                                accountType = TYPE_ALI;
                                tipsText.setText("\u8bf7\u8f93\u5165\u60a8\u7684\u652f\u4ed8\u5b9d\u63d0\u73b0\u8d44\u6599\n" + withdrawalData.getTips());
                            }

                            // The selector row appears only when both payout options are enabled.
                            if (entity.getData().getIs_wx() == 1 && entity.getData().getIs_ali() == 1) {
                                chooseWayLayout.setVisibility(View.VISIBLE);
                            } else {
                                chooseWayLayout.setVisibility(View.GONE);
                            }

                            // Prefills the alipay fields from the server. These setText calls fire
                            // textWatcher, and withdrawalData is already assigned at that point,
                            // so updateSubmitState can read it.
                            alipayAccountEdit.setText(entity.getData().getAccount());
                            nameEdit.setText(entity.getData().getAli_nickname());
                            updateAccountView();

                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<MyWithdrawalEntity.MyWithdrawalData> entity, int errorCode) {
                        if (mLoadingView != null) {
                            // Passes the reply's ret value to the failed view.
                            mLoadingView.showFailed(false, entity.getRet());
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getData();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<MyWithdrawalEntity.MyWithdrawalData>> call, Throwable t, int errorCode) {
                        if (mLoadingView != null) {
                            mLoadingView.showFailed(errorCode);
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
                }
        );
    }

    /**
     * 提交提现请求
     *
     * @param exchangeNum
     */
    public void submitWithdrawal(float exchangeNum, String payPwd, String account, String name) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.createProgressDialog(mContext);
            progressDialog.setMessage("\u6b63\u5728\u52a0\u8f7d\u4e2d\u3002\u3002\u3002");
        }
        progressDialog.show();
        // The password is salted with UrlRouter.signWithSalt before it is sent with the amount,
        // accountType, account and name. For TYPE_WX the account and name are still the trimmed
        // alipay field values that onClick passes in.
        String signedPwd = UrlRouter.signWithSalt(payPwd);

        ApiClient.getInstance().create(WalletApi.class).applyCash(exchangeNum, signedPwd, accountType, account, name).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(final BaseEntity<String> entity) {
                // On success the screen posts WalletRefreshEvent on the app bus and closes itself.
                progressDialog.dismiss();
                Toast.makeText(mContext, "\u64cd\u4f5c\u6210\u529f", Toast.LENGTH_SHORT).show();
                MyApplication.getBus().post(new WalletRefreshEvent());
                finish();

            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int errorCode) {
                progressDialog.dismiss();
                // Shows the server's reply text in desText and disables the submit button; the
                // next field edit re-evaluates it through updateSubmitState.
                desText.setText("\u63d0\u793a\uff1a" + entity.getText());
                submitButton.setBackgroundResource(R.drawable.corner_wallet_gray);
                submitButton.setEnabled(false);
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorCode) {
                progressDialog.dismiss();
            }

            @Override
            public void onAfter() {
            }
        });

    }

    /**
     * Routes through onBackPressed so that the taskRootLaunch check also applies here.
     */
    public void finish(View view) {
        onBackPressed();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // findViews must run before initListeners and toolbar setup, because both use the views it
        // assigns. A user who is not logged in is sent to LoginActivity and this screen finishes
        // without loading data.
        setContentView(R.layout.activity_my_wallet_withdrawal);
        setSlideBack();
        findViews();
        MyApplication.getBus().register(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        initListeners();
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
        } else {
            // taskRootLaunch is recorded only for ACTION_VIEW launches.
            if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                taskRootLaunch = isTaskRoot();
            }
            getData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 108 is acted on and the request code is ignored; the setup screens are
        // started with request code 100.
        if (resultCode == 108) {
            payPwdRequired = false;
        }
    }

    @Override
    public void onBackPressed() {
        if (this.taskRootLaunch) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_purchase:
                // First gate: a TYPE_WX payout with no bound account offers authorizeWechat
                // instead of submitting.
                if (accountType == TYPE_WX && !wxBound) {
                    if (tipDialog == null) {
                        tipDialog = new TitledDialog(mContext);
                    }
                    tipDialog.showAll("\u63d0\u793a", "\u5fae\u4fe1\u5c1a\u672a\u7ed1\u5b9a", "\u53bb\u7ed1\u5b9a", "\u53d6\u6d88"
                    );
                    tipDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                            authorizeWechat();
                        }
                    });
                    tipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    return;
                }
                // Both values are read for either type, but only TYPE_ALI requires them to be
                // non-blank.
                final String alipayAccount = alipayAccountEdit.getText().toString().trim();
                final String name = nameEdit.getText().toString().trim();
                if (accountType == TYPE_ALI) {
                    if (TextUtils.isEmpty(alipayAccount)) {
                        Toast.makeText(mContext, "\u8bf7\u8f93\u5165\u652f\u4ed8\u5b9d\u63d0\u73b0\u8d26\u53f7", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(name)) {
                        Toast.makeText(mContext, "\u8bf7\u8f93\u5165\u652f\u4ed8\u5b9d\u63d0\u73b0\u59d3\u540d", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // A phone value of 0 from the server blocks submission and offers
                // PhoneBindHelper.bindNewPhone; this gate is skipped while withdrawalData is null.
                if (withdrawalData != null && withdrawalData.getPhone() == 0) {
                    if (tipDialog == null) {
                        tipDialog = new TitledDialog(mContext);
                    }
                    tipDialog.showAll("\u63d0\u793a", "\u5c1a\u672a\u7ed1\u5b9a\u624b\u673a\u53f7", "\u53bb\u8bbe\u7f6e", "\u53d6\u6d88"
                    );
                    tipDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                            PhoneBindHelper.bindNewPhone(mContext);
                        }
                    });
                    tipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    return;
                }

                // While a pay password is required, only the activation dialog appears, and none
                // of the amount checks below run.
                if (payPwdRequired) {
                    showActivatePayPwdDialog();
                } else {
                    if (TextUtils.isEmpty(amountEdit.getText().toString())) {
                        Toast.makeText(mContext, "\u8bf7\u8f93\u5165\u63d0\u73b0\u91d1\u989d", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    float amount;
                    try {
                        amount = Float.parseFloat(amountEdit.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(mContext, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u63d0\u73b0\u91d1\u989d", Toast.LENGTH_SHORT).show();
                        // break leaves the switch here, with the same effect as return.
                        break;
                    }

                    if (amount <= 0) {
                        Toast.makeText(mContext, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u63d0\u73b0\u91d1\u989d", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Compares as floats against the server balance; for example, 50.5 against
                    // "50.00" is rejected.
                    if (amount > Float.parseFloat(balance)) {
                        Toast.makeText(mContext, "\u4f59\u989d\u4e0d\u8db3\u54e6~", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (withdrawalData != null) {
                        if (amount < withdrawalData.getMin()) {
                            Toast.makeText(mContext, "\u63d0\u73b0\u91d1\u989d\u8fc7\u4f4e\u54e6~", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // A max that does not parse is ignored, so the amount passes this check.
                        try {
                            if (amount > Float.parseFloat(withdrawalData.getMax())) {
                                Toast.makeText(mContext, "\u63d0\u73b0\u91d1\u989d\u8d85\u8fc7\u5355\u6b21\u9650\u5236\u54e6~", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } catch (NumberFormatException e) {

                        }

                    }
                    // The dialog is reused, and its finish listener is replaced on each click so
                    // it captures this click's amount, account and name.
                    if (payPwdDialog == null) {
                        payPwdDialog = new PayPasswordDialog(mContext);
                    }
                    payPwdDialog.setMoney(amount);
                    payPwdDialog.getPwdEditText().setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
                        @Override
                        public void onTextFinish(String pwd) {
                            payPwdDialog.dismiss();
                            submitWithdrawal(amount, pwd, alipayAccount, name);
                        }
                    });
                    payPwdDialog.show();
                }
                break;
            case R.id.tv_account_bind:
                // With an account already bound, a confirm dialog comes before reauthorizing;
                // otherwise authorization starts at once.
                if (wxBound) {
                    if (bindDialog == null) {
                        bindDialog = new Custom2btnDialog(mContext);
                    }
                    bindDialog.showInfo("\u6362\u7ed1\u540e\uff0c\u60a8\u7ed1\u5b9a\u7684\u5fae\u4fe1\u53f7\u5207\u6362\u4e3a\u65b0\u5fae\u4fe1\u53f7\uff0c\u60a8\u53ea\u80fd\u4f7f\u7528\u65b0\u5fae\u4fe1\u53f7\u767b\u5f55", "\u6362\u7ed1", "\u53d6\u6d88"
                    );
                    bindDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bindDialog.dismiss();
                            authorizeWechat();
                        }
                    });
                    bindDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bindDialog.dismiss();
                        }
                    });
                } else {
                    authorizeWechat();
                }
                break;

            case R.id.ll_wx:
                // Acts only when the type actually changes; choosing the current option again does
                // nothing.
                if (accountType != TYPE_WX) {
                    accountType = TYPE_WX;
                    if (TextUtils.isEmpty(withdrawalData.getNickname())) {
                        tipsText.setText("\u8bf7\u8f93\u5165\u60a8\u7684\u5fae\u4fe1\u63d0\u73b0\u8d44\u6599\n" + withdrawalData.getTips());
                    } else {
                        tipsText.setText(withdrawalData.getTips());
                    }
                    updateAccountView();
                }
                break;

            case R.id.ll_alipay:
                if (accountType != TYPE_ALI) {
                    accountType = TYPE_ALI;
                    tipsText.setText("\u8bf7\u8f93\u5165\u60a8\u7684\u652f\u4ed8\u5b9d\u63d0\u73b0\u8d44\u6599\n" + withdrawalData.getTips());
                    updateAccountView();
                    // Focus goes to the first empty alipay field, or to the amount when both are
                    // filled.
                    if (TextUtils.isEmpty(alipayAccountEdit.getText())) {
                        alipayAccountEdit.requestFocus();
                    } else {
                        if (TextUtils.isEmpty(nameEdit.getText())) {
                            nameEdit.requestFocus();
                        } else {
                            amountEdit.requestFocus();
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while the loading view is still showing and the user is logged in.
        if (mLoadingView != null && mLoadingView.isShowing() && UserManager.getInstance().isLogin()) {
            getData();
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses the wxShare progress and unregisters from the bus before super.onDestroy, then
        // drops handler.
        if (wxShare != null) {
            wxShare.dismissProgress();
        }
        MyApplication.getBus().unregister(mContext);
        super.onDestroy();
        handler = null;
    }

    /**
     * Bus subscriber for NamedType events: the event's name becomes the displayed wx account and
     * the account is marked bound.
     */
    public void onEvent(NamedType bindNewPhone) {
        wxAccountText.setText(bindNewPhone.getName() + "");
        bindText.setText("\u6362\u7ed1\u8d26\u53f7");
        wxBound = true;
    }

    /**
     * Reads the activity through a WeakReference, so messages arriving after the activity is gone
     * or finishing are discarded.
     */
    public class WithdrawalHandler extends Handler {
        private WeakReference<MyWalletWithdrawalActivity> activityRef;

        public WithdrawalHandler(MyWalletWithdrawalActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MyWalletWithdrawalActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                // Clears all queued messages and callbacks for this handler, so later posts stop
                // at this point too.
                removeCallbacksAndMessages(null);
                return;
            }
            /* login and bind share callback */
            Bundle data = (Bundle) msg.obj;
            // msg.obj is expected to be a Bundle carrying the third_login_* keys; a null obj is
            // ignored.
            if (data != null) {
                String openId = data.getString("third_login_open_id");
                String unionId = data.getString("third_login_unionId");
                String thirdPartyType = data.getString("third_login_type");
                String thirdPartyNickName = data.getString("third_login_nickname");

                // Only the WEIXIN platform type leads to an action, and it is passed on as
                // "wechat" to checkThirdPartyBind.
                if (SHARE_MEDIA.QQ.getName().equals(thirdPartyType)) {

                } else if (SHARE_MEDIA.WEIXIN.getName().equals(thirdPartyType)) {
                    checkThirdPartyBind(activity, "wechat", openId, unionId,
                            thirdPartyNickName);
                } else if (SHARE_MEDIA.SINA.getName().equals(thirdPartyType)) {

                }
            }
        }
    }

}
