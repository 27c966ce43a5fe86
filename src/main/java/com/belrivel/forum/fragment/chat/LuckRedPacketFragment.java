/*
 * Lets the user fill in a random-split red packet by typing a total amount, a packet count and a
 * wish, checks them against limits fetched from the server, and sends the packet. initViewsAndData
 * binds the views, reads the SendPacketEntity argument to choose chatMode, and then requests the
 * package config. Input filters, validation and listeners are installed only after a successful
 * load, so the send button has no click handler until then. validateInputs runs on every edit of
 * the amount or count and stores packetCount and totalMoney, which the send click and
 * buildRedPacketEntity then read. buildRedPacketEntity and fillFromEntity let a parent carry the
 * form's values to and from another form.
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
import com.qianfanyun.base.entity.packet.RedPacketMoneyNumEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import app.api.RedPacketApi;
import app.net.callback.ApiCallback;
import app.util.RedPacketHelper;
import app.network.ApiClient;
import app.util2.ClickFilter;
import app.util2.StringUtils2;
import app.input.filter.DecimalInputFilter;

import retrofit2.Call;

import java.text.DecimalFormat;

/**
 * 拼手气的红包
 */
public class LuckRedPacketFragment extends BaseFragment {

    /**
     * The three limits come from the server config; a zero from the server is replaced by a
     * fallback (100 packets, 200.00 per packet, 0.01 per packet).
     */
    private int maxCount;            // 最大红包个数
    private float maxAmount;         // 最大红包金额
    private float minAmount;         // 最小红包金额
    private DecimalFormat decimalFormat;
    /**
     * Holds the last parsed count. It is 0 when the field is empty or unparsable, and both the
     * send click and buildRedPacketEntity rely on that.
     */
    private int packetCount;         // 红包个数
    /**
     * Holds the last parsed total. It is 0 when the field is empty or unparsable.
     */
    private float totalMoney;             // 红包总金额
    private EditText etNum;
    private EditText etMoney;
    private EditText etWish;
    private Button sendButton;
    private TextView tvMoneyHint;
    private TextView tvNumHint;
    private TextView tvAllMoney;
    private SendPacketEntity packetEntity;
    private TextView tvBottom;
    private TextView description_text;
    private TextView tvReason;
    /**
     * Set to 0 for post/pai targets and 1 for any other target, then sent as the parameter of the
     * config request. It stays 0 when no entity argument is given.
     */
    public int chatMode = 0;
    private Custom2btnDialog dialog;
    private PackageConfigEntity packageConfig;

