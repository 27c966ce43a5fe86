/*
 * Three fixed rows are bound from one pay-info object held in data: the goods row, the pay-way row
 * and the pay button. setData picks a default way and redraws all rows. A tap on a way changes the
 * shared payWay and rebinds only the pay-way row. The pay button reads payWay when it is clicked
 * and sends it to the screen as the message's what.
 */
package com.belrivel.forum.activity.My.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.databinding.ItemPayBalanceBinding;
import com.belrivel.forum.databinding.ItemPayChooseBinding;
import com.belrivel.forum.databinding.ItemPaySureBinding;
import com.qianfanyun.base.entity.wallet.PayInfoEntity;

/**
 * The pay screen's list: the goods and amount, the pay ways (balance, Alipay, WeChat) with the
 * chosen one marked, and the pay button, which sends the chosen way to the screen's handler
 * (0 Alipay, 1 WeChat, 2 balance). The balance way is offered only when the balance covers the
 * amount, and not at all when the pay info gives no balance (a recharge isn't paid from it).
 */
public class PayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row positions double as view types, because getItemViewType returns the position unchanged;
     * the order here is the order on screen.
     */
    private static final int TYPE_GOODS = 0;
    private static final int TYPE_CHOOSE = 1;
    private static final int TYPE_SURE = 2;

    /**
     * These values travel as the Handler message's what, so the screen's handler must read them
     * with the same numbers.
     */
    private static final int WAY_ALI = 0;
    private static final int WAY_WX = 1;
    private static final int WAY_BALANCE = 2;

    private Context context;
    private Handler handler;
    private PayInfoEntity.PayInfoData data;
    /**
     * Shared by the pay-way listeners, which set it, and the pay button, which reads it at click
     * time rather than at bind time.
     */
    private int payWay = WAY_ALI;

    public PayAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void setData(PayInfoEntity.PayInfoData data) {
        this.data = data;
        // Any earlier choice is reset on each call. For example, balance "12.50" and amount "10"
        // give WAY_BALANCE, and balance "5" gives WAY_ALI.
        payWay = balanceEnough() ? WAY_BALANCE : WAY_ALI;
        notifyDataSetChanged();
    }

    public String getPayAmount() {
        return data == null ? "" : data.getAmount();
    }

    /**
     * Both strings are parsed as doubles. A null value or a non-number makes parseDouble throw,
     * and the catch turns that into false, so a missing balance never offers the balance way.
     */
    private boolean balanceEnough() {
        try {
            return Double.parseDouble(data.getBalance()) >= Double.parseDouble(data.getAmount());
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int getItemCount() {
        // No rows exist until setData, so the bind code never reads a null data.
        return data == null ? 0 : 3;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_GOODS) {
            return new Holder(ItemPayBalanceBinding.inflate(inflater, parent, false).getRoot());
        } else if (viewType == TYPE_CHOOSE) {
            return new Holder(ItemPayChooseBinding.inflate(inflater, parent, false).getRoot());
        }
        return new Holder(ItemPaySureBinding.inflate(inflater, parent, false).getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == TYPE_GOODS) {
            ItemPayBalanceBinding goods = ItemPayBalanceBinding.bind(holder.itemView);
            goods.goodName.setText(data.getName());
            goods.goodPrice.setText(data.getAmount());
        } else if (position == TYPE_CHOOSE) {
            ItemPayChooseBinding choose = ItemPayChooseBinding.bind(holder.itemView);
            boolean enough = balanceEnough();
            choose.rlBalance.setVisibility(enough ? View.VISIBLE : View.GONE);
            // Balance present but short shows the "not enough" row. For example, balance "5" and
            // amount "10" hide rlBalance and show rlBalanceNo. A null balance hides both rows.
            choose.rlBalanceNo.setVisibility(enough || data.getBalance() == null ? View.GONE : View.VISIBLE);
            choose.tvBalanceDetail.setText(data.getBalance());
            choose.tvBalanceNoDetail.setText(data.getBalance());
            choose.ivBalanceChoose.setVisibility(payWay == WAY_BALANCE ? View.VISIBLE : View.INVISIBLE);
            choose.ivPayChoose.setVisibility(payWay == WAY_ALI ? View.VISIBLE : View.INVISIBLE);
            choose.ivWxChoose.setVisibility(payWay == WAY_WX ? View.VISIBLE : View.INVISIBLE);
            // Listeners are rebuilt on every bind, each capturing its own way code.
            choose.rlBalance.setOnClickListener(chooseListener(WAY_BALANCE));
            choose.rlPay.setOnClickListener(chooseListener(WAY_ALI));
            choose.rlWx.setOnClickListener(chooseListener(WAY_WX));
        } else {
            ItemPaySureBinding.bind(holder.itemView).btnPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.sendEmptyMessage(payWay);
                }
            });
        }
    }

    private View.OnClickListener chooseListener(final int way) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWay = way;
                // Only the pay-way row is rebound to move the tick; the goods row and the button
                // keep their views.
                notifyItemChanged(TYPE_CHOOSE);
            }
        };
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
