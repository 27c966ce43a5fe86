/*
 * Lists nearby people in a RecyclerView with one extra footer row that is always last. The footer
 * shows one of four states, set by the owner through setFooterState. Pages are appended with
 * addData, which skips people already in the list and switches the footer to "no more" when a page
 * is empty. A retry tap on the footer sends message 1204 to the owner's Handler, and a tap on a
 * person opens PersonHomeActivity for that user.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.qianfanyun.base.entity.chat.InfoFlowNearByPeople;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;
import com.qianfanyun.base.wedgit.UserLevelLayout;

import java.util.ArrayList;
import java.util.List;

public class ChatNearbyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * items is public and is changed here by addData and clear. Anyone else who changes it must
     * send the matching notify call.
     */
    public List<InfoFlowNearByPeople> items;
    private Context context;
    private Handler handler;
    private static final int TYPE_ITEM = 0;//普通Item View
    private static final int TYPE_FOOTER = 1;//底部FootView
    public static final int STATE_LOADING = 0X0005;
    public static final int STATE_LOAD_MORE = 0X0006;
    public static final int STATE_NO_MORE = 0X0007;
    public static final int STATE_RETRY = 0X0008;
    /**
     * The footer starts in the loading state until the owner sets another state.
     */
    private int footerState = STATE_LOADING;


    public ChatNearbyAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        items = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer. With no items the count is 1, so position 0 is
        // the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.nearby_list_item, parent, false));
        } else {
            return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            bindItem(holder, position);
        } else {
            updateFooter(holder);
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer row, so every item index is one below the count.
        return items.size() + 1;
    }

    private void updateFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerView = (FooterViewHolder) holder;
        // Each state shows exactly one of the four footer views. A state value outside the four
        // constants leaves the footer as it was.
        switch (footerState) {
            case STATE_LOADING:
                footerView.proFooter.setVisibility(View.VISIBLE);
                footerView.tvFooterLoadmore.setVisibility(View.GONE);
                footerView.tvFooterNomore.setVisibility(View.GONE);
                footerView.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_LOAD_MORE:
                footerView.proFooter.setVisibility(View.GONE);
                footerView.tvFooterLoadmore.setVisibility(View.VISIBLE);
                footerView.tvFooterNomore.setVisibility(View.GONE);
                footerView.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_NO_MORE:
                footerView.tvFooterLoadmore.setVisibility(View.GONE);
                footerView.proFooter.setVisibility(View.GONE);
                footerView.tvFooterNomore.setVisibility(View.VISIBLE);
                footerView.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_RETRY:
                footerView.tvFooterLoadmore.setVisibility(View.GONE);
                footerView.proFooter.setVisibility(View.GONE);
                footerView.tvFooterNomore.setVisibility(View.GONE);
                footerView.tvFooterAgain.setVisibility(View.VISIBLE);
                // The retry listener is set each time the footer binds in this state. After a
                // state change it remains, but the view is hidden.
                footerView.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ask the owner to reload the list
                        handler.sendEmptyMessage(1204);
                    }
                });
        }
    }

    public void setFooterState(int state) {
        this.footerState = state;
        // The footer index is items.size(). With 5 items the footer is row 5.
        notifyItemChanged(getItemCount() - 1);
    }

    public void addData(List<InfoFlowNearByPeople> itemsOfThisPage) {
        // A non-empty page never changes the footer state, so the owner must set it after loading.
        if (itemsOfThisPage.size() > 0) {
            int i = items.size();
            for (InfoFlowNearByPeople item : itemsOfThisPage) {
                // contains compares with equals and scans the whole list for each new item. People
                // repeated inside the same page are also dropped, because earlier ones were
                // already added.
                if (!items.contains(item)) {//判断新分页的数据是否有重复，有就不使用重复的数据
                    items.add(item);
                }
            }
            // i is the old size: 0 when the list was empty, and then the whole list is refreshed.
            if (i == 0) {
                notifyDataSetChanged();
            } else {
                // The rows added after the old ones, above the footer.
                notifyItemRangeInserted(i, items.size() - i);
            }
        } else {
            // An empty page is taken as the end of the data.
            setFooterState(ChatNearbyAdapter.STATE_NO_MORE);
        }
    }

    private void bindItem(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // position is always below items.size() here, because only non-footer rows reach bindItem.
        final InfoFlowNearByPeople item = items.get(position);
        itemViewHolder.name.setText(item.getUser_name());
        itemViewHolder.customAvatar.loadAvatar(item.getUser_icon(), item.getBadges());
        itemViewHolder.userLevelLayout.setTags(item.getTags());
        item.getUser_gender();
        // A null sign message sets no text. An empty one is replaced by a fixed placeholder.
        if (item.getUser_sign_message() != null) {
            if (item.getUser_sign_message().equals("")) {
                itemViewHolder.signMessage.setText("这人很懒，什么都没有留下...");
            } else {
                itemViewHolder.signMessage.setText(item.getUser_sign_message());
            }
        }
        itemViewHolder.listItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is passed as a String extra, so id 57 becomes "57".
                Intent intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("uid", item.getUser_id() + "");
                context.startActivity(intent);
            }
        });
        itemViewHolder.nearbyTime.setText(item.getNear_last_time());
        itemViewHolder.nearbyDistance.setText(item.getNear_distance());
    }

    /**
     * After clearing, only the footer row remains.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills these fields through ChatNearbyAdapter$FooterViewHolder_ViewBinding.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pro_footer)
        public ProgressBar proFooter;
        @BindView(R.id.tv_footer_nomore)
        public TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        public TextView tvFooterAgain;
        @BindView(R.id.ll_footer)
        public LinearLayout llFooter;
        @BindView(R.id.tv_footer_loadmore)
        public TextView tvFooterLoadmore;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * ButterKnife.bind fills these fields through ChatNearbyAdapter$ItemViewHolder_ViewBinding.
     * Every id must exist in nearby_list_item.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.la_avatar)
        public LayerIconsAvatar customAvatar;
        @BindView(R.id.name_nearby)
        public TextView name;
        @BindView(R.id.sex_nearby)
        public UserLevelLayout userLevelLayout;
        @BindView(R.id.sign_message)
        public TextView signMessage;
        @BindView(R.id.nearby_time)
        public TextView nearbyTime;
        @BindView(R.id.nearby_distance)
        public TextView nearbyDistance;
        @BindView(R.id.nearby_List_item_container)
        public RelativeLayout listItemContainer;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
