package com.wangjing.dbhelper.model.im;

import java.io.Serializable;
import org.json.JSONObject;

public class QfMessage implements Serializable {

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

    public boolean containsKey(String arg0) {
        return false;
    }

    public Object getFastJsonObjectExt(String arg0) {
        return null;
    }

    public int getIntExt(String arg0) {
        return 0;
    }

    public JSONArray getJsonArrayExt(String arg0) {
        return null;
    }

    public String getJsonObjectExt(String arg0) {
        return null;
    }

    public void getLongExt(String arg0) {
    }

    public String getStringExt(String arg0) {
        return null;
    }

    public void putExt(String arg0, JSONObject arg1) {
    }

    public static class JSONArray implements Serializable {
    }

    public static class MessageSendStatusListener implements Serializable {
    }
}
