/*
 * Lays out a group's members in adapter order: the members, then the add tile when the group is
 * not full, then the remove tile for the admin. setData replaces everything, while addMembers and
 * removeMembers patch the list after the add and remove screens report back. bindMember and
 * bindTile are static so GroupMembersAdapter can bind the same tiles with its own positions.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.GroupMemberAddActivity;
import com.belrivel.forum.activity.Chat.GroupMemberDeleteActivity;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.AvatarImageLoader;

/**
 * The members on a group's detail page, then a "+" tile to invite people while the group is not full and,
 * for the group's admin, a "-" tile to remove members. A member opens their home page.
 */
public class GroupDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_MEMBER = 0;
    private static final int TYPE_ADD = 1;
    private static final int TYPE_REMOVE = 2;

    private final Context context;
    private final List<ContactsDetailEntity> members = new ArrayList<>();
    /**
     * While true the add tile is left out, which shifts the remove tile up to position
     * members.size().
     */
    private boolean full;
    private boolean admin;
    /**
     * The group id passed to the add and remove screens; it is 0 until setData runs.
     */
    private int gid;

    public GroupDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only isAdmin == 1 counts as admin; any other value hides the remove tile.
     */
    public void setData(List<ContactsDetailEntity> users, boolean full, int isAdmin, int gid) {
        members.clear();
        if (users != null) {
            members.addAll(users);
        }
        this.full = full;
        this.admin = isAdmin == 1;
        this.gid = gid;
        notifyDataSetChanged();
    }

    /**
     * Appends without checking for duplicates; `users` must not be null.
     */
    public void addMembers(List<ContactsDetailEntity> users, boolean full) {
        members.addAll(users);
        this.full = full;
        notifyDataSetChanged();
    }

    /**
     * For each removed user, only the first member with the same uid is taken out, and uids are
     * compared with TextUtils.equals, so null matches null. The group is then treated as not full,
     * since removing members frees room.
     */
    public void removeMembers(List<ContactsDetailEntity> users) {
        for (ContactsDetailEntity removed : users) {
            for (int i = 0; i < members.size(); i++) {
                if (TextUtils.equals(members.get(i).getUid(), removed.getUid())) {
                    members.remove(i);
                    break;
                }
            }
        }
        full = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 5 members, not full, admin gives 7 items; full and not admin gives 5.
        return members.size() + (full ? 0 : 1) + (admin ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < members.size()) {
            return TYPE_MEMBER;
        }
        // Position members.size() is the add tile only while there is room; any later position is
        // the remove tile, which exists only for the admin. With 5 members, full and admin,
        // position 5 is the remove tile.
        return position == members.size() && !full ? TYPE_ADD : TYPE_REMOVE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_MEMBER ? R.layout.item_group_detail
                : viewType == TYPE_ADD ? R.layout.item_group_detail_add : R.layout.item_group_detail_substract;
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        // Tiles need no cached views, so a plain anonymous holder is enough.
        return viewType == TYPE_MEMBER ? new MemberHolder(view) : new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_MEMBER) {
            bindMember(context, holder, members.get(position));
        } else {
            bindTile(context, holder, type == TYPE_ADD, gid);
        }
    }

    /** Shows member in a member tile (GroupMembersAdapter too); a tap opens the member's home page. */
    static void bindMember(final Context context, RecyclerView.ViewHolder holder, final ContactsDetailEntity member) {
        // The holder must be a MemberHolder; both adapters create one for their member type.
        MemberHolder memberHolder = (MemberHolder) holder;
        AvatarImageLoader.INSTANCE.loadAvatar(memberHolder.avatar, Uri.parse("" + member.getAvatar()));
        memberHolder.name.setText(TextUtils.isEmpty(member.getShow_name()) ? member.getNickname() : member.getShow_name());
        // The owner badge is always hidden here, even though the layout has one.
        memberHolder.owner.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, PersonHomeActivity.class);
            // The uid is turned into a string for the extra, so a null uid arrives as "null".
            intent.putExtra("uid", "" + member.getUid());
            context.startActivity(intent);
        });
    }

    /** The "+" (add) or "-" tile: a tap opens the screen that adds members to or removes them from groupId. */
    static void bindTile(final Context context, RecyclerView.ViewHolder holder, boolean add, final int groupId) {
        // Picks the target screen when bound, so the click listener only has to build the intent.
        final Class<?> target = add ? GroupMemberAddActivity.class : GroupMemberDeleteActivity.class;
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, target);
            intent.putExtra("groupId", groupId);
            context.startActivity(intent);
        });
    }

    static class MemberHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final ImageView owner;

        MemberHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.smv_avater);
            name = itemView.findViewById(R.id.tv_name);
            owner = itemView.findViewById(R.id.iv_group_owner);
        }
    }
}
