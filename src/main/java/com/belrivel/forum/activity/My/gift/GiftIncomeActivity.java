/*
 * Shows the user's cash and gold gift income and lets the user cash either one out. init builds
 * two dialogs, shows the loading view and calls loadIncome. The loadIncome callback fills the cash
 * and gold panels, hides a panel whose entry is not open, and enables each cash-out button only
 * when its balance is nonzero. A cash-out tap runs withdrawCash with a type code. On success it
 * shows the server's title and message, reloads the income through loadIncome, and posts a Marker2
 * event on the application bus. The info icons show the tip texts stored by the last load that had
 * those panels open.
 */
package com.belrivel.forum.activity.My.gift;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.gift.GiftCashEntity;
import com.qianfanyun.base.entity.gift.GiftIncomeDetailEntity;
import com.qianfanyun.base.entity.gift.GiftIncomeEntity;

import app.api.UserApi;
import app.forum.core.popup.TipDialog;
import app.dialog.SingleButtonDialog;
import app.model.core.Marker2;
import app.net.callback.ApiCallback;
import app.setting.base.AppSettings;
import app.util2.ClickFilter;

import app.network.ApiClient;

import retrofit2.Call;

public class GiftIncomeActivity extends BaseActivity {
    @BindView(R.id.ll_money)
    public LinearLayout ll_money;
    @BindView(R.id.ll_gold)
    public LinearLayout ll_gold;
    @BindView(R.id.tv_money)
    public TextView tv_money;
    @BindView(R.id.tv_money_unit)
    public TextView tv_money_unit;
    @BindView(R.id.tv_gold)
    public TextView tv_gold;
    @BindView(R.id.tv_gold_unit)
    public TextView tv_gold_unit;
    @BindView(R.id.tv_cash_gold)
    public TextView tv_cash_gold;
    @BindView(R.id.tv_cash_money)
    public TextView tv_cash_money;
    @BindView(R.id.tv_gold_text)
    public TextView tv_gold_text;
    /**
     * goldTipDialog serves both info icons, gold and cash, while moneyTipDialog only shows the
     * result of a withdrawal.
     */
    private TipDialog goldTipDialog;
    private SingleButtonDialog moneyTipDialog;
    /**
     * Both tip texts stay null until loadIncome finds the matching panel open, and a later load
     * that finds it closed keeps the old text.
     */
    private String goldTipText;
    private String moneyTipText;

    /**
     * These codes are sent to convertGift as the withdrawal type and passed to CashDetailActivity
     * as the CASH_TYPE extra, so gold is 0 and cash is 1 in both places.
     */
    public static final int CASH_TYPE_GOLD = 0;
    public static final int CASH_TYPE_MONEY = 1;
    public static final String CASH_TYPE = "cash_type";

