/*
 * Shows the user's groups followed by one footer row, and routes a tap on a group by its review
 * status. The adapter owns its list: setData replaces the contents and addData appends, and both
 * ignore null and redraw everything. The last position is always the footer, whose look follows
 * footerState as set by setFooterState; a retry tap sends 1103 to the caller's Handler. Group rows
 * show a badge for status 2 (rejected) and 3 (pending); a tap opens the chat for status 1 and the
 * review screen for 2 or 3.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.ChatActivity;
import com.belrivel.forum.activity.Chat.GroupsPendActivity;
import com.belrivel.forum.entity.chat.MyGroupEntity;

import app.util.AvatarImageLoader;
import app.util2.Logger;
import app.util2.cache.CacheManager;
import app.chat.message.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class MyGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "MyGroupAdapter";
    private Context context;
    private LayoutInflater inflater;
    private List<MyGroupEntity.MyGroupList.MyGroupData> groups;
    private Handler handler;
    /**
     * Starts at 1103, the progress-bar case in bindFooter, so the footer shows loading until
     * setFooterState changes it.
     */
    private int footerState = 1103;

    private static final int TYPE_FOOTER = 1203;
    private static final int TYPE_ITEM = 1204;


    public MyGroupAdapter(Context c, Handler handler) {
        this.context = c;
        this.handler = handler;
        this.inflater = LayoutInflater.from(context);
        groups = new ArrayList<>();
    }

    public void addData(List<MyGroupEntity.MyGroupList.MyGroupData> newData) {
        // A null page is ignored; otherwise the whole list is refreshed, not just the new range.
        if (newData != null) {
            groups.addAll(newData);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer; with no groups the count is 1 and only the footer shows.
        return groups.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 groups the count is 3, so position 2 is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    public List<MyGroupEntity.MyGroupList.MyGroupData> getData() {
        // Returns the adapter's own live list.
        return groups;
    }


    /**
     * 设置底部加载更多状态
     *
     * @param state
     */
    public void setFooterState(int state) {
        footerState = state;
        // Only the last row is rebound, and it reaches bindFooter through onBindViewHolder.
        notifyItemChanged(getItemCount() - 1);
    }

    private void bindFooter(RecyclerView.ViewHolder holder) {

        // The cast holds because onBindViewHolder calls this only for a GroupFooterViewHolder.
        GroupFooterViewHolder footerViewHolder = (GroupFooterViewHolder) holder;
        // Each case sets all four views because a recycled holder keeps its last visibilities.
        // 1103 shows the progress bar, 1104 the load-more text, 1105 the no-more text and 1106 the
        // retry text; other values leave the views unchanged.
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
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.VISIBLE);
                footerViewHolder.againText.setVisibility(View.GONE);
                break;

            case 1106:
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.againText.setVisibility(View.VISIBLE);
                footerViewHolder.againText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The footer stays on retry until the handler owner calls setFooterState.
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            default:

                break;
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof GroupItemViewHolder) {
            final GroupItemViewHolder mViewHolder = (GroupItemViewHolder) holder;
            // position indexes groups directly because the footer, the only other row, is last.
            final MyGroupEntity.MyGroupList.MyGroupData data = groups.get(position);
            mViewHolder.nameText.setText(data.getName());
            AvatarImageLoader.INSTANCE
                .loadUri(mViewHolder.avatar, Uri.parse(data.getCover()));
            // Every branch sets the badge's visibility, so a recycled row does not keep the
            // previous group's badge.
            if (data.getStatus() == 2) {
                mViewHolder.statusText.setVisibility(View.VISIBLE);
                mViewHolder.statusText.setText("已被拒");
                mViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.color_d33c3c));
                mViewHolder.statusText.setBackgroundResource(R.drawable.corner_d33c3c_hollow);
                mViewHolder.statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            } else if (data.getStatus() == 3) {
                mViewHolder.statusText.setVisibility(View.VISIBLE);
                mViewHolder.statusText.setText("审核中");
                mViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.color_ffb627));
                mViewHolder.statusText
                    .setBackgroundResource(R.drawable.corner_ffb627_hollow);
                mViewHolder.statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

            } else {
                mViewHolder.statusText.setVisibility(View.GONE);
            }

            //点击群组列表时打开聊天界面
            mViewHolder.container.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Statuses other than 1, 2 and 3 match no case, so the tap does nothing.
                    switch (data.getStatus()) {
                        case 1:
                            // 通过审核
                            Intent toChatActivity = new Intent(context, ChatActivity.class);
                            toChatActivity.putExtra("chatType", 2);
                            toChatActivity.putExtra("nickname", data.getName());
                            // The chat screen receives the eid as "uid" when AppConfig.imType is
                            // 1, and the im_group_id otherwise.
                            if (AppConfig.imType == 1) {
                                toChatActivity.putExtra("uid", data.getEid());
                            } else {
                                toChatActivity.putExtra("uid", data.getIm_group_id());
                            }
                            toChatActivity.putExtra("headimagename", data.getCover());
                            context.startActivity(toChatActivity);
                            break;
                        case 2:
                            // 拒绝，进入审核详情界面
                            CacheManager.getInstance().putString("tempGroupAvatar", "");
                            Intent toGroupsPendActivity =
                                new Intent(context, GroupsPendActivity.class);
                            // Rejected and pending groups open the same review screen, keyed by
                            // the group id.
                            toGroupsPendActivity.putExtra("groupId", data.getGid());
                            context.startActivity(toGroupsPendActivity);
                            break;
                        case 3:
                            // 审核中，进入审核详情界面
                            CacheManager.getInstance().putString("tempGroupAvatar", "");
                            Intent toGroupsDetail = new Intent(context, GroupsPendActivity.class);
                            toGroupsDetail.putExtra("groupId", data.getGid());
                            context.startActivity(toGroupsDetail);
                            break;
                    }
                }
            });

        } else if (holder instanceof GroupFooterViewHolder) {
            bindFooter(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_FOOTER:
                holder = new GroupFooterViewHolder(
                    inflater.inflate(R.layout.item_footer, parent, false));
                break;
            case TYPE_ITEM:
                holder = new GroupItemViewHolder(
                    inflater.inflate(R.layout.item_my_group, parent, false));
                break;
            default:
                // Only the two codes from getItemViewType arrive here; anything else logs and
                // yields null.
                Logger.e(TAG, "onCreateViewHolder,no such type");
                holder = null;
        }

        return holder;


    }

    public void setData(List<MyGroupEntity.MyGroupList.MyGroupData> newData) {
        // The new items are copied into the owned list, so the caller's list is not shared.
        if (newData != null) {
            groups.clear();
            groups.addAll(newData);
            notifyDataSetChanged();
        }
    }

    public class GroupItemViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView avatar;
        public TextView statusText;
        public View container;

        public GroupItemViewHolder(View itemView) {
            super(itemView);
            // The whole row serves as the container, so a tap anywhere on it counts.
            container = itemView;
            nameText = itemView.findViewById(R.id.name);
            avatar = itemView.findViewById(R.id.iv_avater);
            statusText = itemView.findViewById(R.id.tv_status);
        }
    }

    public class GroupFooterViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;
        public TextView noMoreText;
        public TextView againText;
        public TextView loadMoreText;
        public LinearLayout footerLayout;

        public GroupFooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            noMoreText = itemView.findViewById(R.id.tv_footer_nomore);
            againText = itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = itemView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = itemView.findViewById(R.id.ll_footer);
        }
    }
}
