/*
 * Holds one chat-card record as a flat set of strings inside a nested static class; the outer
 * class carries no state and only groups the type. Every value passes through a plain getter and
 * setter with no checks, so a field stays null until its setter runs.
 */
package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

public class PaiChatEntity implements Serializable {

    /**
     * Static nesting lets PaiChatData be created and serialized without an enclosing PaiChatEntity
     * instance.
     */
    public static class PaiChatData implements Serializable {

        private String message;
        private String uid;
        private String u_name;
        private String u_icon;
        private String image;
        /**
         * age, distance and height are kept as text, so any arithmetic or sorting on them needs
         * the caller to parse them first.
         */
        private String age;
        private String distance;
        private String height;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getU_name() {
            return u_name;
        }

        public void setU_name(String u_name) {
            this.u_name = u_name;
        }

        public String getU_icon() {
            return u_icon;
        }

        public void setU_icon(String u_icon) {
            this.u_icon = u_icon;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }
    }
}
