package com.belrivel.forum.entity.chat;

import java.io.Serializable;

public class GroupsEntity implements Serializable {

    public static class GroupsList implements Serializable {

        public static class GroupsData implements Serializable {

            private String eid;
            private String im_group_id;
            private String gid;
            private String name;
            private String cover;
            private String desc;
            private int is_max;

            public String getEid() {
                return eid;
            }

            public String getIm_group_id() {
                return im_group_id;
            }

            public String getGid() {
                return gid;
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

            public int getIs_max() {
                return is_max;
            }
        }
    }
}
