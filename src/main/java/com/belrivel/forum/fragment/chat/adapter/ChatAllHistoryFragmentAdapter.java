/*
 * Keeps one row list that holds either conversation type and is filled wholesale by one of the two
 * update methods, each of which drops the old rows and redraws. Binding reduces a row of either
 * type to the same values: id, group flag, name, avatar, last-message text, time and unread count.
 * Most of these come from the last message's attributes or extras, then fill the row's views. The
 * conversation id chooses both the row's icon and, through open, the screen a tap leads to, so the
 * system ids in the two switches must agree.
 */
package com.belrivel.forum.fragment.chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.ChatActivity;
import com.belrivel.forum.activity.Chat.MessageAtActivity;
import com.belrivel.forum.activity.Chat.MessageCommentNoticeActivity;
import com.belrivel.forum.activity.Chat.MessageLikeActivity;
import com.belrivel.forum.activity.Forum.HomeHotActivity;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.im.QfConversation;
import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfTextMessageContent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.chat.message2.ChatMessageSender;
import app.chat.notify.Navigator;
import app.chat.notify.TimeUtils;
import app.util.AvatarImageLoader;

/**
 * The conversation list of the message tab: one row per Easemob conversation (EMConversation) or, on the
 * app's own IM, per QfConversation; the fragment hands in whichever list its IM mode gives. A row shows
 * the peer's (or group's) name and avatar, the last message, its time and the unread count; a tap opens
 * the chat, or the notice screen for the system conversations (comment, like, @, wallet, daily topic).
 */
public class ChatAllHistoryFragmentAdapter extends RecyclerView.Adapter<ChatAllHistoryFragmentAdapter.ConversationViewHolder> {

    private final Context context;
    /**
     * Mixed rows; onBindViewHolder treats anything that is not an EMConversation as a
     * QfConversation.
     */
    private final List<Object> data = new ArrayList<>();

    public ChatAllHistoryFragmentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces all rows, and null leaves the list empty; since both update methods clear first,
     * either can follow the other.
     */
    public void updateEmConversations(List<EMConversation> conversations) {
        data.clear();
        if (conversations != null) {
            data.addAll(conversations);
        }
        notifyDataSetChanged();
    }

    public void updateQfConversations(List<QfConversation> conversations) {
        data.clear();
        if (conversations != null) {
            data.addAll(conversations);
        }
        notifyDataSetChanged();
    }

