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

    public InfoFollowEntity.UserEntity getUser() {
        return user;
    }

    public InfoFollowEntity.FeedEntity getFeed() {
        return feed;
    }

    public int getTarget_type() {
        return target_type;
    }

    public boolean is_like() {
        return _like;
    }

    public static class FeedEntity implements Serializable {

        private String title;

        public String getTitle() {
            return title;
        }
    }

    public static class UserEntity implements Serializable {

        private String user_id;
        private String username;

        public String getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }
    }
}
