package com.belrivel.forum.entity.chat;

import java.io.Serializable;

public class EnterServiceListEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private String avatar;
        private String username;
        private int uid;

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public int getUid() {
            return uid;
        }
    }
}
