/*
 * Models a friend list as a feed of entries plus extra tab data. Each FeedBean only wraps a
 * DataEntity, so reaching a user's name takes two steps, for example
 * getFeed().get(0).getData().getUsername(). ExtEntity carries a tab_id string alongside a list of
 * TabEntity items, each holding only a name. All nested types implement Serializable so the whole
 * tree can be serialized with the outer object; a nested field of a non-serializable type would
 * make that throw.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;
import java.util.List;

public class MyFriendsEntity implements Serializable {

    /**
     * Null until setFeed runs. The list is stored by reference, so later changes to the list that
     * was passed in show through getFeed.
     */
    private List<MyFriendsEntity.FeedBean> feed;
    /**
     * Null until set, so callers reading tabs need to check both ext and its tabs list.
     */
    private MyFriendsEntity.ExtEntity ext;

    public List<MyFriendsEntity.FeedBean> getFeed() {
        return feed;
    }

    public void setFeed(List<MyFriendsEntity.FeedBean> feed) {
        this.feed = feed;
    }

    public MyFriendsEntity.ExtEntity getExt() {
        return ext;
    }

    public void setExt(MyFriendsEntity.ExtEntity ext) {
        this.ext = ext;
    }

    public static class ExtEntity implements Serializable {

        private String tab_id;
        /**
         * Kept as given. tab_id is a separate string, and nothing here ties it to an entry of this
         * list.
         */
        private List<MyFriendsEntity.ExtEntity.TabEntity> tabs;

        public String getTab_id() {
            return tab_id;
        }

        public void setTab_id(String tab_id) {
            this.tab_id = tab_id;
        }

        public List<MyFriendsEntity.ExtEntity.TabEntity> getTabs() {
            return tabs;
        }

        public void setTabs(List<MyFriendsEntity.ExtEntity.TabEntity> tabs) {
            this.tabs = tabs;
        }

        public static class TabEntity implements Serializable {

            private String tab_name;

            public String getTab_name() {
                return tab_name;
            }

            public void setTab_name(String tab_name) {
                this.tab_name = tab_name;
            }
        }
    }

    public static class FeedBean implements Serializable {

        /**
         * The only field of a feed entry, so a null data leaves the entry with no user details at
         * all.
         */
        private MyFriendsEntity.FeedBean.DataEntity data;

        public MyFriendsEntity.FeedBean.DataEntity getData() {
            return data;
        }

        public void setData(MyFriendsEntity.FeedBean.DataEntity data) {
            this.data = data;
        }

        public static class DataEntity implements Serializable {

            private String username;
            private String uid;
            private String show_name;
            /**
             * tags and badges are single strings, not lists, so any split into parts happens
             * outside this class.
             */
            private String tags;
            private String signature;
            /**
             * An int flag rather than a boolean; it reads 0 until set.
             */
            private int is_followed;
            private String avatar;
            private String badges;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getShow_name() {
                return show_name;
            }

            public void setShow_name(String show_name) {
                this.show_name = show_name;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public String getSignature() {
                return signature;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }

            public int getIs_followed() {
                return is_followed;
            }

            public void setIs_followed(int is_followed) {
                this.is_followed = is_followed;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getBadges() {
                return badges;
            }

            public void setBadges(String badges) {
                this.badges = badges;
            }
        }
    }
}