    public static LuckRedPacketFragment newInstance(Bundle bundle) {
        LuckRedPacketFragment fragment = new LuckRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViewsAndData() {
        bindViews();
        initPageData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_luck_red_packet;
    }

    private void bindViews() {
        sendButton = (Button) getContentView().findViewById(R.id.btn_send);
        etMoney = (EditText) getContentView().findViewById(R.id.et_money);
        etNum = (EditText) getContentView().findViewById(R.id.et_num);
        etWish = (EditText) getContentView().findViewById(R.id.et_wish);
        tvMoneyHint = (TextView) getContentView().findViewById(R.id.tv_money_hint);
        tvNumHint = (TextView) getContentView().findViewById(R.id.tv_num_hint);
        tvAllMoney = (TextView) getContentView().findViewById(R.id.tv_all_money);
        tvBottom = (TextView)getContentView().findViewById(R.id.tv_bottom);
        tvReason = (TextView)getContentView().findViewById(R.id.tv_reason);
        description_text = (TextView)getContentView().findViewById(R.id.description_text);
    }

    private void initPageData() {
        decimalFormat = new DecimalFormat("0.00");
        if (getArguments() != null) {
            // Uses the same key under which the parent pager puts the entity.
            packetEntity = (SendPacketEntity) getArguments().getSerializable("red_packet_entity");
        }
        // With no entity, the hints and chatMode keep their defaults.
        if (packetEntity != null) {
            if (packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI
                    || packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST) {
                // 帖子、作品的红包使用默认祝福语提示
                etWish.setHint(R.string.red_packet_default_wish);
                chatMode = 0;
            } else {
                etWish.setHint(R.string.red_packet_chat_default_wish);
                tvBottom.setText(R.string.red_packet_tips_chat);
                chatMode = 1;
            }
        }
        // The loading view covers the form until the config request finishes.
        loadingView.showLoading(false);
        loadPackageConfig();
    }

    private void loadPackageConfig() {
        // On failure or any other return code, the failed view's click handler calls this method
        // again, so retries can repeat without limit.
        ApiClient.getInstance().create(RedPacketApi.class).getPackageConfig(chatMode)
                .enqueue(new ApiCallback<BaseEntity<PackageConfigEntity>>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PackageConfigEntity>> call, Throwable t, int errorCode) {
                        loadingView.showFailed(errorCode);
                        loadingView.setOnFailedClickListener(v -> loadPackageConfig());
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PackageConfigEntity> data, int what) {
                        loadingView.showFailed(what);
                        loadingView.setOnFailedClickListener(v -> loadPackageConfig());
                    }

                    @Override
                    public void onSuc(BaseEntity<PackageConfigEntity> data) {
                        loadingView.dismissLoadingView();
                        PackageConfigEntity packageConfig = data.getData();
                        if (packageConfig != null) {
                            maxCount = packageConfig.share_num;
                            maxAmount = packageConfig.share_max;
                            minAmount = packageConfig.share_min;

                            // Fallbacks keep the checks meaningful. With a zero maxCount, every
                            // count above 0 would be rejected.
                            if (maxCount == 0) {
                                maxCount = 100;
                            }
                            if (maxAmount == 0) {
                                maxAmount = 200.00f;
                            }
                            if (minAmount == 0) {
                                minAmount = 0.01f;
                            }
                            // Must run after the fallbacks, because the filter lengths depend on
                            // maxAmount * maxCount.
                            applyInputFilters();
                            // 验证输入，设置其他信息
                            validateInputs();
                            bindListeners();
                            // Replaces the chat tip set in initPageData with the server's bottom
                            // text.
                            tvBottom.setText(data.getData().bottom_text);
                            if(StringUtils2.isEmpty(data.getData().description_text)){
                                description_text.setVisibility(View.GONE);
                            }else {
                                description_text.setVisibility(View.VISIBLE);
                                description_text.setText(data.getData().description_text);
                            }
                        }
                    }
                });
    }

    /**
     * Count errors take priority. The count reason is shown first, and an amount reason is shown
     * only if no count reason is visible. Either kind leaves reason non-empty, which disables the
     * send button.
     */
    private void validateInputs() {
        String reason = "";
        try {
            if (!TextUtils.isEmpty(etNum.getText())) {
                packetCount = Integer.parseInt(etNum.getText().toString());
                if (packetCount == 0) {
                   reason =  "请选择红包个数";
                } else if (packetCount > maxCount) {
                    reason =  "红包个数不能大于" + maxCount;
                }
            } else {
                packetCount = 0;
            }
        } catch (NumberFormatException e) {
            packetCount = 0;
            e.printStackTrace();
        }
        if(!TextUtils.isEmpty(reason)){
            tvReason.setText(reason);
            tvReason.setVisibility(View.VISIBLE);
        }else{
            tvReason.setVisibility(View.GONE);
        }
        try {
            if (!TextUtils.isEmpty(etMoney.getText())) {
                totalMoney = Float.parseFloat(etMoney.getText().toString());
                tvAllMoney.setText("¥ " + decimalFormat.format(totalMoney));
                // With the fallback limits the cap is 200 * 100 = 20000, so 20000.01 shows the
                // total-limit reason.
                if(totalMoney > maxAmount * maxCount){
                    reason = "红包总额不可超过" + decimalFormat.format(maxAmount * maxCount) + "元";
                }else{
                    if(!TextUtils.isEmpty(etNum.getText())){
                        // The divisor is guarded against zero. For example, 500 over 2 packets
                        // gives 250 > 200, which shows the per-packet reason.
                        if(totalMoney / (packetCount == 0 ? 1 : packetCount) > maxAmount){
                            reason = "单个红包金额不可超过" + decimalFormat.format(maxAmount) + "元";
                        }
                    }
                }
            } else {
                totalMoney = 0;
                tvAllMoney.setText("¥ 0.00");
            }
        } catch (NumberFormatException e) {
            totalMoney = 0;
            tvAllMoney.setText("¥ 0.00");
            e.printStackTrace();
        }
        // Visible here only when the count check above set a reason.
        if(tvReason.getVisibility() == View.GONE){
            if(!TextUtils.isEmpty(reason)){
                tvReason.setText(reason);
                tvReason.setVisibility(View.VISIBLE);
            }else{
                tvReason.setVisibility(View.GONE);
            }
        }

        // 验证信息完整性，判断发送按钮是否可以点击
        if (TextUtils.isEmpty(etMoney.getText())
                || TextUtils.isEmpty(etNum.getText())
                || !(totalMoney > 0)
                || packetCount <= 0
                || !TextUtils.isEmpty(reason)) {
            // The button is enabled only when both fields are filled, both values are positive and
            // no reason is pending.
            sendButton.setEnabled(false);
            sendButton.setBackgroundColor(getResources().getColor(R.color.color_cf3a3f_40));
        } else {
            sendButton.setEnabled(true);
            sendButton.setBackgroundColor(getResources().getColor(R.color.color_cf3a3f));
        }
    }

    private void bindListeners() {
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click repeats the checks on the values stored by the last validation. The
                // minimum per packet is checked only here.
                if(TextUtils.isEmpty(etMoney.getText()) || TextUtils.isEmpty(etNum.getText())){
                    return;
                }
                if (packetCount == 0) {
                    Toast.makeText(context, "请选择红包个数", Toast.LENGTH_SHORT).show();
                    return;
                } else if (packetCount > maxCount) {
                    Toast.makeText(context, "红包个数不能大于" + maxCount, Toast.LENGTH_SHORT).show();
                    return;
                }
                // For example, 0.05 over 10 packets gives 0.005 < 0.01, which opens the dialog
                // instead of sending. The dialog is created once and reused.
                if(totalMoney / packetCount < minAmount){
                    if(dialog == null){
                        dialog = new Custom2btnDialog(context);
                    }
                    dialog.showInfo("单个红包金额不可低于" + minAmount + "元，请重新填写金额", "确定");
                    dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    return;
                }
                if (totalMoney > maxAmount * maxCount) {
                    Toast.makeText(context, "红包总额不可超过" + maxAmount * maxCount + "元", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (totalMoney / packetCount > maxAmount) {
                    Toast.makeText(context, "单个红包金额不可超过" + maxAmount + "元", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The fast-click filter comes after the checks, so invalid input still gets its
                // message on every tap.
                if (ClickFilter.isFastClick()) {
                    return;
                }

                // An empty wish falls back to the hint, which initPageData chose by target type.
                String wish = etWish.getText().toString().trim();
                if (TextUtils.isEmpty(wish)) {
                    wish = etWish.getHint().toString();
                }
                packetEntity.setPacketMsg(wish);
                // The total goes out formatted to two decimals.
                RedPacketHelper.sendRedPacketWithTargetType(getActivity(), 1, packetCount, decimalFormat.format(totalMoney), packetEntity);
            }
        });
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-validates on each keystroke, so the button state and the reason text follow
                // the input live.
                validateInputs();
                if (TextUtils.isEmpty(s)) {
                    tvMoneyHint.setVisibility(View.VISIBLE);
                } else {
                    tvMoneyHint.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateInputs();
                if (TextUtils.isEmpty(s)) {
                    tvNumHint.setVisibility(View.VISIBLE);
                } else {
                    tvNumHint.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Example with the fallbacks: the money cap "20000.00" has 8 characters, so the money filter
     * gets length 8, and "100" gives the count filter 3. Each length is at least 6 and 3
     * respectively.
     */
    private void applyInputFilters() {
        String maxMoneyString = decimalFormat.format(maxAmount * maxCount);
        String maxPacketCountString = String.valueOf(maxCount);

        InputFilter[] inputFiltersMoney = {new DecimalInputFilter(maxMoneyString.length() > 6 ? maxMoneyString.length() : 6)};
        etMoney.setFilters(inputFiltersMoney);
        InputFilter[] inputFiltersNum = {new InputFilter.LengthFilter(maxPacketCountString.length() > 3 ? maxPacketCountString.length() : 3)};
        etNum.setFilters(inputFiltersNum);
    }

    /**
     * Converts the total into a per-packet amount for the other form. It truncates to cents, drops
     * the remainder that does not divide evenly, then divides. For 10.00 over 3: 1000 - 1000 % 3 =
     * 999, and 9.99 / 3 = 3.33.
     */
    public RedPacketMoneyNumEntity buildRedPacketEntity() {
        float money;
        if (!TextUtils.isEmpty(etMoney.getText().toString().trim())) {
            if (packetCount != 0) {
                money = (int) (totalMoney * 100) - ((int) (totalMoney * 100) % packetCount);
                money = money / 100 / packetCount;
            } else {
                money = totalMoney;
            }
            // If the split falls below the minimum, the total is passed instead. For 0.02 over 3:
            // 2 - 2 = 0, and 0 < 0.01, so money becomes 0.02.
            if(money < minAmount){
                money = totalMoney;
            }
        } else {
            money = 0;
        }
        String msg = "";
        if (etWish != null) {
            msg = etWish.getText().toString();
        }
        return new RedPacketMoneyNumEntity(money, packetCount, msg);
    }

    /**
     * Turns a per-packet amount back into a total. For 3.33 with 3 packets, the field shows 9.99.
     * Setting the text fires the watchers, which re-validate.
     */
    public void fillFromEntity(RedPacketMoneyNumEntity entity) {
        // The null checks cover a call made before bindViews has run.
        if (etMoney != null) {
            if (entity.getMoney() != 0) {
                if (entity.getNum() != 0) {
                    etMoney.setText(decimalFormat.format(entity.getMoney() * entity.getNum()));
                } else {
                    etMoney.setText(decimalFormat.format(entity.getMoney()));
                }
            } else {
                etMoney.setText("");
            }
        }
        if (etNum != null) {
            if (entity.getNum() != 0) {
                etNum.setText(String.valueOf(entity.getNum()));
            } else {
                etNum.setText("");
            }
        }
        if (etWish != null) {
            etWish.setText(entity.getMsg());
        }
    }
}
