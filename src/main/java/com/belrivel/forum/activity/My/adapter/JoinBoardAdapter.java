/*
 * JoinBoardAdapter shows a growing list of boards, each with an icon, a name, collect and join
 * counts, and a collect toggle, followed by one footer row. appendData adds pages at the end.
 * setFooterState redraws the footer as loading, "no more", "retry" or "load more". Tapping "retry"
 * sends message 1 to the Handler given at construction. Tapping the toggle calls collectForum, and
 * on success updates the board's collect flag and count locally and redraws the list. Tapping a
 * row opens the board's link.
 */
package com.belrivel.forum.activity.My.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.JoinForumEntity;
import com.qianfanyun.qfui.rlayout.RImageView;

import app.api.ForumApi;
import app.net.callback.ApiCallback;
import app.image.ImageLoader;
import app.image.ImageOptions;
import app.network.ApiClient;
import app.chat.notify.UrlRouter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class JoinBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<JoinForumEntity.JoinListEntity> joinList;
    private Context context;
    /**
     * The handler receives message 1 when the footer's retry text is tapped. What that does
     * depends on whoever created the handler.
     */
    private Handler handler;
    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView

    /**
     * The footer codes are 1 = progress bar, 2 = "no more", 3 = "retry" and 4 = "load more". Any
     * other value leaves the footer's views as they were.
     */
    private int footerState = 1;
    /**
     * insertStart holds the start index of the last appended page and is only used inside
     * appendData.
     */
    private int insertStart = 0;

    public JoinBoardAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        joinList = new ArrayList<>();
    }


    @Override
    public int getItemCount() {
        return joinList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position. With 4 boards the count is 5, and position 4 is
        // the footer.
        if ((position + 1) == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * The list passed in must not be null. With 10 boards loaded and a page of 5, the new rows are
     * reported as inserted at positions 10 to 14, and the footer moves from 10 to 15.
     */
    public void appendData(List<JoinForumEntity.JoinListEntity> list) {
        insertStart = joinList.size();
        joinList.addAll(list);
        notifyItemRangeInserted(insertStart, list.size());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            switch (footerState) {
                case 1:
                    viewHolder.pro_footer.setVisibility(View.VISIBLE);
                    viewHolder.tv_footer_more.setVisibility(View.GONE);
                    viewHolder.tv_footer_nomore.setVisibility(View.GONE);
                    viewHolder.tv_footer_again.setVisibility(View.GONE);
                    break;
                case 2:
                    viewHolder.pro_footer.setVisibility(View.GONE);
                    viewHolder.tv_footer_more.setVisibility(View.GONE);
                    viewHolder.tv_footer_nomore.setVisibility(View.VISIBLE);
                    viewHolder.tv_footer_again.setVisibility(View.GONE);
                    break;
                case 3:
                    viewHolder.pro_footer.setVisibility(View.GONE);
                    viewHolder.tv_footer_more.setVisibility(View.GONE);
                    viewHolder.tv_footer_nomore.setVisibility(View.GONE);
                    viewHolder.tv_footer_again.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    viewHolder.pro_footer.setVisibility(View.GONE);
                    viewHolder.tv_footer_more.setVisibility(View.VISIBLE);
                    viewHolder.tv_footer_nomore.setVisibility(View.GONE);
                    viewHolder.tv_footer_again.setVisibility(View.GONE);
                    break;
            }
            // A new listener is set each time the footer is bound, so a recycled footer always
            // posts to this adapter's handler.
            viewHolder.tv_footer_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.sendEmptyMessage(1);
                }
            });
        } else {
            ItemHolder vh = (ItemHolder) holder;
            JoinForumEntity.JoinListEntity entry = joinList.get(position);
            ImageLoader.INSTANCE.loadUrlWithOptions(vh.iv, entry.getIcon(), ImageOptions.Companion.builder().build());
            vh.titleTv.setText(entry.getName());
            vh.desTv.setText(entry.getCollect_num() + "人收藏" + " · " + entry.getJoin_num() + "人参与");
            // tem is the value sent to the server. It is 0 when the board is already collected,
            // which uncollects it, and 1 otherwise, which collects it. The icon shows the current
            // state.
            int tem = 1;
            if (entry.getIs_collect() == 1) {
                vh.bt.setImageResource(R.mipmap.ic_collected);
                tem = 0;
            } else {
                vh.bt.setImageResource(R.mipmap.ic_collect);
            }
            // This copy exists because the anonymous listener can only capture a value that is
            // never reassigned.
            int finalTem = tem;
            vh.bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendCollectRequest(entry, finalTem);
                }
            });
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the row opens the board's direct link through UrlRouter with no
                    // extra data.
                    UrlRouter.openUrlNoExtras(context, entry.getDirect(), false);
                }
            });
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The literal 1 is TYPE_FOOTER.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
            // The inflated footer gets new layout params that are full width and as tall as its
            // content.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(lp);
            return new FooterViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_person_join_board, parent, false);
            return new ItemHolder(view);
        }
    }


    /**
     * The board id is sent as a string together with the requested state. The row changes only
     * after the server answers with success.
     */
    private void sendCollectRequest(JoinForumEntity.JoinListEntity joinListEntity, int tem) {
        ApiClient.getInstance().create(ForumApi.class).collectForum(joinListEntity.getId() + "", tem).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> ret) {
                // A success stores the requested state and the follower count it gives locally (the
                // answer carries no data), then redraws every row so the icon and count update.
                if (tem == 1) {
                    joinListEntity.setIs_collect(1);
                } else {
                    joinListEntity.setIs_collect(0);
                }
                // The count is a string that is adjusted by one. For example, "12" with tem 1
                // becomes "13", and with tem 0 it becomes "11". A value that is not a number makes
                // parseInt throw.
                joinListEntity.setCollect_num(String.valueOf(Integer.parseInt(joinListEntity.getCollect_num()) + (tem == 1 ? 1 : -1)));
                notifyDataSetChanged();
            }

            // On failure, or on a non-success answer, nothing is changed, so the icon and count
            // keep showing the old state.
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable exc, int errCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<Void> ret, int allCount) {

            }

            @Override
            public void onAfter() {
            }
        });
    }

    public void setFooterState(int state) {
        footerState = state;
        // This redraws every row, not just the footer, so each visible item is rebound as well.
        notifyDataSetChanged();
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_footer_nomore)
        public TextView tv_footer_nomore;
        @BindView(R.id.tv_footer_again)
        public TextView tv_footer_again;
        @BindView(R.id.pro_footer)
        public ProgressBar pro_footer;

        @BindView(R.id.tv_footer_loadmore)
        public TextView tv_footer_more;


        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The icon, title, description and toggle button are filled by ButterKnife.bind through
     * JoinBoardAdapter$ItemHolder_ViewBinding.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_join_board)
        public RImageView iv;

        @BindView(R.id.title_item_join_board)
        public TextView titleTv;

        @BindView(R.id.des_item_join_board)
        public TextView desTv;

        @BindView(R.id.bt_item_join_board)
        public ImageView bt;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
