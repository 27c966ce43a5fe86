/*
 * Drives payment of one order. It reads the order id from a view link's oid parameter or from
 * intent extras, loads pay options from PaymentApi into a PayAdapter, and turns messages on its
 * handler, which the adapter also receives, into payOrder requests. A paid response, or a 9000 bus
 * event, shows a success dialog; a delayed message 5 then broadcasts the result and closes the
 * screen. An unpaid WeChat or Ali response opens an H5 page instead, and string events from
 * MyApplication's bus re-check the paid flag or reload data. Any close before the paid flag is set
 * broadcasts a cancel result through the bus and the PayNavigator callback.
 */
package com.belrivel.forum.activity.My.wallet;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.H5PayWebActivity;
import com.belrivel.forum.activity.My.adapter.PayAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.webviewlibrary.SystemWebviewActivity;
import com.belrivel.forum.wedgit.PayPwdEditText;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.wallet.PayInfoEntity;
import com.qianfanyun.base.entity.wallet.PayResultEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.net.callback.ApiCallback;
import app.router.AppNavigator.PayNavigator;
import app.dialog.ProgressDialogs;
import app.dialog.TitledDialog;
import app.dialog2.PayPasswordDialog;
import app.dialog2.PaySuccessDialog;
import app.dialog2.PayResultDialog;
import app.api2.PaymentApi;
import app.chat.notify.UrlRouter;
import app.util2.DeviceUtils;
import app.util2.StringUtils2;
import app.network.ApiClient;
import retrofit2.Call;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class PayActivity extends BaseActivity {
    private static final String TAG = PayActivity.class.getSimpleName();

    public RecyclerView recyclerView;

    public Toolbar toolbar;
    /**
     * The order being paid. It must be positive or init closes the screen, and it is sent with
     * every PaymentApi call and in each result event.
     */
    private int orderId;
    private PayAdapter adapter;
    private LinearLayoutManager layoutManager;
    private PaySuccessDialog paySuccessDialog;
    private PayResultDialog payResultDialog;
    private TextView titleView;
    /**
     * Created together with the activity, so its runnables and delayed messages run on the main
     * thread. onDestroy sets it to null, which the paid-response callbacks check before posting.
     */
    private WeakHandler handler = new WeakHandler(this);
    /**
     * Read from the from_js extra. When true, the 9000 case in postPayResult skips its toast.
     */
    private boolean fromJs = false;
    @Override
    public void setAppTheme() {

    }

    /**
     * 500的处理
     */
    private void showError500() {
        // Marks the loading view failed with 500. Message 500 then finishes the activity half a
        // second later, which also broadcasts a cancel unless the order is already paid.
        if (mLoadingView != null) {
            mLoadingView.showFailed(500);
        }

        Toast.makeText(mContext, "接口报500，支付失败", Toast.LENGTH_LONG).show();
        handler.sendEmptyMessageDelayed(500, 500);
    }

    /**
     * 手动收起软键盘
     */
    private void hideKeyboard() {
        // Uses the decor view's window token, so the keyboard is hidden whichever field has focus.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        titleView = (TextView) findViewById(R.id.tv_title);
    }

    /**
     * Asks the server whether the order is paid. Type 0 is the first check and offers a retry
     * dialog when unpaid; type 1 is that retry and only shows a failure toast, so the dialog
     * cannot chain further retries.
     */
    private void queryPayStatus(final int type) {
        ApiClient.getInstance().create(PaymentApi.class).queryIsPaid(orderId).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                try {
                    if (handler == null) return;
                    // The data field is a JSON string. A parse error or a missing is_pay key lands
                    // in the catch below, and nothing is shown.
                    JSONObject object = new JSONObject(data.getData());
                    if (object.getInt("is_pay") == 1) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (paySuccessDialog == null) {
                                    paySuccessDialog = new PaySuccessDialog(PayActivity.this);
                                }
                                paySuccessDialog.show();
                            }
                        });
                        // After 2000 ms, message 5 closes the success dialog, broadcasts 9000 and
                        // finishes.
                        handler.sendEmptyMessageDelayed(5, 2000);
                    } else {
                        if (type == 0) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Listeners are attached only when the dialog is first built.
                                    // Both buttons run the same type 1 retry and then dismiss.
                                    if (payResultDialog == null) {
                                        payResultDialog = new PayResultDialog(PayActivity.this);
                                        payResultDialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                queryPayStatus(1);
                                                payResultDialog.dismiss();
                                            }
                                        });
                                        payResultDialog.getRightButton().setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                queryPayStatus(1);
                                                payResultDialog.dismiss();
                                            }
                                        });


                                    }

                                    payResultDialog.show();
                                }
                            });
                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int code) {

            }


            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

            }

            @Override
            public void onAfter() {

            }
        });
    }


    /**
     * These values double as payType arguments. The handler passes RESULT_SUCCESS (1) for message
     * 3 and unmatched codes, and RESULT_CANCEL (2) for the password payment, next to PAY_TYPE_WX
     * (4) and PAY_TYPE_ALI (8).
     */
    private static final int RESULT_SUCCESS = 1;
    private static final int RESULT_CANCEL = 2;
    private static final int RESULT_OTHER = 4;
    /**
     * Copied from the status extra into every result event unchanged.
     */
    private int status;
    private SendPacketEntity redPacketEntity;

    /**
     * 打开阿里h5支付页面
     *
     * @param href
     */
    private void openAliWebPage(String href) {
        // An empty href from payOrder stops here with a toast, so no blank page is opened.
        if (TextUtils.isEmpty(href)) {
            Toast.makeText(mContext, "数据获取错误", Toast.LENGTH_SHORT).show();
            return;
        }
        // Extras go into a Bundle with url and comeType aliPay. The WeChat path below uses plain
        // extras with comeType wxPay and a different web activity.
        Intent intent = new Intent(this, H5PayWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", href);
        bundle.putString("comeType", "aliPay");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 打开微信H5支付页面
     *
     * @param href
     */
    private void openWxWebPage(String href) {
        if (TextUtils.isEmpty(href)) {
            Toast.makeText(mContext, "数据获取错误", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(mContext, SystemWebviewActivity.class);
        intent.putExtra("url", href);
        intent.putExtra("comeType", "wxPay");
        startActivity(intent);
    }

    /**
     * Read from the tag and functionName extras and passed to each PayResultEvent's constructor.
     */
    private String tag;
    private String functionName;
    private PayResultEntity.PayResultData.PayResultWX wxResult;

    /**
     * 向订阅者返回结果
     *
     * @param resultCode
     */
    private void postPayResult(int resultCode, boolean mBus) {
        // Maps a result code to a string resource, and unlisted codes get errcode_unknown.
        // Example: onEvent turns a 4000 event into 6003, which picks errcode_ali.
        int resultText;
        switch (resultCode) {
            case RESULT_SUCCESS:
                resultText = R.string.errcode_success;
                break;
            case 3:
                resultText = R.string.errcode_deny;
                break;
            case RESULT_CANCEL:
                resultText = R.string.errcode_cancel;
                break;
            case 9000://支付成功
                resultText = R.string.errcode_pay;
                if (!fromJs) Toast.makeText(this, R.string.errcode_pay, Toast.LENGTH_SHORT).show();
                break;
            case 6003:
                resultText = R.string.errcode_ali;
                break;
            case 6002:
                resultText = R.string.errcode_network;
                break;
            default://未知的支付结果
                resultText = R.string.errcode_unknown;
                break;
        }
        // With mBus false, only the 9000 toast can take effect and nothing is posted. The true
        // path builds one event for the bus and also hands it to the PayNavigator callback, which
        // is cleared after one use so a later finish cannot report to it again.
        if (mBus) {
            PayResultEvent payResultEvent = new PayResultEvent(tag, functionName);
            payResultEvent.setResultCode(resultCode);
            payResultEvent.setResultText(getString(resultText));
            payResultEvent.setOrderId(orderId);
            payResultEvent.setStatus(status);
            MyApplication.getBus().post(payResultEvent);
            if (PayNavigator.getCallback() != null) {
                PayNavigator.getCallback().getData(payResultEvent);
                PayNavigator.setCallback(null);
            }
        }
    }

    @Override
    public void finish() {
        // super.finish runs first, then an unpaid close reports RESULT_CANCEL. Message 5 sets paid
        // before calling finish, so a success is not followed by a cancel. The early finish in
        // init, with orderId 0, still sends a cancel.
        super.finish();
        if (!paid) postPayResult(RESULT_CANCEL, true);
    }

    /**
     * 非主线程弹出toast
     *
     * @param toast
     */
    private void showToastOnUi(final String toast) {
        // Posting through the handler makes the toast on the main thread, whichever thread calls
        // this.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(PayActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 支付密码弹框
     */
    private PayPasswordDialog payPwdDialog;

    /**
     * Holds the activity weakly and drops all pending messages once it is gone or finishing, so
     * delayed 5 and 500 messages do nothing after a close.
     */
    public class WeakHandler extends Handler {
        private WeakReference<PayActivity> activityRef;

        public WeakHandler(PayActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                removeCallbacksAndMessages(null);
                return;
            }
            // 0 pays with Ali; 1 pays with WeChat after an install check; 2 opens the password
            // dialog, then pays with type 2 and the salted password; 5 closes on success; 500
            // closes on error; 3 and any other code pay with type 1 and no password.
            switch (msg.what) {
                case 3:
                    submitPayment(RESULT_SUCCESS, "");
                    break;
                case 5:
                    paySuccessDialog.dismiss();
                    postPayResult(9000, true);
                    paid = true;
                    finish();
                    break;
                case 500:
                    finish();
                    break;
                case 0:
                    submitPayment(PAY_TYPE_ALI, "");
                    break;
                default:
                    submitPayment(RESULT_SUCCESS, "");
                    break;
                case 2:
                    // The dialog is reused, but the amount and finish listener are reset on every
                    // message 2, so they follow the current adapter data.
                    if (payPwdDialog == null) {
                        payPwdDialog = new PayPasswordDialog(mContext);
                    }

                    payPwdDialog.setMoneyText(adapter.getPayAmount());
                    payPwdDialog.getPwdEditText().setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {

                        @Override
                        public void onTextFinish(String password) {
                            payPwdDialog.dismiss();
                            // The typed password goes through UrlRouter.signWithSalt before
                            // payOrder receives it.
                            String pwd = UrlRouter.signWithSalt(password);
                            submitPayment(RESULT_CANCEL, pwd);
                        }

                    });
                    payPwdDialog.show();
                    break;
                case 1:
                    // Without WeChat installed, the return leaves before any request is sent.
                    if (!DeviceUtils.isWeChatInstalled(mContext)) {
                        Toast.makeText(mContext, "请检查微信是否安装", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    submitPayment(PAY_TYPE_WX, "");
                    break;
            }
        }
    }

    private boolean fromClassify = false;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay);
        // Registered first so that bus strings such as finish reach onEvent; onDestroy
        // unregisters.
        MyApplication.getBus().register(this);
        bindViews();
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();

        try {
            if (getIntent() != null) {
                // A VIEW intent supplies only the oid query parameter, so tag, functionName,
                // status and from_js keep their defaults. Example: oid=42 gives orderId 42, and a
                // missing oid gives 0.
                if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                    Uri uri = getIntent().getData();   //获取scheme，host，port，path，以及参数携带
                    if (uri != null) {
                        String oid = uri.getQueryParameter("oid");
                        // A non-numeric oid throws NumberFormatException, which is caught below
                        // and leaves orderId at 0, so the check after closes the screen.
                        orderId = StringUtils2.isEmpty(oid) ? 0 : Integer.valueOf(oid);
                    }
                } else {
                    orderId = getIntent().getIntExtra("pay_info", 0);
                    fromJs = getIntent().getBooleanExtra("from_js", false);
                    tag = getIntent().getStringExtra("tag");
                    functionName = getIntent().getStringExtra("functionName");
                    status = getIntent().getIntExtra("status", 0);
                    if (getIntent().hasExtra("red_packet_entity")) {
                        redPacketEntity = (SendPacketEntity) getIntent().getSerializableExtra("red_packet_entity");
                    }
                    fromClassify = getIntent().getBooleanExtra("from_classify", false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Zero or negative ids, including every failed parse above, stop here before any request
        // is made.
        if (orderId <= 0) {
            Toast.makeText(mContext, "订单号获取错误，请稍后再试", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        getData();

        // 创建微信API对象
        wxApi = WXAPIFactory.createWXAPI(mContext, null);
    }

    /**
     * Unlike finish(), this goes through onBackPressed, so the confirmation dialog appears before
     * anything closes.
     */
    public void finish(View v) {
        hideKeyboard();
        onBackPressed();
    }

    private static final int PAY_TYPE_WX = 4;
    private static final int PAY_TYPE_ALI = 8;

    private ProgressDialog progressDialog;

    /**
     * 向服务器提交支付信息
     *
     * @param payType 支付类型
     * @param pwd     支付密码
     */
    public void submitPayment(final int payType, String pwd) {
        // The progress dialog is built once and reused; each callback path below dismisses it.
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.createProgressDialog(mContext);
            progressDialog.setMessage("正在加载中");
        }
        progressDialog.show();
        ApiClient.getInstance().create(PaymentApi.class).payOrder(orderId, payType, pwd, 3).enqueue(new ApiCallback<BaseEntity<PayResultEntity.PayResultData>>() {
            @Override
            public void onFail(Call<BaseEntity<PayResultEntity.PayResultData>> call, Throwable t, int code) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<PayResultEntity.PayResultData> data, int code) {
                progressDialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<PayResultEntity.PayResultData> data) {
                progressDialog.dismiss();
                // When is_pay is 1, the success dialog shows and message 5 closes the screen after
                // 2000 ms. Otherwise only pay types 4 and 8 continue to an H5 page; types 1 and 2
                // end here with no further UI.
                if (data.getData() != null) {
                    if (data.getData().getIs_pay() == 1) {
                        if (handler == null) return;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (paySuccessDialog == null) {
                                    paySuccessDialog = new PaySuccessDialog(PayActivity.this);
                                }
                                paySuccessDialog.show();
                            }
                        });
                        handler.sendEmptyMessageDelayed(5, 2000);
                    } else {
                        if (payType == PAY_TYPE_WX) {//微信支付
                            openWxWebPage(data.getData().getHref());
                        } else if (payType == PAY_TYPE_ALI) {//阿里支付
                            openAliWebPage(data.getData().getHref());
                        }
                    }
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }


    @Override
    public void onBackPressed() {
        // Default back handling is replaced by a confirm dialog, and only its OK button finishes,
        // which reports a cancel if unpaid. Both listeners are set again on each press, replacing
        // the earlier ones.
        if (backDialog == null) {
            backDialog = new Custom2btnDialog(mContext);
        }
        backDialog.showInfo("放弃本订单支付？", "确定", "取消");
        backDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backDialog.dismiss();
                finish();
            }
        });

        backDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backDialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With handler null, later network callbacks that check it skip their dialog work.
        if (handler != null) {
            handler = null;
        }

        // Detaches the adapter, which was built with this activity and its handler.
        recyclerView.setAdapter(null);
        MyApplication.getBus().unregister(this);
    }

    private IWXAPI wxApi;
    private TitledDialog titledDialog;
    private Custom2btnDialog backDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 108 from a started activity reloads the pay options.
        if (resultCode == 108) {
            getData();
        }
    }

    /**
     * Receives string events from MyApplication's bus. finish re-checks payment with type 0,
     * set_pay_pwd_success reloads data, and other strings are read as numeric result codes. A
     * non-numeric string throws inside the try and is ignored.
     */
    public void onEvent(String event) {
        if (event.equals("finish")) {
            queryPayStatus(0);
        } else if (event.equals("set_pay_pwd_success")) {
            getData();
        } else {//其他情况
            try {
                int flag = Integer.parseInt(event);
                int resultCode;
                switch (flag) {
                    //支付成功
                    case 9000:
                        // Same success flow as a paid response: the dialog shows now, and message
                        // 5 broadcasts 9000 and finishes after 2000 ms.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (paySuccessDialog == null) {
                                    paySuccessDialog = new PaySuccessDialog(PayActivity.this);
                                }
                                paySuccessDialog.show();
                            }
                        });
                        handler.sendEmptyMessageDelayed(5, 2000);
                        break;
                    //支付取消
                    case 6001:
                        showToastOnUi("支付取消");
                        // These calls pass false, so nothing is broadcast here; broadcasting
                        // happens only through message 5 or finish.
                        postPayResult(RESULT_CANCEL, false);
                        break;
                    //网络连接错误
                    case 6002:
                        showToastOnUi("网络连接出错");
                        resultCode = 6002;
                        postPayResult(resultCode, false);
                        break;
                    //支付失败
                    case 4000:
                        showToastOnUi("订单支付失败");
                        // 4000 is reported as 6003, so postPayResult picks errcode_ali.
                        resultCode = 6003;
                        postPayResult(resultCode, false);
                        break;
                    //重复请求
                    case 5000:
                        showToastOnUi("重复请求");
                        break;
                    case 8000:
                        postPayResult(RESULT_SUCCESS, false);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initView() {
        // The adapter receives the same handler whose switch starts payments.
        adapter = new PayAdapter(this, handler);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // Built here, so the lazy null checks elsewhere normally reuse this instance, and message
        // 5 can call dismiss on it.
        paySuccessDialog = new PaySuccessDialog(this);

        setUniversalTitle(titleView);
    }

    /**
     * Set only by message 5, just before finish. It is what keeps finish from also reporting a
     * cancel.
     */
    private boolean paid = false;

    private void getData() {
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }

        // Runs at start, on a 108 result, after set_pay_pwd_success, and from the failed view's
        // retry.
        ApiClient.getInstance().create(PaymentApi.class).getPayInfo(orderId, 3).enqueue(new ApiCallback<BaseEntity<PayInfoEntity.PayInfoData>>() {
            @Override
            public void onSuc(BaseEntity<PayInfoEntity.PayInfoData> data) {
                // A success with null data leaves the loading view showing.
                if (data.getData() != null) {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                    }
                    adapter.setData(data.getData());
                }
            }

            @Override
            public void onOtherRet(BaseEntity<PayInfoEntity.PayInfoData> data, int code) {
                // A 500 closes the screen through showError500. Other codes show the failed view
                // with a retry that calls getData again; this path shows data.getRet(), while
                // onFail shows its own code.
                if (code == 500) {
                    showError500();
                } else if (mLoadingView != null) {
                    mLoadingView.showFailed(data.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onFail(Call<BaseEntity<PayInfoEntity.PayInfoData>> call, Throwable t, int code) {
                if (code == 500) {
                    showError500();
                } else if (mLoadingView != null) {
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
        });
    }
}
