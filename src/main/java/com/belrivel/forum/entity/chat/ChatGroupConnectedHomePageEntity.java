/*
 * The outer class holds no state; DataEntity wraps a list of GroupChatDataList records, each
 * carrying relate, cover, name, desc and an int gid. getList hands back the stored list itself,
 * not a copy, so changes a caller makes to it show up in this object.
 */
package com.belrivel.forum.entity.chat;

import java.io.Serializable;
import java.util.List;

public class ChatGroupConnectedHomePageEntity implements Serializable {

    public static class DataEntity implements Serializable {

        /**
         * null until setList runs; an empty list and a missing list are different states to the
         * caller.
         */
        private List<ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList> list;

        public List<ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList> getList() {
            return list;
        }

        public void setList(List<ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList> list) {
            this.list = list;
        }

        public static class GroupChatDataList implements Serializable {

            /**
             * relate is a bare int with no range check and defaults to 0.
             */
            private int relate;
            private String cover;
            private String name;
            private String desc;
            /**
             * gid defaults to 0 when never set.
             */
            private int gid;

            public int getRelate() {
                return relate;
            }

            public void setRelate(int relate) {
                this.relate = relate;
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

            public int getGid() {
                return gid;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }
        }
    }
}
