/*
 * The outer type has no members and only nests DataEntity, which holds a paging cursor, a
 * UserEntity in ext and a list of InfoFlowListEntity items in feed. hasModuleData is the one
 * method that reads state rather than just returning it. UserEntity keeps all its values as text.
 */
package com.qianfanyun.base.entity.my;

import com.qianfanyun.base.entity.infoflowmodule.InfoFlowListEntity;

import java.io.Serializable;
import java.util.List;

public class PayListEntity implements Serializable {

    public static class DataEntity implements Serializable {

        /**
         * cursor is an int that starts at 0 until setCursor is called.
         */
        private int cursor;
        private PayListEntity.DataEntity.UserEntity ext;
        private List<InfoFlowListEntity> feed;

        public int getCursor() {
            return cursor;
        }

        public void setCursor(int cursor) {
            this.cursor = cursor;
        }

        public PayListEntity.DataEntity.UserEntity getExt() {
            return ext;
        }

        public void setExt(PayListEntity.DataEntity.UserEntity ext) {
            this.ext = ext;
        }

        public List<InfoFlowListEntity> getFeed() {
            return feed;
        }

        public void setFeed(List<InfoFlowListEntity> feed) {
            this.feed = feed;
        }

        /**
         * Returns true only when feed is set and holds at least one item: null gives false, an
         * empty list gives false, and a list of two items gives true.
         */
        public boolean hasModuleData() {
            return feed != null && !feed.isEmpty();
        }

        /**
         * All four values are Strings, including post_num and user_id, so counting or matching
         * needs parsing or equals rather than number math.
         */
        public static class UserEntity implements Serializable {

            private String icon;
            private String username;
            private String post_num;
            private String user_id;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getPost_num() {
                return post_num;
            }

            public void setPost_num(String post_num) {
                this.post_num = post_num;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }
}
