/*
 * Builds chat messages of each kind (text, image, voice, video, file, location, command and text
 * messages carrying JSON extensions) and either sends them through the Hyphenate chat manager or
 * saves them locally without sending. Each builder creates an EMMessage, adds a body, and calls
 * setupMessage to stamp the sender, peer and push attributes. Messages to be sent go to
 * sendToTarget, which resolves the one-to-one recipient account (from getChatInit or from a given
 * reId) before sendMessageInternal attaches a status callback and sends. Card, red-packet, system
 * and classify messages instead go through saveAndNotify, which uses the same routing but stores
 * the message locally; the static needSynMsg flag is set by the card and red-packet builders and
 * cleared by the first save that reads it. The rest are helpers for summaries, contact initials,
 * version-gated messages and red-packet status.
 */
package app.chat.message2;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.HanziToPinyin;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.ChatActivity;
import com.belrivel.forum.easemob.domain.EaseUser;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.ChatInitEntity;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;
import com.qianfanyun.base.entity.packet.ReceiveRedPacketEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;
import com.wangjing.dbhelper.model.im.QfMessage;

import app.api.ChatApi;
import app.api.RedPacketApi;
import app.callback.MessageSendCallback;
import app.im.chat.MentionManager;
import app.chat.notify.NotifyUtils;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.image.ImageUtils;
import app.net.callback.ApiCallback;
import app.util2.AppContext;
import app.util2.Logger;
import app.util2.ResourceUtils;
import app.util2.StringUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ChatMessageSender {
    private static final String TAG = "CommonUtils";

    /**
     * Shared one-shot flag: sendCardMessage and sendRedPacketMessage set it to true, and
     * saveAndNotify clears it and calls ChatActivity.synMsg the first time it finds it true. Every
     * access is static and unsynchronized, so two overlapping saves can each see true or can race
     * to clear it.
     */
    private static boolean needSynMsg = false;

    /**
     * Sends a local image file with no reId, so a one-to-one chat always fetches the recipient
     * account via getChatInit first. The content argument fills setupMessage's avatar slot
     * (theadimg or groupimage).
     */
    public static void sendImage(EMMessage.ChatType chatType, String id, String username, String content,
                                 int followed, int mefollowed, boolean ignoreNotification, String imagePath,
                                 MessageSendCallback msgCallback) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
        EMImageMessageBody body = new EMImageMessageBody(new File(imagePath));
        // Whether the original bytes are sent depends only on ImageUtils.isOriginalImage for this
        // path; when it is false the client library sends the image in its own reduced form.
        if (ImageUtils.isOriginalImage(imagePath)) {
            body.setSendOriginalImage(true);
        } else {
            body.setSendOriginalImage(false);
        }
        message.addBody(body);
        sendToTarget(setupMessage(message, chatType, id, username, content, followed, mefollowed, ignoreNotification), "", msgCallback);
    }

    /**
     * Same as sendImage except that a non-empty reId is used directly as the recipient account,
     * which skips the getChatInit request.
     */
    public static void sendImageWithName(EMMessage.ChatType chatType, String id,String reId, String username, String content,
                                         int followed, int mefollowed, boolean ignoreNotification, String imagePath,
                                         MessageSendCallback msgCallback) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
        EMImageMessageBody body = new EMImageMessageBody(new File(imagePath));
        if (ImageUtils.isOriginalImage(imagePath)) {
            body.setSendOriginalImage(true);
        } else {
            body.setSendOriginalImage(false);
        }
        message.addBody(body);
        sendToTarget(setupMessage(message, chatType, id, username, content, followed, mefollowed, ignoreNotification), reId, msgCallback);
    }

    /**
     * Variant for a content Uri rather than a file path; the original-image check needs a Context
     * to read through the Uri.
     */
    public static void sendImageUri(Context context,EMMessage.ChatType chatType, String id,String reId, String username, String content,
                                    int followed, int mefollowed, boolean ignoreNotification, Uri imageUri,
                                    MessageSendCallback msgCallback) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
        EMImageMessageBody body = new EMImageMessageBody(imageUri);
        if (ImageUtils.isOriginalImageUri(context,imageUri)) {
            body.setSendOriginalImage(true);
        } else {
            body.setSendOriginalImage(false);
        }
        message.addBody(body);
        sendToTarget(setupMessage(message, chatType, id, username, content, followed, mefollowed, ignoreNotification), reId, msgCallback);
    }

    /**
     * Sends a text message whose body is conent, with the link details stored in the shareInfo
     * extension. The content argument is passed where createTextMessage expects the avatar URL. No
     * callback is passed, so sendMessageInternal installs its default callback.
     */
    public static void sendShareMessage(final String conent, EMMessage.ChatType chatType, String id, String username, String content,
                                        int followed, int mefollowed, boolean ignoreNotification,
                                        String shareTitle, String shareContent, String shareImageURL, String direct, String contentUrl, int shareType,int is_user) {
        EMMessage message = createTextMessage(conent, chatType, id, username, content, followed, mefollowed, ignoreNotification);
        JSONObject work = new JSONObject();
        try {
            work.put("shareTitle", shareTitle);
            work.put("shareContent", shareContent);
            work.put("shareImageURL", shareImageURL);
            work.put("shareDirect", direct);
            work.put("shareURL", contentUrl);
            work.put("shareType", shareType);
            work.put("is_user", is_user);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The limitedVersion and limitedStr pair is what isLimitedMessage later checks to decide
        // whether to show limitedStr in place of the share.
        message.setAttribute("shareInfo", work);//将扩展属性放进来
        message.setAttribute("limitedVersion", "320");
        message.setAttribute("limitedStr", "分享了一个链接，请升级查看");
        sendToTarget(message, "", null);
    }

    /**
     * Sends a greeting to a single user, with followed and mefollowed set to 0 and notification
     * ignoring turned on. Returns early on null data or an empty message, so an empty greeting is
     * never sent.
     */
    public static void sendSayHi(PaiChatEntity.PaiChatData paiChatData) {
        if (paiChatData == null || paiChatData.getMessage() == null || paiChatData.getMessage().length() <= 0) {
            return;
        }
        EMMessage message = createTextMessage(paiChatData.getMessage(), EMMessage.ChatType.Chat, paiChatData.getUid() + "", paiChatData.getU_name(), paiChatData.getU_icon(), 0, 0, true);
        JSONObject work = new JSONObject();
        // The sayHi extension is always attached, and holds an empty object when there is no
        // image. getMessageDigest and getMessageSummary test only for the presence of the key, so
        // even an empty object makes the summary show the greeting text.
        if (!TextUtils.isEmpty(paiChatData.getImage())) {
            try {
                work.put("age", paiChatData.getAge());
                work.put("distance", paiChatData.getDistance());
                work.put("height", paiChatData.getHeight());
                work.put("image", paiChatData.getImage());
                work.put("msg", paiChatData.getMessage());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        message.setAttribute("sayHi", work);//将扩展属性放进来
        sendToTarget(message, "", null);
    }

    /**
     * Throws if content is null. An empty string sends nothing and the callback is never invoked,
     * so a caller waiting for onMessageSend or onError gets no call at all.
     */
    public static void sendText(String content, EMMessage.ChatType chatType, String id, String username, String imgurl,
                                int followed, int mefollowed, boolean ignoreNotification, MessageSendCallback msgCallback) {
        if (content.length() > 0) {
            EMMessage message = createTextMessage(content, chatType, id, username, imgurl, followed, mefollowed, ignoreNotification);
            sendToTarget(message, "", msgCallback);
        }
    }

    /**
     * Same as sendText, but a non-empty reId skips the getChatInit lookup.
     */
    public static void sendTextWithSubtitle(String content, EMMessage.ChatType chatType, String id,String reId, String username, String imgurl,
                                            int followed, int mefollowed, boolean ignoreNotification, MessageSendCallback msgCallback) {
        if (content.length() > 0) {
            EMMessage message = createTextMessage(content, chatType, id, username, imgurl, followed, mefollowed, ignoreNotification);
            sendToTarget(message, reId, msgCallback);
        }
    }

    /**
     * Sends a video with its thumbnail and length. The file size comes from File.length, which
     * returns 0 for a missing file, so a bad path still builds a message.
     */
    public static void sendVideo(EMMessage.ChatType chatType, String id,String reId, String username, String imgurl,
                                 int followed, int mefollowed, boolean ignoreNotification, final String filePath,
                                 String thumbPath, int videoLength, MessageSendCallback msgCallback) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VIDEO);
        File file = new File(filePath);
        // videoLength is passed through unchanged; this method does not check its unit or its
        // range.
        EMVideoMessageBody videoBody = new EMVideoMessageBody(filePath, thumbPath, videoLength, file.length());
        message.addBody(videoBody);
        sendToTarget(setupMessage(message, chatType, id, username, imgurl, followed, mefollowed, ignoreNotification), reId, msgCallback);
    }

    /**
     * length arrives as a string and is parsed here before the message is sent.
     */
    public static void sendVoice(EMMessage.ChatType chatType, String id,String reId, String username, String imgurl,
                                 int followed, int mefollowed, boolean ignoreNotification,
                                 String length, String filePath, MessageSendCallback msgCallback) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
        // A non-numeric length throws NumberFormatException here, before anything is sent or any
        // callback fires.
        int len = Integer.parseInt(length);
        EMVoiceMessageBody body = new EMVoiceMessageBody(new File(filePath), len);
        message.addBody(body);
        sendToTarget(setupMessage(message, chatType, id, username, imgurl, followed, mefollowed, ignoreNotification), reId, msgCallback);
    }

    /**
     * Every sending path ends here. The caller's callback is attached first, and onMessageSend
     * runs before the client sends, so the callback can still change the message (sendCmdMessage
     * adds is_service at this point). toId is handed to ChatActivity.synMsg only by the default
     * callback.
     */
    private static void sendMessageInternal(final EMMessage message, MessageSendCallback callback, final String toId) {
        Logger.info("===", "发消息");
        message.setMessageStatusCallback(callback);
        // onMessageSend is invoked synchronously, before the network send, so anything it changes
        // is included in what goes out.
        if (callback != null) {
            callback.onMessageSend(message);
        }
        // With no caller callback, a default one replaces the null set above. It posts the string
        // event "reflesh" on the application bus for success, error and progress, and calls synMsg
        // only on success.
        if (callback == null) {
            message.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {
                    MyApplication.getBus().post("reflesh");
                    ChatActivity.synMsg(message, toId, 0, null);
                }

                @Override
                public void onError(int i, String s) {
                    MyApplication.getBus().post("reflesh");
                    // The log text is the action for CMD messages; for every other type the body
                    // is cast to EMTextMessageBody, so this path expects text bodies when no
                    // callback was given, as with the share, greeting and classify-info builders.
                    String text = message.getType() == EMMessage.Type.CMD
                            ? ((EMCmdMessageBody) message.getBody()).action()
                            : "" + ((EMTextMessageBody) message.getBody()).getMessage();
                    ChatActivity.saveLog(message.getType(), text, i, s);
                }

                @Override
                public void onProgress(int i, String s) {
                    MyApplication.getBus().post("reflesh");
                }
            });
        }
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * Sets the contact index letter from the nickname, falling back to the username, and to "#"
     * when both are empty. The local resolver returns "#" for empty names, names starting with a
     * digit, and names whose first pinyin token does not start with A–Z.
     */
    public static void updateInitialLetter(EaseUser user) {
        // 取名字首字母（汉字取拼音首字母），非A-Z时返回"#"
        final class InitialLetterResolver {
            public String resolve(String name) {
                if (TextUtils.isEmpty(name)) {
                    return "#";
                }
                // Digits are rejected before the pinyin lookup; for example "9lives" gives "#"
                // without calling HanziToPinyin.
                if (Character.isDigit(name.toLowerCase().charAt(0))) {
                    return "#";
                }
                // Only the first character is converted, and only the first letter of the first
                // token's target is kept, upper-cased, and then range-checked against A–Z.
                ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(name.substring(0, 1));
                if (tokens != null && tokens.size() > 0 && tokens.get(0).target.length() > 0) {
                    String letter = tokens.get(0).target.substring(0, 1).toUpperCase();
                    char first = letter.charAt(0);
                    if (first >= 'A' && first <= 'Z') {
                        return letter;
                    }
                }
                return "#";
            }
        }
        // The nickname takes priority: a user with a nickname and a username is indexed by the
        // nickname alone.
        if (!TextUtils.isEmpty(user.getNickname())) {
            InitialLetterResolver initialLetterResolver = new InitialLetterResolver();
            String initialLetterStr = initialLetterResolver.resolve(user.getNickname());
            user.setInitialLetter(initialLetterStr);
        } else {
            if (!TextUtils.isEmpty(user.getUsername())) {
                InitialLetterResolver initialLetterResolver = new InitialLetterResolver();
                String initialLetterStr = initialLetterResolver.resolve(user.getUsername());
                user.setInitialLetter(initialLetterStr);
            } else {
                user.setInitialLetter("#");
            }
        }
    }

    /**
     * Finds a message in the conversation whose red_packet extension id equals redPacketId, asks
     * the server to receive that packet, and on success rewrites the extension with the server's
     * status and message. The request is asynchronous, so this method returns before the update
     * happens.
     */
    public static void updateRedPacketStatus(String conversationId, final String redPacketId) {
        try {
            final EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
            Logger.info("EMNotifierEvent", conversationId);
            Logger.info("EMNotifierEvent", conversation == null ? "conversation是null" : "conversation非空");
            for (final EMMessage emMessage : conversation.getAllMessages()) {
                if (emMessage.ext().containsKey("red_packet")) {
                    JSONObject jsonObject = emMessage.getJSONObjectAttribute("red_packet");
                    String redId = "";

                    if (jsonObject.has("red_packet_id")) {
                        redId = jsonObject.getString("red_packet_id");
                    }

                    if (jsonObject.has("red_packet_msg")) {
                        jsonObject.getString("red_packet_msg");
                    }

                    if (jsonObject.has("red_packet_status")) {
                        jsonObject.getInt("red_packet_status");
                    }

                    Logger.info("EMNotifierEvent", "pid：" + redPacketId + "--redId：" + redId);

                    // Ids are compared as strings, but redPacketId must also parse as an int for
                    // the request; a non-numeric id throws, which the outer catch logs.
                    if (redId.equals(redPacketId)) {
                        ApiClient.getInstance().create(RedPacketApi.class).receiveRedPacket(Integer.parseInt(redPacketId)).enqueue(new ApiCallback<BaseEntity<ReceiveRedPacketEntity.DataBean>>() {
                            @Override
                            public void onSuc(BaseEntity<ReceiveRedPacketEntity.DataBean> baseEntity) {
                                Logger.info("EMNotifierEvent", "更新红包状态");
                                // The message is fetched again by id inside the callback, so the
                                // change is applied to the copy held by the chat manager and then
                                // saved with updateMessage.
                                EMMessage message = EMClient.getInstance().chatManager().getMessage(emMessage.getMsgId());
                                JSONObject work = new JSONObject();
                                try {
                                    work.put("red_packet_status", baseEntity.getData().getStatus());
                                    work.put("red_packet_msg", baseEntity.getData().getMsg());
                                    work.put("red_packet_id", redPacketId);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                message.setAttribute("red_packet", work);
                                EMClient.getInstance().chatManager().updateMessage(message);
                                // RefreshChatEvent tells listeners to redraw; the server failure
                                // callbacks below do nothing, so on failure the stored status
                                // stays as it was.
                                MyApplication.getBus().post(new RefreshChatEvent());
                            }

                            @Override
                            public void onOtherRet(BaseEntity<ReceiveRedPacketEntity.DataBean> baseEntity, int ret) {

                            }

                            @Override
                            public void onFail(Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> call, Throwable t, int id) {

                            }

                            @Override
                            public void onAfter() {

                            }
                        });

                        // Stops at the first matching message, so at most one receive request is
                        // issued per call even if several messages share the id.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the lookup, the JSON reads or the request setup ends here; it is
            // only logged, with no retry.
            e.printStackTrace();
            Logger.info("EMNotifierEvent", e.toString());
        }
    }

    /**
     * Public entry to sendMessageInternal for a message that is already addressed, skipping
     * setupMessage and recipient resolution.
     */
    public static void sendMessage2(EMMessage message, MessageSendCallback callback, String toId) {
        sendMessageInternal(message, callback, toId);
    }

    public static boolean getNeedSynMsg() {
        return needSynMsg;
    }

    /**
     * Returns the value just stored, so it always echoes the need argument.
     */
    public static boolean setNeedSynMsg(boolean need) {
        needSynMsg = need;
        return needSynMsg;
    }

    /**
     * True only when limitedVersion or limitedStr is non-empty and limitedVersion also compares
     * newer than the app's inner version. A message with only limitedStr has an empty version,
     * which isVersionNewer rejects, so it is not limited.
     */
    public static boolean isLimitedMessage(EMMessage message) {
        if (!TextUtils.isEmpty(message.getStringAttribute("limitedVersion", "")) || !TextUtils.isEmpty(message.getStringAttribute("limitedStr", ""))) {
            if (isVersionNewer(message.getStringAttribute("limitedVersion", ""))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same rule for stored QfMessage records, reading the extension strings through getStringExt.
     */
    public static boolean isLimitedMessage(QfMessage message) {
        //先判断本地时候有数据
        if (!TextUtils.isEmpty(message.getStringExt("limitedVersion")) || !TextUtils.isEmpty(message.getStringExt("limitedStr"))) {
            if(isVersionNewer(message.getStringExt("limitedVersion"))){
                return true;
            }
        }
        return false;
    }

    /**
     * Stamps sender identity from UserManager, and then either peer details (one-to-one) or group
     * details, plus the push extension and the ignore-notification flag. For groups, the body must
     * already be added, because the push text is built from getMessageDigest.
     */
    private static EMMessage setupMessage(EMMessage message, EMMessage.ChatType chatType, String id, String username, String imgurl, int followed, int mefollowed, boolean ignoreNotification) {
        message.setChatType(chatType);//设置聊天类型
        message.setTo(id);//设置对象
        message.setAttribute("from", UserManager.getInstance().getUserName() + "");//设置自己的用户名
        message.setAttribute("fromid", UserManager.getInstance().getUid() + "");//设置自己的id
        message.setAttribute("fheadimg", UserManager.getInstance().getAvatar() + "");//设置自己的头像

        // One-to-one chats store the peer's avatar and name under theadimg and to; sendToTarget
        // and saveAndNotify later read those two keys without defaults, so they depend on this
        // branch having run.
        if (chatType == EMMessage.ChatType.Chat) {
            message.setAttribute("theadimg", imgurl + "");//设置对方的头像
            message.setAttribute("to", username + "");//设置对方的名字
            message.setAttribute("followed", followed);//设置对方是否被关注
            message.setAttribute("mefollowed", mefollowed);//设置我是否被对方关注
            try {
                JSONObject extOfAPNs = new JSONObject();
                extOfAPNs.put("extern", "1");
                extOfAPNs.put("em_huawei_push_badge_class", NotifyUtils.getBadgeClass(MyApplication.mContext));
                message.setAttribute("em_apns_ext", extOfAPNs);//将apns扩展属性放进扩展属性
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            message.setAttribute("groupimage", imgurl + "");//设置群的头像
            message.setAttribute("groupname", username + "");//设置群的名字
            try {
                // Push text for groups is "group name, newline, my name:digest"; for example group
                // "Team", sender "Bob" and text "hi" give "Team\nBob:hi". A command message has no
                // digest, which gives "Team\nBob:".
                String d = username + "\n" + UserManager.getInstance().getUserName() + ":" + getMessageDigest(message);
                JSONObject extOfAPNs = new JSONObject();
                extOfAPNs.put("em_push_content", d);
                extOfAPNs.put("extern", "1");
                extOfAPNs.put("em_huawei_push_badge_class", NotifyUtils.getBadgeClass(MyApplication.mContext));
                message.setAttribute("em_apns_ext", extOfAPNs);//将apns扩展属性放进扩展属性
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Stored on every message and read back by isIgnoreNotification.
        message.setAttribute("em_ignore_notification", ignoreNotification);//设置是否忽略声音和震动
        return message;
    }

    /**
     * Builds a text message, stamps it with setupMessage, and attaches the mention list. Every
     * extension-carrying text builder in this class starts from here.
     */
    private static EMMessage createTextMessage(String content, EMMessage.ChatType chatType, String id, String username, String imgurl, int followed, int mefollowed, boolean ignoreNotification) {
        // create a message instance
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        // create the content of message
        EMTextMessageBody textBody = new EMTextMessageBody(content);
        message.addBody(textBody);

        message = setupMessage(message, chatType, id, username, imgurl, followed, mefollowed, ignoreNotification);
        // MentionManager finds the mentioned uids in the content. The fastjson array is copied
        // into an org.json JSONArray, because that is the type setAttribute is given, and
        // em_at_list is set only when at least one uid was found.
        com.alibaba.fastjson.JSONArray atUids = MentionManager.INSTANCE.getMentionedUids(content);
        if (!atUids.isEmpty()) { //是否@别人了
            message.setAttribute("em_at_list", new JSONArray(atUids));
        }
        return message;
    }

    /**
     * Returns a name built from the image's pixel size, such as "{640,480}.GIF" for a 640×480
     * file. It is used as the display name of every file sent by sendFileMessage, whatever its
     * type.
     */
    private static String getGifFileName(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds only the header is read and no bitmap is allocated; if decoding
        // fails, BitmapFactory reports -1 for both dimensions, giving "{-1,-1}.GIF".
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        Logger.error("getGifFileName", "{" + width + "," + height + "}.GIF");
        return "{" + width + "," + height + "}.GIF";
    }

    /**
     * get the message digest
     */
    private static String getMessageDigest(EMMessage message) {
        // Short text for a message used in group push content: a localized label for media types,
        // the text itself (or the voice-call label plus text) for text messages, and a fixed
        // greeting phrase for sayHi messages. Unknown types such as CMD return an empty string.
        String digest = "";
        try {
            switch (message.getType()) {
                case LOCATION: // 位置消息
                    digest = getString3(AppContext.getContext(), R.string.location_recv);
                    break;
                case IMAGE: // 图片消息
                    digest = getString3(AppContext.getContext(), R.string.picture);
                    break;
                case VOICE: // 语音消息
                    digest = getString3(AppContext.getContext(), R.string.voice);
                    break;
                case VIDEO: // 视频消息
                    digest = getString3(AppContext.getContext(), R.string.video);
                    break;
                case TXT: // 文本消息
                    try {
                        // Direction decides the wording: a received greeting reads as addressed to
                        // "you", a sent one as addressed to "them".
                        if (message.ext().containsKey("sayHi")) {
                            if (message.direct() == EMMessage.Direct.RECEIVE) {
                                digest = "向你打了一个招呼";
                            } else {
                                digest = "向TA打了一个招呼";
                            }
                        } else {
                            if (!message.getBooleanAttribute("is_voice_call", false)) {
                                digest = ((EMTextMessageBody) message.getBody()).getMessage();
                            } else {
                                EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
                                digest = getString3(AppContext.getContext(), R.string.voice_call) + txtBody.getMessage();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case FILE: //普通文件消息
                    digest = getString3(AppContext.getContext(), R.string.file);
                    break;
                // The error is only logged, and the empty string returned here becomes part of the
                // group push text in setupMessage.
                default:
                    Logger.error(TAG, "error, unknow type");
                    return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return digest;
    }

    /**
     * Builds the list or notification preview for a message. Text messages that isLimitedMessage
     * flags show limitedStr, greetings show a fixed phrase, and other text can be replaced by a
     * push title; in group chats the sender's name is prefixed unless the sender is the current
     * user.
     */
    public static String getMessageSummary(EMMessage message, Context context) {
        String ticker = "";
        String userNickname = "";
        switch (message.getType()) {
            case LOCATION: // 位置消息
                // A received location returns at once, formatted with the sender id, so it skips
                // the group name prefix added at the end; a sent location uses the prefix string.
                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    return String.format(getString3(context, R.string.location_recv),
                            message.getFrom());
                } else {
                    ticker = getString3(context, R.string.location_prefix); /*发送的消息，from字段是自己*/
                }
                break;
            case IMAGE: // 图片消息
                ticker = getString3(context, R.string.picture);
                break;
            case VOICE: // 语音消息
                ticker = getString3(context, R.string.voice);
                break;
            case VIDEO: // 视频消息
                ticker = getString3(context, R.string.video);
                break;
            case TXT: // 文本消息
                // The version gate is checked before any other text handling, so a limited card or
                // red packet shows only its upgrade text.
                if (isLimitedMessage(message)) {
                    ticker = message.getStringAttribute("limitedStr", "");
                } else {
                    try {
                        if (message.ext().containsKey("sayHi")) {
                            if (message.direct() == EMMessage.Direct.RECEIVE) {
                                ticker = "向你打了一个招呼";
                            } else {
                                ticker = "向TA打了一个招呼";
                            }
                            // This break leaves the switch, so greetings skip both the body text
                            // and the push-title override below.
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!message.getBooleanAttribute("is_voice_call", false)) {
                        ticker = ((EMTextMessageBody) message.getBody()).getMessage();
                    } else {
                        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
                        ticker = getString3(context, R.string.voice_call) + txtBody.getMessage();
                    }
                    //离线消息会有推送信息扩展
                    if (message.ext().containsKey("em_apns_ext")) {
                        // The stored em_apns_ext value is cast to String and parsed with fastjson;
                        // a non-empty em_push_title replaces the ticker built from the body.
                        com.alibaba.fastjson.JSONObject extEntity = JSON.parseObject((String) message.ext().get("em_apns_ext"));
                        if (extEntity.containsKey("em_push_title") && extEntity.get("em_push_title") != null) {
                            String pushTitle = extEntity.get("em_push_title").toString();
                            if (!StringUtils2.isEmpty(pushTitle)) {
                                ticker = pushTitle;
                            }
                        }
                    }
                }
                break;
            case FILE: //普通文件消息
                ticker = getString3(context, R.string.file);
                break;
            default:
                Logger.error(TAG, "error, unknow type");
                return "";
        }
        // Group example: sender name "Ann" with a fromid other than the current user's id gives
        // "Ann：" followed by the ticker (full-width colon). Both fromid and from must be
        // non-empty, otherwise no prefix is added.
        if (message.getChatType() != EMMessage.ChatType.Chat) {
            if (!TextUtils.isEmpty(message.getStringAttribute("fromid", "")) && !TextUtils.isEmpty(message.getStringAttribute("from", ""))) {
                String id = message.getStringAttribute("fromid", "");
                String name = message.getStringAttribute("from", "");
                // The comparison uses UserManager.getUserId, while setupMessage writes fromid from
                // getUid, so both must give the same id for the user's own messages to stay
                // unprefixed.
                if (!id.equals(UserManager.getInstance().getUserId() + "")) {
                    userNickname = name + "：";
                }
            }
            ticker = userNickname + ticker;
        }
        return ticker;
    }

    /**
     * Plain resource lookup; an unknown resId throws Resources.NotFoundException.
     */
    public static String getString3(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * Check whether the external storage is mounted
     */
    public static boolean isExternalStorageMounted() {
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
        return sdCardExist;
    }

    /**
     * Check network
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context gives false. Otherwise the result depends only on whether an active
        // network exists and reports itself available, not on real connectivity.
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netWorkInfo = connectivityManager.getActiveNetworkInfo();

            if (netWorkInfo != null && netWorkInfo.isAvailable()) {

                return true;
            }
        }

        return false;
    }

    /**
     * Reads the flag setupMessage stores, defaulting to false when it is absent.
     */
    public static boolean isIgnoreNotification(EMMessage emMessage) {
        return emMessage.getBooleanAttribute("em_ignore_notification", false);
    }

    /**
     * Compares a dotted version with the app's inner_version resource, part by part as integers.
     * The shorter array is padded with "0" so that both have the same length.
     */
    private static boolean isVersionNewer(String version) {
        // A version with no dot, including an empty one, is never newer.
        if(!version.contains(".")){
            return false;
        }
        String[] versoinStr1 = version.split("\\.");
        String innetStr = ResourceUtils.getString(R.string.inner_version);
        if (TextUtils.isEmpty(innetStr)) {
            return false;
        }

        String[] versoinStr2 = innetStr.split("\\.");
        // Example: version "3.2.1" against inner "3.2" pads the inner to ["3","2","0"]; 3 equals
        // 3, 2 equals 2, then 1 is greater than 0, so the result is true. Equal versions fall
        // through and return false.
        if (versoinStr1.length > versoinStr2.length) {//填充比较短的数组
            String[] win = Arrays.copyOf(versoinStr2, versoinStr1.length);
            Arrays.fill(win, versoinStr2.length, win.length, "0");
            versoinStr2 = win;
        } else if (versoinStr1.length < versoinStr2.length) {
            String[] win = Arrays.copyOf(versoinStr1, versoinStr2.length);
            Arrays.fill(win, versoinStr1.length, win.length, "0");
            versoinStr1 = win;
        }
        // Any part that is not a number makes the comparison false instead of throwing.
        try {
            for (int i = 0; i < versoinStr1.length; i++) {
                String one = versoinStr1[i];
                String two = versoinStr2[i];
                if (Integer.parseInt(one) > Integer.parseInt(two)) {
                    return true;
                } else if (Integer.parseInt(one) < Integer.parseInt(two)) {
                    return false;
                }
            }

        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Builds a text message with a classify_temp extension and saves it locally through
     * saveAndNotify without sending it. needSynMsg is not set here, so this save only syncs if an
     * earlier card or red-packet call left the flag set.
     */
    public static String sendClassifyMessage(String conent, EMMessage.ChatType chatType, String id, String reId, String username, String imgurl, int followed, int mefollowed, boolean ignoreNotification,
                                             String content_content, String content_iamge, String content_url) {
        EMMessage message = createTextMessage(conent, chatType, id, username, imgurl, followed, mefollowed, ignoreNotification);
        JSONObject work = new JSONObject();
        try {
            work.put("classify_info_image", content_iamge);
            work.put("classify_info_content", content_content);
            work.put("classify_info_direct", content_url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("classify_temp", work);//将扩展属性放进来
        saveAndNotify(message, reId);
        // The id is returned at once, while a one-to-one save may still be waiting on getChatInit
        // and may never happen if that request fails.
        return message.getMsgId();
    }

    /**
     * Same recipient resolution as sendToTarget, but the message is saved to the local chat store
     * instead of being sent. After saving it posts "reflesh" and consumes needSynMsg once, passing
     * the original user id to synMsg.
     */
    private static void saveAndNotify(EMMessage message, String targetId) {
        if(message.getChatType()==EMMessage.ChatType.Chat){
            if(TextUtils.isEmpty(targetId)){
                try {
                    final String toId = message.getTo();
                    final String fromName = UserManager.getInstance().getUserName();
                    final String fromImg = UserManager.getInstance().getAvatar();
                    final String toName = message.getStringAttribute("to");
                    final String toImg = message.getStringAttribute("theadimg");
                    ApiClient.getInstance().create(ChatApi.class).getChatInit(toId, "", "", fromName, fromImg, toName, toImg).enqueue(new ApiCallback<BaseEntity<ChatInitEntity.DataEntity>>() {
                        @Override
                        public void onSuc(final BaseEntity<ChatInitEntity.DataEntity> response) {
                            // The recipient is switched to the account returned by the server
                            // before saving. MyApplication.addId is given the user id and that
                            // account.
                            message.setTo(response.getData().getAccount());
                            MyApplication.addId(toId, response.getData().getAccount());
                            EMClient.getInstance().chatManager().saveMessage(message);
                            MyApplication.getBus().post("reflesh");
                            // The flag is read and cleared inside the async callback, so its value
                            // is the one current when the response arrives, not when saveAndNotify
                            // was called.
                            if (ChatMessageSender.getNeedSynMsg()) {
                                ChatMessageSender.setNeedSynMsg(false);
                                ChatActivity.synMsg(message, response.getData().getUid(), 0, null);
                            }

                        }

                        @Override
                        public void onOtherRet(BaseEntity<ChatInitEntity.DataEntity> response, int ret) {

                        }

                        @Override
                        public void onFail(Call<BaseEntity<ChatInitEntity.DataEntity>> call, Throwable t, int id) {

                        }

                        @Override
                        public void onAfter() {

                        }
                    });
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }else {
                // The user id is kept before the recipient is replaced with targetId, because
                // synMsg is given the user id, not the account.
                String to=message.getTo();
                message.setTo(targetId);
                EMClient.getInstance().chatManager().saveMessage(message);
                MyApplication.getBus().post("reflesh");
                if (needSynMsg) {
                    needSynMsg = false;
                    ChatActivity.synMsg(message, to, 0, null);
                }
            }
        }else {
            // Group messages need no account lookup and are saved at once.
            EMClient.getInstance().chatManager().saveMessage(message);
            MyApplication.getBus().post("reflesh");
            if (needSynMsg) {
                needSynMsg = false;
                ChatActivity.synMsg(message, message.getTo(), 0, null);
            }
        }
    }

    /**
     * Saves a card message locally with the given version gate and marks it SUCCESS so that it
     * shows as delivered, although it is never sent. Setting needSynMsg first makes the following
     * save pass it to ChatActivity.synMsg.
     */
    public static void sendCardMessage(String conent, EMMessage.ChatType chatType, String id, String username, String imgurl, int followed, int mefollowed, boolean ignoreNotification,
                                       String url, String title, String desc, String right, String limitedVersion, String limitedStr, String bottom, String icon, int type) {
        EMMessage message = createTextMessage(conent, chatType, id, username, imgurl, followed, mefollowed, ignoreNotification);
        JSONObject work = new JSONObject();
        try {
            work.put("title", title);
            work.put("icon", url);
            work.put("desc", desc);
            work.put("right", right);
            work.put("bottom", bottom);
            work.put("url", icon);
            work.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("card", work);//将扩展属性放进来
        message.setAttribute("limitedVersion", limitedVersion);
        message.setAttribute("limitedStr", limitedStr);
        // The SUCCESS status is set before the save so that the stored copy never shows as pending
        // or failed.
        message.setStatus(EMMessage.Status.SUCCESS);
        // The flag must be set before saveAndNotify, because the direct and group save paths check
        // it synchronously.
        needSynMsg = true;
        saveAndNotify(message, "");
    }

    /**
     * Saves a red-packet message locally with its id and text and a fixed upgrade string, marked
     * SUCCESS and flagged for synMsg in the same way as the card message.
     */
    public static void sendRedPacketMessage(String conent, EMMessage.ChatType chatType, String id, String username, String imgurl, int followed, int mefollowed, boolean ignoreNotification,
                                            String redPacketId, String redPacketMsg, String limitedVersion) {
        // An empty conent falls back to a "[红包]" label followed by the packet text, so the preview
        // still reads sensibly on clients that show only the body.
        EMMessage message = createTextMessage(TextUtils.isEmpty(conent) ? "[红包]" + redPacketMsg : conent, chatType, id, username, imgurl, followed, mefollowed, ignoreNotification);
        JSONObject work = new JSONObject();
        try {
            work.put("red_packet_id", redPacketId);
            work.put("red_packet_msg", redPacketMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("red_packet", work);//将扩展属性放进来
        message.setAttribute("limitedVersion", limitedVersion);
        message.setAttribute("limitedStr", "发了一个红包，请升级至最新版领取");
        message.setStatus(EMMessage.Status.SUCCESS);
        needSynMsg = true;
        saveAndNotify(message, "");
    }

    //系统消息
    public static void sendSysMessage(final String conent, EMMessage.ChatType chatType, String id, String username, String imgurl, int followed, int mefollowed, boolean ignoreNotification,
                                      JSONObject sysMsg, JSONArray redirect) {
        // Saves a system message locally with its sys_msg payload and an optional redirect array.
        // It does not set needSynMsg, so syncing depends on whatever the flag already holds.
        EMMessage message = createTextMessage(conent, chatType, id, username, imgurl, followed, mefollowed, ignoreNotification);
        message.setAttribute("sys_msg", sysMsg);//将扩展属性放进来
        if(redirect!=null){
            message.setAttribute("redirct", redirect);//将扩展属性放进来
        }
        message.setAttribute("limitedVersion", "320");
        message.setAttribute("limitedStr", "发了一个红包，请升级至最新版领取");
        saveAndNotify(message, "");
    }

    /**
     * Sends a command message with the action "shouldRefresh". The callback given here adds
     * is_service when isService is 1; this works because sendMessageInternal calls onMessageSend
     * before it sends.
     */
    public static void sendCmdMessage(EMMessage.ChatType chatType, String id,String reId, String username, String imgurl, int followed, int mefollowed, boolean ignoreNotification,final int isService) {
        final EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
        EMCmdMessageBody cmdMessageBody = new EMCmdMessageBody("shouldRefresh");
        message.setTo(id);
        message.addBody(cmdMessageBody);
        // Because this callback is never null, the default status callback in sendMessageInternal
        // is not installed, so no "reflesh" event or synMsg follows this send; errors are ignored.
        sendToTarget(setupMessage(message, chatType, id, username, imgurl, followed, mefollowed, ignoreNotification), reId, new MessageSendCallback() {
            @Override
            public void onMessageSend(EMMessage message) {
                if(isService==1){
                    message.setAttribute("is_service", true);
                }
            }

            @Override
            public void onSuccess() {
                Logger.error("sendCMDMessage","sendCMDMessage成功");
            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * Sends a text message with a classify_info extension; is_service is set before sending when
     * isService is 1. It uses the default callback.
     */
    public static void sendClassifyInfoMessage(String conent, EMMessage.ChatType chatType, String id, String reId, String username, String imgurl, int followed, int mefollowed, boolean ignoreNotification,
                                               String classify_info_content, String classify_info_image, String classify_info_direct, int isService) {
        EMMessage message = createTextMessage(conent, chatType, id, username, imgurl, followed, mefollowed, ignoreNotification);
        if(isService==1){
            message.setAttribute("is_service", true);
        }
        JSONObject work = new JSONObject();
        try {
            work.put("classify_info_image", classify_info_image);
            work.put("classify_info_content", classify_info_content);
            work.put("classify_info_direct", classify_info_direct);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("classify_info", work);//将扩展属性放进来
        sendToTarget(message, reId, null);
    }

    /**
     * Chat messages are routed to an account before sending. An empty reId triggers a getChatInit
     * request, and the message is sent only from its success callback. On onOtherRet or onFail
     * nothing is sent and the caller's callback, if any, receives onError. For group chats the
     * message goes out directly with a null toId.
     */
    private static void sendToTarget(final EMMessage message, String reId, MessageSendCallback callback) {
        if (message.getChatType() == EMMessage.ChatType.Chat) {
            if(TextUtils.isEmpty(reId)){
                try {
                    final String toId = message.getTo();
                    final String fromName = UserManager.getInstance().getUserName();
                    final String fromImg = UserManager.getInstance().getAvatar();
                    // getStringAttribute without a default throws HyphenateException when the key
                    // is absent. setupMessage always sets to and theadimg for one-to-one chats,
                    // and the catch below only logs, sending nothing.
                    final String toName = message.getStringAttribute("to");
                    final String toImg = message.getStringAttribute("theadimg");
                    ApiClient.getInstance().create(ChatApi.class).getChatInit(toId, "", "", fromName, fromImg, toName, toImg).enqueue(new ApiCallback<BaseEntity<ChatInitEntity.DataEntity>>() {
                        @Override
                        public void onSuc(BaseEntity<ChatInitEntity.DataEntity> response) {
                            // The recipient is changed to the returned account before sending, and
                            // the server uid goes to sendMessageInternal as toId.
                            message.setTo(response.getData().getAccount());
                            MyApplication.addId(toId, response.getData().getAccount());
                            sendMessage2(message, callback, response.getData().getUid());
                        }

                        @Override
                        public void onOtherRet(BaseEntity<ChatInitEntity.DataEntity> response, int ret) {
                            if (callback != null) {
                                callback.onError(-1, "getChatInit ret " + ret);
                            }
                        }

                        @Override
                        public void onFail(Call<BaseEntity<ChatInitEntity.DataEntity>> call, Throwable t, int id) {
                            if (callback != null) {
                                callback.onError(-1, t == null ? "" : String.valueOf(t.getMessage()));
                            }
                        }

                        @Override
                        public void onAfter() {

                        }
                    });
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }else {
                // With a known reId, the original id is kept for synMsg and the message is
                // addressed to reId directly, with no network lookup.
                String to=message.getTo();
                message.setTo(reId);
                sendMessageInternal(message, callback, to);
            }
        } else {
            sendMessageInternal(message, callback, null);
        }
    }

    /**
     * Sends a text message with an encounter extension. age, distance and height are filled in
     * only when encounter_type is 1; otherwise the extension is an empty object.
     */
    public static void sendEncounterMessage(String conent, EMMessage.ChatType chatType, String id, String reId, String username, String imgurl, int followed, int mefollowed, boolean ignoreNotification,
                                            int encounter_type, String age, String distance, String height, MessageSendCallback callback) {
        EMMessage message = createTextMessage(conent, chatType, id, username, imgurl, followed, mefollowed, ignoreNotification);
        JSONObject work = new JSONObject();
        if (encounter_type == 1) {
            try {
                work.put("age", age);
                work.put("distance", distance);
                work.put("height", height);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        message.setAttribute("encounter", work);//将扩展属性放进来
        sendToTarget(message, reId, callback);
    }

    /**
     * 发送文件的
     */
    public static void sendFileMessage(EMMessage.ChatType chatType, String id, String reId, String username, String imgurl, int followed, int mefollowed, boolean ignoreNotification,
                                       String path, MessageSendCallback callback) {

        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.FILE);
        EMFileMessageBody  fileBody= new EMNormalFileMessageBody(new File(path));
        // The file name shown to the receiver is the image size name from getGifFileName, not the
        // name on disk.
        fileBody.setFileName(getGifFileName(path));
        message.addBody(fileBody);
        sendToTarget(setupMessage(message, chatType, id, username, imgurl, followed, mefollowed, ignoreNotification), reId, callback);
    }

    /**
     * 发送定位消息
     * @param chatType 聊天类型，单聊消息使用 EMMessage.ChatType.Chat
     * @param id 联系人或群组的id
     * @param locationAddress 地址
     * @param latitude 纬度
     * @param longitude 经度
     */
    public static void sendLocationMessage(EMMessage.ChatType chatType, String id, String reId, String username, String imgurl, int followed, int mefollowed, boolean ignoreNotification,
                                           final double latitude,final double longitude, String locationAddress,MessageSendCallback callback) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.LOCATION);
        EMLocationMessageBody locBody = new EMLocationMessageBody(locationAddress,latitude,longitude);
        message.addBody(locBody);
        // Latitude and longitude are passed unchanged; this method does not check their range.
        sendToTarget(setupMessage(message, chatType, id, username, imgurl, followed, mefollowed, ignoreNotification), reId, callback);
    }

}
