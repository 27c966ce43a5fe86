package com.qianfanyun.base.entity.chat;

import java.io.Serializable;
import org.json.JSONObject;

public class ChatInsertBean implements Serializable {

    private ChatInsertBean.ExtBean ext;
    private String message;

    public ChatInsertBean.ExtBean getExt() {
        return ext;
    }

    public String getMessage() {
        return message;
    }

    public static class ExtBean implements Serializable {

        private String from_nickname;
        private String from_avatar;
        private String to_avatar;
        private String em_apns_ext;
        private String limitedVersion;
        private String limitedStr;
        private JSONObject showType;
        private JSONObject showData;
        private String service_message_time;
        private JSONObject service_message_id;

        public String getFrom_nickname() {
            return from_nickname;
        }

        public String getFrom_avatar() {
            return from_avatar;
        }

        public String getTo_avatar() {
            return to_avatar;
        }

        public String getEm_apns_ext() {
            return em_apns_ext;
        }

        public String getLimitedVersion() {
            return limitedVersion;
        }

        public String getLimitedStr() {
            return limitedStr;
        }

        public JSONObject getShowType() {
            return showType;
        }

        public JSONObject getShowData() {
            return showData;
        }

        public String getService_message_time() {
            return service_message_time;
        }

        public JSONObject getService_message_id() {
            return service_message_id;
        }
    }
}
