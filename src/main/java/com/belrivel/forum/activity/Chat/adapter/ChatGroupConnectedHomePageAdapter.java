/*
 * Shows chat groups that can be linked, each with a cover, name, description and a link button
 * whose look depends on the group's relate flag. updateData appends a page when isLoadMore is true
 * and otherwise replaces the list, then refreshes all rows; getGroups exposes the live list. A tap
 * on an unlinked group's button is debounced through ClickFilter and reported to the registered
 * OnRelateClickListener with the row position and group id. The adapter never changes the flag
 * itself, so the listener side must update the data and refresh.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.entity.chat.ChatGroupConnectedHomePageEntity;

import app.util.AvatarImageLoader;
import app.util2.ClickFilter;

import java.util.ArrayList;
import java.util.List;

public class ChatGroupConnectedHomePageAdapter extends RecyclerView.Adapter<ChatGroupConnectedHomePageAdapter.GroupViewHolder> {

    private Context context;
    /**
     * Owned list that is created in the constructor and afterwards only cleared or added to, so it
     * is never null.
     */
    private List<ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList> groups;
    private OnRelateClickListener listener;

    public ChatGroupConnectedHomePageAdapter(Context context) {
        this.context = context;
        if (groups == null) {
            groups = new ArrayList<>();
        }
    }

    public void clear(){
        groups.clear();
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return groups.size();
    }

    /**
     * 更新数据
     *
     * @param data
     * @param isLoadMore true 时追加，否则替换原有数据
     */
    public void updateData(List<ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList> data, boolean isLoadMore) {
        // Null data is ignored: with isLoadMore it changes nothing, and without it the list is
        // simply emptied.
        if (isLoadMore) {
            if (data != null) {
                groups.addAll(data);
            }
        } else {
            groups.clear();
            if (data != null) {
                groups.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    public List<ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList> getGroups() {
        // Returns the live list, so changes made through it are not shown until something triggers
        // a refresh.
        return groups;
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, final int position) {
        final ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList item = groups.get(position);
        // A null element leaves the reused holder showing the previous group's views and click
        // handler.
        if (item != null) {
            AvatarImageLoader.INSTANCE.loadUrl(holder.avatar, item.getCover());
            holder.nameText.setText(item.getName());
            holder.descText.setText(item.getDesc());
            final int relate = item.getRelate();
            // relate 1 shows the grey already-linked style, and any other value, including 0,
            // shows the blue link style.
            if (relate == 1) {
                holder.relateButton.setText("已关联");
                holder.relateButton.setTextColor(context.getResources().getColor(R.color.color_cccccc));
                holder.relateButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.corner_cccccc_hollow));
            } else {
                holder.relateButton.setText("关联");
                holder.relateButton.setTextColor(context.getResources().getColor(R.color.color_4c9ee8));
                holder.relateButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.corner_4c9ee8_hollow));
            }
            final int gid = item.getGid();
            holder.relateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fast repeated taps are dropped before any other check.
                    if (ClickFilter.isFastClick())
                        return;
                    // Only relate 0 reports a tap; a linked group, or any relate value other than
                    // 0 and 1, shows the button but ignores taps.
                    if (relate == 0) {
                        if (listener != null) {
                            // position is the value captured when the row was bound, and gid lets
                            // the callee act without looking the row up.
                            listener.onRelateClick(position, gid);
                        }
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the stored context rather than from the parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.item_company_relate_chat, parent, false);
        return new GroupViewHolder(view);
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView nameText;
        public TextView descText;
        public TextView relateButton;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            nameText = (TextView) itemView.findViewById(R.id.tv_group_name);
            descText = (TextView) itemView.findViewById(R.id.tv_desc);
            relateButton = (TextView) itemView.findViewById(R.id.btn_add_group);
        }
    }

    public interface OnRelateClickListener {
        void onRelateClick(int position, int gid);
    }

    /**
     * Can be set at any time; taps made before it is set are ignored because of the null check in
     * the click handler.
     */
    public void setListener(OnRelateClickListener listener) {
        this.listener = listener;
    }
}
