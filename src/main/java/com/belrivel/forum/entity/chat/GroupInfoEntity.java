/*
 * The outer class holds no state; DataEntity wraps one nested Group record, and Group holds a
 * group's close and max flags, cover, name, desc, member count, eid and im_group_id. The chain is
 * two levels deep, so callers reach the group through getGroup(), which is null until setGroup
 * runs. All accessors are plain field reads and writes.
 */
package com.belrivel.forum.entity.chat;

import java.io.Serializable;

public class GroupInfoEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private GroupInfoEntity.DataEntity.Group group;

        public GroupInfoEntity.DataEntity.Group getGroup() {
            return group;
        }

        public void setGroup(GroupInfoEntity.DataEntity.Group group) {
            this.group = group;
        }

        public static class Group implements Serializable {

            /**
             * is_close and is_max are int flags with no range check; both are 0 until set.
             */
            private int is_close;
            private String cover;
            private String name;
            private String desc;
            /**
             * num is a String here, unlike the int num in GroupDetailEntity, so it must be parsed
             * before any arithmetic.
             */
            private String num;
            private int is_max;
            /**
             * eid and im_group_id are two separate String ids; neither is derived from the other.
             */
            private String eid;
            private String im_group_id;

            public int getIs_close() {
                return is_close;
            }

            public void setIs_close(int is_close) {
                this.is_close = is_close;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public int getIs_max() {
                return is_max;
            }

            public void setIs_max(int is_max) {
                this.is_max = is_max;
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
        }
    }
}
