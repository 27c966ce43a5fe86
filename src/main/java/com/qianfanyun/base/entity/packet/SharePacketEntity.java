package com.qianfanyun.base.entity.packet;

import java.io.Serializable;

public class SharePacketEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private int pid;
        private String read_amt;
        private String amt;
        private String read_time_max;
        private String need_read;
        private int uid;
        private String avatar;
        private String username;
        private String msg;
        private String text;
        private String status;
        private SharePacketEntity.DataEntity.Feed_shareEntity feed_share;

        public int getPid() {
            return pid;
        }

        public String getRead_amt() {
            return read_amt;
        }

        public String getAmt() {
            return amt;
        }

        public String getRead_time_max() {
            return read_time_max;
        }

        public String getNeed_read() {
            return need_read;
        }

        public int getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public String getMsg() {
            return msg;
        }

        public String getText() {
            return text;
        }

        public String getStatus() {
            return status;
        }

        public SharePacketEntity.DataEntity.Feed_shareEntity getFeed_share() {
            return feed_share;
        }

        public static class Feed_shareEntity implements Serializable {

            private String read_num;
            private String user_daily_limit;

            public String getRead_num() {
                return read_num;
            }

            public String getUser_daily_limit() {
                return user_daily_limit;
            }
        }
    }
}
