/*
 * Shows the strip of chosen chats and handles deleting them from the keyboard in two steps. The
 * screen fills the strip with setData and forwards delete presses on an empty search box to
 * onDeleteKey. The first press sets lastMarked and shows a cover over the last avatar; the second
 * press removes that avatar and reports its uid as message 2. Typing (notifySearchTextChanged),
 * setData and clear all drop the mark, so only two presses in a row remove anything.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.chat.ChatRecentlyEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.AvatarImageLoader;

/**
 * The strip of chosen chats beside the search box. Delete on an empty box first marks the last
 * avatar, a second delete removes it and sends message 2 with its uid.
 */
public class ChatRecentlyAvatarAdapter extends RecyclerView.Adapter<ChatRecentlyAvatarAdapter.AvatarHolder> {
    private final Context context;
    private final List<ChatRecentlyEntity> data = new ArrayList<>();
    /**
     * Optional: while it is null, a removal still updates the strip but nobody is told which uid
     * left.
     */
    private Handler handler;
    /**
     * True only between a first and a second delete press, and it always refers to the current
     * last item.
     */
    private boolean lastMarked;

    public ChatRecentlyAvatarAdapter(Context context) {
        this.context = context;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * A new list always starts unmarked, even if the last avatar was marked before.
     */
    public void setData(List<ChatRecentlyEntity> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        lastMarked = false;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; changing it directly skips the notify calls, so the strip
     * can go stale.
     */
    public List<ChatRecentlyEntity> getData() {
        return data;
    }

    public void clear() {
        data.clear();
        lastMarked = false;
        notifyDataSetChanged();
    }

    /** Typing drops the mark set by a first delete. */
    public void notifySearchTextChanged() {
        // Only the last item can carry the cover, so only that position is rebound.
        if (lastMarked) {
            lastMarked = false;
            notifyItemChanged(data.size() - 1);
        }
    }

    /**
     * With no avatars a delete press does nothing. With 3 avatars, the first press marks index 2,
     * the second removes index 2 and posts its uid, and a third press marks the new last item at
     * index 1.
     */
    public void onDeleteKey() {
        if (data.isEmpty()) {
            return;
        }
        if (!lastMarked) {
            lastMarked = true;
            notifyItemChanged(data.size() - 1);
        } else {
            remove(data.size() - 1);
        }
    }

    private void remove(int position) {
        // The mark is cleared before the removal is announced, so the item that becomes last is
        // not shown with a cover.
        ChatRecentlyEntity entity = data.remove(position);
        lastMarked = false;
        notifyItemRemoved(position);
        if (handler != null) {
            // Message 2 carries the removed uid, so the screen can drop that chat from its own
            // selection.
            handler.obtainMessage(2, entity.getUid()).sendToTarget();
        }
    }

    @NonNull
    @Override
    public AvatarHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AvatarHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_recently_avatar, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final AvatarHolder holder, int position) {
        AvatarImageLoader.INSTANCE.loadAvatar(holder.avatar, Uri.parse("" + data.get(position).getAvatar()));
        // The cover shows only on the last item and only while it is marked.
        holder.cover.setVisibility(lastMarked && position == data.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class AvatarHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final View cover;

        AvatarHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            cover = itemView.findViewById(R.id.smv_cover);
        }
    }
}
