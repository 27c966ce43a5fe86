/*
 * Lets the user enter the amount and wish text for a one-to-one red packet, then hands it to
 * RedPacketHelper to send. init finds the views, reads the SendPacketEntity from the arguments and
 * requests the amount limits. Only a successful reply with a non-null config sets the limits,
 * installs the input filter, validates once and binds the listeners; before that, neither the
 * button nor the text watcher reacts. validateMoney keeps money, the total line, the reason line
 * and the send button state in step with the typed amount. On failure, the loading view offers a
 * retry that repeats the request.
 */
package com.belrivel.forum.fragment.chat;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belrivel.forum.R;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.packet.PackageConfigEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.wedgit.dialog.ChatRedPacketDialog;

import app.api.RedPacketApi;
import app.net.callback.ApiCallback;
import app.util.RedPacketHelper;
import app.network.ApiClient;
import app.util2.ClickFilter;
import app.input.filter.DecimalInputFilter;
import retrofit2.Call;

import java.text.DecimalFormat;

public class sendPersonRedPacketFragment extends BaseFragment {
    private ChatRedPacketDialog redPacketDialog;
    private Button sendButton;
    private EditText moneyInput;
    private EditText wishInput;
    private TextView hintView;
    private TextView totalMoneyView;
    private TextView reasonView;
    private DecimalFormat moneyFormat;
    /**
     * Upper and lower limits from the config reply, with 200 and 0.01 used when the server sends
     * zero.
     */
    private float maxMoney;
    private float minMoney;
    /**
     * Last parsed amount; set to 0 when the field is empty or unparsable.
     */
    private float money;
    /**
     * Read from the arguments under red_packet_entity; the send handler calls setPacketMsg on it,
     * so the arguments must carry it.
     */
    private SendPacketEntity packetEntity;
    /**
     * Passed to getPackageConfig as the config type; set it before init() runs, because the request
     * is made once during init.
     */
    public int requestType = 1;

    /**
     * 创建该Fragment的实例
     */
    public static sendPersonRedPacketFragment newInstance(Bundle bundle) {
        sendPersonRedPacketFragment fragment = new sendPersonRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_red_packet;
    }

