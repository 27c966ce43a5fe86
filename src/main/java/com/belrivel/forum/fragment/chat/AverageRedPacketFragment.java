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
import com.qianfanyun.base.entity.packet.RedPacketMoneyNumEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import app.api.RedPacketApi;
import app.input.filter.DecimalInputFilter;
import app.network.ApiClient;
import app.net.callback.ApiCallback;
import app.util.RedPacketHelper;
import app.util2.ClickFilter;
import app.util2.StringUtils2;

import java.text.DecimalFormat;

import retrofit2.Call;

/**
 * Red packet form in which every packet gets the same amount: money is the amount per packet and
 * the total is money times num.
 */
public class AverageRedPacketFragment extends BaseFragment {

    /**
     * 发送按钮
     */
    private Button sendButton;
    /**
     * 个数输入框
     */
    private EditText numInput;
    /**
     * 金额输入框
     */
    private EditText moneyInput;

    /**
     * 恭喜发财输入框
     */
    private EditText wishInput;
    /**
     * 金额输入提示信息
     */
    private TextView moneyHint;
    /**
     * 个数输入提示信息
     */
    private TextView numHint;
    /**
     * 总金额
     */
    private TextView totalMoneyText;

    /**
     * 提示框
     */
    private Custom2btnDialog dialog;
    /**
     * 最大数量
     */
    private int maxNum;
    /**
     * 最大金额
     */
    private float maxMoney;
    /**
     * 最小金额
     */
    private float minMoney;
    /**
     * 输入金额
     */
    private float money;
    /**
     * 个数
     */
    private int num;
    /**
     * 红包信息
     */
    private SendPacketEntity packetEntity;

    private DecimalFormat decimalFormat;

    /**
     * 配置请求类型：0 帖子类，1 聊天
     */
    public int wishType = 0;

    private TextView bottomText, reasonText, descriptionText;

