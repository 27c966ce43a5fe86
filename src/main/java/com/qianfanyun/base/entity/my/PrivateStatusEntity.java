/*
 * The outer type has no members; Data holds a set of settings, eleven ints and three strings, each
 * with a plain getter and setter. Ints default to 0 and strings to null, so 0 is what a reader
 * sees for any value never set. No method reads more than one field, so any rule that ties two
 * values together must be applied by the reader.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

public class PrivateStatusEntity implements Serializable {

    /**
     * Every setter stores its value as given, with no range check, so any int, negative ones
     * included, is accepted.
     */
    public static class Data implements Serializable {

        /**
         * admin_need_vip and join_status_me share their names with fields in MakeFriendsData but
         * are separate copies; setting one here never changes the other.
         */
        private int admin_need_vip;
        /**
         * user_list_who and user_list_how_long are two independent ints; nothing here checks one
         * against the other.
         */
        private int user_list_who;
        private int user_list_how_long;
        /**
         * video_download is a bare int that defaults to 0 when never set.
         */
        private int video_download;
        private int join_status_me;
        private int privacy_status;
        /**
         * chat_privacy_status is kept apart from privacy_status; the two may hold different
         * values.
         */
        private int chat_privacy_status;
        private int is_enterprise;
        /**
         * show_meet_vip_direct is an int, not a boolean, so any value besides 0 and 1 is stored
         * unchanged.
         */
        private int show_meet_vip_direct;
        /**
         * The delete_user values form a group of two ints (custom and mobile) and three strings
         * (url, agreement, agreement_link); the strings stay null until set and are never checked
         * against the ints.
         */
        private int delete_user_custom;
        private String delete_user_url;
        private int delete_user_mobile;
        /**
         * delete_user_agreement and delete_user_agreement_link are separate strings; one can be
         * set while the other stays null.
         */
        private String delete_user_agreement;
        private String delete_user_agreement_link;

        public int getAdmin_need_vip() {
            return admin_need_vip;
        }

        public void setAdmin_need_vip(int admin_need_vip) {
            this.admin_need_vip = admin_need_vip;
        }

        public int getUser_list_who() {
            return user_list_who;
        }

        public void setUser_list_who(int user_list_who) {
            this.user_list_who = user_list_who;
        }

        public int getUser_list_how_long() {
            return user_list_how_long;
        }

        public void setUser_list_how_long(int user_list_how_long) {
            this.user_list_how_long = user_list_how_long;
        }

        public int getVideo_download() {
            return video_download;
        }

        public void setVideo_download(int video_download) {
            this.video_download = video_download;
        }

        public int getJoin_status_me() {
            return join_status_me;
        }

        public void setJoin_status_me(int join_status_me) {
            this.join_status_me = join_status_me;
        }

        public int getPrivacy_status() {
            return privacy_status;
        }

        public void setPrivacy_status(int privacy_status) {
            this.privacy_status = privacy_status;
        }

        public int getChat_privacy_status() {
            return chat_privacy_status;
        }

        public void setChat_privacy_status(int chat_privacy_status) {
            this.chat_privacy_status = chat_privacy_status;
        }

        public int getIs_enterprise() {
            return is_enterprise;
        }

        public void setIs_enterprise(int is_enterprise) {
            this.is_enterprise = is_enterprise;
        }

        public int getShow_meet_vip_direct() {
            return show_meet_vip_direct;
        }

        public void setShow_meet_vip_direct(int show_meet_vip_direct) {
            this.show_meet_vip_direct = show_meet_vip_direct;
        }

        public int getDelete_user_custom() {
            return delete_user_custom;
        }

        public void setDelete_user_custom(int delete_user_custom) {
            this.delete_user_custom = delete_user_custom;
        }

        public String getDelete_user_url() {
            return delete_user_url;
        }

        public void setDelete_user_url(String delete_user_url) {
            this.delete_user_url = delete_user_url;
        }

        public int getDelete_user_mobile() {
            return delete_user_mobile;
        }

        public void setDelete_user_mobile(int delete_user_mobile) {
            this.delete_user_mobile = delete_user_mobile;
        }

        public String getDelete_user_agreement() {
            return delete_user_agreement;
        }

        public void setDelete_user_agreement(String delete_user_agreement) {
            this.delete_user_agreement = delete_user_agreement;
        }

        public String getDelete_user_agreement_link() {
            return delete_user_agreement_link;
        }

        public void setDelete_user_agreement_link(String delete_user_agreement_link) {
            this.delete_user_agreement_link = delete_user_agreement_link;
        }
    }
}
