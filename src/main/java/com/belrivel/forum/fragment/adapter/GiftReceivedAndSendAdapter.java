/*
 * Lists gift records, with one footer row after the last record that shows loading progress.
 * setData replaces the records and addData appends to them, and both redraw everything;
 * setFooterState redraws only the footer. Each row shows an avatar, a name, gift text parsed from
 * HTML, a source name, a cost and a VIP badge. Tapping a row routes through UrlRouter by the
 * record's type, and unless viewMode is 1, a give button opens the other user's home page. The
 * footer's retry text calls the registered retry listener.
 */
package com.belrivel.forum.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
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
import com.qianfanyun.base.entity.gift.GiftRecordEntity;

import app.util.AvatarImageLoader;
import app.util2.StringUtils2;
import app.chat.notify.UrlRouter;

import java.util.ArrayList;
import java.util.List;

public class GiftReceivedAndSendAdapter extends RecyclerView.Adapter {

    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView

    private LayoutInflater inflater;
    private Context context;
    private List<GiftRecordEntity> records;
    private OnRetryListener retryListener;
    /**
     * Footer state codes: 1 loading, 2 no more data, 3 load error with retry, 4 load more; any
     * other value leaves the footer views unchanged.
     */
    private int footerState = 1;

    /**
     * Last click time in milliseconds, read and written by isRapidClick; only row taps check it.
     */
    public long lastClickTime = 0;

    public interface OnRetryListener {
        void onRetry();
    }

    /**
     * A value of 1 hides the give button on every row; any other value shows it and wires it to
     * PersonHomeActivity.
     */
    private int viewMode;

    // viewMode 为 1 时隐藏 tv_give
    public GiftReceivedAndSendAdapter(Context context, int viewMode) {
        this.viewMode = viewMode;
        this.context = context;
        records = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    public void addData(List<GiftRecordEntity> listEntities) {
        // A null list is ignored and nothing is redrawn.
        if (listEntities != null) {
            records.addAll(listEntities);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // The trailing slot is the footer, so an empty record list still has a count of 1.
        return records.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 records the count is 4, and only position 3 is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public void setData(List<GiftRecordEntity> listEntities) {
        // Clears before adding, but only for a non-null list; passing null keeps the current rows.
        if (listEntities != null) {
            records.clear();
            records.addAll(listEntities);
            notifyDataSetChanged();
        }
    }

    public void setRetryListener(OnRetryListener listener) {
        retryListener = listener;
    }

    /**
     * Stores the current time on every call and returns true when the previous call was 1000 ms or
     * less before. Example: taps at 20000 and 20999 are 999 apart, so the second is rapid; while
     * lastClickTime is 0 the first tap is not.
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
        // The holder class, not the position, decides which branch binds.
        if (holder instanceof ReceivedFooterViewHolder) {
            ReceivedFooterViewHolder footerHolder = (ReceivedFooterViewHolder) holder;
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
            // The listener reads retryListener when clicked, so registering it later still works.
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
            final GiftRecordEntity record = records.get(position);
            // Visibility is set in both branches because holders are reused between rows.
            if (viewMode == 1) {
                realHolder.tv_give.setVisibility(View.GONE);
            } else {
                realHolder.tv_give.setVisibility(View.VISIBLE);
                realHolder.tv_give.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        int userId = record.getUser_id();
                        intent.putExtra("uid", "" + userId);
                        // Only this button passes from_type as true; row taps go through UrlRouter
                        // instead.
                        intent.putExtra("from_type", true);
                        context.startActivity(intent);
                    }
                });
            }

            realHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps within a second of the last are dropped; any exception from routing is
                    // printed and the tap is ignored.
                    try {
                        if (isRapidClick()) {
                            return;
                        }
                        // Routing uses the record's type and target id, and passes along the user
                        // id, name and avatar.
                        UrlRouter.openByType(context, record.getType(), record.getTarget_id(), record.getUser_id(), record.getUser_name(), record.getAvatar());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // An empty avatar skips loading and leaves the image view as it was.
            if (!StringUtils2.isEmpty(record.getAvatar())) {
                AvatarImageLoader.INSTANCE.loadUri(realHolder.img_head, Uri.parse(record.getAvatar()));
            }
            String content = record.getGift_info();
            Spanned spanned;
            // From API 24 the overload with flags is used in legacy mode; older releases have only
            // the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
            } else {
                spanned = Html.fromHtml(content);
            }
            realHolder.tv_content.setText(spanned);
            realHolder.tv_name.setText(record.getUser_name());

            realHolder.tv_from.setText(record.getType_name());
            realHolder.tv_num.setText(record.getCost());
            // Only an is_vip value of 1 shows the badge; the else branch hides it again on a
            // reused holder.
            if (record.getIs_vip() == 1) {
                realHolder.imv_vip.setVisibility(View.VISIBLE);
            } else {
                realHolder.imv_vip.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer uses the same item_footer layout as the gift ranking list; the row layout
        // must contain the seven ids bound in ViewHolder.
        if (viewType == TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.item_footer, parent, false);
            return new ReceivedFooterViewHolder(view);
        } else {
            View itemView = inflater.inflate(R.layout.item_my_received_gift, parent, false);
            return new ViewHolder(itemView);
        }
    }

    /**
     * RecyclerView的FooterView
     */
    public static class ReceivedFooterViewHolder extends RecyclerView.ViewHolder {

        public TextView noMoreText;
        public TextView loadMoreText;
        public TextView retryText;
        public ProgressBar progressBar;
        public LinearLayout footerLayout;

        /**
         * The item_footer layout must contain these ids, because onBindViewHolder calls methods on
         * four of the five views.
         */
        public ReceivedFooterViewHolder(View itemView) {
            super(itemView);
            noMoreText = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            retryText = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            footerLayout = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_give)
        public TextView tv_give;
        @BindView(R.id.img_head)
        public ImageView img_head;
        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.tv_content)
        public TextView tv_content;
        @BindView(R.id.tv_from)
        public TextView tv_from;
        @BindView(R.id.imv_vip)
        public ImageView imv_vip;
        @BindView(R.id.tv_num)
        public TextView tv_num;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * The footer position comes from the current count: with 10 records, the footer at position 10
     * is redrawn.
     */
    public void setFooterState(int state) {
        footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

}
