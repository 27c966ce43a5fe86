/*
 * The outer class holds no state; its static nested ChatFriendData is a serializable record of one
 * entry with user_icon, user_name, content, created_at, a String user_id and an int id, read and
 * written through plain accessors.
 */
package com.belrivel.forum.entity.chat;

import java.io.Serializable;

public class ChatFriendEntity implements Serializable {

    public static class ChatFriendData implements Serializable {

        private String user_icon;
        private String user_name;
        private String content;
        /**
         * created_at stays a String; nothing here parses or validates it.
         */
        private String created_at;
        /**
         * user_id is a String while id is an int; they are separate values and neither is derived
         * from the other.
         */
        private String user_id;
        private int id;

        public String getUser_icon() {
            return user_icon;
        }

        public void setUser_icon(String user_icon) {
            this.user_icon = user_icon;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
