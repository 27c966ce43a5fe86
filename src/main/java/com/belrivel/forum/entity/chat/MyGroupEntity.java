/*
 * Plain serializable holder for a list of groups. Each row carries a name, a cover, a status code
 * and three separate identifiers. The outer class holds no state of its own: the data lives in
 * MyGroupList, whose list holds MyGroupData rows. Nothing is computed or checked here. Every
 * getter returns exactly what the matching setter stored, and any field never set stays null
 * (strings, list) or 0 (ints).
 */
package com.belrivel.forum.entity.chat;

import java.io.Serializable;
import java.util.List;

public class MyGroupEntity implements Serializable {

    public static class MyGroupList implements Serializable {

        /**
         * Stays null until setList is called, so callers that iterate must handle null as well as
         * an empty list.
         */
        private List<MyGroupEntity.MyGroupList.MyGroupData> list;

        public List<MyGroupEntity.MyGroupList.MyGroupData> getList() {
            return list;
        }

        public void setList(List<MyGroupEntity.MyGroupList.MyGroupData> list) {
            this.list = list;
        }

        public static class MyGroupData implements Serializable {

            private String name;
            private String cover;
            private int status;
            private String eid;
            /**
             * Kept as a String while gid is an int, so the two identifiers cannot be compared
             * without converting one of them.
             */
            private String im_group_id;
            private int gid;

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

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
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

            public int getGid() {
                return gid;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }
        }
    }
}
