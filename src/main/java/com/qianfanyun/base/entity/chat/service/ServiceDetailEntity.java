package com.qianfanyun.base.entity.chat.service;

import java.io.Serializable;
import java.util.List;

public class ServiceDetailEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private int isFollow;
        private int followers;
        private String ignoreNotice;
        private String menu;
        private String avatar;
        private String username;
        private String desc;
        private String uid;
        private int pushCount;
        private List<ServiceMessageEntity> message;

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public int getFollowers() {
            return followers;
        }

        public void setFollowers(int followers) {
            this.followers = followers;
        }

        public String getIgnoreNotice() {
            return ignoreNotice;
        }

        public void setIgnoreNotice(String ignoreNotice) {
            this.ignoreNotice = ignoreNotice;
        }

        public String getMenu() {
            return menu;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public String getDesc() {
            return desc;
        }

        public String getUid() {
            return uid;
        }

        public int getPushCount() {
            return pushCount;
        }

        public List<ServiceMessageEntity> getMessage() {
            return message;
        }
    }
}
