/*
 * Loads the membership prices into a one-row list, lets the user pick a card, then creates an
 * order and opens PayActivity with the order id. The screen registers on the app bus so that the
 * payment result, posted as a PayResultEvent, can close it. It unregisters in onDestroy. The
 * progress dialog is created once in init and shown only while an order request is running. The
 * selected card index lives in PriceAdapter and is read when the open button is tapped.
 */
package com.belrivel.forum.activity.My;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.adapter.PrivilegesDetailAdapter;
import com.belrivel.forum.activity.My.wallet.PayActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.databinding.ActivityActivatePrivilegesPayBinding;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.wallet.PrivilegesPayPriceEntity;

import app.api.UserApi;
import app.api2.WalletApi;
import app.dialog.ProgressDialogs;
import app.net.callback.ApiCallback;
import app.network.ApiClient;

import java.util.List;

import retrofit2.Call;

/**
 * The make-friends membership (opened where the server answers that a membership is needed, and
 * from the private-message settings): what it gives, the cards on sale (meet/vip-shop-view) and
 * the purchase, which creates an order (meet/vip-buy) and pays it in PayActivity. A paid result
 * (9000) closes the screen.
 */
public class PayForMakeFriendsActivity extends BaseActivity {
    private ActivityActivatePrivilegesPayBinding binding;
    private ProgressDialog progressDialog;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding = ActivityActivatePrivilegesPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSlideBack();
        // This registration is what lets onEvent hear the payment result. Without it, the screen
        // stays open after a successful payment.
        MyApplication.getBus().register(this);
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.rvVipDetail.setLayoutManager(new LinearLayoutManager(this));
        binding.rvVipDetail.setAdapter(new PrivilegesDetailAdapter(this));
        binding.rvVipPrice.setLayoutManager(new LinearLayoutManager(this));
        // The dialog is built once here and reused by every buy call.
        progressDialog = ProgressDialogs.createProgressDialog(this);
        loadPrices();
    }

    private void loadPrices() {
        ApiClient.getInstance().create(UserApi.class).getVipShopView()
                .enqueue(new ApiCallback<BaseEntity<PrivilegesPayPriceEntity.PriceData>>() {
                    @Override
                    public void onSuc(BaseEntity<PrivilegesPayPriceEntity.PriceData> data) {
                        PrivilegesPayPriceEntity.PriceData prices = data.getData();
                        // With no data, the screen keeps no price row and no expiry text. Failures
                        // and other return codes are ignored the same way.
                        if (prices == null) {
                            return;
                        }
                        binding.tvCurrentValidityTime.setText(prices.getExpire_time());
                        // The no-membership notice shows only when the expiry text is exactly
                        // "未开通". Any other value hides it.
                        binding.tvNoPayPrivileges.setVisibility("未开通".equals(prices.getExpire_time()) ? View.VISIBLE : View.GONE);
                        binding.rvVipPrice.setAdapter(new PriceAdapter(prices));
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PrivilegesPayPriceEntity.PriceData>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PrivilegesPayPriceEntity.PriceData> data, int ret) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /** Creates the order for the card type and opens its payment. */
    private void buy(int type) {
        progressDialog.show();
        ApiClient.getInstance().create(WalletApi.class).buyVip(type, 1).enqueue(new ApiCallback<BaseEntity<Integer>>() {
            @Override
            public void onSuc(BaseEntity<Integer> result) {
                // Only a positive order id opens payment. A null or zero result shows a toast
                // instead. The id goes to PayActivity as an int under "pay_info".
                if (result.getData() != null && result.getData() > 0) {
                    Intent intent = new Intent(PayForMakeFriendsActivity.this, PayActivity.class);
                    intent.putExtra("pay_info", result.getData().intValue());
                    startActivity(intent);
                } else {
                    Toast.makeText(PayForMakeFriendsActivity.this, "订单号不能为空", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Integer>> call, Throwable t, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<Integer> result, int ret) {
            }

            @Override
            public void onAfter() {
                // onAfter dismisses the dialog, so it closes whether the request succeeded, failed
                // or returned another code.
                progressDialog.dismiss();
            }
        });
    }

    public void onEvent(PayResultEvent payResultEvent) {
        // Only code 9000 closes the screen. Any other result leaves it open so the user can try
        // again.
        if (payResultEvent.getResultCode() == 9000) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /** The one row of cards: month, quarter and year, the first three cards on sale; one is picked. */
    private class PriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final PrivilegesPayPriceEntity.PriceData prices;
        /**
         * Starts at 0, so the first card is picked until the user taps another.
         */
        private int selected;

        PriceAdapter(PrivilegesPayPriceEntity.PriceData prices) {
            this.prices = prices;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_vip_privileges, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            View item = holder.itemView;
            final List<PrivilegesPayPriceEntity.PriceItem> cards = prices.getList();
            // Each row holds one card's views in a fixed order: container, name, price, duration
            // and monthly average. The card index i matches the list index i.
            int[][] ids = {
                    {R.id.rl_month_card, R.id.tv_month_card_name, R.id.tv_monthCard_price, R.id.tv_month_cardTime, R.id.tv_monthCard_monthlyAverage_price},
                    {R.id.rl_quarter_card, R.id.tv_quarter_card_name, R.id.tv_quarterCard_price, R.id.tv_quarter_cardTime, R.id.tv_quarterCard_monthlyAverage_price},
                    {R.id.rl_year_card, R.id.tv_year_card_name, R.id.tv_yearCard_price, R.id.tv_year_cardTime, R.id.tv_yearCard_monthlyAverage_price}};
            for (int i = 0; i < ids.length; i++) {
                View card = item.findViewById(ids[i][0]);
                // Cards missing from the list are hidden. For example, with two cards on sale the
                // year card (i = 2) is hidden.
                if (cards == null || i >= cards.size()) {
                    card.setVisibility(View.GONE);
                    continue;
                }
                PrivilegesPayPriceEntity.PriceItem price = cards.get(i);
                ((TextView) item.findViewById(ids[i][1])).setText(price.getName());
                ((TextView) item.findViewById(ids[i][2])).setText(price.getPrice());
                ((TextView) item.findViewById(ids[i][3])).setText(price.getTime());
                ((TextView) item.findViewById(ids[i][4])).setText(price.getAverage_price());
                // The selected look follows the selected field. A tap changes that field and
                // rebinds the whole row, which moves the highlight.
                card.setSelected(i == selected);
                final int index = i;
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selected = index;
                        notifyDataSetChanged();
                    }
                });
            }
            ((TextView) item.findViewById(R.id.tv_validity_date)).setText(prices.getExpire_time());
            item.findViewById(R.id.btn_open_immediately).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is checked against the list before buying. With a null list the
                    // button does nothing.
                    if (cards != null && selected < cards.size()) {
                        buy(cards.get(selected).getType());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Always one item: the whole price block is a single row that shows up to three cards.
            return 1;
        }
    }
}
