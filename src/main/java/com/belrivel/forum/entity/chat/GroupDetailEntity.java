package com.belrivel.forum.entity.chat;

import java.io.Serializable;

public class GroupDetailEntity implements Serializable {

    public static class GroupDetailData implements Serializable {

        private int gid;
        private int can_search;
        private String cover;
        private String name;
        private String notice;
        private String desc;
        private int num;
        private String max_num;
        private String users;
        private int is_admin;
        private int is_edit;
        private int ignore;
        private String notice_at;
        private String qr_url;

        public int getGid() {
            return gid;
        }

        public int getCan_search() {
            return can_search;
        }

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getDesc() {
            return desc;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getMax_num() {
            return max_num;
        }

        public String getUsers() {
            return users;
        }

        public int getIs_admin() {
            return is_admin;
        }

        public int getIs_edit() {
            return is_edit;
        }

        public int getIgnore() {
            return ignore;
        }

        public String getNotice_at() {
            return notice_at;
        }

        public String getQr_url() {
            return qr_url;
        }
    }
}
