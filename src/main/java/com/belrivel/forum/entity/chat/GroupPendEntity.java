/*
 * The outer class holds no state; GroupPendData is a serializable record of an int status, a text
 * message, the group's eid and im_group_id, and its name, cover and desc. Every accessor reads or
 * writes its field directly, so strings are null and status is 0 until set.
 */
package com.belrivel.forum.entity.chat;

import java.io.Serializable;

public class GroupPendEntity implements Serializable {

    public static class GroupPendData implements Serializable {

        /**
         * status is a bare int; the class neither checks its range nor ties it to text.
         */
        private int status;
        private String text;
        /**
         * eid and im_group_id are separate String ids set independently.
         */
        private String eid;
        private String im_group_id;
        private String name;
        private String cover;
        private String desc;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getEid() {
            return eid;
        }

        public void setEid(String eid) {
            this.eid = eid;
        }

        public String getIm_group_id() {
            return im_group_id;
        }

        public void setIm_group_id(String im_group_id) {
            this.im_group_id = im_group_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
