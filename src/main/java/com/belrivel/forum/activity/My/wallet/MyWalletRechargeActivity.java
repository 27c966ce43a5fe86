/*
 * Lets the user add a yuan amount to the wallet. On start it fetches the smallest allowed single
 * top-up and shows it in a hint. On tap the typed amount is checked against that minimum and sent
 * as a recharge order, and the returned order id opens PayActivity. The text watcher only toggles
 * the button; the click handler does all parsing and limit checks. Like the purchase screen, it is
 * on the application bus from init until onDestroy, and it closes on a PayResultEvent with code
 * 9000.
 */
package com.belrivel.forum.activity.My.wallet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.wallet.NewAccountRechargeInfoEntity;

import app.net.callback.ApiCallback;
import app.dialog.ProgressDialogs;
import app.util2.Logger;
import app.api2.WalletApi;
import app.network.ApiClient;

import retrofit2.Call;

public class MyWalletRechargeActivity extends BaseActivity {

    private static final String TAG = MyWalletRechargeActivity.class.getSimpleName();
    /**
     * The smallest top-up from the server. It stays 0 until initData succeeds, so earlier taps are
     * only checked for being positive.
     */
    private float minAmount;
    private Toolbar toolBar;
    private EditText amountInput;
    private Button nextButton;
    private TextView minHintView;
    private ProgressDialog loadingDialog;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_wallet_recharge);
        setSlideBack();
        // Registered here and unregistered in onDestroy, which lets onEvent receive pay results
        // while the screen exists.
        MyApplication.getBus().register(this);
        bindViews();
        toolBar.setContentInsetsAbsolute(0, 0);
        bindListeners();
        initData();
    }

    private void initData() {
        ApiClient.getInstance().create(WalletApi.class).getChargeIndex().enqueue(new ApiCallback<BaseEntity<NewAccountRechargeInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<NewAccountRechargeInfoEntity> result) {
                try {
                    // The min string is parsed as an integer, so "5" gives 5.0 and the hint reads
                    // 5.00. Text such as "5.5" throws, and the catch resets the minimum to 0.
                    minAmount = Integer.parseInt(result.getData().getMin());
                    minHintView.setText(String.format("提示：单次充值不得低于%.2f元", minAmount));
                } catch (Exception e) {
                    e.printStackTrace();
                    minAmount = 0;
                }
            }

            @Override
            public void onFail(Call<BaseEntity<NewAccountRechargeInfoEntity>> call, Throwable t, int id) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<NewAccountRechargeInfoEntity> entity, int id) {

            }
        });
    }

    private void bindViews() {
        toolBar = findViewById(R.id.tool_bar);
        amountInput = findViewById(R.id.et_recharge);
        nextButton = findViewById(R.id.btn_next);
        minHintView = findViewById(R.id.tv_pay_charge_min);
    }

    private void bindListeners() {
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button is enabled for any non-empty text, even text that will not parse.
                // Validation is left to the click handler.
                if (TextUtils.isEmpty(amountInput.getText().toString())) {
                    nextButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.corner_wallet_gray));
                    nextButton.setEnabled(false);
                } else {
                    nextButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.corner_ff6633));
                    nextButton.setEnabled(true);
                }
            }
        });

        //去支付
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(amountInput.getText().toString())) {
                    Toast.makeText(mContext, "请输入充值金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                float amount;
                try {
                    // Float parsing accepts decimals such as 12.5. Unparseable text gets a toast
                    // and sends nothing.
                    amount = Float.parseFloat(amountInput.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(mContext, "请输入正确的金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Zero or negative amounts are rejected first, then amounts below the minimum. For
                // example, with a minimum of 10, an input of 9.9 shows the limit toast, and float
                // concatenation prints the minimum as 10.0.
                if (amount <= 0) {
                    Toast.makeText(mContext, "提示：单次充值不得低于0元", Toast.LENGTH_SHORT).show();
                    return;
                } else if (amount < minAmount) {
                    Toast.makeText(mContext, "提示：单次充值不得低于" + minAmount + "元", Toast.LENGTH_SHORT).show();
                    return;
                }
                requestOrder(amount);
            }
        });
    }

    private void requestOrder(float amount) {
        if (loadingDialog == null) {
            // The dialog is created on the first order and reused afterwards.
            loadingDialog = ProgressDialogs.createProgressDialog(mContext);
            loadingDialog.setMessage("正在加载中。。。");
        }
        loadingDialog.show();
        ApiClient.getInstance().create(WalletApi.class).rechargeWallet(amount).enqueue(new ApiCallback<BaseEntity<NewAccountRechargeInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<NewAccountRechargeInfoEntity> result) {
                // Here the dialog is dismissed in each of onSuc, onFail and onOtherRet; onAfter is
                // left empty.
                loadingDialog.dismiss();
                // The order id comes from the response data. A positive id goes to PayActivity
                // under "pay_info", and any other value shows a toast saying the order number is
                // empty.
                if (result.getData().getOrder_id() > 0) {
                    Intent intent = new Intent(mContext, PayActivity.class);
                    intent.putExtra("pay_info", result.getData().getOrder_id());
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "订单号不能为空", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<NewAccountRechargeInfoEntity>> call, Throwable t, int id) {
                loadingDialog.dismiss();
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<NewAccountRechargeInfoEntity> entity, int id) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity directly.
        finish();
    }

    /**
     * Takes a View so it can act as a click handler. The argument is not used.
     */
    public void finish(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the bus registration made in init.
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(PayResultEvent payResultEvent) {
        Logger.e(TAG, "onEvent---PayResultEvent");
        // Only this result code closes the screen; other codes leave it open.
        if (payResultEvent.getResultCode() == 9000) {
            finish();
        }
    }
}
