/*
 * Serializable wrapper of an int ret and a list of ChatMessageData records, each holding an int id
 * plus user, time, image, link and content strings. The two nested classes are independent:
 * DataEntity carries only an id and is not referenced by the outer fields. Getters return the
 * stored references directly, so a list obtained from getData is this object's own list.
 */
package com.belrivel.forum.entity.chat;

import java.io.Serializable;
import java.util.List;

public class ChatMessageEntity implements Serializable {

    /**
     * ret defaults to 0 when never set; the class attaches no meaning to its values.
     */
    private int ret;
    /**
     * data is null until setData runs; serializing this object serializes every element, which is
     * why ChatMessageData is Serializable.
     */
    private List<ChatMessageEntity.ChatMessageData> data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public List<ChatMessageEntity.ChatMessageData> getData() {
        return data;
    }

    public void setData(List<ChatMessageEntity.ChatMessageData> data) {
        this.data = data;
    }

    public static class ChatMessageData implements Serializable {

        private int id;
        private String user_icon;
        private String user_badges;
        private String user_id;
        private String user_name;
        private String created_at;
        /**
         * img and img_text are separate Strings; either can be set without the other.
         */
        private String img;
        private String img_text;
        private String direct;
        /**
         * content is independent of img; a record may carry both, one or neither.
         */
        private String content;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public void setUser_icon(String user_icon) {
            this.user_icon = user_icon;
        }

        public String getUser_badges() {
            return user_badges;
        }

        public void setUser_badges(String user_badges) {
            this.user_badges = user_badges;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImg_text() {
            return img_text;
        }

        public void setImg_text(String img_text) {
            this.img_text = img_text;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Holds only an int id, defaulting to 0; it is not referenced by ChatMessageEntity's fields.
     */
    public static class DataEntity implements Serializable {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
