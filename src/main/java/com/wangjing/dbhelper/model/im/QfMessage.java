/*
 * Chat message record that keeps its body as JSON text in content and its extras as JSON text in
 * ext, turning them into objects only on demand. getContentObject picks a content class by type
 * and parses with fastjson. The ext accessors all go through extObject, which parses ext afresh on
 * each call, and putExt writes the whole object back as text. Nothing parsed is cached.
 */
package com.wangjing.dbhelper.model.im;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public class QfMessage implements Serializable {
    private String conversation;

    public String getConversation() {
        return conversation;
    }

    public void setConversation(String conversation) {
        this.conversation = conversation;
    }


    private String id;
    private int direct;
    private int status;
    private int type;
    private int send_status;
    private int imagePosition;
    private int chat_type;
    /**
     * Transient, so it is not serialized: a message read back from a serialized form has a null
     * listener until setMessageSendStatusListener is called again.
     */
    private transient MessageSendStatusListener messageSendStatusListener;
    private String imConversationId;
    private int isRecommend;
    private String content;
    private long send_time;
    private String from;
    private String ext;
    private String to;

    public QfMessage() {
    }

    /** A message built by MessageFactory: direct 1 is sent by this user, 0 received. */
    public QfMessage(String id, int chat_type, String from, String to, int type, int send_status, int status,
                     long send_time, String content, String ext, int direct) {
        this(id, chat_type, from, to, type, send_status, status, send_time, content, ext, direct, null);
    }

    /**
     * Sets every field except imagePosition, imConversationId, isRecommend and the listener, which
     * keep 0 or null.
     */
    public QfMessage(String id, int chat_type, String from, String to, int type, int send_status, int status,
                     long send_time, String content, String ext, int direct, String conversation) {
        this.id = id;
        this.chat_type = chat_type;
        this.from = from;
        this.to = to;
        this.type = type;
        this.status = status;
        this.send_status = send_status;
        this.send_time = send_time;
        this.content = content;
        this.ext = ext;
        this.direct = direct;
        this.conversation = conversation;
    }

    /** The content parsed by type: 1 text, 2 image, 3 voice, 4 video, 5 location; null for other types. */
    public Object getContentObject() {
        // The type chooses the class: type 3, for example, selects QfVoiceMessageContent, while
        // type 6 or 0 leaves contentClass null.
        Class<?> contentClass = type == 1 ? com.wangjing.dbhelper.model.im.content.QfTextMessageContent.class
                : type == 2 ? com.wangjing.dbhelper.model.im.content.QfImageMessageContent.class
                : type == 3 ? com.wangjing.dbhelper.model.im.content.QfVoiceMessageContent.class
                : type == 4 ? com.wangjing.dbhelper.model.im.content.QfVideoMessageContent.class
                : type == 5 ? com.wangjing.dbhelper.model.im.content.QfLocationMessageContent.class : null;
        // A fresh object is parsed on every call, so changing it does not change content; an edit
        // is kept only if it is serialized back into content.
        return contentClass == null || content == null ? null : com.alibaba.fastjson.JSON.parseObject(content, contentClass);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getDirect() {
        return direct;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSend_status() {
        return send_status;
    }

    public void setSend_status(int send_status) {
        this.send_status = send_status;
    }

    public int getImagePosition() {
        return imagePosition;
    }

    public void setImagePosition(int imagePosition) {
        this.imagePosition = imagePosition;
    }

    public int getChat_type() {
        return chat_type;
    }

    public void setChat_type(int chat_type) {
        this.chat_type = chat_type;
    }

    public void setMessageSendStatusListener(MessageSendStatusListener messageSendStatusListener) {
        this.messageSendStatusListener = messageSendStatusListener;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getSend_time() {
        return send_time;
    }

    public void setSend_time(long send_time) {
        this.send_time = send_time;
    }

    /** Service messages carry their time as text. */
    public void setSend_time(String send_time) {
        // Null or "" become 0 and "12345" becomes 12345; any other non-numeric text makes
        // Long.parseLong throw NumberFormatException to the caller.
        this.send_time = send_time == null || send_time.isEmpty() ? 0 : Long.parseLong(send_time);
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public boolean containsKey(String key) {
        // Parses ext on each call; an empty or malformed ext reads as an empty object, so the
        // answer is then false.
        return extObject().has(key);
    }

    public com.alibaba.fastjson.JSONObject getFastJsonObjectExt(String key) {
        // The value's text form is handed to fastjson, so a nested object and a string holding
        // JSON both come back as a fastjson object; unlike getJsonObjectExt, no parse error is
        // caught here.
        Object value = extObject().opt(key);
        return value == null ? null : com.alibaba.fastjson.JSON.parseObject(value.toString());
    }

    public int getIntExt(String key) {
        // optInt gives 0 for a missing key or for a value that is not a number, so 0 cannot tell
        // an absent key from a stored zero.
        return extObject().optInt(key);
    }

    public org.json.JSONArray getJsonArrayExt(String key) {
        Object value = extObject().opt(key);
        try {
            // An array is returned as is, and other values are parsed from their text: the string
            // "[1,2]", for example, becomes a two-item array, while unparsable text gives null.
            return value == null ? null : value instanceof org.json.JSONArray ? (org.json.JSONArray) value : new org.json.JSONArray(value.toString());
        } catch (JSONException e) {
            return null;
        }
    }

    public JSONObject getJsonObjectExt(String key) {
        Object value = extObject().opt(key);
        try {
            return value == null ? null : value instanceof JSONObject ? (JSONObject) value : new JSONObject(value.toString());
        } catch (JSONException e) {
            return null;
        }
    }

    public long getLongExt(String key) {
        return extObject().optLong(key);
    }

    public boolean getBoolExt(String key) {
        // optBoolean gives false for a missing key; org.json also accepts the string "true".
        return extObject().optBoolean(key);
    }

    public String getStringExt(String key) {
        Object value = extObject().opt(key);
        // Any value comes back as its text, so a stored 5 returns "5", and a missing key gives
        // null.
        return value == null ? null : value.toString();
    }

    /** Stores value under key in the ext JSON text; a JSONObject, text, number or flag alike. */
    public void putExt(String key, Object value) {
        JSONObject json = extObject();
        try {
            // Under org.json, a null value removes the key instead of storing it.
            json.put(key, value);
        } catch (JSONException e) {
            return;
        }
        // The whole object is written back, so a malformed ext is replaced by just this key: ext
        // "abc" followed by putExt("a", 1) becomes {"a":1}.
        ext = json.toString();
    }

    private JSONObject extObject() {
        try {
            // Every failure path yields a new empty object, so callers never get null and never
            // see a parse error.
            return ext == null || ext.isEmpty() ? new JSONObject() : new JSONObject(ext);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public MessageSendStatusListener getMessageSendStatusListener() {
        return messageSendStatusListener;
    }

    public String getImConversationId() {
        return imConversationId;
    }

    public void setImConversationId(String imConversationId) {
        this.imConversationId = imConversationId;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public interface MessageSendStatusListener {
        void onSuccess();

        void onProgress(int progress);

        void onError(int code, String errorMsg);
    }
}
