package com.belrivel.forum.entity.chat;

import java.io.Serializable;
import java.util.List;

public class ChatMessageEntity implements Serializable {

    private int ret;
    private List<ChatMessageEntity.ChatMessageData> data;

    public int getRet() {
        return ret;
    }

    public List<ChatMessageEntity.ChatMessageData> getData() {
        return data;
    }

    public static class ChatMessageData implements Serializable {

        private int id;
        private String user_icon;
        private String user_badges;
        private String user_id;
        private String user_name;
        private String created_at;
        private String img;
        private String img_text;
        private String direct;
        private String content;

        public int getId() {
            return id;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public String getUser_badges() {
            return user_badges;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getImg() {
            return img;
        }

        public String getImg_text() {
            return img_text;
        }

        public String getDirect() {
            return direct;
        }

        public String getContent() {
            return content;
        }
    }

    public static class DataEntity implements Serializable {

        private int id;

        public int getId() {
            return id;
        }
    }
}