    /** The rows, each an EMConversation or a QfConversation. */
    public List<Object> getData() {
        // The adapter's own list, not a copy: a change made through it reaches the rows only after
        // a notify call.
        return data;
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public ConversationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConversationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chatallhistoryfragment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ConversationViewHolder holder, int position) {
        Object item = data.get(position);
        String id;
        boolean group;
        String name;
        String avatar;
        String text;
        long time;
        int unread;
        if (item instanceof EMConversation) {
            EMConversation conversation = (EMConversation) item;
            EMMessage last = conversation.getLastMessage();
            id = conversation.conversationId();
            // Anything but a one-to-one chat, such as a group or chat room, counts as a group.
            group = conversation.getType() != EMConversation.EMConversationType.Chat;
            unread = conversation.getUnreadMsgCount();
            // With no last message, the row shows the id as its name and has no text, avatar or
            // time.
            if (last == null) {
                name = id;
                avatar = "";
                text = "";
                time = 0;
            } else {
                boolean received = last.direct() == EMMessage.Direct.RECEIVE;
                // A received message names the peer under from and fheadimg, a sent one under to
                // and theadimg, with the id as the fallback name; groups read groupname and
                // groupimage.
                name = group ? last.getStringAttribute("groupname", id) : last.getStringAttribute(received ? "from" : "to", id);
                avatar = group ? last.getStringAttribute("groupimage", "") : last.getStringAttribute(received ? "fheadimg" : "theadimg", "");
                text = ChatMessageSender.getMessageSummary(last, context);
                time = last.getMsgTime();
            }
        } else {
            QfConversation conversation = (QfConversation) item;
            List<QfMessage> messages = conversation.getMessageList();
            // The last element of the message list is taken as the newest; a null or empty list
            // means no last message.
            QfMessage last = messages == null || messages.isEmpty() ? null : messages.get(messages.size() - 1);
            id = conversation.getImId();
            // Type 1 is one-to-one; every other type is shown and opened as a group.
            group = conversation.getType() != 1;
            unread = parseCount(conversation.getUnReadMessageCount());
            if (last == null) {
                name = id;
                avatar = "";
                text = "";
                time = 0;
            } else {
                // Direction 0 counts as received, so the peer's name and avatar come from the
                // from_ extras.
                boolean received = last.getDirect() == 0;
                name = group ? last.getStringExt("group_name") : last.getStringExt(received ? "from_nickname" : "to_nickname");
                avatar = group ? last.getStringExt("group_avatar") : last.getStringExt(received ? "from_avatar" : "to_avatar");
                // Text messages show their message text; any other content type shows the raw
                // content string.
                text = last.getContentObject() instanceof QfTextMessageContent
                        ? ((QfTextMessageContent) last.getContentObject()).getMessageText() : last.getContent();
                time = last.getSend_time();
            }
        }
        holder.nameText.setText(name);
        holder.messageText.setText(text);
        // Time 0, which is set when there is no last message, leaves the time blank.
        holder.timeText.setText(time > 0 ? TimeUtils.formatTime(new Date(time)) : "");
        holder.timeText.setVisibility(View.VISIBLE);
        if (unread > 0) {
            holder.unreadCountText.setVisibility(View.VISIBLE);
            // The badge is capped: 7 shows 7, and 150 shows 99+.
            holder.unreadCountText.setText(unread > 99 ? "99+" : String.valueOf(unread));
        } else {
            holder.unreadCountText.setVisibility(View.GONE);
        }
        // System conversations get a fixed icon from the skin config instead of a loaded avatar;
        // these ids must match the cases in open.
        switch (id) {
            case "quadalio_daily_topic":
                holder.headImage.setImageDrawable(ConfigHelper.getChatTodayHotDrawable(context));
                break;
            case "quadalio_wallet_notice":
                holder.headImage.setImageDrawable(ConfigHelper.getChatWalletDrawable(context));
                break;
            case "quadalio_at":
                holder.headImage.setImageDrawable(ConfigHelper.getChatAtDrawable(context));
                break;
            case "comment":
                holder.headImage.setImageDrawable(ConfigHelper.getChatCommentDrawable(context));
                break;
            case "like":
                holder.headImage.setImageDrawable(ConfigHelper.getChatLikeDrawable(context));
                break;
            default:
                // Concatenating with an empty string hands Uri.parse the text null instead of null
                // when the avatar is missing.
                AvatarImageLoader.INSTANCE.loadUri(holder.headImage, Uri.parse("" + avatar));
        }
        final String chatId = id;
        final boolean isGroup = group;
        final String chatName = name;
        final String chatAvatar = avatar;
        // Holders are reused, so each bind sets a fresh listener holding this row's values.
        holder.itemView.setOnClickListener(v -> open(chatId, isGroup, chatName, chatAvatar));
    }

    /**
     * Routes by conversation id: the five system ids go to their own screens, and any other id
     * opens the chat.
     */
    private void open(String id, boolean group, String name, String avatar) {
        Intent intent;
        switch (id) {
            case "comment":
                intent = new Intent(context, MessageCommentNoticeActivity.class);
                break;
            case "like":
                intent = new Intent(context, MessageLikeActivity.class);
                break;
            case "quadalio_at":
                intent = new Intent(context, MessageAtActivity.class);
                break;
            case "quadalio_daily_topic":
                intent = new Intent(context, HomeHotActivity.class);
                break;
            case "quadalio_wallet_notice":
                // The wallet notice is handed to Navigator and returns before the shared
                // startActivity call.
                Navigator.openClearWalletNotice(context);
                return;
            default:
                // As the chat notification does: the conversation id goes to the chat as its uid.
                intent = new Intent(context, ChatActivity.class);
                intent.putExtra("uid", id);
                intent.putExtra("nickname", name);
                intent.putExtra("headimagename", avatar);
                // 2 marks a group chat and 1 a one-to-one chat.
                intent.putExtra("chatType", group ? 2 : 1);
        }
        context.startActivity(intent);
    }

    /**
     * Null or non-numeric text counts as 0, and spaces are trimmed, so " 12 " gives 12 and "abc"
     * gives 0.
     */
    private static int parseCount(String count) {
        try {
            return count == null ? 0 : Integer.parseInt(count.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static class ConversationViewHolder extends RecyclerView.ViewHolder {
        public ImageView headImage;
        public TextView nameText;
        public TextView messageText;
        public TextView timeText;
        public TextView unreadCountText;

        public ConversationViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused for every row it binds.
            headImage = itemView.findViewById(R.id.sdv_head);
            nameText = itemView.findViewById(R.id.tv_name);
            messageText = itemView.findViewById(R.id.tv_message);
            timeText = itemView.findViewById(R.id.tv_time);
            unreadCountText = itemView.findViewById(R.id.unread_msg_number);
        }
    }
}
