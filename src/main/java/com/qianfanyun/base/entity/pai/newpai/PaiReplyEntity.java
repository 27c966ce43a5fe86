package com.qianfanyun.base.entity.pai.newpai;

import java.io.Serializable;
import java.util.ArrayList;

public class PaiReplyEntity implements Serializable {

    private String time;
    private String ip_location;
    private int is_author;
    private int is_liked;
    private boolean isHight;

    private ArrayList<Object> items;
    private String reply_num;
    private String liked_num;
    private String id;
    private String content;
    private PaiReplyEntity.UserEntity user;
    private PaiReplyEntity.To_userEntity to_user;
    private String type;

    public ArrayList<Object> getItems() {
        return items;
    }

    public void setItems(ArrayList<Object> items) {
        this.items = items;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public void setLiked_num(String liked_num) {
        this.liked_num = liked_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public PaiReplyEntity.UserEntity getUser() {
        return user;
    }

    public void setUser(PaiReplyEntity.UserEntity user) {
        this.user = user;
    }

    public PaiReplyEntity.To_userEntity getTo_user() {
        return to_user;
    }

    public void setTo_user(PaiReplyEntity.To_userEntity to_user) {
        this.to_user = to_user;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class To_userEntity implements Serializable {

        private String username;
        private int uid;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    public static class UserEntity implements Serializable {

        private String username;
        private int uid;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIp_location() {
        return ip_location;
    }

    public void setIp_location(String ip_location) {
        this.ip_location = ip_location;
    }

    public int getIs_author() {
        return is_author;
    }

    public void setIs_author(int is_author) {
        this.is_author = is_author;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public boolean isHight() {
        return isHight;
    }

    public void setHight(boolean isHight) {
        this.isHight = isHight;
    }
}
