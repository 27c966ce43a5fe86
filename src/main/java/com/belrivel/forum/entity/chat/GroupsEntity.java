/*
 * Two levels of static nesting: the outer class holds no state, GroupsList wraps a list, and each
 * GroupsData holds one group's eid, im_group_id, int gid, name, cover, desc and int is_max.
 * getList returns the stored list itself, not a copy, and it is null until setList runs.
 */
package com.belrivel.forum.entity.chat;

import java.io.Serializable;
import java.util.List;

public class GroupsEntity implements Serializable {

    public static class GroupsList implements Serializable {

        public static class GroupsData implements Serializable {

            private String eid;
            private String im_group_id;
            /**
             * gid is an int while eid and im_group_id are Strings, so the three ids can't be
             * compared directly.
             */
            private int gid;
            private String name;
            private String cover;
            private String desc;
            /**
             * is_max is an int flag with no range check, 0 until set.
             */
            private int is_max;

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

            public int getGid() {
                return gid;
            }

            public void setGid(int gid) {
                this.gid = gid;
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

            public int getIs_max() {
                return is_max;
            }

            public void setIs_max(int is_max) {
                this.is_max = is_max;
            }
        }

        /**
         * null until setList runs; serializing a GroupsList serializes each GroupsData element.
         */
        private List<GroupsData> list;

        public List<GroupsData> getList() {
            return list;
        }

        public void setList(List<GroupsData> list) {
            this.list = list;
        }
    }
}
