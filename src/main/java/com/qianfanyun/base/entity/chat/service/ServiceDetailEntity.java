/*
 * Groups the detail of one service in the nested DataEntity: follow state, follower count, notice
 * setting, avatar, name, description, uid, push count, a menu and a list of messages. Menu entries
 * are ServiceMenuEntity nodes that nest through their child lists, and each ServiceMessageEntity
 * holds its own ServiceItemEntity items, so the whole detail is one tree reached from DataEntity.
 */
package com.qianfanyun.base.entity.chat.service;

import java.io.Serializable;
import java.util.List;

public class ServiceDetailEntity implements Serializable {

    public static class DataEntity implements Serializable {

        /**
         * isFollow and ignoreNotice are ints, not booleans, and default to 0;
         * ServiceNoticeStatusEntity carries an ignoreNotice int of the same name.
         */
        private int isFollow;
        private int followers;
        private int ignoreNotice;
        /**
         * Both menu and message stay null when absent, so a caller looping over either must check
         * for null first.
         */
        private List<ServiceMenuEntity> menu;
        private String avatar;
        private String username;
        private String desc;
        private int uid;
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

        public int getIgnoreNotice() {
            return ignoreNotice;
        }

        public void setIgnoreNotice(int ignoreNotice) {
            this.ignoreNotice = ignoreNotice;
        }

        public List<ServiceMenuEntity> getMenu() {
            return menu;
        }

        public void setMenu(List<ServiceMenuEntity> menu) {
            this.menu = menu;
        }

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

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getPushCount() {
            return pushCount;
        }

        public void setPushCount(int pushCount) {
            this.pushCount = pushCount;
        }

        public List<ServiceMessageEntity> getMessage() {
            return message;
        }

        public void setMessage(List<ServiceMessageEntity> message) {
            this.message = message;
        }
    }
}
