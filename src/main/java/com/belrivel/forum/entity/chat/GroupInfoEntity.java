package com.belrivel.forum.entity.chat;

import java.io.Serializable;

public class GroupInfoEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private GroupInfoEntity.DataEntity.Group group;

        public GroupInfoEntity.DataEntity.Group getGroup() {
            return group;
        }

        public static class Group implements Serializable {

            private int is_close;
            private String cover;
            private String name;
            private String desc;
            private String num;
            private int is_max;
            private String eid;
            private String im_group_id;

            public int getIs_close() {
                return is_close;
            }

            public String getCover() {
                return cover;
            }

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }

            public String getNum() {
                return num;
            }

            public int getIs_max() {
                return is_max;
            }

            public String getEid() {
                return eid;
            }

            public String getIm_group_id() {
                return im_group_id;
            }
        }
    }
}
