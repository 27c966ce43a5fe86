package com.belrivel.forum.activity.Chat.adapter;

import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import app.chat.message.AppConfig;
import app.chat.message2.ChatMessageSender;
import app.chat.ui.VoicePlayClickListener;
import app.util2.Logger;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.belrivel.forum.R;
import com.qianfanyun.base.BaseView;
import com.wangjing.dbhelper.model.im.QfMessage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_LOCATION_RECEIVE = 0;
    private static final int VIEW_TYPE_SENT_TEXT_ALT = 1;
    private static final int TYPE_RECEIVED_TEXT_BASE = 2;
    private static final int VIEW_TYPE_SENT_TEXT = 1;
    private static final int VIEW_TYPE_SENT_PICTURE = 2;
    private static final int VIEW_TYPE_RECEIVED_PICTURE = 3;
    private static final int TYPE_IMAGE = 4;
    private static final int TYPE_CARD = 5;
    private static final int VIEW_TYPE_SENT_VOICE = 6;
    private static final int VIEW_TYPE_RECEIVED_VOICE = 7;
    private static final int VIEW_TYPE_SENT_VIDEO = 8;
    private static final int VIEW_TYPE_RECEIVED_VIDEO = 9;
    private static final int TYPE_GIF = 13;
    private static final int ROW_TYPE_BASE = 14;
    private static final int VIEW_TYPE_KEYWORD_REPLY = 15;
    private static final int VIEW_TYPE_CLASSIFY = 16;
    private static final int ROW_TYPE_LIMIT = 17;
    private static final int TYPE_MARK_G = 18;
    private static final int VIEW_TYPE_RECEIVED_CMD_GREET = 20;
    private static final int TYPE_MARK_J = 21;
    private static final int VIEW_TYPE_ENCOUNTER_SENT = 22;
    private static final int TYPE_MARK_O = 26;
    private static final int VIEW_TYPE_HINT_RED_PACKET = 27;
    private static final int VIEW_TYPE_RECEIVED_CHAT_SHARE = 28;
    private static final int VIEW_TYPE_SENT_CHAT_SHARE = 29;
    private static final int VIEW_TYPE_RECEIVED_CHAT_SHARE_USER = 31;
    private static final int VIEW_TYPE_CARD_RECEIVED = 32;
    private static final int VIEW_TYPE_CARD_SENT = 33;
    private static final int VIEW_TYPE_LOCAL_CLASSIFY_INFO = 34;
    private static final int VIEW_TYPE_RECEIVED_TEXT_ALT = 35;
    private static final int TYPE_CODE_36 = 36;
    private static final int TYPE_CODE_37 = 37;
    private OnUserClickListener userClickListener;
    private ActionListener listener;
    private String avatarUrl2;
    private int selectedPosition = -1;
    private VoicePlayClickListener presenter = null;
    private List<QfMessage> qfMessages = new ArrayList<>();
    private final LayoutInflater inflater;

    /**
     * Maps each row to a view type code that onCreateViewHolder turns into a holder, so every code
     * returned here needs a matching case there. In mode 1 the row comes from getMessageAt; in any
     * other mode it comes from qfMessages. Unknown rows return -1, which onCreateViewHolder does
     * not handle.
     */
    @Override
    public int getItemViewType(int position) {

        // mode 为 1 时使用环信消息，否则使用本地 QfMessage 列表
        int MODE_1 = AppConfig.chatMode;
        if (MODE_1 == 1) {
            EMMessage message = getMessageAt(position);
            if (message == null) {
                return -1;
            }
            EMMessage.Type type = message.getType();
            EMMessage.Direct direct = message.direct();
            // A limited message is always shown as a plain text bubble, whatever its real type.
            // This check therefore runs before the type switch.
            if (ChatMessageSender.isLimitedMessage(message)) {
                if (direct == EMMessage.Direct.RECEIVE) {
                    return VIEW_TYPE_LOCATION_RECEIVE;
                } else {
                    return VIEW_TYPE_SENT_TEXT;
                }
            }
            switch (type) {
                case TXT:
                    // A failed attribute read is swallowed and leaves the object null, so the
                    // encounter or sayHi branch below is skipped and the row falls through to
                    // later checks.
                    JSONObject encounter = null;
                    JSONObject sayHi = null;
                    try {
                        if (message.ext().containsKey("encounter")) {
                            encounter = message.getJSONObjectAttribute("encounter");
                        }

                    } catch (HyphenateException e) {
                    }
                    try {
                        if (message.ext().containsKey("sayHi")) {
                            sayHi = message.getJSONObjectAttribute("sayHi");
                        }
                    } catch (HyphenateException e) {
                    }
                    // The order of these checks decides the row when a message carries several ext
                    // keys. For example, a group message with an empty "fromid" is shown as a
                    // group hint even if it also has a "card" key.
                    if (message.getChatType() == EMMessage.ChatType.GroupChat && TextUtils.isEmpty(message.getStringAttribute("fromid", ""))) {
                        return VIEW_TYPE_ENCOUNTER_SENT;
                    } else if (message.getBooleanAttribute("is_voice_call", false)) {
                        // 13 and 12 are the received and sent voice call rows in
                        // onCreateViewHolder.
                        return direct == EMMessage.Direct.RECEIVE ? 13 : 12;
                    } else if (message.getBooleanAttribute("is_video_call", false)) {
                        return direct == EMMessage.Direct.RECEIVE ? VIEW_TYPE_KEYWORD_REPLY : ROW_TYPE_BASE;
                    } else if (encounter != null && encounter.length() > 0) {
                        return direct == EMMessage.Direct.RECEIVE ? TYPE_MARK_G : 19;
                    } else if (sayHi != null && sayHi.length() > 0) {
                        return direct == EMMessage.Direct.RECEIVE ? VIEW_TYPE_RECEIVED_CMD_GREET : TYPE_MARK_J;
                    } else if (message.ext().containsKey("card")) {
                        return direct == EMMessage.Direct.RECEIVE ? 23 : 24;
                    } else if (message.ext().containsKey("red_packet")) {
                        return direct == EMMessage.Direct.RECEIVE ? 25 : TYPE_MARK_O;
                    } else if (message.ext().containsKey("classify_temp")) {
                        return VIEW_TYPE_LOCAL_CLASSIFY_INFO;
                    } else if (message.ext().containsKey("classify_info")) {
                        // Received classify rows use 33 (ClassifyReceivedViewHolder) and sent ones
                        // use 32 (ClassifySentViewHolder).
                        return direct == EMMessage.Direct.RECEIVE ? 33 : VIEW_TYPE_CARD_RECEIVED;
                    } else if (message.ext().containsKey("shareInfo")) {
                        boolean isUser = false;
                        try {
                            // shareType 5 selects the user share rows 30 and 31; any other value,
                            // or a failed read, gives the ordinary share rows.
                            if (message.getJSONObjectAttribute("shareInfo").getInt("shareType") == 5) {
                                isUser = true;
                            }

                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (isUser) {
                            return direct == EMMessage.Direct.RECEIVE ? 30 : 31;
                        } else {
                            return direct == EMMessage.Direct.RECEIVE ? VIEW_TYPE_RECEIVED_CHAT_SHARE : VIEW_TYPE_SENT_CHAT_SHARE;
                        }
                    }else if(message.ext().containsKey("sys_msg")){
                        return VIEW_TYPE_HINT_RED_PACKET;
                    } else if (message.ext().containsKey("showType")) {
                        Logger.log("EMMessage_Ext", message.ext().toString());
                        // showType 100 and 200 reuse the received text and received picture
                        // holders, 101 is a push template, 201 is a mixed push and 300 is a
                        // keyword reply. Any other code falls through to a plain text row.
                        int code = message.getIntAttribute("showType", -1);
                        switch (code) {
                            case 100:
                                return VIEW_TYPE_RECEIVED_TEXT_ALT;
                            case 101:
                                return TYPE_CODE_37;
                            case 200:
                                return TYPE_CODE_36;
                            case 201:
                                return 38;
                            case 300:
                                return 39;
                        }
                    }
                    return direct == EMMessage.Direct.RECEIVE ? VIEW_TYPE_LOCATION_RECEIVE : VIEW_TYPE_SENT_TEXT;
                case IMAGE:
                    return direct == EMMessage.Direct.RECEIVE ? VIEW_TYPE_RECEIVED_PICTURE : VIEW_TYPE_SENT_PICTURE;
                case LOCATION:
                    // Received locations use code 5 (LocationReceiveHolder) and sent ones use 4
                    // (SentLocationHolder), in spite of the constant names.
                    return direct == EMMessage.Direct.RECEIVE ? TYPE_CARD : 4;
                case VOICE:
                    return direct == EMMessage.Direct.RECEIVE ? VIEW_TYPE_RECEIVED_VOICE : VIEW_TYPE_SENT_VOICE;
                case VIDEO:
                    return direct == EMMessage.Direct.RECEIVE ? VIEW_TYPE_RECEIVED_VIDEO : VIEW_TYPE_SENT_VIDEO;
                case FILE:
                    // 11 and 10 are the received and sent file rows; this mode is the only place
                    // that produces them.
                    return direct == EMMessage.Direct.RECEIVE ? 11 : 10;
            }
            return -1;
        } else {

            QfMessage qfMessage = qfMessages.get(position);
            if (qfMessage == null) {
                return -1;
            }
            if (ChatMessageSender.isLimitedQfMessage(qfMessage)) {
                // For QfMessage, direct 0 is the received side; every other value is drawn as
                // sent.
                if (qfMessage.getDirect() == 0) {
                    return VIEW_TYPE_LOCATION_RECEIVE;
                } else {
                    return VIEW_TYPE_SENT_TEXT;
                }
            }
            switch (qfMessage.getType()) {
                // Type -1 is the recalled message row (40).
                case -1:
                    return 40;
                // Types 0 and 1 break out of the switch to the ext key checks below. Every other
                // type not listed is plain text.
                case 0:
                    if (qfMessage.containsKey("sys_msg")) {
                        return VIEW_TYPE_HINT_RED_PACKET;
                    }
                    break;
                case 1:
                    break;
                case 2:
                    return qfMessage.getDirect() == 0 ? VIEW_TYPE_RECEIVED_PICTURE : VIEW_TYPE_SENT_PICTURE;
                case 3:
                    return qfMessage.getDirect() == 0 ? VIEW_TYPE_RECEIVED_VOICE : VIEW_TYPE_SENT_VOICE;
                case 4:
                    return qfMessage.getDirect() == 0 ? VIEW_TYPE_RECEIVED_VIDEO : VIEW_TYPE_SENT_VIDEO;
                case 5:
                    return qfMessage.getDirect() == 0 ? TYPE_CARD : 4;
                default:
                    return qfMessage.getDirect() == 0 ? VIEW_TYPE_LOCATION_RECEIVE : VIEW_TYPE_SENT_TEXT;
            }
            // Like the mode 1 chain, the first matching ext key wins, so the order here fixes the
            // result for messages carrying several keys.
            if (qfMessage.containsKey("red_packet")) {
                return qfMessage.getDirect() == 0 ? 25 : TYPE_MARK_O;
            } else if (qfMessage.containsKey("card")) {
                return qfMessage.getDirect() == 0 ? 23 : 24;
            } else if (qfMessage.containsKey("sayHi") && !TextUtils.isEmpty(qfMessage.getStringExt("sayHi"))) {
                return qfMessage.getDirect() == 0 ? VIEW_TYPE_RECEIVED_CMD_GREET : TYPE_MARK_J;
            } else if (qfMessage.containsKey("encounter") && qfMessage.getJsonObjectExt("encounter") != null && qfMessage.getJsonObjectExt("encounter").length() > 0) {

                return qfMessage.getDirect() == 0 ? TYPE_MARK_G : 19;
            }else if(qfMessage.containsKey("sys_msg")){
                return VIEW_TYPE_HINT_RED_PACKET;
            }  else if (qfMessage.getChat_type() == 2 && TextUtils.isEmpty(qfMessage.getStringExt("from_uid"))) {
                return VIEW_TYPE_ENCOUNTER_SENT;
            }
            // showType is checked before the classify and share keys, so a message carrying both
            // is drawn as a push row.
            if (qfMessage.containsKey("showType")) {
                int code = qfMessage.getIntExt("showType");
                switch (code) {
                    case 100:
                        return VIEW_TYPE_RECEIVED_TEXT_ALT;
                    case 101:
                        return TYPE_CODE_37;
                    case 200:
                        return TYPE_CODE_36;
                    case 201:
                        return 38;
                    case 300:
                        return 39;
                }
            }
            if (qfMessage.containsKey("classify_temp")) {
                return VIEW_TYPE_LOCAL_CLASSIFY_INFO;
            } else if (qfMessage.containsKey("classify_info")) {
                return qfMessage.getDirect() == 0 ? 33 : VIEW_TYPE_CARD_RECEIVED;
            } else if (qfMessage.containsKey("shareInfo")) {
                boolean isUser = false;
                if (qfMessage.getFastJsonObjectExt("shareInfo").getInteger("shareType") == 5) {
                    isUser = true;
                }
                if (isUser) {
                    return qfMessage.getDirect() == 0 ? 30 : 31;
                } else {
                    return qfMessage.getDirect() == 0 ? VIEW_TYPE_RECEIVED_CHAT_SHARE : VIEW_TYPE_SENT_CHAT_SHARE;
                }
            } else if (qfMessage.getChat_type() == 2 && qfMessage.getIntExt("group_notice") == 1) {
                return VIEW_TYPE_ENCOUNTER_SENT;
            } else {
                return qfMessage.getDirect() == 0 ? VIEW_TYPE_LOCATION_RECEIVE : VIEW_TYPE_SENT_TEXT;
            }
        }
    }

    /**
     * Drops any refresh still pending on both message codes and posts them again 50 ms out. A
     * burst of calls therefore ends in a single refresh 50 ms after the last one.
     */
    public void postDelayedRefresh() {

        refreshHandler.removeMessages(0);
        refreshHandler.removeMessages(1);
        refreshHandler.sendEmptyMessageDelayed(0, 50);
        refreshHandler.sendEmptyMessageDelayed(1, 50);

    }

    public void setTextActionListener(OnUserClickListener listener) {
        userClickListener = listener;
    }

    public void setPairActionListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * The chat id is kept in avatarUrl2.
     */
    public void setChatId(String chatId) {
        this.avatarUrl2 = chatId;

    }

    /**
     * Only one of message and qfMessage is set, depending on chatMode; the other stays null. Bind
     * methods taking only an EMMessage (voice call, video call and file rows) are reached only in
     * mode 1, because the QfMessage path never yields codes 10 to 15.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int mode = AppConfig.chatMode;
        EMMessage message = null;
        QfMessage qfMessage = null;
        if (mode == 1) {
            message = getMessageAt(position);
        } else {
            qfMessage = qfMessages.get(position);
        }

        if (holder instanceof SendTextViewHolder) {
            bindSentText(holder, position, message, qfMessage);
        } else if (holder instanceof ReceivedMessageViewHolder) {
            bindReceivedText(holder, position, message, qfMessage);
            sendReadAck(message);
            reportMessageStatus(qfMessage);
        } else if (holder instanceof SentPictureHolder) {
            bindSendImage(holder, position, message, qfMessage);
        } else if (holder instanceof PictureReceiveHolder) {
            bindReceiveImage(holder, position, message, qfMessage);
            sendReadAck(message);
            reportMessageStatus(qfMessage);
        } else if (holder instanceof SentVoiceViewHolder) {
            bindVoiceSent(holder, position, message, qfMessage);
        } else if (holder instanceof ItemVoice_ReceivedViewHolder) {
            bindVoiceReceived(holder, position, message, qfMessage);
            sendReadAck(message);
        } else if (holder instanceof ItemVideoSentViewHolder) {
            bindSentVideo(holder, position, message, qfMessage);
        } else if (holder instanceof ItemVideoReceivedViewHolder) {
            bindReceivedVideo(holder, position, message, qfMessage);
            sendReadAck(message);
        } else if (holder instanceof SentLocationHolder) {
            bindSendLocation(holder, position, message, qfMessage);
        } else if (holder instanceof LocationReceiveHolder) {
            bindReceiveLocation(holder, position, message, qfMessage);
            sendReadAck(message);
            reportMessageStatus(qfMessage);
        } else if (holder instanceof RecallViewHolder) {
            bindRecall(holder, position, qfMessage);
        } else if (holder instanceof ReceivedPacketHolder) {
            bindRedPacket(holder, position, message, qfMessage);
            sendReadAck(message);
            reportMessageStatus(qfMessage);
        } else if (holder instanceof SentPacketHolder) {
            bindSentPacket(holder, position, message, qfMessage);
        } else if (holder instanceof ItemTextReceivedViewHolder) {
            bindReceivedTextHolder(holder, position, message);
            sendReadAck(message);
        } else if (holder instanceof ItemTextSentViewHolder) {
            bindSentTextHolder(holder, position, message);
        } else if (holder instanceof ReceivedTextHolder) {
            bindReceivedVideoCall(holder, position, message);
            sendReadAck(message);

        } else if (holder instanceof SentTextHolder) {
            bindSentVideoCall(holder, position, message);
        } else if (holder instanceof ReceivedFileViewHolder) {
            bindReceivedFile(holder, position, message);
            sendReadAck(message);
        } else if (holder instanceof SentFileViewHolder) {
            bindSentFile(holder, position, message);
        } else if (holder instanceof ReceivedPictureViewHolder) {
            bindReceivedGreet(holder, position, message, qfMessage);
            sendReadAck(message);
            reportMessageStatus(qfMessage);
        } else if (holder instanceof SentPictureViewHolder) {
            bindSentGreet(holder, position, message, qfMessage);
        } else if (holder instanceof EncounterHolder) {
            bindEncounter(holder, position, message, qfMessage);
            sendReadAck(message);
            reportMessageStatus(qfMessage);
        } else if (holder instanceof EncounterSentHolder) {
            bindEncounterSent(holder, position, message, qfMessage);
        } else if (holder instanceof GroupNoticeAltHolder) {
            bindGroupNotice(holder, position, message, qfMessage);
        }else if (holder instanceof GroupNoticeHolder) {
            bindSystemNotice(holder, position, message, qfMessage);
        }else if (holder instanceof CardViewHolder) {
            bindCardMessage(holder, position, message, qfMessage);
            sendReadAck(message);
            reportMessageStatus(qfMessage);
        }else if (holder instanceof SentGiftHolder) {
            bindSentGift(holder, position, message, qfMessage);
        }else if (holder instanceof ReceivedShareHolder) {
            bindReceivedShare(holder, position, message, qfMessage);
            sendReadAck(message);
            reportMessageStatus(qfMessage);
        }else if (holder instanceof SentShareHolder) {
            bindShareMessage(holder, position, message, qfMessage);
        }else if (holder instanceof ReceivedNamedPictureHolder) {
            bindShareCardMessage(holder, position, message, qfMessage);
            sendReadAck(message);
            reportMessageStatus(qfMessage);
        }else if (holder instanceof SentNamedMessageHolder) {
            bindCardMessage2(holder, position, message, qfMessage);
        }else if(holder instanceof ClassifyInfoHolder){
            bindClassifyInfo(holder,position,message,qfMessage);
        }else if(holder instanceof ClassifyReceivedViewHolder){
            bindClassifyReceived(holder,position,message,qfMessage);
            sendReadAck(message);
            reportMessageStatus(qfMessage);
        }else if (holder instanceof ClassifySentViewHolder){
            bindClassifySent(holder,position,message,qfMessage);
        }else if(holder instanceof TemplateViewHolder){
            bindServicePushMessage(holder,position,message,qfMessage);
        }else if(holder instanceof MixedViewHolder){
            bindServicePush(holder,position,message,qfMessage);
        }else if(holder instanceof ReceivedKeywordViewHolder){
            bindKeywordReply(holder,position,message,qfMessage);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case VIEW_TYPE_LOCATION_RECEIVE:
                return new ReceivedMessageViewHolder(inflater.inflate(R.layout.row_received_message,parent,false));
            case VIEW_TYPE_SENT_TEXT:
                return new SendTextViewHolder(inflater.inflate(R.layout.row_sent_message,parent,false));
            case VIEW_TYPE_SENT_PICTURE:
                return new SentPictureHolder(inflater.inflate(R.layout.row_sent_picture,parent,false));
            case VIEW_TYPE_RECEIVED_PICTURE:
                return new PictureReceiveHolder(inflater.inflate(R.layout.row_received_picture,parent,false));
            case TYPE_IMAGE:
                return new SentLocationHolder(inflater.inflate(R.layout.row_sent_location,parent,false));
            case TYPE_CARD:
                return new LocationReceiveHolder(inflater.inflate(R.layout.row_received_location,parent,false));
            case VIEW_TYPE_SENT_VOICE:
                return new SentVoiceViewHolder(inflater.inflate(R.layout.row_sent_voice,parent,false));
            case VIEW_TYPE_RECEIVED_VOICE:
                return new ItemVoice_ReceivedViewHolder(inflater.inflate(R.layout.row_received_voice,parent,false));
            case VIEW_TYPE_SENT_VIDEO:
                return new ItemVideoSentViewHolder(inflater.inflate(R.layout.row_sent_video,parent,false));
            case VIEW_TYPE_RECEIVED_VIDEO:
                return new ItemVideoReceivedViewHolder(inflater.inflate(R.layout.row_received_video,parent,false));
            case 10:
                return new SentFileViewHolder(inflater.inflate(R.layout.row_sent_file,parent,false));
            case 11:
                return new ReceivedFileViewHolder(inflater.inflate(R.layout.row_received_file,parent,false));
            case 12:
                return new ItemTextSentViewHolder(inflater.inflate(R.layout.row_sent_voice_call,parent,false));
            case 13:
                return new ItemTextReceivedViewHolder(inflater.inflate(R.layout.row_received_voice_call,parent,false));
            case 14:
                return new SentTextHolder(inflater.inflate(R.layout.row_sent_video_call,parent,false));
            case 15:
                return new ReceivedTextHolder(inflater.inflate(R.layout.row_received_video_call,parent,false));
            case TYPE_MARK_G:
                return new EncounterHolder(inflater.inflate(R.layout.row_received_cmd_pair,parent,false));
            case 19:
                return new EncounterSentHolder(inflater.inflate(R.layout.row_sent_cmd_pair,parent,false));
            case VIEW_TYPE_RECEIVED_CMD_GREET:
                return new ReceivedPictureViewHolder(inflater.inflate(R.layout.row_received_cmd_greet,parent,false));
            case TYPE_MARK_J:
                return new SentPictureViewHolder(inflater.inflate(R.layout.row_sent_cmd_greet,parent,false));
            case VIEW_TYPE_ENCOUNTER_SENT:
                return new GroupNoticeAltHolder(inflater.inflate(R.layout.row_group_hint,parent,false));
            case 23:
                return new  CardViewHolder(inflater.inflate(R.layout.row_received_gift,parent,false));
            case 24:
                return new SentGiftHolder(inflater.inflate(R.layout.row_sent_gift,parent,false));
            case 25:
                return new ReceivedPacketHolder(inflater.inflate(R.layout.row_received_packet,parent,false));
            case TYPE_MARK_O:
                return new SentPacketHolder(inflater.inflate(R.layout.row_sent_packet,parent,false));
            case VIEW_TYPE_HINT_RED_PACKET:
                return new GroupNoticeHolder(inflater.inflate(R.layout.row_hint_red_packet,parent,false));
            case VIEW_TYPE_RECEIVED_CHAT_SHARE:
                return new ReceivedShareHolder(inflater.inflate(R.layout.row_received_chat_share,parent,false));
            case VIEW_TYPE_SENT_CHAT_SHARE:
                return new SentShareHolder(inflater.inflate(R.layout.row_sent_chat_share,parent,false));
            case 30:
                return new ReceivedNamedPictureHolder(inflater.inflate(R.layout.row_received_chat_share_user,parent,false));
            case 31:
                return new SentNamedMessageHolder(inflater.inflate(R.layout.row_sent_chat_share_user,parent,false));
            case 32:
                return new ClassifySentViewHolder(inflater.inflate(R.layout.row_send_classify_item,parent,false));
            case VIEW_TYPE_CARD_SENT:
                return new ClassifyReceivedViewHolder(inflater.inflate(R.layout.row_recv_classify_item,parent,false));
            case VIEW_TYPE_LOCAL_CLASSIFY_INFO:
                return new ClassifyInfoHolder(inflater.inflate(R.layout.raw_local_classify_info,parent,false));
            case VIEW_TYPE_RECEIVED_TEXT_ALT:
                return new ReceivedMessageViewHolder(inflater.inflate(R.layout.row_received_message,parent,false));
            case TYPE_CODE_36:
                return new PictureReceiveHolder(inflater.inflate(R.layout.row_received_picture,parent,false));
            case TYPE_CODE_37:
                return new TemplateViewHolder(inflater.inflate(R.layout.row_push_template,parent,false));
            case 38:
                return new MixedViewHolder(inflater.inflate(R.layout.row_mixed_push,parent,false));
            case 39:
               return new  ReceivedKeywordViewHolder(inflater.inflate(R.layout.row_keyword_reply,parent,false));
            case 40:
                return new  RecallViewHolder(inflater.inflate(R.layout.row_recall,parent,false));
        }
        return null;
    }


    /**
     * Starts at -1.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void setPlayerCallback(VoicePlayClickListener presenter) {
        this.presenter = presenter;
    }

    /**
     * Sorts by send time in ascending order. Explicit comparisons are used instead of subtraction,
     * which avoids overflow. Equal times return 0, and Collections.sort is stable, so such
     * messages keep their incoming order.
     */
    public void setQfMessages(List<QfMessage> messages) {

        Collections.sort(messages, new Comparator<QfMessage>() {
            @Override
            public int compare(QfMessage o1, QfMessage o2) {
                if(o1.getSend_time() > o2.getSend_time()){
                    return 1;
                }
                if(o1.getSend_time() < o2.getSend_time()){
                    return -1;
                }
                return 0;
            }
        });
    }

    public interface OnUserClickListener {
        void onUserClick(String uid);
    }

    public interface ActionListener {

        /**
         * Receives an action id together with the id of the message it belongs to.
         */
        void onAction(String actionIndex, String msgId);
    }

    public class Coordinates {
        public float width;
        public float height;
    }
    /**
     * 无下划线的点击器
     */
    public class NoUnderlineClickableSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Keeps the link color but removes the underline; clicks do nothing unless onClick is
            // overridden.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
    /**
     * 撤回消息
     */
    public class RecallViewHolder extends BaseView {
        public TextView recall;
        public TextView time;

        public RecallViewHolder(@NonNull View itemView) {
            super(itemView);
               time = (TextView) itemView.findViewById(R.id.tv_time);
               recall = (TextView) itemView.findViewById(R.id.tv_recall);
        }
    }

    /**
     * 接收定位
     */
    public static class LocationReceiveHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView location;
        public TextView timestamp;
        public TextView name;
        public RelativeLayout locationRow;

        public LocationReceiveHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_receive_name);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            location = (TextView) itemView.findViewById(R.id.tv_location);
            locationRow = (RelativeLayout) itemView.findViewById(R.id.rel_location);
        }
    }

    /**
     * 收到图片
     */
    public static class PictureReceiveHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView timestamp;
        public ImageView image;
        public TextView name;
        public ProgressBar progressBar;
        public TextView percentage;

        public PictureReceiveHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            name = (TextView) itemView.findViewById(R.id.tv_receive_name);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            image = (ImageView) itemView.findViewById(R.id.iv_receive_Picture);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentage = (TextView) itemView.findViewById(R.id.percentage);
        }
    }

    /**
     * 发送视频通话
     */
    public static class SentTextHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public ImageView status;
        public TextView ack;
        public TextView time;
        public TextView chatContent;

        public SentTextHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.timestamp);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            chatContent = (TextView) itemView.findViewById(R.id.tv_chatcontent);
            status = (ImageView) itemView.findViewById(R.id.msg_status);
            ack = (TextView) itemView.findViewById(R.id.tv_ack);
        }
    }

/**
 * 交易信息接收
 */
public static class ClassifyReceivedViewHolder extends RecyclerView.ViewHolder {
    public TextView timeText;
    public ImageView avatarImage;
    public ImageView classifyImage;
    public TextView contentText;
    public LinearLayout classifyLayout;

    public ClassifyReceivedViewHolder(View itemView) {
        super(itemView);
        timeText = (TextView) itemView.findViewById(R.id.timestamp);
        avatarImage = (ImageView) itemView.findViewById(R.id.iv_userhead);
        classifyImage = (ImageView) itemView.findViewById(R.id.sdv_classify);
        contentText = (TextView) itemView.findViewById(R.id.tv_content);
        classifyLayout = (LinearLayout) itemView.findViewById(R.id.row_recv_classify);
    }
}
}
