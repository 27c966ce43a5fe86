/*
 * The outer class holds no state; GroupDetailData is a serializable record of one group with its
 * id, texts, counts, int flags, a notice time, a QR url and a list of ContactsDetailEntity users.
 * Every accessor reads or writes its field directly with no checks, so ints default to 0 and
 * references to null until set. getUsers returns the stored list itself, and serializing the
 * record also serializes each user in it.
 */
package com.belrivel.forum.entity.chat;

import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import java.io.Serializable;
import java.util.List;

public class GroupDetailEntity implements Serializable {

    public static class GroupDetailData implements Serializable {

        private int gid;
        /**
         * can_search is an int rather than a boolean; the class accepts any value.
         */
        private int can_search;
        private String cover;
        private String name;
        private String notice;
        private String desc;
        /**
         * num and max_num are independent ints; any comparison of the two is done by the caller.
         */
        private int num;
        private int max_num;
        /**
         * users is null until setUsers runs; its elements must be Serializable for this record to
         * serialize.
         */
        private List<ContactsDetailEntity> users;
        /**
         * is_admin, is_edit and ignore are int flags with no range check, each 0 when unset.
         */
        private int is_admin;
        private int is_edit;
        private int ignore;
        /**
         * notice_at is a String kept apart from notice; the class never parses it.
         */
        private String notice_at;
        private String qr_url;

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public int getCan_search() {
            return can_search;
        }

        public void setCan_search(int can_search) {
            this.can_search = can_search;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getMax_num() {
            return max_num;
        }

        public void setMax_num(int max_num) {
            this.max_num = max_num;
        }

        public List<ContactsDetailEntity> getUsers() {
            return users;
        }

        public void setUsers(List<ContactsDetailEntity> users) {
            this.users = users;
        }

        public int getIs_admin() {
            return is_admin;
        }

        public void setIs_admin(int is_admin) {
            this.is_admin = is_admin;
        }

        public int getIs_edit() {
            return is_edit;
        }

        public void setIs_edit(int is_edit) {
            this.is_edit = is_edit;
        }

        public int getIgnore() {
            return ignore;
        }

        public void setIgnore(int ignore) {
            this.ignore = ignore;
        }

        public String getNotice_at() {
            return notice_at;
        }

        public void setNotice_at(String notice_at) {
            this.notice_at = notice_at;
        }

        public String getQr_url() {
            return qr_url;
        }

        public void setQr_url(String qr_url) {
            this.qr_url = qr_url;
        }
    }
}
