/*
 * Serializable follow-feed item linking a target id and type to its author (UserEntity), its body
 * (Content), like and reply counts and an optional location (AddressEntity). Every member is a
 * plain field with a getter and setter and no validation. Counts are kept as Strings and the like
 * state as an int.
 */
package com.qianfanyun.base.entity.follow;

import java.io.Serializable;

public class InfoFollowEntity implements Serializable {

    /**
     * target_id and target_type are ints that default to 0 when not set.
     */
    private int target_id;
    private InfoFollowEntity.UserEntity user;
    /**
     * Item body as a Content; null until set, so check before reading title or attaches.
     */
    private Content feed;
    private int target_type;
    private int is_like;
    /**
     * Both counts are Strings; parse them before any arithmetic, and expect parsing to fail on
     * non-numeric text.
     */
    private String like_num;
    private String reply_num;
    /**
     * Null when no location was set.
     */
    private InfoFollowEntity.AddressEntity address;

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

    public Content getFeed() {
        return feed;
    }

    public void setFeed(Content feed) {
        this.feed = feed;
    }

    public int getTarget_type() {
        return target_type;
    }

    public void setTarget_type(int target_type) {
        this.target_type = target_type;
    }

    /** 1: the user has liked the item, 0: not. */
    public int is_like() {
        return is_like;
    }

    /**
     * setIs_like and set_like below both write the same is_like field, so they are
     * interchangeable. The matching getter is is_like(), not getIs_like.
     */
    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public void set_like(int is_like) {
        this.is_like = is_like;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public InfoFollowEntity.AddressEntity getAddress() {
        return address;
    }

    public void setAddress(InfoFollowEntity.AddressEntity address) {
        this.address = address;
    }

    /**
     * Author of the item. It holds user_id and uid as two separate ints, neither derived from the
     * other. badges and tags are each a single String.
     */
    public static class UserEntity implements Serializable {

        private int user_id;
        private int uid;
        private String username;
        private String avatar;
        private String badges;
        private String tags;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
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

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }
    }

    /**
     * Location with latitude and longitude held as Strings plus a text field named string. Convert
     * lat and lng before any numeric use; an empty or malformed value will fail to parse.
     */
    public static class AddressEntity implements Serializable {

        private String lat;
        private String lng;
        private String string;

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }
    }
}
