/*
 * Lists balance records followed by a single footer row. addData appends records and replaceData
 * swaps the whole list, and both rebind everything. setFooterState chooses which footer view is
 * visible (loading, load more, no more or retry) and rebinds only the last row. Records with a
 * positive id show an arrow and open MyAssetBalanceDetailActivity when tapped. The footer's retry
 * view sends message 1103 to the Handler given by the caller.
 */
package com.belrivel.forum.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.wallet.MyAssetBalanceDetailActivity;
import com.belrivel.forum.entity.my.MyAssetBalanceEntity;

import app.util2.Logger;

import java.util.ArrayList;
import java.util.List;

public class MyAssetBalanceAdapter extends RecyclerView.Adapter {
    private static final String TAG = "MyAssetBalanceAdapter";
    /**
     * Supplied by the caller and used only by the footer's retry view.
     */
    public Handler handler;
    public List<MyAssetBalanceEntity.MyAssetBalanceData> items;//数据属性
    public Context context;
    /**
     * Starts at 1103, so the footer shows the progress bar until setFooterState is called.
     */
    private int footerState = 1103;//底部状态 正在加载
    private LayoutInflater inflater;// 布局转换

    public MyAssetBalanceAdapter(Context context, Handler handler) {
        this.context = context;
        this.items = new ArrayList<>();
        this.handler = handler;
        inflater = LayoutInflater.from(context);

    }

    /**
     * 用于绑定footer
     */
    private void bindFooter(final RecyclerView.ViewHolder holder) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        // Each case makes exactly one of the four footer views visible. Any other value leaves the
        // views as they were last bound.
        switch (footerState) {
            case 1103:// 正在加载
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.retryView.setVisibility(View.GONE);
                break;
            case 1104:// 加载更多
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreView.setVisibility(View.VISIBLE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.retryView.setVisibility(View.GONE);
                break;
            case 1105:// 没有更多
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.VISIBLE);
                footerViewHolder.retryView.setVisibility(View.GONE);
                break;
            case 1106:// 重新加载
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.retryView.setVisibility(View.VISIBLE);
                footerViewHolder.retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends an empty message whose what is 1103, the same value as the loading
                        // state. The footer itself stays in 1106 here until setFooterState is
                        // called again.
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 添加数据
     */
    public void addData(List<MyAssetBalanceEntity.MyAssetBalanceData> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still yields one row showing only the
        // footer.
        return items.size() + 1;// 最后一项为footer
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. With 3 items the count is 4, so positions 0 to 2
        // return 1204 and position 3 returns 1203.
        if (position < getItemCount() - 1) {
            return 1204;// 普通item，否则为footer
        } else {
            return 1203;
        }
    }

    /**
     * 刷新数据
     */
    public void replaceData(List<MyAssetBalanceEntity.MyAssetBalanceData> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 设置底部状态
     */
    public void setFooterState(int state) {
        this.footerState = state;
        // Only the footer, which always sits at index items.size(), is rebound; record rows are
        // left as they are.
        notifyItemChanged(getItemCount() - 1);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // position is below items.size() here, because ItemViewHolder is created only for view
            // type 1204, which getItemViewType returns only for such positions.
            final MyAssetBalanceEntity.MyAssetBalanceData data = items.get(position);
            ItemViewHolder hold = (ItemViewHolder) holder;
            hold.titleView.setText(data.getTitle());
            hold.priceView.setText(data.getAmount() );
            hold.dateView.setText(data.getDate());
            hold.balanceView.setText(data.getBalance());
            // An amount containing a minus sign anywhere, such as "-10.00", takes color_222222,
            // and every other amount takes color_FFB648. getAmount must not be null here.
            if(data.getAmount().contains("-")){
                hold.priceView.setTextColor(context.getResources().getColor(R.color.color_222222));
            }else{
                hold.priceView.setTextColor(context.getResources().getColor(R.color.color_FFB648));
            }

            // A positive id marks a record with a detail page, so the arrow appears and a root
            // click opens the detail screen with that id. Records with id 0 or below show no arrow
            // and ignore taps.
            if(data.getId()>0){
                hold.arrowView.setVisibility(View.VISIBLE);
            }else{
                hold.arrowView.setVisibility(View.GONE);
            }

            // Tips show only when non-empty; otherwise the view is hidden so a recycled row does
            // not keep earlier tips.
            if(!TextUtils.isEmpty(data.getTips())){
                hold.tipsView.setVisibility(View.VISIBLE);
                hold.tipsView.setText(data.getTips());
            }else{
                hold.tipsView.setVisibility(View.GONE);
            }
            hold.balanceView.setText(data.getBalance());
            hold.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(data.getId()>0){
                        Intent intent = new Intent(context, MyAssetBalanceDetailActivity.class);
                        intent.putExtra("asset_detail_id",data.getId());
                        context.startActivity(intent);
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            bindFooter(holder);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            // Only 1203 and 1204 create a holder; any other type logs an error and returns null,
            // so getItemViewType must return just these two values.
            case 1203:// footer
                holder = new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent,
                        false));
                break;
            case 1204://正常view
                holder = new ItemViewHolder(inflater.inflate(R.layout.item_bounty_item, parent, false));
                break;
            default:
                Logger.e(TAG, "onCreateViewHolder" + ",no such type");
                break;
        }
        return holder;
    }



    /**
     * 正常的item ViewHolder
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView tipsView;
        public TextView priceView;
        public TextView dateView;
        public View rootView;
        public ImageView arrowView;
        public TextView balanceView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            arrowView = itemView.findViewById(R.id.iv_arrow);
            priceView = itemView.findViewById(R.id.tv_price);
            dateView = itemView.findViewById(R.id.tv_date);
            balanceView = itemView.findViewById(R.id.tv_balance);
            tipsView = itemView.findViewById(R.id.tv_tips);
            rootView = itemView;
        }

    }

    /**
     * 正常的Footer ViewHolder
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView noMoreView;
        public TextView retryView;
        public TextView loadMoreView;
        public LinearLayout footerLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            noMoreView = itemView.findViewById(R.id.tv_footer_nomore);
            retryView = itemView.findViewById(R.id.tv_footer_again);
            loadMoreView = itemView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = itemView.findViewById(R.id.ll_footer);
        }

    }

}
