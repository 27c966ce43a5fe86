package com.belrivel.forum.activity.Chat.adapter;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.ChatActivity;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.belrivel.forum.entity.chat.ChatAdminDirectEntity;
import com.belrivel.forum.util.SmileUtils;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfConversation;
import com.wangjing.dbhelper.model.im.QfMessage;
import app.im.chat.ImChatManager;
import app.chat.message.AppConfig;
import app.util.AvatarImageLoader;
import app.util.RichTextUtils;
import app.setting.base.AppSettings;
import app.chat.notify.UrlRouter;
import app.chat.notify.TimeUtils;
import app.util2.ScreenUtils2;
import app.util2.log.LogFileHelper;
import app.image.ImageLoader;
import app.image.ImageOptions;
import app.database.UserManager;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Adapter for the rows of a chat conversation.
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TEXT = 0;
    private static final int VIEW_TYPE_SENT_TEXT = 21;
    private static final int TYPE_GIF = 13;
    private static final int VIEW_TYPE_SENT_FILE = 25;
    private static final int VIEW_TYPE_SENT_CARD = 26;

    private static final int TYPE_CODE_40 = 40;

    private static final int ROW_TYPE_BASE = 14;

    private static final int ROW_TYPE_LIMIT = 17;
    private static final int VIEW_TYPE_ENCOUNTER_SENT = 22;

    private static final int TYPE_RESERVED_3 = 3;
    private static final int VIEW_TYPE_FILE_RECEIVED = 23;
    private static final int TYPE_CARD_RECEIVED = 38;

    private static final int VIEW_TYPE_LOCATION = 24;

    private static final int VIEW_TYPE_RECEIVED_CMD_GREET = 20;

    private static final int VIEW_TYPE_HINT_RED_PACKET = 27;
    private static final int VIEW_TYPE_RECEIVED_CHAT_SHARE = 28;

    private Custom2btnDialog confirmDialog;
    private String toName;
    private ProgressDialog progressDialog;
    private EMMessage[] messages = null;
    private final List<String> pendingIds = new ArrayList<>();
    private final List<String> failedIds = new ArrayList<>();
    private boolean playing = false;
    private List<QfMessage> qfMessages = new ArrayList<>();
    private final LayoutInflater inflater;
    private final Context context;
    private final String chatUserId;
    private final String userId;
    private final String avatarUrl;
    private final Handler handler;
    private final String chatId;
    private final String orderId;
    private final EMConversation emConversation;
    private final QfConversation qfConversation;
    private final ImChatManager.MessageAckListener chatCallback;
    private final ClipboardManager clipboardManager;
    private final float bubbleMaxHeight;
    private final float bubbleMargin;

    public static class GroupNoticeHolder extends RecyclerView.ViewHolder {
        public TextView time, groupNoticeText;

        public GroupNoticeHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.timestamp);
            groupNoticeText = (TextView) itemView.findViewById(R.id.tv_group_notice);
        }
    }

    public class RecallViewHolder extends BaseView {
        public TextView time, recall;


        public RecallViewHolder(@NonNull View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            recall = (TextView) itemView.findViewById(R.id.tv_recall);
        }
    }

    /**
     * Fills a mixed service-push row from the "showData" JSON array. The first entry always drives
     * the header image and title, and any remaining entries go to the nested list. An empty array
     * leaves the holder's views as they were, so a recycled holder can keep a previous row's
     * content.
     */
    private void bindServicePush(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        MixedViewHolder mixedViewHolder = (MixedViewHolder) holder;
        String showData = null;
        // Platform type 1 reads the attribute from the EMMessage extension map. Every other value
        // reads it from the QfMessage, so the matching message object must not be null for the
        // active platform.
        if (AppConfig.platformType == 1) {
            showData = (String) message.ext().get("showData");
        } else {
            showData = qfMessage.getStringExt("showData");
        }
        List<ServicePushMixedEntity> entity = JSON.parseArray(showData, ServicePushMixedEntity.class);
        bindTimestamp(mixedViewHolder.timeText, position);

        // Guards against an empty array before calling get(0). A null showData is not guarded
        // here; parseArray can yield null and the size call would then throw.
        if (entity.size() > 0) {
            ServicePushMixedEntity mixedEntity = entity.get(0);
            ImageLoader.INSTANCE.loadUrlWithOptions(mixedViewHolder.topImage, mixedEntity.getIcon(), ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).circleCrop(true).build());
            mixedViewHolder.topImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.openUrlNoExtras(context, mixedEntity.getDirect(), false);
                }
            });
            // A single entry shows the title outside the image and hides the nested list. With two
            // or more entries the title moves inside and the list shows entries 1..n-1. For
            // example, 4 entries put the first in the header and the other 3 in the list.
            if (entity.size() == 1) {
                mixedViewHolder.topInnerTitle.setVisibility(View.GONE);
                mixedViewHolder.topOuterTitle.setVisibility(View.VISIBLE);
                mixedViewHolder.topOuterTitle.setText(mixedEntity.getTitle());
                mixedViewHolder.topOuterTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        UrlRouter.openUrlNoExtras(context, mixedEntity.getDirect(), false);
                    }
                });
                mixedViewHolder.itemRecycler.setVisibility(View.GONE);
            } else {
                mixedViewHolder.topOuterTitle.setVisibility(View.GONE);
                mixedViewHolder.topInnerTitle.setVisibility(View.VISIBLE);
                mixedViewHolder.topInnerTitle.setText(mixedEntity.getTitle());
                mixedViewHolder.itemRecycler.setVisibility(View.VISIBLE);
                // subList is a view backed by the parsed list, not a copy, so that list must not
                // be structurally changed while the nested adapter holds it.
                mixedViewHolder.getMixedAdapter().setData(entity.subList(1, entity.size()));
            }
        }
    }

    /**
     * Resets the status to CREATE before handing the message back to the chat manager, so a failed
     * message goes through a fresh send. The list then scrolls to the row that was resent.
     */
    private void sendEmMessage(EMMessage emMessage, int position) {
        emMessage.setStatus(EMMessage.Status.CREATE);
        EMClient.getInstance().chatManager().sendMessage(emMessage);
        scrollToPosition2(position);
    }

    public static List<String> getEmImageUrls(ChatActivityAdapter adapter) {
        return adapter.pendingIds;
    }

    /**
     * Binds a received "encounter" card: age, distance and height from the encounter JSON, plus
     * both participants' avatars. Any exception in the whole bind is caught and printed, so a
     * malformed payload leaves the row partly bound rather than crashing the list.
     */
    private void bindEncounter(final RecyclerView.ViewHolder holder, int position, EMMessage emMessage, QfMessage qfMessage) {
        try {
            EncounterHolder encounterHolder = (EncounterHolder) holder;
            bindTimestamp(encounterHolder.timeText, position);

            JSONObject encounter = null;
            try {
                if (AppConfig.platformType == 1) {
                    encounter = emMessage.getJSONObjectAttribute("encounter");
                } else {
                    encounter = qfMessage.getJsonObjectExt("encounter");
                }
            } catch (HyphenateException e) {
            }
            String age = "";
            String distance = "";
            String height = "";
            // A missing encounter object leaves all three fields as empty strings. Null values
            // read from the JSON are also turned into "" so that setText never receives null.
            if (encounter != null) {
                age = encounter.getString("age");
                distance = encounter.getString("distance");
                height = encounter.getString("height");
                if (age == null) {
                    age = "";
                }
                if (distance == null) {
                    distance = "";
                }
                if (height == null) {
                    height = "";
                }
            }
            // The avatar key differs by platform: "theadimg" on platform 1 and "from_avatar"
            // otherwise. A missing attribute keeps the empty default.
            String imageUrl = "";
            try {
                if (AppConfig.platformType == 1) {
                    imageUrl = emMessage.getStringAttribute("theadimg");
                } else {
                    imageUrl = qfMessage.getStringExt("from_avatar");
                }
            } catch (HyphenateException ex) {

            }
            AvatarImageLoader avatarImageLoader = AvatarImageLoader.INSTANCE;
            // The "" + prefix turns a null value into the text "null" instead of passing null to
            // Uri.parse.
            avatarImageLoader.loadUri(encounterHolder.myHeaderImage, Uri.parse("" + userId));
            avatarImageLoader.loadUri(encounterHolder.heHeaderImage, Uri.parse("" + imageUrl));
            avatarImageLoader.loadUri(encounterHolder.avatarImage, Uri.parse("" + userId));

            encounterHolder.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + chatUserId);
                    context.startActivity(intent);
                }
            });

            encounterHolder.coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(chatUserId));
                        intent.putExtra("enter_type", "enter_jiayou");
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // An age of exactly "0岁" hides both the age text and the divider next to it. Any other
            // value, including "", shows them.
            if ("0岁".equals(age)) {
                encounterHolder.ageText.setVisibility(View.GONE);
                encounterHolder.divider.setVisibility(View.GONE);
            } else {
                encounterHolder.ageText.setVisibility(View.VISIBLE);
                encounterHolder.divider.setVisibility(View.VISIBLE);
                encounterHolder.ageText.setText(age);
            }
            encounterHolder.distanceText.setText(distance);
            encounterHolder.heightText.setText(height);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the message as sending (status 1) and routes it by message type: 1 text, 2 image, 3
     * voice, 4 file, 5 card. Any other type is marked as sending but never handed to a sender, and
     * the list still scrolls.
     */
    private void sendQfMessage(QfMessage qfMessage, int position) {
        qfMessage.setSend_status(1);
        switch (qfMessage.getType()) {
            case 1:
                ImChatManager.INSTANCE.getMessageSender().sendText(qfConversation.getType(), qfMessage, chatCallback);
                break;
            case 2:
                ImChatManager.INSTANCE.getMessageSender().sendImage(qfConversation.getType(), qfMessage, chatCallback);
                break;
            case 3:
                ImChatManager.INSTANCE.getMessageSender().sendVoice(qfConversation.getType(), qfMessage, chatCallback);
                break;
            case 4:
                ImChatManager.INSTANCE.getMessageSender().sendFile(qfConversation.getType(), qfMessage, chatCallback);
                break;
            case 5:
                ImChatManager.INSTANCE.getMessageSender().sendCard(qfConversation.getType(), qfMessage, chatCallback);
                break;
            default:

                break;
        }
        scrollToPosition2(position);
    }

    public static List<String> getLoadedIds(ChatActivityAdapter adapter) {
        return adapter.failedIds;
    }

    /**
     * The sender-side version of the encounter card. It also binds the read and delivered labels
     * and the send progress before reading the payload, so those views update even if parsing
     * later fails.
     */
    private void bindEncounterSent(final RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            EncounterSentHolder encounterHolder = (EncounterSentHolder) holder;
            bindTimestamp(encounterHolder.timeText, position);
            bindNickname(encounterHolder.ackText, encounterHolder.deliveredText, message, qfMessage);
            updateSendProgress(position, encounterHolder.sendingProgress, encounterHolder.statusImage);

            JSONObject encounter = null;
            try {
                if (AppConfig.platformType == 1) {
                    encounter = message.getJSONObjectAttribute("encounter");
                } else {
                    encounter = qfMessage.getJsonObjectExt("encounter");
                }
            } catch (HyphenateException e) {
            }
            String age = "";
            String distance = "";
            String height = "";
            if (encounter != null) {
                age = encounter.getString("age");
                distance = encounter.getString("distance");
                height = encounter.getString("height");
                if (age == null) {
                    age = "";
                }
                if (distance == null) {
                    distance = "";
                }
                if (height == null) {
                    height = "";
                }
            }
            String imageUrl = "";
            try {
                if (AppConfig.platformType == 1) {
                    imageUrl = message.getStringAttribute("theadimg");
                } else {
                    imageUrl = qfMessage.getStringExt("from_avatar");
                }
            } catch (HyphenateException ex) {

            }
            AvatarImageLoader avatarImageLoader = AvatarImageLoader.INSTANCE;
            avatarImageLoader.loadUri(encounterHolder.avatarImage, Uri.parse("" + userId));
            // Here the sender's own header image comes from avatarUrl, while the received variant
            // passes userId to the same slot.
            avatarImageLoader.loadUri(encounterHolder.myHeaderImage, Uri.parse("" + avatarUrl));
            avatarImageLoader.loadUri(encounterHolder.heHeaderImage, Uri.parse("" + imageUrl));

            encounterHolder.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                    context.startActivity(intent);
                }
            });

            encounterHolder.coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(chatUserId));
                        intent.putExtra("enter_type", "enter_jiayou");
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            if ("0岁".equals(age)) {
                encounterHolder.ageText.setVisibility(View.GONE);
                encounterHolder.divider1.setVisibility(View.GONE);
            } else {
                encounterHolder.ageText.setVisibility(View.VISIBLE);
                encounterHolder.divider1.setVisibility(View.VISIBLE);
                encounterHolder.ageText.setText(age);
            }
            encounterHolder.distanceText.setText(distance);
            encounterHolder.heightText.setText(height);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * The status callback refreshes the list on every event. On success it syncs the message
     * through ChatActivity only while isMessageSent reports true, then clears the playing flag.
     * Progress sets that flag.
     */
    private void setSendCallback(EMMessage emMessage) {
        emMessage.setMessageStatusCallback(new EMCallBack() {

            @Override
            public void onSuccess() {
                requestRefresh();
                if (ChatActivityAdapter.isMessageSent(ChatActivityAdapter.this)) {
                    ChatActivity.synMsg(emMessage, ChatActivity.toUserUid, 0, null);
                }
                ChatActivityAdapter.setPlaying(ChatActivityAdapter.this, false);
            }

            @Override
            public void onProgress(int progress, String status) {
                ChatActivityAdapter.setPlaying(ChatActivityAdapter.this, true);
                requestRefresh();
            }

            @Override
            public void onError(int code, String error) {
                requestRefresh();

                // Only voice messages have their failure logged, with the local file path, the
                // error code and the error text.
                if (emMessage.getType() == EMMessage.Type.VOICE) {
                    EMFileMessageBody emVoiceMessageBody = (EMVoiceMessageBody) emMessage.getBody();
                    ChatActivity.saveLog(emMessage.getType(), emVoiceMessageBody.getLocalUrl(), code, error);
                }
            }
        });
    }
    public static void bindMessageRow(ChatActivityAdapter adapter, TextView bubbleText, TextView timeText, EMMessage message, QfMessage qfMessage) {
        adapter.bindNickname(bubbleText, timeText, message, qfMessage);
    }

    /**
     * Both labels stay invisible unless all of these hold: the call setting is 1, the chat type is
     * 1 and the send status is 2. Read status 2 then shows the received label, and any other
     * status shows the sending label. Null views are skipped so callers can pass only one label.
     */
    private void updateSendStatusViews(TextView receivedView, TextView sendingView, QfMessage qfMessage) {
        if (AppSettings.getInstance().getInformationIsShowCall() == 1) {
            int chatType = qfMessage.getChat_type();
            if (chatType == 1) {
                int send_status = qfMessage.getSend_status();
                if (send_status == 2) {
                    if (qfMessage.getStatus() == 2) {
                        if (sendingView != null) {
                            sendingView.setVisibility(View.INVISIBLE);
                        }
                        if (receivedView != null) {
                            receivedView.setVisibility(View.VISIBLE);
                        }

                    } else {
                        if (receivedView != null) {
                            receivedView.setVisibility(View.INVISIBLE);
                        }

                        if (sendingView != null) {
                            sendingView.setVisibility(View.VISIBLE);
                        }

                    }
                } else {
                    if (receivedView != null) {
                        receivedView.setVisibility(View.INVISIBLE);
                    }
                    if (sendingView != null) {
                        sendingView.setVisibility(View.INVISIBLE);
                    }
                }

            } else {
                if (receivedView != null) {
                    receivedView.setVisibility(View.INVISIBLE);
                }
                if (sendingView != null) {
                    sendingView.setVisibility(View.INVISIBLE);
                }
            }

        } else {
            if (receivedView != null) {
                receivedView.setVisibility(View.INVISIBLE);
            }
            if (sendingView != null) {
                sendingView.setVisibility(View.INVISIBLE);
            }
        }
    }
    /**
     * The bubble width grows 2dp per unit above a 60dp base once the length is over 2. Lengths
     * over 60 are capped at 180dp. For example, a length of 10 gives 60 + 20 = 80dp, a length of
     * 60 gives 180dp, and a length of 2 or less stays at 60dp.
     */
    private void setBubbleWidth(int timetanlength, RelativeLayout tanchuangLaout) {
        // 获取当前控件的布局对象
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tanchuangLaout.getLayoutParams();
        int deittime = ScreenUtils2.dpToPx(context, 2); // 每单位长度增加的宽度
        int cont = ScreenUtils2.dpToPx(context, 60);   // 最小宽度
        if (timetanlength > 2) {
            if (timetanlength > 60) {
                cont = ScreenUtils2.dpToPx(context, 180);
            } else {
                cont = cont + timetanlength * deittime;
            }

        }

        // 设置控件的宽度
        params.width = cont;

        // 将设置好宽度的布局对象设置给当前控件
        tanchuangLaout.setLayoutParams(params);
    }
    public static void retryEmMessage(ChatActivityAdapter adapter, EMMessage dropTargetMessage, int clickedPosition) {
        adapter.showEmResendDialog(dropTargetMessage, clickedPosition);
    }

    /**
     * Only outgoing messages (direct 1) change these views. Send status 2 hides both, status 3
     * shows the error icon, which opens the resend dialog, and any other status shows the spinner.
     * Incoming rows keep whatever the recycled holder had.
     */
    private void bindSendStatus(int position, ProgressBar mProgressbar, ImageView mSendErrorImg) {
        QfMessage qfMessage = qfMessages.get(position);

        if (1 == qfMessage.getDirect()) {
            int sendStatus = qfMessage.getSend_status();
            switch (sendStatus) {
                case 2:
                    mProgressbar.setVisibility(View.GONE);
                    mSendErrorImg.setVisibility(View.GONE);
                    break;
                case 3:
                    mProgressbar.setVisibility(View.GONE);
                    mSendErrorImg.setVisibility(View.VISIBLE);
                    mSendErrorImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChatActivityAdapter.openQfResendDialog(ChatActivityAdapter.this, qfMessage, position);
                        }
                    });
                    break;
                default:
                    mProgressbar.setVisibility(View.VISIBLE);
                    mSendErrorImg.setVisibility(View.GONE);
                    break;
            }
        }
    }
    public static void retryQfMessage(ChatActivityAdapter adapter, QfMessage clickedMessage) {
        adapter.reportMessageStatus(clickedMessage);
    }

    /**
     * The first row always shows its time. Later rows hide it when the previous message was sent
     * on the same day, so one header covers each day's run of messages.
     */
    private void bindSendTime(TextView timeView, int position) {
        QfMessage qfMessage = qfMessages.get(position);
        long msgTime = qfMessage.getSend_time();
        if (position == 0) {

            timeView.setText(TimeUtils.formatTime(new Date(msgTime)));
            timeView.setVisibility(View.VISIBLE);
        } else {
            QfMessage item = qfMessages.get(position - 1);
            if (item != null && LogFileHelper.isSameDay(msgTime, item.getSend_time())) {
                timeView.setVisibility(View.GONE);
            } else {
                timeView.setText(TimeUtils.formatTime(new Date(msgTime)));
                timeView.setVisibility(View.VISIBLE);
            }
        }
    }
    public static Context getContext2(ChatActivityAdapter adapter) {
        return adapter.context;
    }

    /**
     * Outgoing recalls show a fixed local string, while incoming recalls show the server-provided
     * content text.
     */
    private void bindRecall(RecyclerView.ViewHolder holder, int position, QfMessage qfMessage) {
        RecallViewHolder recallViewHolder = (RecallViewHolder) holder;
        bindTimestamp(recallViewHolder.time, position);
        if (qfMessage.getDirect() == 1) {
            recallViewHolder.recall.setText(context.getString(R.string.send_recall));
        } else {
            String tips = qfMessage.getContent();
            recallViewHolder.recall.setText(tips);
        }
    }
    public static String getChatUserId(ChatActivityAdapter adapter) {
        return adapter.chatUserId;
    }

    /**
     * The notice text defaults to the message body, but a "sys_msg" object overrides it and sets
     * the type. Type 1 adds a red-packet icon on the left, and type 0 clears icons left over from
     * a recycled holder. Other types leave the drawables as they were.
     */
    private void bindSystemNotice(RecyclerView.ViewHolder holder, int position, EMMessage emMessage, QfMessage qfMessage) {
        try {
            GroupNoticeHolder groupNoticeHolder = (GroupNoticeHolder) holder;
            bindTimestamp(groupNoticeHolder.time, position);
            String message = "";
            if (AppConfig.platformType == 1) {
                EMTextMessageBody msg = (EMTextMessageBody) emMessage.getBody();
                message = msg.getMessage();
            } else {
                message = qfMessage.getContent();
            }
            int type = 0;
            JSONArray redirct = null;
            try {
                if (AppConfig.platformType == 1) {
                    if (emMessage.ext().containsKey("sys_msg")) {
                        JSONObject sysMsg = emMessage.getJSONObjectAttribute("sys_msg");
                        type = sysMsg.getInt("type");
                        message = sysMsg.getString("text");
                    }
                } else {
                    if (qfMessage.containsKey("sys_msg")) {
                        JSONObject sysMsg = qfMessage.getJsonObjectExt("sys_msg");
                        type = sysMsg.getInt("type");
                        message = sysMsg.getString("text");
                    }

                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (type == 0) {
                groupNoticeHolder.groupNoticeText.setCompoundDrawables(null, null, null, null);
            } else if (type == 1) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_chat_red_packet);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                groupNoticeHolder.groupNoticeText.setCompoundDrawables(drawable, null, null, null);
                groupNoticeHolder.groupNoticeText.setCompoundDrawablePadding(14);
            }

            // Emoji spans are built first, and then each redirect entry links its matching name
            // inside the same spannable. The text is set only after all links are applied.
            SpannableStringBuilder spannable = SmileUtils.getSmiledText(context, message, groupNoticeHolder.groupNoticeText, R.color.color_15bfff);
            if (AppConfig.platformType == 1) {
                if (emMessage.ext().containsKey("redirct")) {
                    redirct = emMessage.getJSONArrayAttribute("redirct");
                }
            } else {
                if (qfMessage.containsKey("redirct")) {
                    try {
                        redirct = qfMessage.getJsonArrayExt("redirct");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }

            if (redirct != null) {
                List<ChatAdminDirectEntity> chatAdminDirectEntityList = JSON.parseArray(redirct.toString(), ChatAdminDirectEntity.class);

                for (ChatAdminDirectEntity chatAdminDirectEntity : chatAdminDirectEntityList) {
                    RichTextUtils.linkifyRegexSpans(context, groupNoticeHolder.groupNoticeText, spannable, chatAdminDirectEntity.getRedirect_name(), chatAdminDirectEntity.getRedirct_url(), R.color.color_15bfff);
                }
            }


            groupNoticeHolder.groupNoticeText.setText(spannable);
        } catch (Exception e) {

        }
    }
    public static void triggerRefresh(ChatActivityAdapter adapter) {
        adapter.refreshAdapterState();
    }

    /**
     * The red-packet JSON comes from the "red_packet" extension map on either platform. On the
     * non-1 platform a missing object throws and is caught by the outer catch, leaving the row
     * half bound.
     */
    private void bindRedPacket(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            String redMsg = "";
            ReceivedPacketHolder receivedPacketHolder = (ReceivedPacketHolder) holder;
            bindTimestamp(receivedPacketHolder.time, position);
            bindMessageAvatar(message, qfMessage, receivedPacketHolder.head);
            bindSenderName(message, qfMessage, receivedPacketHolder.receiveName);
            int redStatus = 0;
            if (AppConfig.platformType == 1) {
                JSONObject redJson = null;
                try {
                    if (message.ext().containsKey("red_packet")) {
                        redJson = message.getJSONObjectAttribute("red_packet");
                        if (redJson.has("red_packet_msg")) {
                            redMsg = redJson.getString("red_packet_msg");
                        }

                        if (redJson.has("red_packet_status")) {
                            redStatus = redJson.getInt("red_packet_status");
                        }
                    }
                } catch (HyphenateException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                com.alibaba.fastjson.JSONObject redJson = qfMessage.getFastJsonObjectExt("red_packet");
                redMsg = redJson.getString("red_packet_msg");
                if (redJson.containsKey("red_packet_status")) {
                    redStatus = redJson.getIntValue("red_packet_status");
                }
            }


            receivedPacketHolder.message.setText(redMsg);
            // Status 2, 3 and 4 (claimed, all claimed, expired) use the faded colour. Any other
            // value, including a missing status (0), shows the active "view packet" state.
            switch (redStatus) {
                case 4:
                    receivedPacketHolder.statusText.setText("红包已失效");
                    receivedPacketHolder.packet.setBackgroundColor(context.getResources().getColor(R.color.color_cf3a3f_40));
                    break;
                case 3:
                    receivedPacketHolder.statusText.setText("红包已领完");
                    receivedPacketHolder.packet.setBackgroundColor(context.getResources().getColor(R.color.color_cf3a3f_40));
                    break;
                case 2:
                    receivedPacketHolder.statusText.setText("已领取");
                    receivedPacketHolder.packet.setBackgroundColor(context.getResources().getColor(R.color.color_cf3a3f_40));
                    break;
                default:
                    receivedPacketHolder.statusText.setText("查看红包");
                    receivedPacketHolder.packet.setBackgroundColor(context.getResources().getColor(R.color.color_cf3a3f));
                    break;
            }
            receivedPacketHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.handleMessageClick(ChatActivityAdapter.this, message, qfMessage);
                }
            });

            receivedPacketHolder.pictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long-press menu is opened with a null message and kind 5 for this row.
                    ChatActivityAdapter.showLongPressMenu(ChatActivityAdapter.this, receivedPacketHolder.pictureRow, null, 5, position);
                    return true;
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    public static void handleMessageClick(ChatActivityAdapter adapter, EMMessage emMessage, QfMessage message) {
        adapter.dispatchMessageClick(emMessage, message);
    }
}
