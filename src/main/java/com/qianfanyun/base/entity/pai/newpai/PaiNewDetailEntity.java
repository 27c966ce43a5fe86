/*
 * Gathers the data of one detail item: author, counts, attachments, topics and tags, location,
 * share data, reward and liked-user lists and a red-package link. Nested LocationEntity and
 * ShareEntity carry the location and share groups, and PaiRedPackageEntity the package state.
 * Every accessor stores or returns the field as is: lists and nested objects are shared
 * references, ints default to 0 and objects to null. Serializing an instance walks all these
 * referenced objects, so each non-null one must be serializable.
 */
package com.qianfanyun.base.entity.pai.newpai;

import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class layout; any added or
 * removed field makes earlier serialized instances unreadable.
 */
public class PaiNewDetailEntity implements Serializable {

    private int id;
    /**
     * author, reward_list and liked_users all hold CommonUserEntity values; the setters store the
     * given object or list without copying it.
     */
    private CommonUserEntity author;
    /**
     * reply_num and like_num are plain ints; setters accept any value, and nothing here changes
     * like_num when is_liked changes, so a caller toggling a like must update both.
     */
    private int reply_num;
    private int like_num;
    /**
     * An int flag, not a boolean; the class gives no meaning to particular values, and it reads 0
     * until set.
     */
    private int is_liked;
    private String address;
    private List<CommonAttachEntity> attaches;
    /**
     * topics and tags share the element type TopicEntity.DataEntity but are separate lists;
     * filling one leaves the other null.
     */
    private List<TopicEntity.DataEntity> topics;
    private String content;
    private int reward_mode;
    private int target_type;
    private int target_id;
    /**
     * has_package is an int like is_liked; redpackage is a separate field, and nothing here keeps
     * the two consistent.
     */
    private int has_package;
    private List<TopicEntity.DataEntity> tags;
    private int from;
    /**
     * The only boolean in the outer class; false by default and changed only through setExpand.
     */
    private boolean expand;
    /**
     * Null until set; a caller reading location or share must check for null before using the
     * nested getters.
     */
    private PaiNewDetailEntity.LocationEntity location;
    private String reply_url;
    private int reply_anonymous_type;
    private int forum_id;
    /**
     * Named in camelCase unlike the snake_case fields around it; Java serialization writes it like
     * any other field, so a non-null GdtAdEntity must be serializable.
     */
    private GdtAdEntity gdtAdEntity;
    private int type;
    private String reward_str;
    /**
     * Declared as ArrayList rather than List, so setReward_list accepts only ArrayList instances,
     * while liked_users takes any List.
     */
    private ArrayList<CommonUserEntity> reward_list;
    private String ip_location;
    private String feed_id;
    /**
     * is_collected follows the same int convention as is_liked.
     */
    private int is_collected;
    private PaiNewDetailEntity.ShareEntity share;
    private List<CommonUserEntity> liked_users;
    /**
     * Holds the package's own status and id; setting it does not update has_package.
     */
    private PaiRedPackageEntity redpackage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public CommonUserEntity getAuthor() {
        return author;
    }

    public void setAuthor(CommonUserEntity author) {
        this.author = author;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    public List<TopicEntity.DataEntity> getTopics() {
        return topics;
    }

    public void setTopics(List<TopicEntity.DataEntity> topics) {
        this.topics = topics;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getReward_mode() {
        return reward_mode;
    }

    public void setReward_mode(int reward_mode) {
        this.reward_mode = reward_mode;
    }

    public int getTarget_type() {
        return target_type;
    }

    public void setTarget_type(int target_type) {
        this.target_type = target_type;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public int getHas_package() {
        return has_package;
    }

    public void setHas_package(int has_package) {
        this.has_package = has_package;
    }

    public List<TopicEntity.DataEntity> getTags() {
        return tags;
    }

    public void setTags(List<TopicEntity.DataEntity> tags) {
        this.tags = tags;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public PaiNewDetailEntity.LocationEntity getLocation() {
        return location;
    }

    public void setLocation(PaiNewDetailEntity.LocationEntity location) {
        this.location = location;
    }

    public String getReply_url() {
        return reply_url;
    }

    public void setReply_url(String reply_url) {
        this.reply_url = reply_url;
    }

    public int getReply_anonymous_type() {
        return reply_anonymous_type;
    }

    public void setReply_anonymous_type(int reply_anonymous_type) {
        this.reply_anonymous_type = reply_anonymous_type;
    }

    public int getForum_id() {
        return forum_id;
    }

    public void setForum_id(int forum_id) {
        this.forum_id = forum_id;
    }

    public GdtAdEntity getGdtAdEntity() {
        return gdtAdEntity;
    }

    public void setGdtAdEntity(GdtAdEntity gdtAdEntity) {
        this.gdtAdEntity = gdtAdEntity;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getReward_str() {
        return reward_str;
    }

    public void setReward_str(String reward_str) {
        this.reward_str = reward_str;
    }

    public ArrayList<CommonUserEntity> getReward_list() {
        return reward_list;
    }

    public void setReward_list(ArrayList<CommonUserEntity> reward_list) {
        this.reward_list = reward_list;
    }

    public String getIp_location() {
        return ip_location;
    }

    public void setIp_location(String ip_location) {
        this.ip_location = ip_location;
    }

    public String getFeed_id() {
        return feed_id;
    }

    public void setFeed_id(String feed_id) {
        this.feed_id = feed_id;
    }

    public int getIs_collected() {
        return is_collected;
    }

    public void setIs_collected(int is_collected) {
        this.is_collected = is_collected;
    }

    public PaiNewDetailEntity.ShareEntity getShare() {
        return share;
    }

    public void setShare(PaiNewDetailEntity.ShareEntity share) {
        this.share = share;
    }

    public List<CommonUserEntity> getLiked_users() {
        return liked_users;
    }

    public void setLiked_users(List<CommonUserEntity> liked_users) {
        this.liked_users = liked_users;
    }

    public PaiRedPackageEntity getRedpackage() {
        return redpackage;
    }

    public void setRedpackage(PaiRedPackageEntity redpackage) {
        this.redpackage = redpackage;
    }

    /**
     * LocationEntity keeps lat and lng as strings, so numeric use needs parsing; string holds a
     * text form beside them, and no accessor checks that they agree.
     */
    public static class LocationEntity implements Serializable {

        private String string;
        private String lat;
        private String lng;

        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }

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
    }

    /**
     * ShareEntity has the same title, url, image, direct and wxMiniProgram members as
     * PaiShareEntity but no content field, and the two types are not interchangeable.
     */
    public static class ShareEntity implements Serializable {

        private String title;
        private String url;
        private String image;
        private String direct;
        /**
         * Serialized with the rest of ShareEntity, so a non-null WxParams must be serializable.
         */
        private WxParams wxMiniProgram;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public WxParams getWxMiniProgram() {
            return wxMiniProgram;
        }

        public void setWxMiniProgram(WxParams wxMiniProgram) {
            this.wxMiniProgram = wxMiniProgram;
        }
    }
}
