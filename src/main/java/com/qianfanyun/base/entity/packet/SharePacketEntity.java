/*
 * The outer class is empty. DataEntity holds one packet's details: pid and uid as ints, the
 * amounts amt and read_amt, the read settings read_time_max and need_read, an avatar and username,
 * msg, text, status, and a nested Feed_shareEntity. ReceiveRedPacketEntity.DataBean reuses
 * DataEntity as its js_data field, so changes to these fields change what that class exposes.
 * Every number except pid, uid and status is a string, so arithmetic or comparison needs the
 * caller to parse first.
 */
package com.qianfanyun.base.entity.packet;

import java.io.Serializable;

public class SharePacketEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private int pid;
        private String read_amt;
        /**
         * String amounts avoid float rounding here but carry no unit or format check.
         */
        private String amt;
        private String read_time_max;
        private String need_read;
        private int uid;
        private String avatar;
        private String username;
        private String msg;
        private String text;
        /**
         * Int, 0 when unset; nothing here names its values.
         */
        private int status;
        /**
         * Null until set, so check it for null before reading its fields.
         */
        private SharePacketEntity.DataEntity.Feed_shareEntity feed_share;

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getRead_amt() {
            return read_amt;
        }

        public void setRead_amt(String read_amt) {
            this.read_amt = read_amt;
        }

        public String getAmt() {
            return amt;
        }

        public void setAmt(String amt) {
            this.amt = amt;
        }

        public String getRead_time_max() {
            return read_time_max;
        }

        public void setRead_time_max(String read_time_max) {
            this.read_time_max = read_time_max;
        }

        public String getNeed_read() {
            return need_read;
        }

        public void setNeed_read(String need_read) {
            this.need_read = need_read;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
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

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public SharePacketEntity.DataEntity.Feed_shareEntity getFeed_share() {
            return feed_share;
        }

        public void setFeed_share(SharePacketEntity.DataEntity.Feed_shareEntity feed_share) {
            this.feed_share = feed_share;
        }

        /**
         * Both of its values are strings. For example, a user_daily_limit of "3" must be parsed
         * before it can be compared with a count.
         */
        public static class Feed_shareEntity implements Serializable {

            private String read_num;
            private String user_daily_limit;

            public String getRead_num() {
                return read_num;
            }

            public void setRead_num(String read_num) {
                this.read_num = read_num;
            }

            public String getUser_daily_limit() {
                return user_daily_limit;
            }

            public void setUser_daily_limit(String user_daily_limit) {
                this.user_daily_limit = user_daily_limit;
            }
        }
    }
}
