package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

public class EnvelopeDetail implements Serializable {

    private String user_envelope;
    private int user_envelope_id;
    private int status;
    private List<String> story_items;
    private int story_type;
    private String link;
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
    private String model_for_js;

    public String getUser_envelope() {
        return user_envelope;
    }

    public int getUser_envelope_id() {
        return user_envelope_id;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getStory_items() {
        return story_items;
    }

    public int getStory_type() {
        return story_type;
    }

    public String getLink() {
        return link;
    }

    public int getCustom_cover() {
        return custom_cover;
    }

    public String getAward_desc() {
        return award_desc;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public String getStory_desc() {
        return story_desc;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getStory_title() {
        return story_title;
    }

    public String getPacketName() {
        return packetName;
    }

    public String getBrand_desc() {
        return brand_desc;
    }

    public String getAward_empty_notice() {
        return award_empty_notice;
    }

    public String getAward_name() {
        return award_name;
    }

    public String getAward_name_unit() {
        return award_name_unit;
    }

    public String getAward_sub_name() {
        return award_sub_name;
    }

    public String getAward_name_middle() {
        return award_name_middle;
    }

    public String getFoot() {
        return foot;
    }

    public String getCover() {
        return cover;
    }

    public String getModel_for_js() {
        return model_for_js;
    }

    public static class MyImage implements Serializable {
    }
}
