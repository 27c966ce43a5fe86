package com.belrivel.forum.entity.chat;

import java.io.Serializable;

public class GroupPendEntity implements Serializable {

    public static class GroupPendData implements Serializable {

        private int status;
        private String text;
        private String eid;
        private String im_group_id;
        private String name;
        private String cover;
        private String desc;

        public int getStatus() {
            return status;
        }

        public String getText() {
            return text;
        }

        public String getEid() {
            return eid;
        }

        public String getIm_group_id() {
            return im_group_id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getDesc() {
            return desc;
        }
    }
}
