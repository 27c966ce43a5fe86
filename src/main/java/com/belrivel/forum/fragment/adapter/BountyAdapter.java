/*
 * Binds each asset-balance record into a row showing its title, date, amount and balance, an
 * optional tips line, and a colour for the amount. A detail arrow and a click that opens the
 * record's detail screen appear only when the record's id is positive.
 */
package com.belrivel.forum.fragment.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.wallet.MyAssetBalanceDetailActivity;
import com.belrivel.forum.entity.my.MyAssetBalanceEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import java.util.List;

public class BountyAdapter extends BaseQuickAdapter<MyAssetBalanceEntity.MyAssetBalanceData, BaseViewHolder> {
    public BountyAdapter(@Nullable List<MyAssetBalanceEntity.MyAssetBalanceData> data) {
        super(R.layout.item_bounty_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final MyAssetBalanceEntity.MyAssetBalanceData item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_date, item.getDate());
        helper.setText(R.id.tv_price, item.getAmount());
        helper.setText(R.id.tv_balance, item.getBalance());
        TextView tvTips = helper.getView(R.id.tv_tips);
        TextView tvPrice = helper.getView(R.id.tv_price);
        // Any "-" anywhere in the amount counts as outgoing and gets the dark colour. `getAmount`
        // must not be null here, or `contains` throws.
        if (item.getAmount().contains("-")) {
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_222222));
        } else {
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_FFB648));
        }
        // A null or empty tip hides the view. Both branches set visibility because recycled rows
        // keep whatever the previous item left.
        if (!TextUtils.isEmpty(item.getTips())) {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(item.getTips());
        } else {
            tvTips.setVisibility(View.GONE);
        }
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        // Uses the same test as the click handler, so the arrow shows exactly when tapping opens
        // the detail screen. An id of zero or below gives no arrow and a click that does nothing.
        if (item.getId() > 0) {
            ivArrow.setVisibility(View.VISIBLE);
        } else {
            ivArrow.setVisibility(View.GONE);
        }
        // The listener is replaced on each bind so that a recycled row never opens the previous
        // item.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getId() > 0) {
                    Intent intent = new Intent(mContext, MyAssetBalanceDetailActivity.class);
                    intent.putExtra("asset_detail_id", item.getId());
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
