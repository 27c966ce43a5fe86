/*
 * Lets the user buy an in-app gold currency with yuan. On start it fetches the unit price and the
 * gold name, and as the user types a quantity it shows the yuan cost. Tapping next checks the
 * quantity, sends a buy order, and opens PayActivity with the returned order number. The activity
 * is registered on the application bus from init until onDestroy, and it closes itself when a
 * PayResultEvent with code 9000 arrives. The rate field is shared by the price request and the
 * text watcher, so amounts typed before the price arrives use the default of 10.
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
import com.qianfanyun.base.entity.wallet.NewGoldInfoEntity;

import app.net.callback.ApiCallback;
import app.dialog.ProgressDialogs;
import app.util2.ClickFilter;
import app.util2.Logger;
import app.api2.WalletApi;
import app.network.ApiClient;

import retrofit2.Call;

public class MyWalletPurchaseActivity extends BaseActivity {

    private static final String TAG = MyWalletPurchaseActivity.class.getSimpleName();
    /**
     * Gold units per yuan. It starts at 10 and becomes 1 / price once initData succeeds, so a
     * price of 0.5 yuan gives a rate of 2.
     */
    public double rate = 10d;

    private Toolbar toolBar;
    private TextView titleView;
    private Button nextButton;
    private EditText numberInput;
    private TextView moneyView;
    private TextView goldView;
    private ProgressDialog loadingDialog;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_wallet_purchase);
        setSlideBack();
        // This registration is matched by the unregister in onDestroy, so the instance gets bus
        // events for its whole lifetime.
        MyApplication.getBus().register(this);
        // Views must be bound before the toolbar inset and the listeners below use them.
        bindViews();
        toolBar.setContentInsetsAbsolute(0, 0);
        bindListeners();
        initData();
    }

    private void bindViews() {
        toolBar = findViewById(R.id.tool_bar);
        titleView = findViewById(R.id.tv_title);
        nextButton = findViewById(R.id.btn_next);
        numberInput = findViewById(R.id.et_num);
        moneyView = findViewById(R.id.tv_money);
        goldView = findViewById(R.id.tv_gold);
    }

    private void bindListeners() {
        numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // An empty field resets the shown cost to 0.00 and disables the button, so no
                    // order can be sent from the watcher's state.
                    if (TextUtils.isEmpty(numberInput.getText().toString())) {
                        moneyView.setText("0.00元");
                        nextButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.corner_wallet_gray));
                        nextButton.setEnabled(false);
                    } else {
                        nextButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.corner_ff6633));
                        nextButton.setEnabled(true);
                        // The int is widened to double so the division is floating-point. With
                        // rate 2, an input of 5 shows 2.50元. Text too large for an int throws, and
                        // the catch shows a format toast.
                        double number = Integer.parseInt(numberInput.getText().toString());
                        double money = number / rate;
                        moneyView.setText(String.format("%.2f元", money));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "输入格式不正确", Toast.LENGTH_SHORT).show();
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that ClickFilter reports as fast are dropped before any checks run.
                if (ClickFilter.isFastClick()) {
                    return;
                }
                // The click path checks the input on its own, apart from the watcher. Empty,
                // unparseable, zero or negative quantities each get a toast and send nothing.
                if (TextUtils.isEmpty(numberInput.getText().toString())) {
                    Toast.makeText(mContext, "请输入购买数量", Toast.LENGTH_SHORT).show();
                    return;
                }

                int number;
                try {
                    number = Integer.parseInt(numberInput.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(mContext, "请输入正确的数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (number <= 0) {
                    Toast.makeText(mContext, "请输入正确的数量", Toast.LENGTH_SHORT).show();
                } else {
                    requestOrder(number);
                }
            }
        });
    }

    private void initData() {
        // A successful result updates rate, the title and the unit-price label. The other
        // callbacks are empty, so on those paths the defaults and the layout text stay.
        ApiClient.getInstance().create(WalletApi.class).getGoldIndex().enqueue(new ApiCallback<BaseEntity<NewGoldInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<NewGoldInfoEntity> result) {
                try {
                    // The price is turned into a string and parsed back to a double. Any
                    // exception, such as missing data, is caught and the previous rate is kept.
                    String price = result.getData().getPrice() + "";
                    String goldName = result.getData().getGold_name();
                    rate = 1 / Double.parseDouble(price);
                    titleView.setText("购买" + goldName);
                    goldView.setText(price + "元");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<NewGoldInfoEntity>> call, Throwable t, int id) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<NewGoldInfoEntity> entity, int id) {

            }
        });
    }

    private void requestOrder(int buyCount) {
        // The dialog is created on the first order and reused for later ones.
        if (loadingDialog == null) {
            loadingDialog = ProgressDialogs.createProgressDialog(mContext);
            loadingDialog.setMessage("正在加载中。。。");
        }
        loadingDialog.show();
        ApiClient.getInstance().create(WalletApi.class).buyGold(buyCount).enqueue(new ApiCallback<BaseEntity<Integer>>() {
            @Override
            public void onSuc(BaseEntity<Integer> result) {
                // The response data is the order number. A positive value goes to PayActivity
                // under the "pay_info" key, and anything else shows a toast saying the order
                // number is empty.
                if (result.getData() > 0) {
                    Intent intent = new Intent(mContext, PayActivity.class);
                    intent.putExtra("pay_info", result.getData());
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "订单号不能为空", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Integer>> call, Throwable t, int id) {

            }

            @Override
            public void onAfter() {
                // In this file the loading dialog is dismissed only in this callback, not in onSuc
                // or onFail.
                loadingDialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<Integer> entity, int id) {

            }
        });
    }

    /**
     * Takes a View so it can act as a click handler. The argument is not used.
     */
    public void finish(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity directly through finish.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in init.
        MyApplication.getBus().unregister(this);
    }


    public void onEvent(PayResultEvent payResultEvent) {
        Logger.e(TAG, "onEvent---PayResultEvent");
        // Any other result code leaves the screen open.
        if (payResultEvent.getResultCode() == 9000) {
            finish();
        }
    }
}
