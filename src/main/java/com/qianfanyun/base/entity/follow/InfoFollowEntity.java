package com.qianfanyun.base.entity.follow;

import java.io.Serializable;

public class InfoFollowEntity implements Serializable {

    private int target_id;
    private InfoFollowEntity.UserEntity user;
    private InfoFollowEntity.FeedEntity feed;
    private int target_type;
    private boolean _like;

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public InfoFollowEntity.UserEntity getUser() {
        return user;
    }

    public void setUser(InfoFollowEntity.UserEntity user) {
        this.user = user;
    }

    public InfoFollowEntity.FeedEntity getFeed() {
        return feed;
    }

    public void setFeed(InfoFollowEntity.FeedEntity feed) {
        this.feed = feed;
    }

    public int getTarget_type() {
        return target_type;
    }

    public void setTarget_type(int target_type) {
        this.target_type = target_type;
    }

    public boolean is_like() {
        return _like;
    }

    public void set_like(boolean _like) {
        this._like = _like;
    }

    public static class FeedEntity implements Serializable {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class UserEntity implements Serializable {

        private int user_id;
        private String username;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
