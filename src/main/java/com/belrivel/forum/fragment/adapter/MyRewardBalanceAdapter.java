package com.belrivel.forum.fragment.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.entity.my.MyRewardBalanceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of reward records (type 1204) with a footer (type 1203) always last: 1103 loading,
 * 1104 load more, 1105 no more, 1106 retry, which asks the owner's handler (message 1103) to load
 * again.
 */
public class MyRewardBalanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = 1203;
    private static final int TYPE_ITEM = 1204;

    private final Context context;
    private final Handler handler;
    /** The list's record type, as the reward list requests it. */
    private final int type;
    private final List<MyRewardBalanceEntity.MyRewardBalanceData> items = new ArrayList<>();
    private int footerState = 1103;

    public MyRewardBalanceAdapter(Context context, Handler handler, int type) {
        this.context = context;
        this.handler = handler;
        this.type = type;
    }

    public void setData(List<MyRewardBalanceEntity.MyRewardBalanceData> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<MyRewardBalanceEntity.MyRewardBalanceData> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
        return new ItemViewHolder(inflater.inflate(R.layout.item_bounty_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            MyRewardBalanceEntity.MyRewardBalanceData data = items.get(position);
            ItemViewHolder item = (ItemViewHolder) holder;
            item.titleView.setText(data.getTitle());
            item.priceView.setText(data.getAmount());
            item.dateView.setText(data.getDate());
            return;
        }
        FooterViewHolder footer = (FooterViewHolder) holder;
        footer.progressBar.setVisibility(footerState == 1103 ? View.VISIBLE : View.GONE);
        footer.loadMoreView.setVisibility(footerState == 1104 ? View.VISIBLE : View.GONE);
        footer.noMoreView.setVisibility(footerState == 1105 ? View.VISIBLE : View.GONE);
        footer.retryView.setVisibility(footerState == 1106 ? View.VISIBLE : View.GONE);
        footer.retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(1103);
            }
        });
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

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        final ProgressBar progressBar;
        final TextView noMoreView;
        final TextView retryView;
        final TextView loadMoreView;

        FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            noMoreView = itemView.findViewById(R.id.tv_footer_nomore);
            retryView = itemView.findViewById(R.id.tv_footer_again);
            loadMoreView = itemView.findViewById(R.id.tv_footer_loadmore);
        }
    }
}
