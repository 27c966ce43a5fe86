package com.wangjing.dbhelper.model.im;

import java.io.Serializable;
import org.json.JSONArray;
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

    public String getMessageSendStatusListener() {
        return messageSendStatusListener;
    }


    private String contentObject;
    private String id;
    private int direct;
    private int status;
    private int type;
    private int send_status;
    private int imagePosition;
    private int chat_type;
    private String messageSendStatusListener;
    private String content;
    private String send_time;
    private String from;
    private String ext;
    private String to;

    public String getContentObject() {
        return contentObject;
    }

    public void setContentObject(String contentObject) {
        this.contentObject = contentObject;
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

    public void setMessageSendStatusListener(String messageSendStatusListener) {
        this.messageSendStatusListener = messageSendStatusListener;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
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

    /** The ext field holds a JSON object; these read and write its keys. */
    private JSONObject extObject() throws JSONException {
        return new JSONObject(ext == null || ext.isEmpty() ? "{}" : ext);
    }

    public boolean containsKey(String key) {
        try {
            return extObject().has(key);
        } catch (JSONException e) {
            return false;
        }
    }

    public Object getFastJsonObjectExt(String key) {
        return com.alibaba.fastjson.JSON.parseObject(ext).getJSONObject(key);
    }

    public int getIntExt(String key) {
        try {
            return extObject().optInt(key);
        } catch (JSONException e) {
            return 0;
        }
    }

    public JSONArray getJsonArrayExt(String key) throws JSONException {
        return extObject().getJSONArray(key);
    }

    public JSONObject getJsonObjectExt(String key) throws JSONException {
        return extObject().getJSONObject(key);
    }

    public long getLongExt(String key) {
        try {
            return extObject().optLong(key);
        } catch (JSONException e) {
            return 0;
        }
    }

    public String getStringExt(String key) {
        try {
            return extObject().optString(key, "");
        } catch (JSONException e) {
            return "";
        }
    }

    public void putExt(String key, Object value) {
        try {
            JSONObject object = extObject();
            object.put(key, value);
            ext = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static class MessageSendStatusListener implements Serializable {
    }
}
