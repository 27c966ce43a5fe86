/*
 * Represents one reply and, through items, its nested replies as a tree of the same type; counts
 * are strings, id and flags are ints, and two booleans, isHight and isClickReplyItem, sit
 * alongside. Accessors store and return values as given.
 */
package com.qianfanyun.base.entity.pai.newpai;

import com.qianfanyun.base.entity.common.CommonUserEntity;
import java.io.Serializable;
import java.util.ArrayList;

public class PaiReplyEntity implements Serializable {

    private String time;
    private String ip_location;
    private int is_author;
    private int is_liked;
    /**
     * The accessors isHight() and setHight() follow the bean form for a property named hight, and
     * isClickReplyItem uses the same pattern; code that finds properties by name must use these
     * forms.
     */
    private boolean isHight;
    private boolean isClickReplyItem;

    /**
     * Each child is itself a PaiReplyEntity with its own items, so serialization and any walk over
     * replies recurse through every level; null means no list, which differs from an empty one.
     */
    private ArrayList<PaiReplyEntity> items;
    /**
     * reply_num and liked_num are strings while id is an int; callers doing arithmetic on the
     * counts must parse them first.
     */
    private String reply_num;
    private String liked_num;
    private int id;
    private String content;
    private CommonUserEntity user;
    /**
     * user and to_user are separate CommonUserEntity references; to_user stays null until set.
     */
    private CommonUserEntity to_user;
    private int type;

    public ArrayList<PaiReplyEntity> getItems() {
        return items;
    }

    public void setItems(ArrayList<PaiReplyEntity> items) {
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public CommonUserEntity getUser() {
        return user;
    }

    public void setUser(CommonUserEntity user) {
        this.user = user;
    }

    public CommonUserEntity getTo_user() {
        return to_user;
    }

    public void setTo_user(CommonUserEntity to_user) {
        this.to_user = to_user;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getLiked_num() {
        return liked_num;
    }

    public boolean isClickReplyItem() {
        return isClickReplyItem;
    }

    public void setClickReplyItem(boolean isClickReplyItem) {
        this.isClickReplyItem = isClickReplyItem;
    }
}
