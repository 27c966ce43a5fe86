/*
 * Shows a ranked list of gift senders, with a single footer row after the last entry that reports
 * loading progress. setData replaces the list and addData appends to it, and both redraw the whole
 * list; setFooterState redraws only the footer. getItemViewType maps the final position to the
 * footer and every earlier one to a row, and onCreateViewHolder inflates the matching layout.
 * Tapping a row opens the sender's personal home page unless the tap comes within a second of the
 * previous one; tapping the footer's retry text calls the registered retry listener.
 */
package com.belrivel.forum.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.qianfanyun.base.entity.gift.GiftHotListEntity;

import app.util.AvatarImageLoader;
import app.util2.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class GiftListAdapter extends RecyclerView.Adapter {

    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView

    private LayoutInflater inflater;
    private Context context;
    private List<GiftHotListEntity> items;
    private OnRetryListener retryListener;
    /**
     * Footer state codes read by onBindViewHolder: 1 loading, 2 no more data, 3 load error with
     * retry, 4 load more; any other value leaves the footer views unchanged. It starts as loading.
     */
    private int footerState = 1;

    /**
     * Time in milliseconds of the last click checked by isRapidClick, shared by every row of this
     * adapter.
     */
    public long lastClickTime = 0;

    public interface OnRetryListener {
        void onRetry();
    }

    public GiftListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    public void addData(List<GiftHotListEntity> listEntities) {
        // A null list is ignored, leaving the rows and footer unchanged.
        if (listEntities != null) {
            items.addAll(listEntities);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty list still gives a count of 1 and shows only
        // the footer.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; with 5 items the count is 6, and position 5
        // returns TYPE_FOOTER.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public void setData(List<GiftHotListEntity> listEntities) {
        // Unlike addData, this drops existing rows first; null is ignored, so it cannot be used to
        // empty the list.
        if (listEntities != null) {
            items.clear();
            items.addAll(listEntities);
            notifyDataSetChanged();
        }
    }

    public void setRetryListener(OnRetryListener listener) {
        retryListener = listener;
    }

    /**
     * Records the current time on every call, even when it reports a rapid click, and returns true
     * when the previous call was at most 1000 ms earlier. Example: calls at 10000 and 10800 are
     * 800 apart, so the second returns true; a third call at 11900 is 1100 after 10800 and returns
     * false. While lastClickTime is 0 the first call returns false.
     */
    public boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        long space = currentTime - lastClickTime;
        lastClickTime = currentTime;
        if (space <= 1000) {
            return true;
        }
        return false;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer is recognised by its holder class rather than by its position.
        if (holder instanceof ListFooterViewHolder) {
            ListFooterViewHolder footerHolder = (ListFooterViewHolder) holder;
            switch (footerState) {
                case 1: // loading
                    footerHolder.progressBar.setVisibility(View.VISIBLE);
                    footerHolder.retryText.setVisibility(View.GONE);
                    footerHolder.noMoreText.setVisibility(View.GONE);
                    footerHolder.loadMoreText.setVisibility(View.GONE);
                    break;
                case 2: // No more data
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.retryText.setVisibility(View.GONE);
                    footerHolder.noMoreText.setVisibility(View.VISIBLE);
                    footerHolder.loadMoreText.setVisibility(View.GONE);
                    break;
                case 3: // Retry on loading data error
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.retryText.setVisibility(View.VISIBLE);
                    footerHolder.noMoreText.setVisibility(View.GONE);
                    footerHolder.loadMoreText.setVisibility(View.GONE);
                    break;
                case 4: // Load more
                    footerHolder.loadMoreText.setVisibility(View.VISIBLE);
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.retryText.setVisibility(View.GONE);
                    footerHolder.noMoreText.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // The retry listener is read at click time, so one set after binding still takes
            // effect.
            footerHolder.retryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (retryListener != null) {
                        retryListener.onRetry();
                    }
                }
            });
        } else {
            ViewHolder realHolder = (ViewHolder) holder;
            final GiftHotListEntity entity = items.get(position);
            // Medals follow list position, not the rank field: positions 0, 1 and 2 get the first,
            // second and third medal, and later rows show getRank() as text.
            if (position < 3) {//前三名显示奖牌
                realHolder.iv_icon_num.setVisibility(View.VISIBLE);
                realHolder.tv_text_num.setVisibility(View.GONE);
                if (position == 0) {
                    realHolder.iv_icon_num.setImageResource(R.mipmap.icon_gift_no1);
                } else if (position == 1) {
                    realHolder.iv_icon_num.setImageResource(R.mipmap.icon_gift_no2);
                } else if (position == 2) {
                    realHolder.iv_icon_num.setImageResource(R.mipmap.icon_gift_no3);
                }
            } else {
                realHolder.iv_icon_num.setVisibility(View.GONE);
                realHolder.tv_text_num.setVisibility(View.VISIBLE);
                realHolder.tv_text_num.setText(entity.getRank() + "");
            }
            // Only an is_vip value of exactly 1 shows the badge; the else branch hides it again on
            // a reused holder.
            if (entity.getIs_vip() == 1) {
                realHolder.imv_vip.setVisibility(View.VISIBLE);
            } else {
                realHolder.imv_vip.setVisibility(View.GONE);
            }
            // An empty avatar skips loading and leaves the holder's image view as it was.
            if (!StringUtils2.isEmpty(entity.getAvatar())) {
                AvatarImageLoader.INSTANCE.loadUri(realHolder.img_head, Uri.parse(entity.getAvatar()));
            }
            realHolder.tv_name.setText(entity.getSender_name());
            realHolder.tv_value.setText(entity.getHot());
            realHolder.tv_money_num.setText(entity.getCash_cost());
            realHolder.tv_gold_num.setText(entity.getGold_cost());
            // A new listener on each bind captures this row's entity; the sender id is sent as a
            // string extra named uid.
            realHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isRapidClick()) {
                        return;
                    }
                    int userId = entity.getSender_id();
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + userId);
                    context.startActivity(intent);
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer layout must provide the ids looked up in ListFooterViewHolder; rows use the
        // layout that holds the ids bound in ViewHolder.
        if (viewType == TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.item_footer, parent, false);
            return new ListFooterViewHolder(view);
        } else {
            View itemView = inflater.inflate(R.layout.item_gift_list, parent, false);
            return new ViewHolder(itemView);
        }
    }

    /**
     * RecyclerView的FooterView
     */
    public static class ListFooterViewHolder extends RecyclerView.ViewHolder {

        public TextView noMoreText;
        public TextView loadMoreText;
        public TextView retryText;
        public ProgressBar progressBar;
        public LinearLayout footerLayout;

        /**
         * The item_footer layout must contain these ids, because onBindViewHolder calls methods on
         * four of these views.
         */
        public ListFooterViewHolder(View itemView) {
            super(itemView);
            noMoreText = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            retryText = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            footerLayout = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon_num)
        public ImageView iv_icon_num;
        @BindView(R.id.tv_text_num)
        public TextView tv_text_num;
        @BindView(R.id.img_head)
        public ImageView img_head;
        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.tv_value)
        public TextView tv_value;
        @BindView(R.id.tv_money_num)
        public TextView tv_money_num;
        @BindView(R.id.tv_gold_num)
        public TextView tv_gold_num;
        @BindView(R.id.imv_vip)
        public ImageView imv_vip;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * The footer index comes from the current item count: with 20 items, position 20 is redrawn.
     */
    public void setFooterState(int state) {
        footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

}
