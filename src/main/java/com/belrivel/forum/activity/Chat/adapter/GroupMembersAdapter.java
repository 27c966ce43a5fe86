/*
 * Shows a group's member list in pages. Adapter positions run header (0), members (position − 1),
 * then the tiles, then the footer, which is always last. The screen appends pages with addData,
 * and only when a page arrives with isEnd 1 does ended become true, so the add and remove tiles
 * appear only once every member is loaded. Whether the add tile shows follows groupNum <
 * groupMaxNum, and setGroupNum and setFooterState refresh just the header or the footer when
 * positions do not move. Member and tile binding is done by GroupDetailAdapter's static helpers.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.qianfanyun.base.databinding.FooterHolder;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * All members of a group, five to a row (GroupMembersActivity): a search bar with the member count first
 * (type 3), the members, the "+" tile while the group has room and, for its admin, the "-" tile, then the
 * paging footer (type 1203; a retry tap sends 1103 to the screen's handler).
 */
public class GroupMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The header and footer use numbers that do not clash with the member and tile types 0 to 2.
     */
    private static final int TYPE_HEADER = 3;
    private static final int TYPE_FOOTER = 1203;
    private static final int TYPE_MEMBER = 0;
    private static final int TYPE_ADD = 1;
    private static final int TYPE_REMOVE = 2;

    private final Context context;
    private final int groupId;
    private final Handler handler;
    private final boolean admin;
    private final int groupMaxNum;
    /**
     * The current member count shown in the header; together with groupMaxNum it decides whether
     * the add tile shows.
     */
    private int groupNum;
    /**
     * Passed to FooterHolder.bindState on every footer bind and kept until setFooterState replaces
     * it.
     */
    private int footerState = 1103;
    /**
     * False until a page comes with isEnd 1; while false, tiles() is 0, so no tile sits between
     * the members and the footer.
     */
    private boolean ended;
    private final List<ContactsDetailEntity> members = new ArrayList<>();
    private OnSearchClickListener searchClickListener;

    public GroupMembersAdapter(Context context, int groupId, Handler handler, int isAdmin, int groupNum, int groupMaxNum) {
        this.context = context;
        this.groupId = groupId;
        this.handler = handler;
        this.admin = isAdmin == 1;
        this.groupNum = groupNum;
        this.groupMaxNum = groupMaxNum;
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        searchClickListener = listener;
    }

    public List<ContactsDetailEntity> getData() {
        return members;
    }

    /**
     * Resets paging so tiles hide until the last page arrives again; groupNum is kept.
     */
    public void clear() {
        members.clear();
        ended = false;
        notifyDataSetChanged();
    }

    /** Appends a page; isEnd 1 means it was the last, so the add and remove tiles follow the members. */
    public void addData(List<ContactsDetailEntity> users, int isEnd) {
        if (users != null) {
            members.addAll(users);
        }
        ended = isEnd == 1;
        notifyDataSetChanged();
    }

    /**
     * Compares the tile count before and after. If the add tile appears or disappears, positions
     * shift, so everything is rebound; otherwise only the header's count text changes. For
     * example, with a maximum of 500 and the last page loaded, going from 499 to 500 drops the add
     * tile and refreshes everything.
     */
    public void setGroupNum(int groupNum) {
        int before = tiles();
        this.groupNum = groupNum;
        if (tiles() != before) {
            notifyDataSetChanged();
        } else {
            notifyItemChanged(0);
        }
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer is always the last position, so only it is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    private int tiles() {
        if (!ended) {
            return 0;
        }
        // Room for more members gives the add tile and admin rights give the remove tile, so an
        // admin of a group with room gets 2 tiles.
        return (groupNum < groupMaxNum ? 1 : 0) + (admin ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        // Header plus members plus tiles plus footer: 10 members, all pages loaded, room left and
        // admin gives 1 + 10 + 2 + 1 = 14.
        return 1 + members.size() + tiles() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        // Checked before the member index, so the footer is never taken for a member or a tile.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        int index = position - 1;
        if (index < members.size()) {
            return TYPE_MEMBER;
        }
        // Reached only for tile positions. The first one after the members is the add tile while
        // there is room; any other is the remove tile.
        return index == members.size() && groupNum < groupMaxNum ? TYPE_ADD : TYPE_REMOVE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderHolder(inflater.inflate(R.layout.item_group_members_header, parent, false));
            case TYPE_FOOTER:
                return new FooterHolder(inflater.inflate(R.layout.item_footer, parent, false));
            case TYPE_MEMBER:
                return new GroupDetailAdapter.MemberHolder(inflater.inflate(R.layout.item_group_detail, parent, false));
            default:
                return new RecyclerView.ViewHolder(inflater.inflate(viewType == TYPE_ADD
                        ? R.layout.item_group_detail_add : R.layout.item_group_detail_substract, parent, false)) {
                };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            ((HeaderHolder) holder).count.setText(groupNum + "/" + groupMaxNum);
            holder.itemView.setOnClickListener(v -> {
                if (searchClickListener != null) {
                    searchClickListener.onSearchClick();
                }
            });
        } else if (type == TYPE_FOOTER) {
            FooterHolder footer = (FooterHolder) holder;
            footer.bindState(footerState);
            // The retry tap always sends 1103, whatever the current footer state; the handler must
            // not be null.
            footer.againView.setOnClickListener(v -> handler.sendEmptyMessage(1103));
        } else if (type == TYPE_MEMBER) {
            // Shifts past the header, so position 1 shows members[0].
            GroupDetailAdapter.bindMember(context, holder, members.get(position - 1));
        } else {
            GroupDetailAdapter.bindTile(context, holder, type == TYPE_ADD, groupId);
        }
    }

    public interface OnSearchClickListener {
        void onSearchClick();
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        final TextView count;

        HeaderHolder(View itemView) {
            super(itemView);
            count = itemView.findViewById(R.id.tv_member_count);
        }
    }
}
