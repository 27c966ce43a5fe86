/*
 * Models a chat message to insert: a message string plus an ExtBean of sender and receiver
 * details, display data and service message values. ExtBean keeps showType as an int beside
 * showData, a JSONObject held by reference, so changing that object after setShowData also changes
 * what getShowData returns. Both classes are plain holders with no checks, and every field reads
 * null, 0 or 0L until its setter runs.
 */
package com.qianfanyun.base.entity.chat;

import java.io.Serializable;
import org.json.JSONObject;

public class ChatInsertBean implements Serializable {

    /**
     * Null until setExt runs, so reading any ext detail needs a null check on getExt() first.
     */
    private ChatInsertBean.ExtBean ext;
    private String message;

    public ChatInsertBean.ExtBean getExt() {
        return ext;
    }

    public void setExt(ChatInsertBean.ExtBean ext) {
        this.ext = ext;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class ExtBean implements Serializable {

        private String from_nickname;
        private String from_avatar;
        private String to_avatar;
        /**
         * em_apns_ext is kept as a raw string; nothing here parses it.
         */
        private String em_apns_ext;
        /**
         * limitedVersion and limitedStr are kept as separate strings, and nothing here compares a
         * version against anything.
         */
        private String limitedVersion;
        private String limitedStr;
        private int showType;
        private JSONObject showData;
        /**
         * Both are longs, so they can hold values past the int range; neither is generated here.
         */
        private long service_message_time;
        private long service_message_id;

        public String getFrom_nickname() {
            return from_nickname;
        }

        public void setFrom_nickname(String from_nickname) {
            this.from_nickname = from_nickname;
        }

        public String getFrom_avatar() {
            return from_avatar;
        }

        public void setFrom_avatar(String from_avatar) {
            this.from_avatar = from_avatar;
        }

        public String getTo_avatar() {
            return to_avatar;
        }

        public void setTo_avatar(String to_avatar) {
            this.to_avatar = to_avatar;
        }

        public String getEm_apns_ext() {
            return em_apns_ext;
        }

        public void setEm_apns_ext(String em_apns_ext) {
            this.em_apns_ext = em_apns_ext;
        }

        public String getLimitedVersion() {
            return limitedVersion;
        }

        public void setLimitedVersion(String limitedVersion) {
            this.limitedVersion = limitedVersion;
        }

        public String getLimitedStr() {
            return limitedStr;
        }

        public void setLimitedStr(String limitedStr) {
            this.limitedStr = limitedStr;
        }

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public JSONObject getShowData() {
            return showData;
        }

        public void setShowData(JSONObject showData) {
            this.showData = showData;
        }

        public long getService_message_time() {
            return service_message_time;
        }

        public void setService_message_time(long service_message_time) {
            this.service_message_time = service_message_time;
        }

        public long getService_message_id() {
            return service_message_id;
        }

        public void setService_message_id(long service_message_id) {
            this.service_message_id = service_message_id;
        }
    }
}