    @Override
    public void init() {
        findViews();
        initPageData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void findViews() {
        sendButton = getRootView().findViewById(R.id.btn_send);
        moneyInput = getRootView().findViewById(R.id.et_money);
        wishInput = getRootView().findViewById(R.id.et_wishs);
        hintView = getRootView().findViewById(R.id.tv_hint);
        totalMoneyView = getRootView().findViewById(R.id.tv_all_money);
        reasonView = getRootView().findViewById(R.id.tv_reason);
    }

    private void initPageData() {
        moneyFormat = new DecimalFormat("0.00");
        if (getArguments() != null) {
            packetEntity = (SendPacketEntity) getArguments().getSerializable("red_packet_entity");
        }
        // The loading view stays up until the config reply dismisses it or reports a failure.
        loadingView.showLoading(false);
        requestConfig();
    }

    private void setMoneyFilter() {
        // The filter argument is the length of the maximum formatted with two decimals, never
        // below 3. For example, a maximum of 200 formats to "200.00", so 6 is passed.
        String maxText = moneyFormat.format(maxMoney);
        int maxDigits = maxText.length() > 3 ? maxText.length() : 3;
        InputFilter[] filters = {new DecimalInputFilter(maxDigits)};
        moneyInput.setFilters(filters);
    }

    /*设置监听事件*/
    private void bindListeners() {
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*金额限制判断*/
                if (TextUtils.isEmpty(moneyInput.getText())) {
                    return;
                } else {
                    // The bounds are checked again at click time, with a toast naming the limit
                    // that was broken.
                    if (money < minMoney) {
                        Toast.makeText(context, "单个红包金额不可低于" + minMoney + "元，请重新填写金额", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (money > maxMoney) {
                        Toast.makeText(context, "单个红包金额不可超过" + maxMoney + "元", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The fast-click check runs only after the amount has passed the bounds checks.
                if (ClickFilter.isFastClick()) {
                    return;
                }
                String wishCon = wishInput.getText().toString().trim();
                if (TextUtils.isEmpty(wishCon)) {
                    // A wish that is blank after trimming is replaced by the default wish string
                    // from resources.
                    wishCon = getResources().getString(R.string.red_packet_chat_default_wish);
                }
                packetEntity.setPacketMsg(wishCon);
                // The amount goes out as String.valueOf(money), e.g. 1.5f gives "1.5", not the
                // two-decimal form shown on screen.
                RedPacketHelper.sendRedPacketWithTargetType(getActivity(), 0, 1, String.valueOf(money), packetEntity);
            }
        });

        moneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Revalidates on every edit, which also updates the total, the reason line and the
                // button state.
                validateMoney();
                if (TextUtils.isEmpty(s)) {
                    hintView.setVisibility(View.VISIBLE);
                } else {
                    hintView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * For example, with a maximum of 200, typing 250 sets money to 250, shows "¥ 250.00" and the
     * cannot-exceed reason, and disables the button.
     */
    private void validateMoney() {
        String reasonStr = "";
        try {
            if (!TextUtils.isEmpty(moneyInput.getText())) {
                money = Float.parseFloat(moneyInput.getText().toString());
                totalMoneyView.setText("¥ " + moneyFormat.format(money));
                if (money < minMoney) {
                    reasonStr = "单个红包金额不可低于" + minMoney + "元，请重新填写金额";
                }
                if (money > maxMoney) {
                    reasonStr = "单个红包金额不可超过" + maxMoney + "元";
                }
            } else {
                money = 0.00f;
                totalMoneyView.setText("¥ 0.00");
            }
        } catch (NumberFormatException e) {
            money = 0.00f;
            totalMoneyView.setText("¥ 0.00");
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(reasonStr)) {
            reasonView.setText(reasonStr);
            reasonView.setVisibility(View.VISIBLE);
        } else {
            reasonView.setVisibility(View.GONE);
        }
        // Sending is enabled only when the field has text, the amount is above zero and no limit
        // is broken; otherwise the faded colour marks the button disabled.
        if (!TextUtils.isEmpty(moneyInput.getText()) && money > 0 && TextUtils.isEmpty(reasonStr)) {
            sendButton.setEnabled(true);
            sendButton.setBackgroundColor(getResources().getColor(R.color.color_cf3a3f));
        } else {
            sendButton.setEnabled(false);
            sendButton.setBackgroundColor(getResources().getColor(R.color.color_cf3a3f_40));
        }
    }

    private void requestConfig() {
        RedPacketApi api = ApiClient.getInstance().create(RedPacketApi.class);
        // requestType selects the config the server returns.
        api.getPackageConfig(requestType).enqueue(new ApiCallback<BaseEntity<PackageConfigEntity>>() {
            @Override
            public void onSuc(BaseEntity<PackageConfigEntity> data) {
                loadingView.dismissLoadingView();
                PackageConfigEntity config = data.getData();
                // With a null config the loading view is already dismissed, but no filter or
                // listeners are installed.
                if (config != null) {
                    maxMoney = config.share_max;
                    minMoney = config.share_min;
                    maxMoney = maxMoney != 0 ? maxMoney : 200;
                    minMoney = minMoney != 0 ? minMoney : 0.01f;
                    setMoneyFilter();
                    validateMoney();
                    // Listeners are bound only on success; retries follow only failures, so one
                    // successful reply binds them.
                    bindListeners();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<PackageConfigEntity>> call, Throwable thr, int code) {
                // Shows the failure code and makes a tap on the failed view repeat the request.
                loadingView.showFailed(code);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestConfig();
                    }
                });
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<PackageConfigEntity> data, int errCode) {
                // A reply with a non-success return code is handled the same way as a network
                // failure.
                loadingView.showFailed(errCode);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestConfig();
                    }
                });
            }
        });
    }
}
