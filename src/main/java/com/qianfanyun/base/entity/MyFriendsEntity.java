package com.qianfanyun.base.entity;

import java.io.Serializable;
import java.util.List;

public class MyFriendsEntity implements Serializable {

    private List<MyFriendsEntity.FeedBean> feed;
    private MyFriendsEntity.ExtEntity ext;

    public List<MyFriendsEntity.FeedBean> getFeed() {
        return feed;
    }

    public MyFriendsEntity.ExtEntity getExt() {
        return ext;
    }

    public static class ExtEntity implements Serializable {

        private String tab_id;
        private List<MyFriendsEntity.ExtEntity.TabEntity> tabs;

        public String getTab_id() {
            return tab_id;
        }

        public List<MyFriendsEntity.ExtEntity.TabEntity> getTabs() {
            return tabs;
        }

        public static class TabEntity implements Serializable {

            private String tab_name;

            public String getTab_name() {
                return tab_name;
            }
        }
    }

    public static class FeedBean implements Serializable {

        private MyFriendsEntity.FeedBean.DataEntity data;

        public MyFriendsEntity.FeedBean.DataEntity getData() {
            return data;
        }

        public static class DataEntity implements Serializable {

            private String username;
            private String uid;
            private String show_name;
            private String tags;
            private String signature;
            private int is_followed;
            private String avatar;
            private String badges;

            public String getUsername() {
                return username;
            }

            public String getUid() {
                return uid;
            }

            public String getShow_name() {
                return show_name;
            }

            public String getTags() {
                return tags;
            }

            public String getSignature() {
                return signature;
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

            public String getBadges() {
                return badges;
            }
        }
    }
}
