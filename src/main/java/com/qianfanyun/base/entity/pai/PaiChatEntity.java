package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

public class PaiChatEntity implements Serializable {

    public static class PaiChatData implements Serializable {

        private String message;
        private String uid;
        private String u_name;
        private String u_icon;
        private String image;
        private String age;
        private String distance;
        private String height;

        public String getMessage() {
            return message;
        }

        public String getUid() {
            return uid;
        }

        public String getU_name() {
            return u_name;
        }

        public String getU_icon() {
            return u_icon;
        }

        public String getImage() {
            return image;
        }

        public String getAge() {
            return age;
        }

        public String getDistance() {
            return distance;
        }

        public String getHeight() {
            return height;
        }
    }
}
