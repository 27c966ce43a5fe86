/*
 * Shows the groups the user has joined in a RecyclerView, each row with the group's name and cover
 * avatar, and reports taps through a Handler. In share mode a tap toggles the row's selection. It
 * keeps selectedPositions and the caller's recentEntities list in step and sends message 1.
 * Outside share mode a tap sends message 100 carrying a ChatRecentlyEntity for the group. Rows
 * whose id is already in selectedIds show an "added" mark and are disabled. AppConfig.chatType
 * decides which group id is used: eid when it is 1, the im group id otherwise.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.entity.chat.MyGroupEntity;
import com.qianfanyun.base.entity.chat.ChatRecentlyEntity;

import app.chat.message.AppConfig;
import app.util.AvatarImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ShareGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = MyGroupAdapter.class.getSimpleName();
    private Context context;
    private LayoutInflater inflater;
    private boolean shareMode;//是否是分享模式
    /**
     * Adapter positions of the rows ticked in share mode; they choose the tick icon in
     * onBindViewHolder and tell a tap whether to deselect or select.
     */
    private List<Integer> selectedPositions;//被选中的position列表
    /**
     * The caller's own list, stored without copying. Taps add and remove entries directly in it,
     * so the Handler's owner can read the current selection when message 1 arrives.
     */
    private List<ChatRecentlyEntity> recentEntities;//被选中的聊天实体列表
    /**
     * Ids compared against eid when chatType is 1, otherwise against the im group id. Matching
     * rows are shown as already added and cannot be tapped.
     */
    private List<String> selectedIds;//已经添加聊天成员不可以取消的列表（已经选择的列表）
    private List<MyGroupEntity.MyGroupList.MyGroupData> groupList;//已经加入的群聊列表
    /**
     * Subtracted from the nine-item cap, together with the size of selectedIds, when deciding
     * whether another row may be selected.
     */
    private int reservedCount;//预留的数量
    private Handler handler;

    private static final int VIEW_TYPE_ITEM = 1203;
    private static final int VIEW_TYPE_FOOTER = 1204;
    private int defaultCode = 1103;

    /**
     * Share mode, selectedIds and reservedCount are fixed here. The groups themselves arrive later
     * through setData or addData.
     */
    public ShareGroupAdapter(Context context, boolean shareMode, Handler handler, List<ChatRecentlyEntity> recentEntities, ArrayList<String> selectedIds, int reservedCount) {
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        groupList = new ArrayList();
        selectedPositions = new ArrayList<>();
        this.shareMode = shareMode;
        this.recentEntities = recentEntities;
        this.selectedIds = selectedIds;
        this.reservedCount = reservedCount;
    }

    /**
     * Appends a page of groups to the end. A null list is ignored and triggers no refresh.
     */
    public void addData(List<MyGroupEntity.MyGroupList.MyGroupData> list) {
        if (null != list) {
            groupList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces all groups. A null list leaves the current content and selection untouched.
     */
    public void setData(List<MyGroupEntity.MyGroupList.MyGroupData> list) {
        if (null != list) {
            groupList.clear();
            groupList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return groupList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever inflates GroupViewHolder, so this cast holds for every row.
        GroupViewHolder viewHolder = (GroupViewHolder) holder;
        MyGroupEntity.MyGroupList.MyGroupData data = groupList.get(position);
        viewHolder.nameText.setText(data.getName());
        AvatarImageLoader.INSTANCE.loadUri(viewHolder.avatarImage, Uri.parse(data.getCover()));

        if (shareMode) {// 群聊列表是否选中-选中时加个对号
            if (selectedPositions.contains(position)) {
                viewHolder.chooseImage.setImageResource(R.mipmap.icon_group_add_contacts_selected);
            } else {
                viewHolder.chooseImage.setImageResource(R.mipmap.icon_round_unchoose);
            }
            // Runs after the tick icon is chosen, so the "added" icon overrides it. Disabling
            // itemView stops the click listener from firing for that row.
            if ((AppConfig.chatType == 1 && selectedIds.contains(data.getEid())) || (AppConfig.chatType != 1 && selectedIds.contains(data.getIm_group_id()))) {
                viewHolder.chooseImage.setImageResource(R.mipmap.icon_group_add_contacts_added);
                viewHolder.itemView.setEnabled(false);
            } else {
                // Re-enabled explicitly because a recycled holder may still carry the disabled
                // state from an earlier row.
                viewHolder.itemView.setEnabled(true);
            }
            viewHolder.chooseImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.chooseImage.setVisibility(View.GONE);
        }

        // The listener captures this bind's position and data. After a toggle, notifyItemChanged
        // rebinds the row so the icon matches the new state.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareMode) { //启动分享模式
                    if (selectedPositions.contains(position)) { //如果当前item被选中
                        selectedPositions.remove(Integer.valueOf(position));
                        // Removes only the first entry whose uid matches the group's id for the
                        // current chat type, then stops.
                        for (int i = 0; i < recentEntities.size(); i++) {
                            if ((AppConfig.chatType == 1 && recentEntities.get(i).getUid().equals(data.getEid())) || (AppConfig.chatType == 2 && recentEntities.get(i).getUid().equals(data.getIm_group_id()))) {
                                recentEntities.remove(i);
                                break;
                            }
                        }
                    } else { //如果当前item没被选中
                        // The cap is nine minus the already-added ids minus the reserved slots.
                        // With 2 selectedIds and reservedCount 1 the limit is 6, so a seventh pick
                        // shows the toast and changes nothing.
                        if (recentEntities.size() >= (9 - selectedIds.size() - reservedCount)) {
                            Toast.makeText(context, "一次最多只能选9个联系人", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        selectedPositions.add(position);
                        // The id stored here is the same one that onBindViewHolder compares
                        // against selectedIds for this chat type.
                        if (AppConfig.chatType == 1) {
                            recentEntities.add(new ChatRecentlyEntity(data.getEid(), data.getName(), data.getCover(), 1));
                        } else {
                            recentEntities.add(new ChatRecentlyEntity(data.getIm_group_id(), data.getName(), data.getCover(), 1));
                        }
                    }
                    notifyItemChanged(position);
                    handler.sendEmptyMessage(1);
                } else { // 不启动分享模式
                    // Single-pick path: message 100 carries the chosen group in obj, and no
                    // selection state is kept.
                    Message msg = new Message();
                    msg.what = 100;
                    if (AppConfig.chatType == 1) {
                        msg.obj = new ChatRecentlyEntity(data.getEid(), data.getName(), data.getCover(), 1);
                    } else {
                        msg.obj = new ChatRecentlyEntity(data.getIm_group_id(), data.getName(), data.getCover(), 1);
                    }
                    handler.sendMessage(msg);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(inflater.inflate(R.layout.item_my_share_group, parent, false));
    }

    /**
     * Caches the name, avatar and choose-icon views so that binding does no view lookups.
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView avatarImage;
        public ImageView chooseImage;
        public View itemView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameText = itemView.findViewById(R.id.name);
            avatarImage = itemView.findViewById(R.id.iv_avater);
            chooseImage = itemView.findViewById(R.id.iv_choose);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView noMoreText;
        public TextView againText, loadMoreText;
        public LinearLayout footerLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            noMoreText = itemView.findViewById(R.id.tv_footer_nomore);
            againText = itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = itemView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = itemView.findViewById(R.id.ll_footer);
        }
    }

    /**
     * Returns the live backing list, not a copy, so changes made to it bypass the adapter's
     * notifications.
     */
    public List<MyGroupEntity.MyGroupList.MyGroupData> getGroupList() {
        return groupList;
    }
}
