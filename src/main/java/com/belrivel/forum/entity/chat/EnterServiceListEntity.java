/*
 * The outer class holds no state; its static nested DataEntity is a serializable record of avatar,
 * username and an int uid, each with a plain getter and setter.
 */
package com.belrivel.forum.entity.chat;

import java.io.Serializable;

public class EnterServiceListEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private String avatar;
        private String username;
        /**
         * uid is 0 until setUid is called.
         */
        private int uid;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
