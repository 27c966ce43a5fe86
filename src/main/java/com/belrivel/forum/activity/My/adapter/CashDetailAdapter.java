/*
 * CashDetailAdapter shows a paged list of cash records in a RecyclerView, one amount and one time
 * per row, plus a single footer row after the last record. Callers replace the list with setData
 * or extend it with addData. They report paging progress through setFooterState, which redraws
 * only the footer. getItemViewType marks the last position as the footer, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder either sets the footer's visibility from
 * footerState or fills a record row.
 */
package com.belrivel.forum.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.gift.GiftCashDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 现金提现明细
 */
public class CashDetailAdapter extends RecyclerView.Adapter {

    /**
     * These view-type codes are returned by getItemViewType and tested in onCreateViewHolder.
     */
    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView

    private List<GiftCashDetailEntity.DataEntity.CashDetailData> cashDetails;
    private Context context;
    private LayoutInflater inflater;

    /**
     * This field is read only when the footer is bound. A value outside 1 to 4 matches no case, so
     * the footer keeps whatever visibility it had before.
     */
    private int footerState = 1;    //footer状态   1加载中 2已加载全部 3重新加载 4加载更多

    public CashDetailAdapter(Context context) {
        this.context = context;
        cashDetails = new ArrayList<>();
        inflater = LayoutInflater.from(this.context);
    }

    //+1是FootView
    @Override
    public int getItemCount() {
        // There is always one more position than there are records. An empty list still gives a
        // count of 1, so the footer shows.
        return cashDetails.size() + 1;
    }

    //屏幕最后一个显示为FootView
    @Override
    public int getItemViewType(int position) {
        int firstItem = 0;
        // firstItem is always 0, so this test is simply position + 1 == count. With 3 records the
        // count is 4, and position 3 becomes the footer while 0 to 2 are items. With no records,
        // position 0 is the footer.
        if ((firstItem + position) + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * setData replaces all records and redraws every row. A null list is ignored, so the current
     * rows stay.
     */
    public void setData(List<GiftCashDetailEntity.DataEntity.CashDetailData> cashDetails) {
        if (cashDetails != null) {
            this.cashDetails.clear();
            this.cashDetails.addAll(cashDetails);
            notifyDataSetChanged();
        }
    }

    /**
     * addData appends after the current records and redraws every row, which also moves the footer
     * to the new last position. A null list is ignored.
     */
    public void addData(List<GiftCashDetailEntity.DataEntity.CashDetailData> cashDetails) {
        if (cashDetails != null) {
            this.cashDetails.addAll(cashDetails);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof CashFooterViewHolder) {
            CashFooterViewHolder holder = (CashFooterViewHolder) viewHolder;
            // The four cases each show exactly one of the progress bar, the "retry" text, the "no
            // more" text and the "load more" text, and hide the other three.
            switch (footerState) {
                case 1:
                    holder.proFooter.setVisibility(View.VISIBLE);
                    holder.tvFooterAgain.setVisibility(View.GONE);
                    holder.tvFooterNomore.setVisibility(View.GONE);
                    holder.tvFooterLoadmore.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.proFooter.setVisibility(View.GONE);
                    holder.tvFooterAgain.setVisibility(View.GONE);
                    holder.tvFooterNomore.setVisibility(View.VISIBLE);
                    holder.tvFooterLoadmore.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.proFooter.setVisibility(View.GONE);
                    holder.tvFooterAgain.setVisibility(View.VISIBLE);
                    holder.tvFooterNomore.setVisibility(View.GONE);
                    holder.tvFooterLoadmore.setVisibility(View.GONE);
                    break;
                case 4:
                    holder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                    holder.proFooter.setVisibility(View.GONE);
                    holder.tvFooterAgain.setVisibility(View.GONE);
                    holder.tvFooterNomore.setVisibility(View.GONE);
                    break;
            }
        } else {
            ViewHolder holder = (ViewHolder) viewHolder;
            // The position is safe to use as an index here, because the only position equal to the
            // record count is the footer, and that is handled above.
            GiftCashDetailEntity.DataEntity.CashDetailData detailData = cashDetails.get(position);
            holder.tv_num.setText(detailData.getNum());
            holder.tv_time.setText(detailData.getTime());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // TYPE_FOOTER gets the footer layout. Every other type gets a record row.
        if (viewType == TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.item_footer, viewGroup, false);
            return new CashFooterViewHolder(view);
        }
        return new ViewHolder(inflater.inflate(R.layout.item_cash_detail, viewGroup, false));
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The footer always sits at count - 1, so only that one row is rebound with the new state.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * The footer holder finds its views with findViewById instead of annotations, so it needs no
     * separate binding class.
     */
    public static class CashFooterViewHolder extends RecyclerView.ViewHolder {
        public TextView tvFooterNomore;
        public TextView tvFooterAgain;
        public TextView tvFooterLoadmore;
        public ProgressBar proFooter;
        public LinearLayout llFooter;

        public CashFooterViewHolder(View itemView) {
            super(itemView);
            tvFooterNomore = itemView.findViewById(R.id.tv_footer_nomore);
            tvFooterAgain = itemView.findViewById(R.id.tv_footer_again);
            tvFooterLoadmore = itemView.findViewById(R.id.tv_footer_loadmore);
            proFooter = itemView.findViewById(R.id.pro_footer);
            llFooter = itemView.findViewById(R.id.ll_footer);
        }
    }

    /**
     * ViewHolder is a non-static inner class. ButterKnife.bind fills tv_num and tv_time through
     * CashDetailAdapter$ViewHolder_ViewBinding, and both lookups are required.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num)
        public TextView tv_num;

        @BindView(R.id.tv_time)
        public TextView tv_time;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
