/*
 * Feeds a RecyclerView with red packet entries followed by one extra footer row that shows the
 * paging state. Entries live in dataList and are drawn by RedPacketListViewHolder, while the
 * footer is drawn here from footerState. Callers fill the list with setData or addData, move the
 * footer between states with setFooterState, and patch single rows by envelope id with
 * updateRedPacketStatus or replaceRedPacket. The handler given to the constructor gets message
 * 1103 when the footer's retry text is tapped.
 */
package com.belrivel.forum.activity.My.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.my.RedPacketListEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RedPacketListAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder gives any value other than
     * TYPE_ITEM the footer layout.
     */
    private static int TYPE_ITEM = 1;        //每项的布局
    private static int TYPE_FOOTER = 2;      //底部的布局
    //加载footer的状态
    private int footerState = 1104;
    private Context context;
    private Handler handler;
    //数据源
    public List<RedPacketListEntity.RedPacketEntity> dataList = new ArrayList<>();


    public RedPacketListAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * Announces only the appended range: with 10 entries and 5 new ones, positions 10 to 14 are
     * inserted and the footer shifts from 10 to 15.
     */
    public void addData(List<RedPacketListEntity.RedPacketEntity> data) {
        int count = dataList.size();
        dataList.addAll(data);
        notifyItemRangeInserted(count, data.size());
    }

    @Override
    public int getItemCount() {
        return dataList.size() + 1; //要多一条footer
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer: with 3 entries the count is 4 and position 3
        // gets TYPE_FOOTER, and an empty list yields only the footer.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public int getFooterState() {
        return footerState;
    }

    /**
     * Rebinds only the last row, so the new state shows without redrawing any entry.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * For the five handled states at most one of the four footer widgets is visible and the rest
     * are hidden, so a recycled footer keeps nothing from its earlier state.
     */
    public void bindFooter(BaseViewHolder holder, int footerState, Handler handler) {

        ProgressBar proBar = holder.getView(R.id.pro_footer);
        TextView tvNomore = holder.getView(R.id.tv_footer_nomore);
        TextView tvAgain = holder.getView(R.id.tv_footer_again);
        TextView tvloadmore = holder.getView(R.id.tv_footer_loadmore);
        LinearLayout llfooter = holder.getView(R.id.ll_footer);
        llfooter.setBackgroundColor(Color.WHITE);

        switch (footerState) {
            case 1104:
                proBar.setVisibility(View.GONE);
                tvloadmore.setVisibility(View.VISIBLE);
                tvNomore.setVisibility(View.GONE);
                tvAgain.setVisibility(View.GONE);
                break;
            case 1103:
                proBar.setVisibility(View.VISIBLE);
                tvloadmore.setVisibility(View.GONE);
                tvNomore.setVisibility(View.GONE);
                tvAgain.setVisibility(View.GONE);
                break;
            case 1105:
                tvloadmore.setVisibility(View.GONE);
                proBar.setVisibility(View.GONE);
                tvNomore.setVisibility(View.VISIBLE);
                tvAgain.setVisibility(View.GONE);
                break;
            case 1106:
                tvloadmore.setVisibility(View.GONE);
                proBar.setVisibility(View.GONE);
                tvNomore.setVisibility(View.GONE);
                tvAgain.setVisibility(View.VISIBLE);
                // Sends message 1103 to the handler passed in; the footer itself stays as it is
                // until setFooterState is called.
                tvAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            case 1107:
                tvloadmore.setVisibility(View.GONE);
                proBar.setVisibility(View.GONE);
                tvNomore.setVisibility(View.GONE);
                tvAgain.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Scans in order and updates and rebinds only the first entry with a matching envelope id;
     * with no match nothing changes.
     */
    public void updateRedPacketStatus(int user_envelope_id, int status) {
        for (int i = 0; i < dataList.size(); i++) {
            RedPacketListEntity.RedPacketEntity redPacketEntity = dataList.get(i);
            int userEnvelopeId = redPacketEntity.getUser_envelope_id();
            if (userEnvelopeId == user_envelope_id) {
                redPacketEntity.setStatus(status);
                notifyItemChanged(i);
                break;
            }
        }

    }

    /**
     * Puts the given object itself at the first matching index; with no match the list is left
     * unchanged and nothing is appended.
     */
    public void replaceRedPacket(RedPacketListEntity.RedPacketEntity redPacketEntity) {
        for (int i = 0; i < dataList.size(); i++) {
            RedPacketListEntity.RedPacketEntity entity = dataList.get(i);
            int userEnvelopeId = entity.getUser_envelope_id();
            if (userEnvelopeId == redPacketEntity.getUser_envelope_id()) {
                dataList.set(i, redPacketEntity);
                notifyItemChanged(i);
                break;
            }
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Item positions index straight into dataList because the footer sits after every entry.
        if (getItemViewType(position) == TYPE_ITEM) {
            ((RedPacketListViewHolder) holder).bindRedPacket(context, dataList.get(position));
        } else {
            //底部
            bindFooter((BaseViewHolder) holder, footerState, handler);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_red_packet, parent, false);
            return new RedPacketListViewHolder(view, context);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
            return new BaseViewHolder(view);
        }
    }

    /**
     * Replaces every entry and refreshes the whole list, footer included.
     */
    public void setData(List<RedPacketListEntity.RedPacketEntity> data) {
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }
}
