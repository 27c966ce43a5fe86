/*
 * Drives a RecyclerView that shows a red-packet share summary: a header row at position 0, one row
 * per list entry, and a load-more footer in the last position. setData sets the share type and
 * replaces the header data and the list, addData appends further pages, and setFooterState redraws
 * only the footer. The adapter starts no loading itself; taps on the retry text and on the
 * received/sent dialog are reported back as empty messages (1103 and 1) on the Handler passed to
 * the constructor. Body positions are offset by one because of the header.
 */
package com.belrivel.forum.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.entity.packet.RedPacketShareEntity;
import com.wangjing.utilslibrary.SpanUtils;

import app.forum.core.dialog.ShareDialog;
import app.chat.notify.UrlRouter;
import app.setting.base.AppSettings;
import app.setting.base.BaseSettingListener;
import app.base.core.ui.click.NoDoubleClickListener;
import app.util2.Logger;

import java.util.ArrayList;
import java.util.List;

public class RedPacketShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
     /**
      * Holds only the body rows, so adapter position p maps to index p - 1; header and footer are
      * not stored here.
      */
     private List<RedPacketShareEntity.DataBean.ListBean> dataList;
     /**
      * Source of the header's total and count; while it is null the header is bound with no text
      * and no click listeners.
      */
     private RedPacketShareEntity.DataBean packetData;
     private Context context;
     private LayoutInflater inflater;
     private static final String TAG = "RedPacketShareAdapter";

     private static final int ITEM_VIEW_TYPE = 1204;     // 普通Item View
     private static final int HEADER_VIEW_TYPE = 1205;    // 头部
     private static final int FOOTER_VIEW_TYPE = 1203;    // 尾部

     // 尾部状态：1103 加载中，1104 加载更多，1105 没有更多，1106 重新加载
     private int footerState = 1103;

    /**
     * Owned by the caller; the adapter only sends empty messages on it (1103 to retry loading, 1
     * to switch the list type).
     */
    private Handler handler;
    /**
     * Stays 0 until setData runs. A value of 1 selects the "received" labels and any other value
     * the "sent" labels; only 2 also shows the per-row luck text.
     */
    private int shareType;
    /**
     * Created on the first tap of the header switch and then reused, so its option texts and
     * listeners are set only once.
     */
    private ShareDialog shareDialog;

    /**
     * The list starts empty, so getItemCount is 2 (header plus footer) before any data arrives.
     */
    public RedPacketShareAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        dataList = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header even when the list is empty.
        if (position == 0){
            return HEADER_VIEW_TYPE;
        }
        // 最后item是上啦加载的尾部
        if (position + 1 == getItemCount()) {
            return FOOTER_VIEW_TYPE;
        } else {
            return ITEM_VIEW_TYPE;
        }
    }

    /**
     * 显示加载状态
     */
    private void bindFooter(RecyclerView.ViewHolder holder) {
        // The cast holds because onBindViewHolder calls this only for a FooterViewHolder.
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        switch (footerState) {
            case 1103:
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.againText.setVisibility(View.GONE);
                break;
            case 1104:
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreText.setVisibility(View.VISIBLE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.againText.setVisibility(View.GONE);
                break;
            case 1105:
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.VISIBLE);
                footerViewHolder.againText.setVisibility(View.GONE);
                break;
            case 1106:
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.againText.setVisibility(View.VISIBLE);
                // The listener is attached on each bind in this state. Tapping it only sends 1103;
                // the footer keeps showing the retry text until the caller calls setFooterState.
                footerViewHolder.againText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点击继续加载
                        handler.sendEmptyMessage(1103);
                    }
                });

                break;
            default:
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.againText.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Appends without clearing, and a null page is ignored. notifyDataSetChanged rebinds the
     * header and footer as well as the new rows.
     */
    public void addData(List<RedPacketShareEntity.DataBean.ListBean> data) {
        if (data != null) {
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // The extra two are the header and footer rows, which always exist, so the count is never
        // below 2.
        return dataList.size() + 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder){
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // Header text and listeners are set only once the summary data exists.
            if (packetData != null){
                headerViewHolder.moneyText.setText(packetData.getSum());
                if (shareType == 1){
                    headerViewHolder.topText.setText("共收到");
                    headerViewHolder.topText.setText(new SpanUtils().append("共收到").append(packetData.getNum())
                            .setForegroundColor(context.getResources().getColor(R.color.color_ec4348)).append("个红包").create());
                    headerViewHolder.rightText.setText("我收到的");
                }else {
                    headerViewHolder.topText.setText(new SpanUtils().append("共发出").append(packetData.getNum())
                            .setForegroundColor(context.getResources().getColor(R.color.color_ec4348)).append("个红包").create());
                    headerViewHolder.rightText.setText("我发出的");
                }
                // Refreshes the app settings before reading the rank URL, so the web page opens
                // with the freshly fetched value. The page opens whether the callback reports
                // success or not.
                headerViewHolder.rankText.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        AppSettings.getInstance().requestSettings(new BaseSettingListener() {
                            @Override
                            public void onBaseSettingReceived(boolean success) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", AppSettings.getInstance().getRedPackageRankUrl());
                                Intent intent = new Intent(context, SystemWebviewActivity.class);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                        });
                    }
                });

                // The option listeners read the shareType field at click time, not at dialog
                // creation, so they stay correct after setData changes the type.
                headerViewHolder.sendMeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (shareDialog == null) {
                            shareDialog = new ShareDialog(context);
                            shareDialog.setOptionTexts("我收到的", "我发出的");
                            shareDialog.setOptionClickListeners(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Each option sends a message only when it differs from the
                                    // type already shown. Both options send the same message 1 and
                                    // no type value, so the receiver decides which list to load.
                                    if (shareType!=1){
                                        handler.sendEmptyMessage(1);
                                    }
                                    shareDialog.dismiss();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (shareType!=2){
                                        handler.sendEmptyMessage(1);
                                    }
                                    shareDialog.dismiss();
                                }
                            });
                        }
                        shareDialog.show();
                    }
                });
            }

        }else if (holder instanceof ItemViewHolder){
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Position 1 maps to the first list element because of the header offset.
            final RedPacketShareEntity.DataBean.ListBean listBean = dataList.get(position-1);
            if (listBean != null){
                itemViewHolder.userNameText.setText(listBean.getTitle());
                itemViewHolder.timeText.setText(listBean.getTime());
                itemViewHolder.moneyText.setText(listBean.getRead_amt());
                // Luck text is shown only for type 2 rows with a non-empty state. The else branch
                // hides it explicitly because recycled holders keep their earlier visibility.
                if (shareType == 2 && !TextUtils.isEmpty(listBean.getState())){
                    itemViewHolder.luckText.setVisibility(View.VISIBLE);
                    itemViewHolder.luckText.setText(listBean.getState());
                }else {
                    itemViewHolder.luckText.setVisibility(View.GONE);
                }
                // A row whose type is 1 shows the pin image; every other type hides it, again
                // resetting recycled holders.
                if (listBean.getType() == 1){
                    itemViewHolder.pinImage.setVisibility(View.VISIBLE);
                }else {
                    itemViewHolder.pinImage.setVisibility(View.GONE);
                }
                itemViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the row's direct link through the app's URL router, passing false
                        // as the third argument.
                        UrlRouter.openUrlNoExtras(context,listBean.getDirect(),false);
                    }
                });

            }

        }else if (holder instanceof FooterViewHolder){
            bindFooter(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType yields only these three values, so the default branch is reached only if
        // a new type is added there without a matching case here.
        switch (viewType) {
            case HEADER_VIEW_TYPE:
                return new HeaderViewHolder(inflater.inflate(R.layout.item_packet_share_header, parent, false));
            case ITEM_VIEW_TYPE:
                return new ItemViewHolder(inflater.inflate(R.layout.item_red_packet_share, parent, false));
            case FOOTER_VIEW_TYPE:
                return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
            default:
                Logger.e(TAG, "onCreateViewHolder,no such type");
                break;
        }

        // An unknown view type is logged and returns null instead of a holder.
        return null;
    }

    /**
     * The share type is stored even when data is null, but then nothing is redrawn. Non-null data
     * replaces the header data and the entire list.
     */
    public void setData(int shareType, RedPacketShareEntity.DataBean data) {
        this.shareType = shareType;
        if (data != null) {
            packetData = data;
            dataList.clear();
            // A null or empty list leaves dataList empty, so only the header and footer are shown.
            if (data.getList() != null && data.getList().size()>0){
                dataList.addAll(data.getList());
            }
            notifyDataSetChanged();

        }

    }

    public void setFooterState(int state) {
        this.footerState = state;
        // The last adapter position is always the footer, so only that row is rebound to show the
        // new state.
        notifyItemChanged(getItemCount() - 1);
    }


    /**
     * 正常显示的Item
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout rootLayout;
        public TextView userNameText;
        public TextView timeText;
        public TextView moneyText;
        public ImageView pinImage;
        public TextView luckText;

        public ItemViewHolder(View view) {
            super(view);
            rootLayout = view.findViewById(R.id.cl_root);
            userNameText = view.findViewById(R.id.tv_user_name);
            timeText = view.findViewById(R.id.tv_time);
            moneyText = view.findViewById(R.id.tv_user_money);
            luckText = view.findViewById(R.id.tv_luck);
            pinImage = view.findViewById(R.id.iv_pin);
        }
    }

    /**
     * 头部
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView topText;
        public TextView moneyText;
        public TextView rightText;
        public TextView rankText;
        public LinearLayout sendMeLayout;

        public HeaderViewHolder(View view) {
            super(view);
            topText =view.findViewById(R.id.tv_send_top);
            moneyText =view.findViewById(R.id.tv_money);
            rightText =view.findViewById(R.id.tv_send_right);
            sendMeLayout = view.findViewById(R.id.ll_send_me);
            rankText =view.findViewById(R.id.tv_look_paihang);

        }
    }

    /**
     * 尾部
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout footerLayout;
        public ProgressBar progressBar;
        public TextView noMoreText;
        public TextView loadMoreText;
        public TextView againText;


        public FooterViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.pro_footer);
            noMoreText = view.findViewById(R.id.tv_footer_nomore);
            againText = view.findViewById(R.id.tv_footer_again);
            loadMoreText = view.findViewById(R.id.tv_footer_loadmore);
            footerLayout = view.findViewById(R.id.ll_footer);
        }
    }

}
