/*
 * The outer class holds no state; ChatCommentMessageData is the serializable record of one comment
 * message, combining texts, a creation time string, an int show_type and an int id with two nested
 * objects, UserEntity and Post_attachEntity. Serializing the data object walks into both nested
 * objects, which is why each of them implements Serializable too. Every accessor is a plain field
 * read or write with no checks or copies, and references stay null until set.
 */
package com.belrivel.forum.entity.chat;

import java.io.Serializable;

public class ChatCommentMessageEntity implements Serializable {

    public static class ChatCommentMessageData implements Serializable {

        /**
         * user is null until setUser is called, so a caller chaining getUser().getUsername() must
         * check it first.
         */
        private ChatCommentMessageEntity.ChatCommentMessageData.UserEntity user;
        private String desc;
        private String content;
        /**
         * quote_content is held apart from content; the class never merges the two.
         */
        private String quote_content;
        /**
         * created_at is stored as a String and never parsed here.
         */
        private String created_at;
        /**
         * show_type is a plain int with no checked range; it is 0 until set.
         */
        private int show_type;
        private String post_title;
        /**
         * post_attach may be null when never set; getPost_attach returns it as is.
         */
        private ChatCommentMessageEntity.ChatCommentMessageData.Post_attachEntity post_attach;
        private String direct;
        /**
         * id is an int, while UserEntity.uid below is a String, so the two can't be compared
         * without conversion.
         */
        private int id;

        public ChatCommentMessageEntity.ChatCommentMessageData.UserEntity getUser() {
            return user;
        }

        public void setUser(ChatCommentMessageEntity.ChatCommentMessageData.UserEntity user) {
            this.user = user;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getQuote_content() {
            return quote_content;
        }

        public void setQuote_content(String quote_content) {
            this.quote_content = quote_content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getShow_type() {
            return show_type;
        }

        public void setShow_type(int show_type) {
            this.show_type = show_type;
        }

        public String getPost_title() {
            return post_title;
        }

        public void setPost_title(String post_title) {
            this.post_title = post_title;
        }

        public ChatCommentMessageEntity.ChatCommentMessageData.Post_attachEntity getPost_attach() {
            return post_attach;
        }

        public void setPost_attach(ChatCommentMessageEntity.ChatCommentMessageData.Post_attachEntity post_attach) {
            this.post_attach = post_attach;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Holds an int type and an origin_url string for the post; type stays 0 until setType
         * runs.
         */
        public static class Post_attachEntity implements Serializable {

            private int type;
            private String origin_url;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getOrigin_url() {
                return origin_url;
            }

            public void setOrigin_url(String origin_url) {
                this.origin_url = origin_url;
            }
        }

        /**
         * Author fields of the message, all Strings including uid, so a numeric uid from elsewhere
         * must be converted before comparing.
         */
        public static class UserEntity implements Serializable {

            private String avatar;
            /**
             * badges is a single String, not a list; any splitting is left to the caller.
             */
            private String badges;
            private String username;
            private String direct;
            private String uid;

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

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getDirect() {
                return direct;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }
    }
}
