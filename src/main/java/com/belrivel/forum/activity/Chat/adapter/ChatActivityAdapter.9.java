package com.belrivel.forum.activity.Chat.adapter;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.util.PathUtil;
import com.belrivel.forum.R;
import com.belrivel.forum.entity.chat.ChatAdminDirectEntity;
import com.belrivel.forum.util.SmileUtils;
import com.qianfanyun.base.entity.chat.ServicePushTextEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfConversation;
import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfTextMessageContent;
import app.chat.message.AppConfig;
import app.util.RichTextUtils;
import app.chat.ui.VoicePlayClickListener;
import app.chat.message2.ChatMessageSender;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static class ReceivedMessageViewHolder extends RecyclerView.ViewHolder {
        public TextView receiveName;
        public ImageView head;
        public LinearLayout messageLayout;
        public RelativeLayout picRow;

        public TextView content;
        public TextView time;

        public ReceivedMessageViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.timestamp);
            head = (ImageView) itemView
                    .findViewById(R.id.iv_userhead);
            receiveName = (TextView) itemView
                    .findViewById(R.id.tv_receive_name);
            content = (TextView) itemView.findViewById(R.id.tv_chatcontent);
            picRow = (RelativeLayout) itemView.findViewById(R.id.row_recv_pic);
            messageLayout = (LinearLayout) itemView.findViewById(R.id.ll_received_message);

        }
    }


    public class Coordinates {
        public float height;
        public float width;

    }

    private static final int TYPE_TEXT = 0;
    private static final int ROW_TYPE_BASE = 14;
    private static final int TYPE_RESERVED = 3;
    private static final int TYPE_CODE_30 = 30;
    private static final int TYPE_CODE_36 = 36;
    private static final int TYPE_CODE_37 = 37;
    private static final int TYPE_CODE_40 = 40;
    private static final int TYPE_CARD_RECEIVED = 38;
    private String avatarUrl2;
    private Custom2btnDialog confirmDialog;
    private EMMessage[] messages = null;
    private final List<String> failedIds = new ArrayList<>();
    private VoicePlayClickListener presenter = null;

    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<String, ItemVoice_ReceivedViewHolder>();
    private List<QfMessage> qfMessages = new ArrayList<QfMessage>();
    private final QfConversation qfConversation;
    private final String chatUserId;
    private final String chatUserName;
    private final String chatUserAvatar;

    private final float bubbleMargin;
    private final float bubbleMaxHeight;
    private final float bubbleMaxWidth;
    private final float bubbleMinHeight;
    private final float baseSize;

    /**
     * Binds an incoming text row. AppConfig.imType 1 reads from the EMMessage, any other value
     * reads from the QfMessage. Any exception leaves the row partly bound rather than crashing the
     * list.
     */
    private void bindReceivedText(final RecyclerView.ViewHolder holderQf, final int position, EMMessage message, QfMessage qfMessage) {
        try {
            final ReceivedMessageViewHolder receivedMessageViewHolder = (ReceivedMessageViewHolder) holderQf;
            bindTimestamp(receivedMessageViewHolder.time, position);
            bindMessageAvatar(message, qfMessage, receivedMessageViewHolder.head);
            bindSenderName(message, qfMessage, receivedMessageViewHolder.receiveName);

            SpannableStringBuilder span = new SpannableStringBuilder();
            String txtTmp = "";

            // Rows that are not TYPE_TEXT carry their text as JSON in the "showData" extension,
            // parsed into ServicePushTextEntity.
            if (AppConfig.imType == 1) {
                if (getItemViewType(position) == TYPE_TEXT) {
                    EMTextMessageBody messageBody = (EMTextMessageBody) message.getBody();
                    txtTmp = messageBody.getMessage();
                } else {
                    ServicePushTextEntity entity = JSON.parseObject((String) message.ext().get("showData"), ServicePushTextEntity.class);
                    txtTmp = entity.getContent();
                }
            } else {
                if (getItemViewType(position) == TYPE_TEXT) {
                    // If the content is not a QfTextMessageContent, txtTmp stays empty and an
                    // empty text is shown.
                    if (qfMessage.getContentObject() instanceof QfTextMessageContent) {
                        QfTextMessageContent messageBody = (QfTextMessageContent) qfMessage.getContentObject();
                        txtTmp = messageBody.getMessageText();
                    }
                } else {
                    ServicePushTextEntity entity = JSON.parseObject((String) qfMessage.getStringExt("showData"), ServicePushTextEntity.class);
                    txtTmp = entity.getContent();
                }
            }

            if (AppConfig.imType == 1) {
                // When the whole text matches one of the placeholder patterns for file, map,
                // picture, voice or video, it is rewritten to the replace_chat_error string. The
                // resource strings are used as regular expressions by matches, so any regex
                // characters in them count.
                if (txtTmp.matches(context.getResources().getString(R.string.chat_file))) {
                    String messageText = txtTmp.replace(context.getResources().getString(R.string.chat_file), context.getResources().getString(R.string.replace_chat_error));
                    span = SmileUtils.getSmiledText(context, messageText);
                } else if (txtTmp.matches(context.getResources().getString(R.string.chat_map))) {
                    String messageText = txtTmp.replace(context.getResources().getString(R.string.chat_map), context.getResources().getString(R.string.replace_chat_error));
                    span = SmileUtils.getSmiledText(context, messageText);
                } else if (txtTmp.matches(context.getResources().getString(R.string.chat_picture))) {
                    String messageText = txtTmp.replace(context.getResources().getString(R.string.chat_picture), context.getResources().getString(R.string.replace_chat_error));
                    span = SmileUtils.getSmiledText(context, messageText);
                } else if (txtTmp.matches(context.getResources().getString(R.string.chat_voice))) {
                    String messageText = txtTmp.replace(context.getResources().getString(R.string.chat_voice), context.getResources().getString(R.string.replace_chat_error));
                    span = SmileUtils.getSmiledText(context, messageText);
                } else if (txtTmp.matches(context.getResources().getString(R.string.chat_video))) {
                    String messageText = txtTmp.replace(context.getResources().getString(R.string.chat_video), context.getResources().getString(R.string.replace_chat_error));
                    span = SmileUtils.getSmiledText(context, messageText);
                } else {
                    // A limited message shows its "limitedStr" attribute, or the built-in fallback
                    // when that attribute is missing.
                    if (ChatMessageSender.isLimitedMessage(message)) {
                        span = SmileUtils.getSmiledText(context, message.getStringAttribute("limitedStr", "暂不支持此类型消息"));
                    } else {
                        span = SmileUtils.getSmiledText(context, txtTmp, receivedMessageViewHolder.content, R.color.color_15bfff);
                    }
                }
            } else {
                if (ChatMessageSender.isLimitedQfMessage(qfMessage)) {
                    String limitedStr = qfMessage.getStringExt("limitedStr");
                    // An empty extension value also falls back to the default text, not only a
                    // missing one.
                    if (TextUtils.isEmpty(limitedStr)) {
                        limitedStr = "暂不支持此类型消息";
                    }
                    span = SmileUtils.getSmiledText(context, limitedStr);
                } else {
                    span = SmileUtils.getSmiledText(context, txtTmp, receivedMessageViewHolder.content, R.color.color_15bfff);
                }
            }

            // Links from the "redirct" array are applied on top of the span already built, so it
            // must be built first. A bad array only skips linking; it does not hide the message.
            JSONArray array = null;
            try {
                if (AppConfig.imType == 1) {
                    array = message.getJSONArrayAttribute("redirct");
                } else {
                    array = qfMessage.getJsonArrayExt("redirct");

                }
                if (array != null) {
                    List<ChatAdminDirectEntity> entities = JSON.parseArray(array.toString(), ChatAdminDirectEntity.class);
                    for (ChatAdminDirectEntity entity : entities) {
                        RichTextUtils.linkifyRegexSpans(context, receivedMessageViewHolder.content, span, entity.getRedirect_name(), entity.getRedirct_url(), R.color.color_15bfff);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            receivedMessageViewHolder.content.setText(span, TextView.BufferType.SPANNABLE);
            // LinkMovementMethod is required for the clickable spans added above to respond to
            // taps.
            receivedMessageViewHolder.content.setMovementMethod(LinkMovementMethod.getInstance());
            receivedMessageViewHolder.content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showLongPressMenu(ChatActivityAdapter.this, receivedMessageViewHolder.content, null, 1, position);
                    // Returning true consumes the long press, so it does not fall through as a
                    // click on the link spans.
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final ClipboardManager clipboardManager;
    private final Context context;
    private final EMConversation conversation;

    public static ClipboardManager getClipboardManager(ChatActivityAdapter chatActivityAdapter) {
        return chatActivityAdapter.clipboardManager;
    }

    /**
     * Binds an outgoing text row. It uses the same placeholder rewriting as incoming rows but a
     * different link color, and it also updates the send progress and fail icon for the position.
     */
    private void bindSentText(final RecyclerView.ViewHolder holderQf, final int position,
                              EMMessage message, QfMessage qfMessage) {
        try {
            final SendTextViewHolder holder = (SendTextViewHolder) holderQf;
            bindTimestamp(holder.time, position);
            bindAvatar(holder.head);
            bindNickname(holder.ack, holder.delivered, message, qfMessage);
            updateSendProgress(position, holder.progress, holder.failIcon);
            String txt;
            if (AppConfig.imType == 1) {
                EMTextMessageBody messageBody = (EMTextMessageBody) message.getBody();
                txt = messageBody.getMessage();
            } else {
                // Unlike the received path, there is no type check here; any other content type
                // throws and is swallowed by the outer catch.
                QfTextMessageContent messageBody = (QfTextMessageContent) qfMessage.getContentObject();
                txt = messageBody.getMessageText();
            }

            SpannableStringBuilder span = new SpannableStringBuilder();

            if (txt.matches(context.getResources().getString(R.string.chat_file))) {
                String messageText = txt.replace(context.getResources().getString(R.string.chat_file), context.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(context, messageText);
            } else if (txt.matches(context.getResources().getString(R.string.chat_map))) {
                String messageText = txt.replace(context.getResources().getString(R.string.chat_map), context.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(context, messageText);
            } else if (txt.matches(context.getResources().getString(R.string.chat_picture))) {
                String messageText = txt.replace(context.getResources().getString(R.string.chat_picture), context.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(context, messageText);
            } else if (txt.matches(context.getResources().getString(R.string.chat_voice))) {
                String messageText = txt.replace(context.getResources().getString(R.string.chat_voice), context.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(context, messageText);
            } else if (txt.matches(context.getResources().getString(R.string.chat_video))) {
                String messageText = txt.replace(context.getResources().getString(R.string.chat_video), context.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(context, messageText);
            } else {
                // The imType check is folded into each branch, because only one of message and
                // qfMessage applies for a given IM type.
                if (AppConfig.imType == 1 && ChatMessageSender.isLimitedMessage(message)) {
                    span = SmileUtils.getSmiledText(context, message.getStringAttribute("limitedStr", "暂不支持此类型消息"));
                } else if (AppConfig.imType != 1 && ChatMessageSender.isLimitedQfMessage(qfMessage)) {
                    String limitedStr = qfMessage.getStringExt("limitedStr");
                    if (TextUtils.isEmpty(limitedStr)) {
                        limitedStr = "暂不支持此类型消息";
                    }
                    span = SmileUtils.getSmiledText(context, limitedStr);
                } else {
                    span = SmileUtils.getSmiledText(context, txt, holder.content, R.color.color_b0edff);
                }
            }

            holder.content.setText(span, TextView.BufferType.SPANNABLE);
            holder.content.setMovementMethod(LinkMovementMethod.getInstance());
            holder.content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showLongPressMenu(ChatActivityAdapter.this, holder.content, null, 1, position);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 消息列表获取第一条消息
     *
     * @return QfMessage
     */
    public QfMessage getFirstMessage() {
        // Throws when the list is empty; callers must check that at least one message is loaded.
        return qfMessages.get(0);
    }

    /**
     * 消息列表中指定位置的消息
     *
     * @param position 位置
     * @return EMMessage
     */
    public EMMessage getMessageAt(int position) {
        // Returns null both when no array is loaded and when position is past the end; a negative
        // position is not guarded against.
        if (messages != null && position < messages.length) {
            return messages[position];
        } else {
            return null;
        }

    }

    public String getVideoFilePath(String remoteUrl) {
        String videoPath;
        // Uses the last path segment of the URL as the file name, so URLs that share a final
        // segment map to the same local file. ".mp4" is always appended, even when the segment
        // already has an extension.
        if (remoteUrl.contains("/")) {
            videoPath = PathUtil.getInstance().getVideoPath().getAbsolutePath() + "/"
                    + remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1) + ".mp4";
        } else {
            videoPath = PathUtil.getInstance().getVideoPath().getAbsolutePath() + "/" + remoteUrl
                    + ".mp4";
        }

        return videoPath;
    }

    public int getMessageCount() {
        // Counts every message in the conversation, which can differ from getItemCount, since that
        // reads messages or qfMessages depending on AppConfig.imType.
        return conversation != null ? conversation.getAllMessages().size() : 0;
    }

    public String getChatId() {
        return avatarUrl2;
    }

    public QfConversation getConversation4() {
        return qfConversation;
    }

    /**
     * 根据宽高比计算图片的显示尺寸
     */
    public Coordinates computeImageSize(Coordinates request) {
        float requestWidth = request.width;
        float requestHeight = request.height;

        // A zero width or height is replaced by baseSize before any ratio is taken, so the
        // divisions below never divide by zero and a missing dimension is treated as square-ish
        // relative to the other.
        if (requestWidth == 0) {
            requestWidth = baseSize;
        }
        if (requestHeight == 0) {
            requestHeight = baseSize;
        }

        float max;
        float min;
        // Landscape case: max is the width-to-height ratio. Up to 2:1 the width is pinned to
        // baseSize and the height follows the ratio; e.g. 400x200 gives ratio 2, so width becomes
        // baseSize and height baseSize / 2.
        if (requestWidth > requestHeight) {
            max = requestWidth / requestHeight;
            if (max <= 2) {
                requestWidth = baseSize;
                requestHeight = requestWidth / max;
            } else {
                requestWidth = bubbleMaxWidth;
                requestHeight = requestWidth / max;
                // max is reused here to hold the height floor, not the ratio; the ratio is no
                // longer needed after the line above.
                max = bubbleMaxHeight;

                if (requestHeight < max) {
                    requestHeight = max;
                }
            }
        } else {
            min = requestHeight / requestWidth;
            if (min < 2) {
                requestHeight = baseSize;
                requestWidth = requestHeight / min;
            } else {
                requestHeight = bubbleMinHeight;
                requestWidth = requestHeight / min;
                max = bubbleMargin;

                if (requestWidth < max) {
                    requestWidth = max;
                }
            }
        }

        // The passed-in object is changed in place and returned, so callers holding the same
        // Coordinates see the new size.
        request.height = requestHeight;
        request.width = requestWidth;
        return request;
    }

    public VoicePlayClickListener getPresenter() {
        return presenter;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        if (AppConfig.imType == 1) {
            return messages != null ? messages.length : 0;
        } else {
            return qfMessages != null ? qfMessages.size() : 0;
        }

    }

    public boolean hasChatId() {
        return avatarUrl2 != null;
    }

    /**
     * 请求刷新消息列表
     */
    public void requestRefresh() {
        // Only one pending refresh (what 0) is kept in the queue, so bursts of requests collapse
        // into a single refresh.
        if (refreshHandler.hasMessages(0)) {
            // remove repeated request
            return;
        }
        Message msg = refreshHandler.obtainMessage(0);
        refreshHandler.sendMessage(msg);
    }

    /**
     * 滚动到指定messageId的item
     *
     * @param messageId 某条消息id
     */
    public void scrollToMessageId(String messageId) {
        int i = 0;
        while (true) {
            // Returns without scrolling when no message has the id. Reads the messages array
            // directly, so it requires messages to be non-null.
            if (i >= messages.length) return;
            if (messages[i].getMsgId().equals(messageId)) {
                break;
            }
            i++;
        }
        scrollToPosition2(i);
    }

    /**
     * 刷新后滚动到指定item
     *
     * @param position 某个item位置
     */
    public void scrollToPosition2(int position) {
        // A refresh is queued before the scroll (what 2) so the list is rebuilt first and the
        // position refers to the updated data. Unlike requestRefresh, this always enqueues, even
        // when a refresh is already pending.
        refreshHandler.sendMessage(refreshHandler.obtainMessage(0));
        Message msg = refreshHandler.obtainMessage(2);
        msg.arg1 = position;
        refreshHandler.sendMessage(msg);
    }
}
