package com.qianfanyun.base.entity.my;

import java.io.Serializable;

public class BlackListEntity implements Serializable {

    public static class BadMan implements Serializable {

        private String avatar;
        private String nickname;
        private boolean remove;
        private long user_id;
        private String hx_id;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public boolean isRemove() {
            return remove;
        }

        public void setRemove(boolean remove) {
            this.remove = remove;
        }

        public long getUser_id() {
            return user_id;
        }

        public String getHx_id() {
            return hx_id;
        }
    }
}
