// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat is served, but it loads Android-only
// native libraries and needs its vendor's cloud): a message: type, chat type, direction, status, sender and receiver, body and
// extension attributes. A sent message comes from the signed-in account.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Hashtable;
import java.util.Map;
import java.util.UUID;

public class EMMessage {

    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    private static final int ATTRIBUTE_NOT_FOUND = 204;
    private final Type type;
    private Direct direct;
    private ChatType chatType = ChatType.Chat;
    private Status status = Status.CREATE;
    private String msgId = UUID.randomUUID().toString();
    private String from;
    private String to;
    private long msgTime = System.currentTimeMillis();
    private final long localTime = msgTime;
    private EMMessageBody body;
    private boolean unread;
    private boolean acked;
    private boolean delivered;
    private boolean listened;
    private final Map<String, Object> ext = new Hashtable<>();
    EMCallBack statusCallback;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.from = EMClient.getInstance().getCurrentUser();
        return message;
    }

    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.RECEIVE);
        message.to = EMClient.getInstance().getCurrentUser();
        message.unread = true;
        return message;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = createSendMessage(Type.TXT);
        message.addBody(new EMTextMessageBody(content));
        message.setTo(to);
        return message;
    }

    /** The copy of a sent message that the account it is for gets: received and unread, with its id, time, body and extension. */
    EMMessage received() {
        EMMessage copy = new EMMessage(type, Direct.RECEIVE);
        copy.chatType = chatType;
        copy.msgId = msgId;
        copy.from = from;
        copy.to = to;
        copy.msgTime = msgTime;
        // The copy holds the same body object as the sent message, and its extension map holds the
        // same values, so a later change to the body, such as a new local path or download status,
        // shows in both the sent and the received message.
        copy.body = body;
        copy.status = Status.SUCCESS;
        copy.unread = true;
        copy.ext.putAll(ext);
        return copy;
    }

    /** The conversation the message belongs to: the peer in a one-to-one chat, else the group. */
    public String conversationId() {
        return chatType == ChatType.Chat && direct == Direct.RECEIVE ? from : to;
    }

    public Type getType() { return type; }
    public EMMessageBody getBody() { return body; }
    public void addBody(EMMessageBody body) { this.body = body; }
    public void setBody(EMMessageBody body) { this.body = body; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getTo() { return to; }
    public void setTo(String to) { this.to = to; }
    public String getUserName() { return direct == Direct.SEND ? to : from; }
    public String getMsgId() { return msgId; }
    public void setMsgId(String msgId) { this.msgId = msgId; }
    public long getMsgTime() { return msgTime; }
    public long localTime() { return localTime; }
    public void setMsgTime(long msgTime) { this.msgTime = msgTime; }
    public ChatType getChatType() { return chatType; }
    public void setChatType(ChatType chatType) { this.chatType = chatType; }
    public Direct direct() { return direct; }
    public void setDirection(Direct direct) { this.direct = direct; }
    public Status status() { return status; }
    public void setStatus(Status status) { this.status = status; }
    public boolean isUnread() { return unread; }
    public void setUnread(boolean unread) { this.unread = unread; }
    public boolean isAcked() { return acked; }
    public void setAcked(boolean acked) { this.acked = acked; }
    public boolean isDelivered() { return delivered; }
    public void setDelivered(boolean delivered) { this.delivered = delivered; }
    public boolean isListened() { return listened; }
    public void setListened(boolean listened) { this.listened = listened; }
    public void setMessageStatusCallback(EMCallBack callback) { statusCallback = callback; }
    public Map<String, Object> ext() { return ext; }

    public void setAttribute(String key, String value) { putAttribute(key, value); }
    public void setAttribute(String key, int value) { putAttribute(key, value); }
    public void setAttribute(String key, long value) { putAttribute(key, value); }
    public void setAttribute(String key, boolean value) { putAttribute(key, value); }
    // JSON attributes are kept as their JSON text, which ext() gives and getJSON*Attribute parses, as the SDK does.
    public void setAttribute(String key, JSONObject value) { putAttribute(key, value == null ? null : value.toString()); }
    public void setAttribute(String key, JSONArray value) { putAttribute(key, value == null ? null : value.toString()); }

    private void putAttribute(String key, Object value) {
        if (value == null) {
            ext.remove(key);
        } else {
            ext.put(key, value);
        }
    }

    private Object attribute(String key) throws HyphenateException {
        Object value = ext.get(key);
        if (value == null) {
            throw new HyphenateException(ATTRIBUTE_NOT_FOUND, "attribute " + key + " not found");
        }
        return value;
    }

    public String getStringAttribute(String key) throws HyphenateException {
        return attribute(key).toString();
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = ext.get(key);
        return value == null ? defaultValue : value.toString();
    }

    public int getIntAttribute(String key) throws HyphenateException {
        Object value = attribute(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(value.toString());
        } catch (NumberFormatException e) {
            throw new HyphenateException(ATTRIBUTE_NOT_FOUND, "attribute " + key + " is no int");
        }
    }

    public int getIntAttribute(String key, int defaultValue) {
        try {
            return getIntAttribute(key);
        } catch (HyphenateException e) {
            return defaultValue;
        }
    }

    public long getLongAttribute(String key, long defaultValue) {
        Object value = ext.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? defaultValue : Long.parseLong(value.toString());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean getBooleanAttribute(String key) throws HyphenateException {
        Object value = attribute(key);
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object value = ext.get(key);
        if (value == null) {
            return defaultValue;
        }
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
    }

    public JSONObject getJSONObjectAttribute(String key) throws HyphenateException {
        Object value = attribute(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        try {
            return new JSONObject(value.toString());
        } catch (JSONException e) {
            throw new HyphenateException(ATTRIBUTE_NOT_FOUND, "attribute " + key + " is no JSON object");
        }
    }

    public JSONArray getJSONArrayAttribute(String key) throws HyphenateException {
        Object value = attribute(key);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        try {
            return new JSONArray(value.toString());
        } catch (JSONException e) {
            throw new HyphenateException(ATTRIBUTE_NOT_FOUND, "attribute " + key + " is no JSON array");
        }
    }
}
