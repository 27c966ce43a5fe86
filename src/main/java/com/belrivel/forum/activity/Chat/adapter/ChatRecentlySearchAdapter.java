/*
 * Searches recent chats, contacts and groups by name and shows each matching chat once. The screen
 * loads the three sources through setRecentlyData, setChatData and setGroupData; these do not
 * refresh the list, and search(keyword) rebuilds the results from them. Matches are collected in
 * that order: recent chats first, then contacts, then groups, and a chat already found in an
 * earlier source is skipped. Selection and already-member state come from the screen through
 * setSelectedData and setOriginData and only change how rows look and whether a tap does anything.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.entity.chat.MyGroupEntity;
import com.belrivel.forum.entity.chat.ResultContactsEntity;
import com.qianfanyun.base.entity.chat.ChatRecentlyEntity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.chat.message.AppConfig;
import app.util.AvatarImageLoader;

/**
 * Results of the search box: recent chats, contacts and groups whose name holds the keyword, each
 * chat once. A tap sends message 3 with the chat to the screen's handler and 101 to the search
 * box (which clears it); chats in the origin list are already members and cannot be tapped.
 */
public class ChatRecentlySearchAdapter extends RecyclerView.Adapter<ChatRecentlySearchAdapter.SearchHolder> {
    private final Context context;
    private final Handler searchHandler;
    /**
     * Optional: while it is null, a tap still sends 101 to searchHandler but no message 3 is
     * posted.
     */
    private Handler handler;
    private boolean multiChoose;
    private final List<ChatRecentlyEntity> recently = new ArrayList<>();
    private final List<ChatRecentlyEntity> contacts = new ArrayList<>();
    private final List<ChatRecentlyEntity> groups = new ArrayList<>();
    /**
     * Uids already in the target; these rows show ticked in multi-choice and ignore taps.
     */
    private final Set<String> originUids = new HashSet<>();
    private final Set<String> selectedUids = new HashSet<>();
    /**
     * The current matches, rebuilt from scratch by every search call and read by getItemCount and
     * onBindViewHolder.
     */
    private final List<ChatRecentlyEntity> results = new ArrayList<>();

    public ChatRecentlySearchAdapter(Context context, Handler searchHandler) {
        this.context = context;
        this.searchHandler = searchHandler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Changing the mode always drops the selection, even when the mode stays the same.
     */
    public void setMultiChoose(boolean multiChoose) {
        this.multiChoose = multiChoose;
        selectedUids.clear();
        notifyDataSetChanged();
    }

    /**
     * The list must not be null; it replaces, rather than adds to, the earlier origin uids.
     */
    public void setOriginData(List<String> list) {
        originUids.clear();
        originUids.addAll(list);
        notifyDataSetChanged();
    }

    public void setSelectedData(List<ChatRecentlyEntity> list) {
        selectedUids.clear();
        for (ChatRecentlyEntity entity : list) {
            selectedUids.add(entity.getUid());
        }
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list; the new chats count from the next search call on.
     */
    public void setRecentlyData(List<ChatRecentlyEntity> list) {
        recently.clear();
        if (list != null) {
            recently.addAll(list);
        }
    }

    /**
     * Flattens the contacts grouped by letter into one list of chat type 0, using show_name and
     * falling back to nickname when show_name is empty. `data` itself must not be null; a null
     * outer or inner list is skipped.
     */
    public void setChatData(ResultContactsEntity.ContactsDataEntity data) {
        contacts.clear();
        if (data.getList() == null) {
            return;
        }
        for (ResultContactsEntity.ContactsDataEntity.ContactsEntity letter : data.getList()) {
            if (letter.getList() == null) {
                continue;
            }
            for (ContactsDetailEntity detail : letter.getList()) {
                String name = TextUtils.isEmpty(detail.getShow_name()) ? detail.getNickname() : detail.getShow_name();
                contacts.add(new ChatRecentlyEntity(detail.getUid(), name, detail.getAvatar(), 0));
            }
        }
    }

    /**
     * Groups become chats of type 1. Their id is the eid when AppConfig.chatType is 1 and the
     * im_group_id otherwise, so the choice follows the configured chat backend.
     */
    public void setGroupData(List<MyGroupEntity.MyGroupList.MyGroupData> data) {
        groups.clear();
        for (MyGroupEntity.MyGroupList.MyGroupData group : data) {
            String id = AppConfig.chatType == 1 ? group.getEid() : group.getIm_group_id();
            groups.add(new ChatRecentlyEntity(id, group.getName(), group.getCover(), 1));
        }
    }

    public void search(String keyword) {
        results.clear();
        // Null becomes "" and the keyword is trimmed, so "  ab " searches for "ab" and a blank
        // keyword empties the results.
        String key = keyword == null ? "" : keyword.trim();
        if (!key.isEmpty()) {
            // Dedup keys live only for this search, so each call starts fresh.
            Set<String> seen = new HashSet<>();
            addMatches(recently, key, seen);
            addMatches(contacts, key, seen);
            addMatches(groups, key, seen);
        }
        notifyDataSetChanged();
    }

    private void addMatches(List<ChatRecentlyEntity> source, String key, Set<String> seen) {
        for (ChatRecentlyEntity entity : source) {
            // Matching is a case-sensitive substring test, and seen.add returns false for a key
            // already seen, so only the first source keeps the chat. The key joins chat type and
            // uid: a contact with uid 12 gives "0:12" and a group with id 12 gives "1:12", so both
            // stay.
            if (entity.getName() != null && entity.getName().contains(key) && seen.add(entity.getChatType() + ":" + entity.getUid())) {
                results.add(entity);
            }
        }
    }

    @NonNull
    @Override
    public SearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_recently, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHolder holder, int position) {
        final ChatRecentlyEntity entity = results.get(position);
        // Worked out at bind time and captured by the click listener, so a later setOriginData
        // takes effect only after the row is rebound.
        final boolean origin = originUids.contains(entity.getUid());
        AvatarImageLoader.INSTANCE.loadAvatar(holder.avatar, Uri.parse("" + entity.getAvatar()));
        holder.name.setText(entity.getName());
        holder.choose.setVisibility(multiChoose ? View.VISIBLE : View.GONE);
        // An origin row always shows the ticked image, whatever the selection holds.
        holder.choose.setImageResource(origin || selectedUids.contains(entity.getUid())
                ? R.mipmap.icon_group_add_contacts_selected : R.mipmap.icon_round_unchoose);
        // A tap first posts the chat as message 3 and then sends 101, so the screen records the
        // choice before the search box reacts.
        holder.itemView.setOnClickListener(v -> {
            if (origin) {
                return;
            }
            if (handler != null) {
                handler.obtainMessage(3, entity).sendToTarget();
            }
            searchHandler.sendEmptyMessage(101);
        });
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    static class SearchHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final ImageView choose;
        final TextView name;

        SearchHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.img_fans_avatar);
            choose = itemView.findViewById(R.id.iv_choose);
            name = itemView.findViewById(R.id.tv_fans_name);
        }
    }
}
