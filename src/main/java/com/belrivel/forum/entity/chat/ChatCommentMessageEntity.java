package com.belrivel.forum.entity.chat;

import java.io.Serializable;

public class ChatCommentMessageEntity implements Serializable {

    public static class ChatCommentMessageData implements Serializable {

        private ChatCommentMessageEntity.ChatCommentMessageData.UserEntity user;
        private String desc;
        private String content;
        private String quote_content;
        private String created_at;
        private int show_type;
        private String post_title;
        private ChatCommentMessageEntity.ChatCommentMessageData.Post_attachEntity post_attach;
        private String direct;
        private int id;

        public ChatCommentMessageEntity.ChatCommentMessageData.UserEntity getUser() {
            return user;
        }

        public String getDesc() {
            return desc;
        }

        public String getContent() {
            return content;
        }

        public String getQuote_content() {
            return quote_content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getShow_type() {
            return show_type;
        }

        public String getPost_title() {
            return post_title;
        }

        public ChatCommentMessageEntity.ChatCommentMessageData.Post_attachEntity getPost_attach() {
            return post_attach;
        }

        public String getDirect() {
            return direct;
        }

        public int getId() {
            return id;
        }

        public static class Post_attachEntity implements Serializable {

            private int type;
            private String origin_url;

            public int getType() {
                return type;
            }

            public String getOrigin_url() {
                return origin_url;
            }
        }

        public static class UserEntity implements Serializable {

            private String avatar;
            private String badges;
            private String username;
            private String direct;
            private String uid;

            public String getAvatar() {
                return avatar;
            }

            public String getBadges() {
                return badges;
            }

            public String getUsername() {
                return username;
            }

            public String getDirect() {
                return direct;
            }

            public String getUid() {
                return uid;
            }
        }
    }
}
