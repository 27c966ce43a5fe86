package com.belrivel.forum.entity.chat;

import java.io.Serializable;

public class AddGroupCheckEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private String username;
        private String group_name;
        private String time;
        private String reason;
        private int uid;
        private int status;

        public String getUsername() {
            return username;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getTime() {
            return time;
        }

        public String getReason() {
            return reason;
        }

        public int getUid() {
            return uid;
        }

        public int getStatus() {
            return status;
        }
    }
}
