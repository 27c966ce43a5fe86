package com.belrivel.forum.fragment.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.entity.my.MyRewardBalanceEntity;

/**
 * Paged list of reward records under the paging footer of FooterListAdapter.
 */
public class MyRewardBalanceAdapter extends FooterListAdapter<MyRewardBalanceEntity.MyRewardBalanceData> {
    /** The list's record type, as the reward list requests it. */
    private final int type;

    public MyRewardBalanceAdapter(Context context, Handler handler, int type) {
        super(context, handler);
        this.type = type;
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_bounty_item, parent, false));
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, MyRewardBalanceEntity.MyRewardBalanceData data, int position) {
        ItemViewHolder item = (ItemViewHolder) holder;
        item.titleView.setText(data.getTitle());
        item.priceView.setText(data.getAmount());
        item.dateView.setText(data.getDate());
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView priceView;
        final TextView dateView;

        ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            priceView = itemView.findViewById(R.id.tv_price);
            dateView = itemView.findViewById(R.id.tv_date);
        }
    }
}
