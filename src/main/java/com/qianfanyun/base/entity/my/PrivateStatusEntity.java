package com.qianfanyun.base.entity.my;

import java.io.Serializable;

public class PrivateStatusEntity implements Serializable {

    public static class Data implements Serializable {

        private int admin_need_vip;
        private int user_list_who;
        private int user_list_how_long;
        private int video_download;
        private int join_status_me;
        private int privacy_status;
        private int chat_privacy_status;
        private int is_enterprise;
        private int show_meet_vip_direct;
        private int delete_user_custom;
        private String delete_user_url;
        private int delete_user_mobile;
        private String delete_user_agreement;
        private String delete_user_agreement_link;

        public int getAdmin_need_vip() {
            return admin_need_vip;
        }

        public int getUser_list_who() {
            return user_list_who;
        }

        public int getUser_list_how_long() {
            return user_list_how_long;
        }

        public int getVideo_download() {
            return video_download;
        }

        public int getJoin_status_me() {
            return join_status_me;
        }

        public int getPrivacy_status() {
            return privacy_status;
        }

        public int getChat_privacy_status() {
            return chat_privacy_status;
        }

        public int getIs_enterprise() {
            return is_enterprise;
        }

        public int getShow_meet_vip_direct() {
            return show_meet_vip_direct;
        }

        public int getDelete_user_custom() {
            return delete_user_custom;
        }

        public String getDelete_user_url() {
            return delete_user_url;
        }

        public int getDelete_user_mobile() {
            return delete_user_mobile;
        }

        public String getDelete_user_agreement() {
            return delete_user_agreement;
        }

        public String getDelete_user_agreement_link() {
            return delete_user_agreement_link;
        }
    }
}