    public static AverageRedPacketFragment newInstance(Bundle bundle) {
        AverageRedPacketFragment fragment = new AverageRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 输入过滤
     */
    private void applyInputFilters() {
        String maxAmount = decimalFormat.format(maxMoney);
        String maxNumber = String.valueOf(maxNum);
        InputFilter[] filters = new InputFilter[1];
        // The money input allows at least 3 characters, or the length of the formatted maximum if
        // that is longer; with maxMoney 200 the text "200.00" gives 6.
        filters[0] = new DecimalInputFilter(maxAmount.length() > 3 ? maxAmount.length() : 3);
        moneyInput.setFilters(filters);
        InputFilter[] filtersNum = new InputFilter[1];
        // The count input allows at least 3 digits; with maxNum 100 that gives 3, with maxNum 1000
        // it gives 4.
        filtersNum[0] = new InputFilter.LengthFilter(maxNumber.length() > 3 ? maxNumber.length() : 3);
        numInput.setFilters(filtersNum);
    }

    /**
     * 更新红包总额
     */
    private void updateAmountDisplay() {
        String numMsg = "";
        try {
            if (!TextUtils.isEmpty(numInput.getText())) {
                num = Integer.parseInt(numInput.getText().toString());
                if (num == 0) {
                    numMsg = "请选择红包个数";
                } else {
                    if (num > maxNum) {
                        numMsg = "红包个数不能大于" + maxNum;
                    }
                }
            } else {
                num = 0;
            }
        } catch (NumberFormatException e) {
            num = 0;
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(numMsg)) {
            reasonText.setText(numMsg);
            reasonText.setVisibility(View.VISIBLE);
        } else {
            reasonText.setVisibility(View.GONE);
        }
        String moneyMsg = "";
        try {
            if (!TextUtils.isEmpty(moneyInput.getText())) {
                money = Float.parseFloat(moneyInput.getText().toString());
                // While no count is entered the total shows a single packet; with money 1.5 and
                // num 0 it shows "¥ 1.50", and with num 4 it shows "¥ 6.00".
                totalMoneyText.setText("¥ " + decimalFormat.format(money * (num == 0 ? 1 : num)));
                if (money > maxMoney) {
                    moneyMsg = "单个红包金额不可超过" + decimalFormat.format(maxMoney) + "元";
                } else {
                    // The total limit is maxMoney times maxNum, so with the defaults 200 and 100
                    // the total may be at most 20000.
                    if (!TextUtils.isEmpty(numInput.getText()) && money * num > maxMoney * maxNum) {
                        moneyMsg = "红包总额不可超过" + decimalFormat.format(maxMoney * maxNum) + "元";
                    }
                }
            } else {
                money = 0f;
                totalMoneyText.setText("¥ 0.00");
            }

        } catch (NumberFormatException e) {
            money = 0f;
            totalMoneyText.setText("¥ 0.00");
            e.printStackTrace();
        }
        // A count message takes priority, and the money message is shown only when no count
        // message is visible.
        if (reasonText.getVisibility() == View.GONE) {
            if (!TextUtils.isEmpty(moneyMsg)) {
                reasonText.setText(moneyMsg);
                reasonText.setVisibility(View.VISIBLE);
            } else {
                reasonText.setVisibility(View.GONE);
            }
        }
        // Sending stays disabled until both fields hold positive numbers and no limit message is
        // set; the minimum amount is not checked here but only on click.
        if (TextUtils.isEmpty(moneyInput.getText()) || TextUtils.isEmpty(numInput.getText()) || money <= 0 || num <= 0 || !TextUtils.isEmpty(numMsg) || !TextUtils.isEmpty(moneyMsg)) {
            sendButton.setEnabled(false);
            sendButton.setBackgroundColor(getResources().getColor(R.color.color_cf3a3f_40));
        } else {
            sendButton.setEnabled(true);
            sendButton.setBackgroundColor(getResources().getColor(R.color.color_cf3a3f));
        }
    }

    /**
     * 获取配置信息
     */
    private void fetchConfig() {
        ApiClient.getInstance().create(RedPacketApi.class).getPackageConfig(wishType).enqueue(new ApiCallback<BaseEntity<PackageConfigEntity>>() {
            @Override
            public void onOtherRet(BaseEntity<PackageConfigEntity> data, int resultCode) {
                loadingView.showFailed(resultCode);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fetchConfig();
                    }
                });
            }

            @Override
            public void onFail(Call<BaseEntity<PackageConfigEntity>> call, Throwable t, int errorType) {
                loadingView.showFailed(errorType);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fetchConfig();
                    }
                });
            }

            @Override
            public void onSuc(BaseEntity<PackageConfigEntity> data) {
                loadingView.dismissLoadingView();
                PackageConfigEntity configDO = data.getData();
                if (configDO != null) {
                    maxNum = configDO.share_num;
                    maxMoney = configDO.share_max;
                    minMoney = configDO.share_min;

                    // Zero from the server means the limit is unset, so the defaults are 100
                    // packets, 200 per packet and 0.01 minimum.
                    maxNum = maxNum != 0 ? maxNum : 100;
                    maxMoney = maxMoney != 0 ? maxMoney : 200f;
                    minMoney = minMoney != 0 ? minMoney : 0.01f;
                    // The filters and text watchers are attached only after the limits arrive, so
                    // input typed earlier is not checked until updateAmountDisplay runs here.
                    applyInputFilters();
                    updateAmountDisplay();
                    // Each successful config load calls this again, and every call adds another
                    // pair of text watchers to the inputs.
                    bindListeners();
                    bottomText.setText(configDO.bottom_text);
                    if (StringUtils2.isEmpty(configDO.description_text)) {
                        descriptionText.setVisibility(View.GONE);
                    } else {
                        descriptionText.setVisibility(View.VISIBLE);
                        descriptionText.setText(configDO.description_text);
                    }
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void bindListeners() {
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(moneyInput.getText()) || TextUtils.isEmpty(numInput.getText())) {
                    return;

                }
                if (num == 0) {
                    Toast.makeText(context, "请选择红包个数", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (num > maxNum) {
                    Toast.makeText(context, "红包个数不能大于" + maxNum, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The minimum is a per-packet limit, so it is compared with money rather than with
                // the total.
                if (money < minMoney) {
                    if (dialog == null)
                        dialog = new Custom2btnDialog(context);

                    dialog.showInfo(
                            "单个红包金额不可低于" + minMoney + "元，请重新填写金额",
                            "确定");
                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View mView) {
                            dialog.dismiss();
                        }
                    });
                    return;
                }

                if (money * num > maxMoney * maxNum) {
                    Toast.makeText(context, "红包总额不可超过" + maxMoney * maxNum + "元", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (money > maxMoney) {
                    Toast.makeText(context, "单个红包金额不可超过" + maxMoney + "元", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Runs after all checks, so an invalid input still shows its message even during
                // rapid taps.
                if (ClickFilter.isFastClick())
                    return;

                String message = wishInput.getText().toString().trim();
                if (TextUtils.isEmpty(message))
                    message = wishInput.getHint().toString();
                packetEntity.setPacketMsg(message);


                // The amount sent is the formatted total, such as "6.00" for 1.5 per packet times
                // 4.
                RedPacketHelper.g(getActivity(), 0, num, decimalFormat.format(money * num), packetEntity);
            }
        });

        moneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                updateAmountDisplay();
                if (TextUtils.isEmpty(s)) {
                    moneyHint.setVisibility(View.VISIBLE);
                } else {
                    moneyHint.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        numInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                updateAmountDisplay();
                if (TextUtils.isEmpty(s)) {
                    numHint.setVisibility(View.VISIBLE);
                } else {
                    numHint.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initPageData() {

        decimalFormat = new DecimalFormat("0.00");
        if (getArguments() != null) {
            packetEntity = (SendPacketEntity) getArguments().getSerializable("red_packet_entity");
        }
        if (packetEntity != null) {
            // Post-related target types read the post config with wishType 0; every other target
            // type reads the chat config with wishType 1.
            if (packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI || packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST || packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_AGAINAGAIN) {
                wishInput.setHint(R.string.red_packet_default_wish);
                wishType = 0;
            } else {
                wishInput.setHint(R.string.red_packet_chat_default_wish);
                wishType = 1;
            }
        }
        // Loading stays on screen until fetchConfig succeeds; a failure shows a retry that runs
        // the request again.
        loadingView.showLoading(false);
        fetchConfig();
    }

    private void bindViews() {
        sendButton = getRootView().findViewById(R.id.btn_send);
        moneyInput = getRootView().findViewById(R.id.et_money);
        numInput = getRootView().findViewById(R.id.et_num);
        wishInput = getRootView().findViewById(R.id.et_wish);
        moneyHint = getRootView().findViewById(R.id.tv_money_hint);
        numHint = getRootView().findViewById(R.id.tv_num_hint);
        totalMoneyText = getRootView().findViewById(R.id.tv_all_money);
        bottomText = getRootView().findViewById(R.id.tv_bottom);
        reasonText = getRootView().findViewById(R.id.tv_reason);
        descriptionText = getRootView().findViewById(R.id.description_text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_average_red_packet;
    }

    @Override
    public void initView() {
        bindViews();
        initPageData();
    }

    /**
     * Gives the last parsed money and num, which are 0 when the fields are empty or cannot be
     * parsed.
     */
    public RedPacketMoneyNumEntity buildMoneyNumEntity() {
        String wish = wishInput != null ? wishInput.getText().toString() : "";
        return new RedPacketMoneyNumEntity(money, num, wish);
    }

    public void fillFromEntity(RedPacketMoneyNumEntity entity) {
        // 注意：必须放在 initView 后调用，否则这里为空
        if (moneyInput != null) {
            float m = entity.getMoney();
            if (m != 0) {
                // A value of 0 leaves the field empty so the hint shows again; setText triggers
                // the watchers, which refresh the total and the send button.
                moneyInput.setText(decimalFormat.format(m));
            } else {
                moneyInput.setText("");
            }
        }
        if (numInput != null) {
            int n = entity.getNum();
            if (n != 0) {
                numInput.setText(String.valueOf(n));
            } else {
                numInput.setText("");
            }
        }
        if (wishInput != null) {
            wishInput.setText(entity.getMsg());
        }
    }
}
