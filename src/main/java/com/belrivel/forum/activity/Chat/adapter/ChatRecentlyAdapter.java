/*
 * Shows the recent chats on the share screen below one fixed header row, so adapter position p (p
 * ≥ 1) maps to chats[p-1]. The screen fills rows through setData, turns multi-choice on and off
 * with switchMultiChoose, and mirrors its own selection here through addSelected, removeSelected
 * and addSelectedList; each of these rebinds every row so the tick icons stay in step. Tapping a
 * row never changes the selection here: it only posts message 3 to the screen's handler, which
 * decides what to do. The `selected` list given to the constructor is held by reference and read
 * only when the header opens the contact list, so it carries whatever the screen holds at that
 * moment.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.ChatContactsActivity;
import com.qianfanyun.base.entity.chat.ChatRecentlyEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.util.AvatarImageLoader;

/**
 * The recent chats to share into (ChatRecentlyActivity): a header that opens the contact list (request
 * 100, which hands more chats back) and one row per chat. A tap on a row goes to the screen's handler as
 * message 3 with the chat; in multi-choice mode the rows show whether they are selected.
 */
public class ChatRecentlyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only position 0 is the header; every other position is a chat row, so the two view types
     * never mix.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CHAT = 1;

    private final Context context;
    private final Handler handler;
    private final List<ChatRecentlyEntity> selected;
    private final ShareEntity shareEntity;
    /**
     * The adapter's own copy of the rows; the caller's list is copied in setData, so later changes
     * to that list show only after the next setData.
     */
    private final List<ChatRecentlyEntity> chats = new ArrayList<>();
    /**
     * Holds the ticked chats by uid, so a uid added twice counts once. It is kept apart from the
     * constructor's `selected` list, which only openContacts reads.
     */
    private final Set<String> selectedUids = new HashSet<>();
    private boolean multiChoose;

    public ChatRecentlyAdapter(Context context, Handler handler, List<ChatRecentlyEntity> selected, ShareEntity shareEntity) {
        this.context = context;
        this.handler = handler;
        this.selected = selected;
        this.shareEntity = shareEntity;
    }

    /**
     * A null list leaves no chats, but the header row still shows, so getItemCount is at least 1.
     */
    public void setData(List<ChatRecentlyEntity> list) {
        chats.clear();
        if (list != null) {
            chats.addAll(list);
        }
        notifyDataSetChanged();
    }

    public boolean isMultiChoose() {
        return multiChoose;
    }

    /** Turns multi-choice on or off; turning it off drops the selection. */
    public void switchMultiChoose() {
        // Leaving multi-choice empties the set, so switching back on starts with nothing ticked
        // until the screen calls addSelected again.
        multiChoose = !multiChoose;
        if (!multiChoose) {
            selectedUids.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Adding a uid that is already in the set changes nothing, but every row is still rebound.
     */
    public void addSelected(String uid) {
        selectedUids.add(uid);
        notifyDataSetChanged();
    }

    public void removeSelected(String uid) {
        selectedUids.remove(uid);
        notifyDataSetChanged();
    }

    /**
     * Adds to the current selection without clearing it first; the list must not be null.
     */
    public void addSelectedList(List<ChatRecentlyEntity> list) {
        for (ChatRecentlyEntity entity : list) {
            selectedUids.add(entity.getUid());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra item for the header: with 3 chats the count is 4, the header sits at 0 and the
        // chats at 1 to 3.
        return chats.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_CHAT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_chat_recently_header, parent, false)) {
            };
        }
        return new ChatHolder(inflater.inflate(R.layout.item_chat_recently, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            // The contact link is bound again on every bind of the header, so a recycled header
            // always calls this adapter's openContacts.
            holder.itemView.findViewById(R.id.tv_contact).setOnClickListener(v -> openContacts());
            return;
        }
        // Shifts past the header, so position 2 shows chats[1].
        final ChatRecentlyEntity chat = chats.get(position - 1);
        ChatHolder chatHolder = (ChatHolder) holder;
        // Concatenating with "" turns a null avatar into the text "null" instead of passing a null
        // string to Uri.parse.
        AvatarImageLoader.INSTANCE.loadAvatar(chatHolder.avatar, Uri.parse("" + chat.getAvatar()));
        chatHolder.name.setText(chat.getName());
        // The tick is hidden outside multi-choice; its image is still chosen from selectedUids, so
        // it is correct as soon as the mode is switched on.
        chatHolder.choose.setVisibility(multiChoose ? View.VISIBLE : View.GONE);
        chatHolder.choose.setImageResource(selectedUids.contains(chat.getUid())
                ? R.mipmap.icon_group_add_contacts_selected : R.mipmap.icon_round_unchoose);
        // The chat is captured when the row is bound, so message 3 carries the entity the row is
        // showing.
        holder.itemView.setOnClickListener(v -> handler.obtainMessage(3, chat).sendToTarget());
    }

    /** The contact list, in the same choice mode, with the chats already chosen. */
    private void openContacts() {
        // The uids come from the screen's `selected` list, not from selectedUids, so the contact
        // list opens with the screen's own view of what is chosen.
        ArrayList<String> chosen = new ArrayList<>();
        for (ChatRecentlyEntity entity : selected) {
            chosen.add(entity.getUid());
        }
        Intent intent = new Intent(context, ChatContactsActivity.class);
        intent.putExtra("isMultiChoose", multiChoose);
        intent.putStringArrayListExtra("entity", chosen);
        intent.putExtra("shareEntity", shareEntity);
        ((Activity) context).startActivityForResult(intent, 100);
    }

    /**
     * Caches the row's avatar, tick and name views; the search adapter uses the same row layout
     * and view ids.
     */
    static class ChatHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final ImageView choose;
        final TextView name;

        ChatHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.img_fans_avatar);
            choose = itemView.findViewById(R.id.iv_choose);
            name = itemView.findViewById(R.id.tv_fans_name);
        }
    }
}
