/*
 * Describes a user in a list entry through the nested MyMeetList: uid, username, avatar, badges
 * and age. The outer class is an empty holder. uid and age are ints that read 0 until set while
 * the strings read null, so a missing age and an age of zero look the same.
 */
package com.belrivel.forum.entity.my;

import java.io.Serializable;

public class MyMeetEntity implements Serializable {
    public static class MyMeetList implements Serializable {
        private int uid;
        private String username;
        private String avatar;
        /**
         * badges is a single string, not a list, so any splitting is left to the caller.
         */
        private String badges;
        private int age;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBadges() {
            return badges;
        }

        public void setBadges(String badges) {
            this.badges = badges;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }
    }
}
