/*
 * Holds the details of one envelope: a nested RedPacketListEntity.RedPacketEntity, an id and
 * status, a list of MyImage story items with a story type, and many display strings for brand,
 * award, story, cover and footer text. A further field, model_for_js, is declared Object and so
 * accepts any value. Every accessor stores or returns its value unchanged, and all fields start
 * null or 0.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

public class EnvelopeDetail implements Serializable {

    /**
     * user_envelope and user_envelope_id are separate fields, so setting one leaves the other as
     * it was; nothing here makes the id match anything inside the nested object.
     */
    private RedPacketListEntity.RedPacketEntity user_envelope;
    private int user_envelope_id;
    private int status;
    /**
     * story_items holds MyImage objects whose only member is a public url. The list starts null
     * until setStory_items runs.
     */
    private List<MyImage> story_items;
    /**
     * story_type is an int that starts at 0 and is stored apart from story_items; nothing here
     * checks that the two agree.
     */
    private int story_type;
    private String link;
    /**
     * custom_cover is an int code kept apart from the cover string, and nothing here reads one to
     * decide the other.
     */
    private int custom_cover;
    private String award_desc;
    private String brand_logo;
    private String story_desc;
    private String brand_name;
    private String story_title;
    private String packetName;
    private String brand_desc;
    private String award_empty_notice;
    private String award_name;
    private String award_name_unit;
    private String award_sub_name;
    private String award_name_middle;
    private String foot;
    private String cover;
    /**
     * model_for_js has no compile-time type. Because the class is Serializable, Java serialization
     * of an instance throws NotSerializableException if this field holds a value that is not
     * Serializable.
     */
    private Object model_for_js;

    public RedPacketListEntity.RedPacketEntity getUser_envelope() {
        return user_envelope;
    }

    public void setUser_envelope(RedPacketListEntity.RedPacketEntity user_envelope) {
        this.user_envelope = user_envelope;
    }

    public int getUser_envelope_id() {
        return user_envelope_id;
    }

    public void setUser_envelope_id(int user_envelope_id) {
        this.user_envelope_id = user_envelope_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this object's
     * story items.
     */
    public List<MyImage> getStory_items() {
        return story_items;
    }

    public void setStory_items(List<MyImage> story_items) {
        this.story_items = story_items;
    }

    public int getStory_type() {
        return story_type;
    }

    public void setStory_type(int story_type) {
        this.story_type = story_type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getCustom_cover() {
        return custom_cover;
    }

    public void setCustom_cover(int custom_cover) {
        this.custom_cover = custom_cover;
    }

    public String getAward_desc() {
        return award_desc;
    }

    public void setAward_desc(String award_desc) {
        this.award_desc = award_desc;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public String getStory_desc() {
        return story_desc;
    }

    public void setStory_desc(String story_desc) {
        this.story_desc = story_desc;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getStory_title() {
        return story_title;
    }

    public void setStory_title(String story_title) {
        this.story_title = story_title;
    }

    public String getPacketName() {
        return packetName;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }

    public String getBrand_desc() {
        return brand_desc;
    }

    public void setBrand_desc(String brand_desc) {
        this.brand_desc = brand_desc;
    }

    public String getAward_empty_notice() {
        return award_empty_notice;
    }

    public void setAward_empty_notice(String award_empty_notice) {
        this.award_empty_notice = award_empty_notice;
    }

    public String getAward_name() {
        return award_name;
    }

    public void setAward_name(String award_name) {
        this.award_name = award_name;
    }

    public String getAward_name_unit() {
        return award_name_unit;
    }

    public void setAward_name_unit(String award_name_unit) {
        this.award_name_unit = award_name_unit;
    }

    public String getAward_sub_name() {
        return award_sub_name;
    }

    public void setAward_sub_name(String award_sub_name) {
        this.award_sub_name = award_sub_name;
    }

    public String getAward_name_middle() {
        return award_name_middle;
    }

    public void setAward_name_middle(String award_name_middle) {
        this.award_name_middle = award_name_middle;
    }

    public String getFoot() {
        return foot;
    }

    public void setFoot(String foot) {
        this.foot = foot;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Object getModel_for_js() {
        return model_for_js;
    }

    public void setModel_for_js(Object model_for_js) {
        this.model_for_js = model_for_js;
    }

    /**
     * MyImage exposes url as a public field with no accessors, so items are read and written
     * directly; a new MyImage has a null url.
     */
    public static class MyImage implements Serializable {
        public String url;
    }
}
