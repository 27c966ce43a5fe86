/*
 * Shows a logged-out conversation list in a RecyclerView, reusing the row layout and view holder
 * of ChatAllHistoryFragmentAdapter. updateData rebuilds the list from four built-in notice rows
 * plus the supplied conversations. It moves any daily-topic conversation into the built-in group,
 * sorts everything by last-message timestamp and redraws. onBindViewHolder takes the row's text,
 * time and avatar from each conversation's last message. It keys the icon and the click target on
 * that message's sender id: notice rows go through UrlRouter, the daily topic opens
 * HomeHotActivity, and anything else opens ServiceDetailActivity for the message's service id.
 */
package com.belrivel.forum.fragment.chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.ServiceDetailActivity;
import com.belrivel.forum.activity.Forum.HomeHotActivity;
import com.belrivel.forum.entity.chat.NoLoginConversation;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UMengInfoEntity;

import app.util.AvatarImageLoader;
import app.chat.notify.TimeUtils;
import app.chat.notify.UrlRouter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class NoLoginChatHistoryAdapter extends RecyclerView.Adapter<ChatAllHistoryFragmentAdapter.ConversationViewHolder> {
    /**
     * Created once and only cleared and refilled in place by updateData, so the adapter keeps the
     * same list instance throughout.
     */
    private List<NoLoginConversation> conversations = new ArrayList<>();
    private Context context;

    public NoLoginChatHistoryAdapter(Context context) {
        this.context = context;

    }

    /**
     * Builds the four fixed notice rows, each holding a single message already marked read. Their
     * timestamps rise by one per row (ending 1 to 4), so after the ascending sort they keep this
     * order among themselves. If an exception is thrown partway through, the rows built so far are
     * still returned.
     */
    private List<NoLoginConversation> createDefaultConversations() {
        List<NoLoginConversation> conversations = new ArrayList<>();
        try{
            // 创建默认通知对话
            for (int i = 0; i < 4; i++) {
                NoLoginConversation conversation = new NoLoginConversation();
                UMengInfoEntity last = new UMengInfoEntity();
                last.setIsRead(1);
                switch (i) {
                    case 0:
                        conversation.setUid("quadalio_at");
                        last.setFromId("quadalio_at");
                        last.setFrom_nick("@我的");
                        last.setText("点击查看@你的通知");
                        last.setTimestamp(946656000001l);
                        break;
                    case 1:
                        conversation.setUid("quadalio_wallet_notice");
                        last.setFromId("quadalio_wallet_notice");
                        last.setFrom_nick("钱包通知");
                        last.setText("点击查看记录");
                        last.setTimestamp(946656000002l);
                        break;
                    case 2:
                        conversation.setUid("like");
                        last.setFromId("like");
                        last.setFrom_nick("点赞通知");
                        last.setText("点击查看别人给你的赞哦");
                        last.setTimestamp(946656000003l);
                        break;
                    case 3:
                        conversation.setUid("comment");
                        last.setFromId("comment");
                        last.setFrom_nick("评论通知");
                        last.setText("点击查看别人给你的评论哦");
                        last.setTimestamp(946656000004l);
                        break;
                }
                List<UMengInfoEntity> uMengInfoEntities = new ArrayList<>();
                uMengInfoEntities.add(last);
                conversation.setuMengInfoEntities(uMengInfoEntities);
                conversations.add(conversation);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return conversations;
    }

    /**
     * Sorts in place, ascending by last-message timestamp, so the oldest comes first. For example,
     * comparing timestamps 5 and 3 returns 1, so the row stamped 3 is placed before the row
     * stamped 5.
     */
    private synchronized void sortConversations(List<NoLoginConversation> conversations) {
        // A null or empty list is left untouched.
        if (conversations == null || conversations.size() == 0) {
            return;
        }
        Collections.sort(conversations, (noLoginConversation, t1) -> {
            if (noLoginConversation.getLastMessage().getTimestamp() > t1.getLastMessage().getTimestamp()) {
                // 前一条消息的时间晚于后一条，排后面去
                return 1;
            }
            return -1;
        });
    }

    @Override
    public int getItemCount() {
        return conversations == null ? 0 : conversations.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ChatAllHistoryFragmentAdapter.ConversationViewHolder holder, int position) {
        // A conversation with a null message list gets no binding at all, so its holder keeps
        // whatever it showed before.
        if (conversations.get(position).getuMengInfoEntities() != null && conversations.size() > 0) {
            NoLoginConversation conversation = conversations.get(position);
            // The unread badge appears only for a positive count; zero or less hides it.
            if (conversation.getUnReadCount() > 0) {
                holder.unreadCountText.setVisibility(View.VISIBLE);
                holder.unreadCountText.setText(String.valueOf(conversation.getUnReadCount()));
            } else {
                holder.unreadCountText.setVisibility(View.GONE);
            }
            // 显示最后一条信息
            UMengInfoEntity lastMessage = conversation.getLastMessage();
            // When push extras are present, their em_push_title (if non-null) becomes the preview
            // text; otherwise the message text is shown. Appending "" turns a null text into the
            // string "null" instead of throwing.
            if (lastMessage.getEm_apns_ext() != null){
                JSONObject jsonObject = JSON.parseObject(lastMessage.getEm_apns_ext());
                if (jsonObject.containsKey("em_push_title") && jsonObject.get("em_push_title") != null){
                    String emPushTitle = jsonObject.get("em_push_title").toString();
                    holder.messageText.setText(emPushTitle);
                }else {
                    holder.messageText.setText(lastMessage.getText() + "");
                }
            }else {
                holder.messageText.setText(lastMessage.getText() + "");
            }

            holder.nameText.setText(lastMessage.getFrom_nick() + "");
            // The timestamp is read as epoch milliseconds.
            holder.timeText.setText(TimeUtils.formatTime(new Date(lastMessage.getTimestamp())) + "");
            // getFromId() must not be null here, since a switch on a null String throws
            // NullPointerException.
            switch (lastMessage.getFromId()) {
                // A daily topic with exactly one message uses the bundled today-hot icon and hides
                // the time. With more than one message it loads the sender avatar and shows the
                // time.
                case "quadalio_daily_topic":
                    if (conversation.getuMengInfoEntities().size() == 1) {
                        holder.headImage.setImageDrawable(ConfigHelper.getChatTodayHotDrawable(context));
                        holder.timeText.setVisibility(View.INVISIBLE);
                    } else if (conversation.getuMengInfoEntities().size() > 1) {
                        AvatarImageLoader.INSTANCE.loadUri(holder.headImage, Uri.parse(lastMessage.getFrom_imag()));
                        holder.timeText.setVisibility(View.VISIBLE);
                    }
                    break;
                // The fixed notice rows all use a bundled icon and keep the time hidden.
                case "quadalio_wallet_notice":
                    holder.headImage.setImageDrawable(ConfigHelper.getChatWalletDrawable(context));
                    holder.timeText.setVisibility(View.INVISIBLE);
                    break;
                case "quadalio_at":
                    holder.headImage.setImageDrawable(ConfigHelper.getChatAtDrawable(context));
                    holder.timeText.setVisibility(View.INVISIBLE);
                    break;
                case "comment":
                    holder.headImage.setImageDrawable(ConfigHelper.getChatCommentDrawable(context));
                    holder.timeText.setVisibility(View.INVISIBLE);
                    break;
                case "like":
                    holder.headImage.setImageDrawable(ConfigHelper.getChatLikeDrawable(context));
                    holder.timeText.setVisibility(View.INVISIBLE);
                    break;
                // Ordinary conversations load the sender avatar from its image URI and show the
                // time.
                default:
                    AvatarImageLoader.INSTANCE.loadUri(holder.headImage, Uri.parse(lastMessage.getFrom_imag()));
                    holder.timeText.setVisibility(View.VISIBLE);

            }


            // The listener captures this bind's lastMessage and is replaced on every bind, so a
            // recycled holder opens the conversation it currently shows. A RefreshChatEvent is
            // posted on the app bus before navigating.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyApplication.getBus().post(new RefreshChatEvent());
                    if (lastMessage.getFromId().equals("quadalio_daily_topic")) {
                        //点击跳转到首页运营
                        context.startActivity(new Intent(context, HomeHotActivity.class));
                    }else if(lastMessage.getFromId().equals("quadalio_at") || lastMessage.getFromId().equals("like") || lastMessage.getFromId().equals("quadalio_wallet_notice") || lastMessage.getFromId().equals("comment")){
                        // The four notice ids open through UrlRouter.openUrlNoExtras rather than a
                        // screen of their own.
                        UrlRouter.openUrlNoExtras(context, "", true);
                    } else {
                        Intent intent = new Intent(context, ServiceDetailActivity.class);
                        // The service id is parsed as an int, so it must be numeric or
                        // Integer.parseInt throws NumberFormatException.
                        intent.putExtra("service_id", Integer.parseInt(lastMessage.getServiceId()));
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public ChatAllHistoryFragmentAdapter.ConversationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_chatallhistoryfragment, parent, false);
        return new ChatAllHistoryFragmentAdapter.ConversationViewHolder(view);
    }

    /**
     * The caller's list is modified: its daily-topic entries are removed from it.
     */
    public void updateData(List<NoLoginConversation> noLoginConversations){
        conversations.clear();

        List<NoLoginConversation> defaultConversations = createDefaultConversations();

        if (noLoginConversations == null || noLoginConversations.size() <=0

        ){
            // Null or empty input becomes an empty list, so only the four notice rows (from
            // createDefaultConversations) are shown.
            noLoginConversations = new ArrayList<>();
        }else {
            for (int i = 0; i < noLoginConversations.size(); i++) {
                NoLoginConversation noLoginConversation = noLoginConversations.get(i);
                // Every incoming conversation needs a non-null uid, because equals is called on
                // it.
                if (noLoginConversation.getUid().equals("quadalio_daily_topic")){

                    noLoginConversations.remove(noLoginConversation);
                    // A daily topic is moved to the default conversations and shown as its own row.
                    defaultConversations.add(noLoginConversation);
                }
            }
        }
        // The order of the two addAll calls does not matter, since the sort decides the final
        // order; notifyDataSetChanged then redraws every row.
        conversations.addAll(defaultConversations);
        conversations.addAll(noLoginConversations);
        sortConversations(conversations);

        notifyDataSetChanged();
    }


}
