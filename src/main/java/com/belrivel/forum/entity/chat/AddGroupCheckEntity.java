/*
 * The outer class holds no state; its static nested DataEntity is a serializable record of one
 * entry with username, group_name, time, reason, an int uid and an int status, each with a plain
 * getter and setter. The nested class can be created without an outer instance.
 */
package com.belrivel.forum.entity.chat;

import java.io.Serializable;

public class AddGroupCheckEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private String username;
        private String group_name;
        /**
         * time is kept as a String; this class neither parses nor formats it.
         */
        private String time;
        private String reason;
        private int uid;
        /**
         * status is a bare int with no range check; it is 0 until set.
         */
        private int status;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
