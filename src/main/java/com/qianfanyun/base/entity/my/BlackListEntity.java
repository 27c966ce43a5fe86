/*
 * Keeps all state in the nested BadMan type, which holds one user's avatar, nickname, a removal
 * flag, a long user id and an hx_id string; the outer class stores nothing.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

public class BlackListEntity implements Serializable {

    public static class BadMan implements Serializable {

        private String avatar;
        private String nickname;
        /**
         * remove is a plain boolean that starts at false. It changes only through setRemove, and
         * nothing here ties it to the other fields.
         */
        private boolean remove;
        private long user_id;
        private String hx_id;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }

        public String getHx_id() {
            return hx_id;
        }

        public void setHx_id(String hx_id) {
            this.hx_id = hx_id;
        }
    }
}
