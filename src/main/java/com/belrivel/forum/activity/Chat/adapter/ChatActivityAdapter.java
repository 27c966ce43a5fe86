package com.belrivel.forum.activity.Chat.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.ChatActivity;
import com.belrivel.forum.activity.Chat.ServiceDetailActivity;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfConversation;
import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfImageMessageContent;
import com.wangjing.dbhelper.model.im.content.QfVoiceMessageContent;

import app.im.chat.ConversationManager;
import app.im.chat.ImChatManager;
import app.im.cache.MessageCache;
import app.chat.message.AppConfig;
import app.util.AvatarImageLoader;
import app.util2.Logger;
import app.util2.ScreenUtils2;
import app.chat.notify.ChatNotifier;
import app.chat.ui.VoicePlayClickListener;
import app.database.user.UserManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * 聊天界面adapter
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_38 = 38;
    private static final int VIEW_TYPE_39 = 39;
    private static final int VIEW_TYPE_40 = 40;
    private static final int HANDLER_MESSAGE_REFRESH_LIST = 0;
    private static final int HANDLER_MESSAGE_SELECT_LAST = 1;
    private static final int HANDLER_MESSAGE_SEEK_TO = 2;
    private static final String TAG = "ChatActivityAdapter";
    private static final int VIEW_TYPE_0 = 0;
    private static final int VIEW_TYPE_1 = 1;
    private static final int VIEW_TYPE_2 = 2;
    private static final int VIEW_TYPE_3 = 3;
    private static final int VIEW_TYPE_4 = 4;
    private static final int VIEW_TYPE_5 = 5;
    private static final int VIEW_TYPE_6 = 6;
    private static final int VIEW_TYPE_7 = 7;
    private static final int VIEW_TYPE_8 = 8;
    private static final int VIEW_TYPE_9 = 9;
    private static final int VIEW_TYPE_10 = 10;
    private static final int VIEW_TYPE_11 = 11;
    private static final int VIEW_TYPE_12 = 12;
    private static final int VIEW_TYPE_13 = 13;
    private static final int VIEW_TYPE_14 = 14;
    private static final int VIEW_TYPE_15 = 15;
    private static final int VIEW_TYPE_16 = 16;
    private static final int VIEW_TYPE_17 = 17;
    private static final int VIEW_TYPE_18 = 18;
    private static final int VIEW_TYPE_19 = 19;
    private static final int VIEW_TYPE_20 = 20;
    private static final int VIEW_TYPE_21 = 21;
    private static final int VIEW_TYPE_22 = 22;
    private static final int VIEW_TYPE_23 = 23;
    private static final int VIEW_TYPE_24 = 24;
    private static final int VIEW_TYPE_25 = 25;
    private static final int VIEW_TYPE_26 = 26;
    private static final int VIEW_TYPE_27 = 27;
    private static final int VIEW_TYPE_28 = 28;
    private static final int VIEW_TYPE_29 = 29;
    private static final int VIEW_TYPE_30 = 30;
    private static final int VIEW_TYPE_31 = 31;
    private static final int VIEW_TYPE_32 = 32;
    private static final int VIEW_TYPE_33 = 33;
    private static final int VIEW_TYPE_34 = 34;
    private static final int VIEW_TYPE_35 = 35;
    private static final int VIEW_TYPE_36 = 36;
    private static final int VIEW_TYPE_37 = 37;

    private final String chatUserId;
    private final String userId;
    private final String avatarUrl;
    private final Handler handler;
    private final String sessionName;
    private final String peerName;
    private final EMConversation conversation;
    private final QfConversation qfConversation;
    private final ImChatManager.MessageAckListener chatCallback;
    private final Activity activity;
    private final ClipboardManager clipboardManager;
    private final Context context;
    private final LayoutInflater inflater;
    private final float baseSize;
    private final float bubbleMaxWidth;
    private final float bubbleMinHeight;
    private final float bubbleMaxHeight;
    private final float bubbleMargin;
    public List<EMMessage> unreadVoiceMessages;
    public List<QfMessage> unreadQfVoiceMessages;
    private final Map<String, Timer> timers = new Hashtable<>();
    private final List<String> emImageUrls = new ArrayList<>();
    private final List<String> qfImageUrls = new ArrayList<>();
    public Handler refreshHandler = new Handler() {

        private void refreshMessages() {
            try {
                getEmImageUrls(ChatActivityAdapter.this).clear();
                getLoadedIds(ChatActivityAdapter.this).clear();
                unreadVoiceMessages = new ArrayList<>();
                unreadQfVoiceMessages = new ArrayList<>();
                if (AppConfig.imType == 1) {
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        getConversation(ChatActivityAdapter.this).markAllMessagesAsRead();
                    }
                    List<EMMessage> emMessages = getConversation(ChatActivityAdapter.this).getAllMessages();
                    ChatNotifier.sortByTime(emMessages);
                    setEmMessages(ChatActivityAdapter.this, emMessages.toArray(new EMMessage[emMessages.size()]));
                    for (int i = 0; i < getEmMessages(ChatActivityAdapter.this).length; i++) {
                        EMMessage emMessage = getEmMessages(ChatActivityAdapter.this)[i];
                        EMMessage.Type emType = emMessage.getType();
                        EMMessage.Direct emDirect = emMessage.direct();
                        if (emType == EMMessage.Type.IMAGE) {
                            final EMImageMessageBody emImageMessageBody = (EMImageMessageBody) emMessage.getBody();
                            if (emDirect == EMMessage.Direct.RECEIVE) {
                                getEmImageUrls(ChatActivityAdapter.this).add(emImageMessageBody.getThumbnailUrl());
                                Logger.debug("remote image====>" + emImageMessageBody.getThumbnailUrl());
                            } else {
                                if (emImageMessageBody.getLocalUrl() != null && new File(emImageMessageBody.getLocalUrl()).exists()) {
                                    getEmImageUrls(ChatActivityAdapter.this).add(emImageMessageBody.getLocalUrl());
                                } else {
                                    getEmImageUrls(ChatActivityAdapter.this).add(emImageMessageBody.getRemoteUrl());
                                }
                            }
                        } else if (emType == EMMessage.Type.FILE) {
                            final EMFileMessageBody emFileMessageBody = (EMFileMessageBody) emMessage.getBody();
                            if (emFileMessageBody.getFileName().endsWith(".GIF")) {
                                if (new File(emFileMessageBody.getLocalUrl()).exists()) {
                                    getEmImageUrls(ChatActivityAdapter.this).add(emFileMessageBody.getLocalUrl());
                                } else {
                                    getEmImageUrls(ChatActivityAdapter.this).add(emFileMessageBody.getRemoteUrl());
                                }

                            }
                        } else if (emType == EMMessage.Type.TXT) {
                            if (emMessage.getIntAttribute("showType", -1) == 200) {
                                String showData = (String) emMessage.ext().get("showData");
                                ServicePushImageEntity dataBean = JSON.parseObject(showData, ServicePushImageEntity.class);
                                getEmImageUrls(ChatActivityAdapter.this).add(dataBean.getIcon());
                            }
                        } else if (emType == EMMessage.Type.VOICE) {
                            if (emDirect == EMMessage.Direct.RECEIVE) {
                                if (!emMessage.isListened()) {
                                    unreadVoiceMessages.add(emMessage);
                                }
                            }

                        }
                    }
                } else {
                    if (getQfConversation(ChatActivityAdapter.this) != null) {
                        setMessages(ChatActivityAdapter.this, getQfConversation(ChatActivityAdapter.this).getMessageList());
                        setQfMessages(getMessages(ChatActivityAdapter.this));
                        if (!getActivity(ChatActivityAdapter.this).isDestroyed()) {
                            getQfConversation(ChatActivityAdapter.this).markAllMessageRead(MessageCache.getImId());
                        }
                    }
                    for (QfMessage qfMessage : (List<QfMessage>) getMessages(ChatActivityAdapter.this)) {
                        if (qfMessage.getType() == 2) {
                            QfImageMessageContent imageMessageContent = (QfImageMessageContent) qfMessage.getContentObject();
                            // received images and successfully sent ones use the remote url, the rest the local file
                            if (qfMessage.getDirect() == 0 || (qfMessage.getDirect() == 1 && qfMessage.getSend_status() == 2)) {
                                getLoadedIds(ChatActivityAdapter.this).add(imageMessageContent.getUrl());
                            } else {
                                getLoadedIds(ChatActivityAdapter.this).add(imageMessageContent.getLocal_path());
                            }
                            qfMessage.setImagePosition(getLoadedIds(ChatActivityAdapter.this).size() - 1);
                        }
                        if (qfMessage.getType() == 1) {
                            if (qfMessage.containsKey("showType")) {
                                if (qfMessage.getIntExt("showType") == 200) {
                                    String showData = qfMessage.getStringExt("showData");
                                    ServicePushImageEntity dataBean = JSON.parseObject(showData, ServicePushImageEntity.class);
                                    getLoadedIds(ChatActivityAdapter.this).add(dataBean.getIcon());
                                }
                            }
                            qfMessage.setImagePosition(getLoadedIds(ChatActivityAdapter.this).size() - 1);
                        }
                        if (qfMessage.getType() == 3) {
                            if (qfMessage.getDirect() == 0) {
                                QfVoiceMessageContent voiceContent = (QfVoiceMessageContent) qfMessage.getContentObject();
                                if (!voiceContent.getListened()) {
                                    unreadQfVoiceMessages.add(qfMessage);
                                }
                            }
                        }
                    }
                }
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    refreshMessages();
                    break;
                case 1:
                    try {
                        if (getActivity(ChatActivityAdapter.this) instanceof ChatActivity) {
                            LinearLayoutManager listView = ((ChatActivity) getActivity(ChatActivityAdapter.this)).getListView();
                            if (AppConfig.imType == 1) {
                                if (getEmMessages(ChatActivityAdapter.this).length > 0) {
                                    listView.scrollToPositionWithOffset(getEmMessages(ChatActivityAdapter.this).length - 1, 0);
                                }
                            } else {
                                if (getMessages(ChatActivityAdapter.this).size() > 0) {
                                    listView.scrollToPositionWithOffset(getMessages(ChatActivityAdapter.this).size() - 1, 0);
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 2:
                    try {
                        int position = msg.arg1;
                        if (getActivity(ChatActivityAdapter.this) instanceof ChatActivity) {
                            ((ChatActivity) getActivity(ChatActivityAdapter.this)).getListView().scrollToPosition(position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
    private Custom2btnDialog confirmDialog;
    private ActionListener listener;
    private ProgressDialog progressDialog;
    private OnUserClickListener userClickListener;
    private EMMessage[] messages = null;
    private List<QfMessage> qfMessages = new ArrayList<>();
    private String avatarUrl2;
    private String chatTitle;

    private int serviceId = -1;
    private boolean isBusy = false;

    private VoicePlayClickListener presenter = null;
    public Map<String, ItemVoice_ReceivedViewHolder> holdersByMsgId = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();

    private final ColorDrawable placeholderDrawable = new ColorDrawable(Color.parseColor("#c3c3c3"));
    private final ColorDrawable placeholderDrawable2 = new ColorDrawable(Color.parseColor("#00000000"));

    public ChatActivityAdapter(Context context, String chatUserId, String sessionName, String userId, String avatarUrl, int chatType
            , String peerName, Handler handler, ImChatManager.MessageAckListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = (Activity) context;
        this.chatUserId = chatUserId;
        this.userId = userId;
        this.avatarUrl = avatarUrl;
        this.handler = handler;
        this.sessionName = sessionName;
        this.peerName = peerName;
        this.conversation = EMClient.getInstance().chatManager().getConversation(chatUserId, ChatNotifier.toConversationType(chatType));
        this.qfConversation = ConversationManager.instance.getOrCreateConversation(chatUserId, chatType);
        if (AppConfig.imType != 1) {
            if (qfConversation != null) {
                qfConversation.markAllMessageRead(MessageCache.getImId());
            }
        }
        this.chatCallback = listener;
        this.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        this.baseSize = ScreenUtils2.dpToPx(context, 145.0F);
        this.bubbleMaxWidth = 1.094f * baseSize;
        this.bubbleMinHeight = baseSize * 1.25f;
        this.bubbleMaxHeight = bubbleMaxWidth / 2.5f;
        this.bubbleMargin = bubbleMinHeight / 2.5f;
    }

    public static void requestHandleUri(ChatActivityAdapter adapter, Uri uri) {
        adapter.handleUri(uri);
    }

    private void bindTimestamp(TextView textView, int position) {
        if (AppConfig.imType == 1) {
            bindTimestampNew(textView, position);
        } else {
            bindQfTimestamp(textView, position);
        }
    }

    public static void requestPerformAction(ChatActivityAdapter adapter, String first, String second, int value) {
        adapter.performAction(first, second, value);
    }

    private void bindAvatar(EMMessage message, ImageView view) {
        setupAvatar(message, null, view);
    }

    public static ProgressDialog getProgressDialog(ChatActivityAdapter adapter) {
        return adapter.progressDialog;
    }

    private void setupAvatar(final EMMessage emMessage, final QfMessage qfMessage, ImageView view) {
        String avatar;
        if (AppConfig.imType == 1) {
            avatar = emMessage.getStringAttribute("fheadimg", "");
        } else {
            avatar = qfMessage.getStringExt("from_avatar");
        }
        if (TextUtils.isEmpty(avatar)) {
            AvatarImageLoader.instance.loadUri(view, Uri.parse("" + userId));
        } else {
            AvatarImageLoader.instance.loadUri(view, Uri.parse("" + avatar));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (getServiceId(ChatActivityAdapter.this) < 0) {
                        Intent intent = new Intent(getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                        if (AppConfig.imType == 1) {
                            if (emMessage.getChatType() == EMMessage.ChatType.Chat) {
                                intent.putExtra("uid", "" + getChatUserId(ChatActivityAdapter.this));
                            } else {
                                intent.putExtra("uid", emMessage.getStringAttribute("fromid"));
                            }
                        } else {
                            intent.putExtra("uid", qfMessage.getStringExt("from_uid"));
                        }
                        getContext(ChatActivityAdapter.this).startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(ChatActivityAdapter.this), ServiceDetailActivity.class);
                        intent.putExtra("service_id", getServiceId(ChatActivityAdapter.this));
                        getContext(ChatActivityAdapter.this).startActivity(intent);
                    }
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (AppConfig.imType == 1) {
                    if (emMessage.getChatType() != EMMessage.ChatType.Chat) {
                        try {
                            String fromName = emMessage.getStringAttribute("from");
                            if (getActionListener(ChatActivityAdapter.this) != null) {
                                getActionListener(ChatActivityAdapter.this).onAction(emMessage.getFrom(), fromName);
                            }
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (qfMessage.getChat_type() != 1) {
                    String nickname = qfMessage.getStringExt("from_nickname");
                    String fromUid = qfMessage.getStringExt("from_uid");
                    if (getActionListener(ChatActivityAdapter.this) != null) {
                        getActionListener(ChatActivityAdapter.this).onAction(fromUid, nickname);
                    }
                }
                return true;
            }
        });
    }

    public static EMMessage[] getEmMessages(ChatActivityAdapter adapter) {
        return adapter.messages;
    }

    private void bindReceivedTextHolder(RecyclerView.ViewHolder holder, final int position, EMMessage message) {
        final ReceivedTextHolder h = (ReceivedTextHolder) holder;
        bindTimestampNew(h.time, position);
        bindAvatar(message, h.avatarView);
        h.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                intent.putExtra("uid", "" + getChatUserId(ChatActivityAdapter.this));
                getContext(ChatActivityAdapter.this).startActivity(intent);
            }
        });
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        h.content.setText("" + txtBody.getMessage());
        h.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showLongPressMenu(ChatActivityAdapter.this, h.content, null, 2, position);
                return true;
            }
        });
    }

    public static EMMessage[] setEmMessages(ChatActivityAdapter adapter, EMMessage[] messages) {
        adapter.messages = messages;
        return messages;
    }

    private void bindSentTextHolder(RecyclerView.ViewHolder holder, final int position, EMMessage message) {
        final SentTextHolder h = (SentTextHolder) holder;
        bindTimestampNew(h.time, position);
        AvatarImageLoader.instance.loadUri(h.avatarView, Uri.parse("" + avatarUrl));
        h.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                getContext(ChatActivityAdapter.this).startActivity(intent);
            }
        });
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        h.chatContent.setText("" + txtBody.getMessage());
        h.chatContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showLongPressMenu(ChatActivityAdapter.this, h.chatContent, null, 2, position);
                return true;
            }
        });
    }

    public static QfConversation getQfConversation(ChatActivityAdapter adapter) {
        return adapter.qfConversation;
    }

    public static class ReceivedTextHolder extends RecyclerView.ViewHolder {

        public TextView time;
        public ImageView avatarView;
        public TextView content;

        public ReceivedTextHolder(View v) {
            super(v);
            time = v.findViewById(R.id.timestamp);
            avatarView = v.findViewById(R.id.iv_userhead);
            content = v.findViewById(R.id.tv_chatcontent);
        }
    }

    public interface ActionListener {
        void onAction(String userId, String userName);
    }

    public interface OnUserClickListener {
        void onResult(String link);
    }

    public static class SentTextHolder extends RecyclerView.ViewHolder {

        public TextView time;
        public ImageView avatarView;
        public TextView chatContent;
        public ImageView status;
        public TextView ack;

        public SentTextHolder(View v) {
            super(v);
            time = v.findViewById(R.id.timestamp);
            avatarView = v.findViewById(R.id.iv_userhead);
            chatContent = v.findViewById(R.id.tv_chatcontent);
            status = v.findViewById(R.id.msg_status);
            ack = v.findViewById(R.id.tv_ack);
        }
    }
}