    /**
     * Asks the server to convert the balance of the given type. onOtherRet and onFail are empty,
     * so a request that is rejected or fails changes nothing on screen.
     */
    private void withdrawCash(final int type) {
        ApiClient.getInstance().create(UserApi.class).convertGift(type).enqueue(new ApiCallback<BaseEntity<GiftCashEntity.DataEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<GiftCashEntity.DataEntity> response) {
                // Feedback, reload and bus event happen only for ret 0 with a data body; ret 0
                // with null data does nothing.
                if (response.getRet() == 0 && response.getData() != null) {
                    moneyTipDialog.showTitledMessage(response.getData().getTitle(), response.getData().getMsg(), getResources().getString(R.string.i_know));
                    // The OK listener is set again on every success, replacing the previous one,
                    // so the dialog always closes itself.
                    moneyTipDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            moneyTipDialog.dismiss();
                        }
                    });
                    // Reloading refreshes the shown balances and re-runs the zero check, so a
                    // button whose balance became "0.00" is disabled again. The Marker2 post lets
                    // any bus subscriber react to the change.
                    loadIncome();
                    MyApplication.getBus().post(new Marker2());

                }
            }

            @Override
            public void onOtherRet(BaseEntity<GiftCashEntity.DataEntity> response, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<GiftCashEntity.DataEntity>> call, Throwable t, int errcode) {
            }
        });
    }

    /**
     * Fetches both balances in one request and drives the loading view: hidden on success, an
     * empty state on another ret, and a failed state with retry on failure.
     */
    private void loadIncome() {
        ApiClient.getInstance().create(UserApi.class).getConvertIndex().enqueue(new ApiCallback<BaseEntity<GiftIncomeEntity.DataEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<GiftIncomeEntity.DataEntity> response) {
                try {
                    // The loading view is hidden before the ret and data checks, so it goes away
                    // even when the body leaves the panels untouched.
                    mLoadingView.dismissLoadingView();
                    if (response.getRet() == 0 && response.getData() != null) {
                        GiftIncomeDetailEntity money = response.getData().getCash();
                        // Only is_open equal to 1 shows the panel; any other value hides it, and
                        // the button state and tip text are then left as before.
                        if (money.getIs_open() == 1) {
                            ll_money.setVisibility(View.VISIBLE);
                            tv_money.setText(money.getNum());
                            // a zero balance cannot be cashed out
                            if ("0.00".equals(money.getNum()) || "0.0".equals(money.getNum()) || "0".equals(money.getNum())) {
                                // The match is on exact text, so "0", "0.0" and "0.00" disable the
                                // button and the grey background and text mark it, while "5.20"
                                // takes the else branch.
                                tv_cash_money.setEnabled(false);
                                tv_cash_money.setBackgroundResource(R.drawable.corner_unenable_25);
                                tv_cash_money.setTextColor(getResources().getColor(R.color.color_999999));

                            } else {
                                tv_cash_money.setEnabled(true);
                                tv_cash_money.setBackgroundResource(R.drawable.corner_transparent_25);
                                tv_cash_money.setTextColor(getResources().getColor(R.color.color_222222));
                            }
                            moneyTipText = money.getText();
                        } else {
                            ll_money.setVisibility(View.GONE);
                        }

                        GiftIncomeDetailEntity gold = response.getData().getGold();
                        // The gold label takes the configured gold name and is set before the open
                        // check, so it is filled even when the gold panel ends up hidden.
                        tv_gold_text.setText(getResources().getString(R.string.cash_gold_text, AppSettings.getInstance().getGoldName()));
                        if (gold.getIs_open() == 1) {
                            ll_gold.setVisibility(View.VISIBLE);
                            tv_gold.setText(gold.getNum());
                            tv_gold_unit.setText(getResources().getString(R.string.cash_gold_unit, AppSettings.getInstance().getGoldName()));
                            // a zero balance cannot be cashed out
                            if ("0.00".equals(gold.getNum()) || "0.0".equals(gold.getNum()) || "0".equals(gold.getNum())) {
                                tv_cash_gold.setEnabled(false);
                                tv_cash_gold.setBackgroundResource(R.drawable.corner_unenable_25);
                                tv_cash_gold.setTextColor(getResources().getColor(R.color.color_999999));
                            } else {
                                tv_cash_gold.setEnabled(true);
                                tv_cash_gold.setBackgroundResource(R.drawable.corner_transparent_25);
                                tv_cash_gold.setTextColor(getResources().getColor(R.color.color_222222));
                            }
                            goldTipText = gold.getText();
                        } else {
                            ll_gold.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while filling the views, such as a null cash or gold entry, is
                    // caught here and printed. The views keep whatever was set before the throw.
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<GiftIncomeEntity.DataEntity> response, int ret) {
                mLoadingView.dismissLoadingView();
                // A ret other than success leaves an empty state in place of the content.
                mLoadingView.showEmpty("");
            }

            @Override
            public void onFail(Call<BaseEntity<GiftIncomeEntity.DataEntity>> call, Throwable t, int errcode) {
                mLoadingView.showFailed(errcode);
                // The retry listener calls loadIncome directly without showLoading, so the failed
                // view stays until the next callback changes it.
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadIncome();
                    }
                });
            }
        });
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind so the views exist. Both dialogs are
        // built before loadIncome because its callbacks and the click handler use them.
        setContentView(R.layout.activity_gift_income);
        ButterKnife.bind(this);
        setSlideBack();
        goldTipDialog = new TipDialog(this);
        goldTipDialog.getOkButton().setTextColor(getResources().getColor(R.color.color_007aff));
        goldTipDialog.setCanceledOnTouchOutside(false);
        moneyTipDialog = new SingleButtonDialog(this);
        moneyTipDialog.setCanceledOnTouchOutside(false);
        moneyTipDialog.getContentText().setGravity(Gravity.CENTER);
        // The loading view is shown first so loadIncome's callbacks have a state to dismiss or
        // replace.
        mLoadingView.showLoading();
        loadIncome();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * One handler serves all seven clickable views, which the generated binding wires through
     * debouncing listeners.
     */
    @OnClick({R.id.tv_cash_gold, R.id.rl_finish, R.id.iv_money_tips, R.id.iv_gold_tips, R.id.tv_cash_money, R.id.tv_money_cash_detail, R.id.tv_gold_cash_detail})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cash_gold:
                withdrawCash(CASH_TYPE_GOLD);
                break;
            case R.id.tv_cash_money:
                withdrawCash(CASH_TYPE_MONEY);
                break;
            case R.id.iv_gold_tips:
                goldTipDialog.showMessage(goldTipText, getResources().getString(R.string.i_know));
                goldTipDialog.show();
                goldTipDialog.setOnOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goldTipDialog.dismiss();
                    }
                });
                break;
            case R.id.iv_money_tips:
                // The cash tip uses goldTipDialog with moneyTipText; the dialog is shown and its
                // OK listener set again on every tap.
                goldTipDialog.showMessage(moneyTipText, getResources().getString(R.string.i_know));
                goldTipDialog.show();
                goldTipDialog.setOnOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goldTipDialog.dismiss();
                    }
                });
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_money_cash_detail:
                // A tap is dropped when ClickFilter.isFastClick returns true, so the detail screen
                // is not started for that tap.
                if (ClickFilter.isFastClick()){
                    return;
                }
                Intent money = new Intent(this, CashDetailActivity.class);
                money.putExtra(CASH_TYPE, CASH_TYPE_MONEY);
                startActivity(money);
                break;
            case R.id.tv_gold_cash_detail:
                if (ClickFilter.isFastClick()){
                    return;
                }
                Intent gold = new Intent(this, CashDetailActivity.class);
                gold.putExtra(CASH_TYPE, CASH_TYPE_GOLD);
                startActivity(gold);
                break;
        }
    }
}
