package com.qianfanyun.base.entity;

import java.io.Serializable;
import java.util.List;

public class QfAdEntity implements Serializable {

    private int adContentType;
    private List<QfAdEntity.AttachEntity> attach;
    private int ad_id;
    private String direct;
    private String ad_type;
    private String name;
    private int show_ad;
    private String tag_text;
    private int start_ad_click_area;
    private int full_screen;
    private int time;
    private String button_tip;
    private int time_skip;
    private int show_pass_type;
    private int is_mute;
    private String start_at;
    private String expire_at;

    public int getAdContentType() {
        return adContentType;
    }

    public void setAdContentType(int adContentType) {
        this.adContentType = adContentType;
    }

    public List<QfAdEntity.AttachEntity> getAttach() {
        return attach;
    }

    public int getAd_id() {
        return ad_id;
    }

    public String getDirect() {
        return direct;
    }

    public String getAd_type() {
        return ad_type;
    }

    public String getName() {
        return name;
    }

    public int getShow_ad() {
        return show_ad;
    }

    public String getTag_text() {
        return tag_text;
    }

    public int getStart_ad_click_area() {
        return start_ad_click_area;
    }

    public int getFull_screen() {
        return full_screen;
    }

    public int getTime() {
        return time;
    }

    public String getButton_tip() {
        return button_tip;
    }

    public int getTime_skip() {
        return time_skip;
    }

    public int getShow_pass_type() {
        return show_pass_type;
    }

    public int getIs_mute() {
        return is_mute;
    }

    public String getStart_at() {
        return start_at;
    }

    public String getExpire_at() {
        return expire_at;
    }

    public static class AttachEntity implements Serializable {

        private String url;
        private int type;

        public String getUrl() {
            return url;
        }

        public int getType() {
            return type;
        }
    }
}
