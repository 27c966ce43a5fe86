/*
 * Mutable description of one ad. It holds an id, a type, a name, text and an icon, a list of
 * attached media, a direct string, a set of int display flags and timings, and start and expiry
 * values. Getters and setters only copy values, so no rule here links the fields; for example,
 * nothing checks that start_at is before expire_at or that attach is non-empty. Every int reads 0
 * and every String null until set. The class declares no serialVersionUID, so Java serialization
 * computes one from the class shape, and adding or removing members changes it.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;
import java.util.List;

public class QfAdEntity implements Serializable {

    /**
     * desc and source_icon are declared first, but their accessors sit at the end of the class.
     */
    private String desc;
    private String source_icon;

    /**
     * adContentType is the one camelCase field; the rest keep snake_case, and each getter and
     * setter mirrors its field's name.
     */
    private int adContentType;
    /**
     * Null until setAttach runs. The list is kept by reference, not copied.
     */
    private List<QfAdEntity.AttachEntity> attach;
    private int ad_id;
    private String direct;
    private int ad_type;
    private String name;
    private int show_ad;
    private String tag_text;
    private int start_ad_click_area;
    private int full_screen;
    /**
     * time and time_skip are plain ints with no unit recorded here; an unset value reads as zero.
     */
    private int time;
    private String button_tip;
    private int time_skip;
    private int show_pass_type;
    private int is_mute;
    /**
     * These are longs, unlike the int fields, so they can hold values past the int range. Both
     * read 0 until set.
     */
    private long start_at;
    private long expire_at;

    public int getAdContentType() {
        return adContentType;
    }

    public void setAdContentType(int adContentType) {
        this.adContentType = adContentType;
    }

    public List<QfAdEntity.AttachEntity> getAttach() {
        return attach;
    }

    public void setAttach(List<QfAdEntity.AttachEntity> attach) {
        this.attach = attach;
    }

    public int getAd_id() {
        return ad_id;
    }

    public void setAd_id(int ad_id) {
        this.ad_id = ad_id;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getShow_ad() {
        return show_ad;
    }

    public void setShow_ad(int show_ad) {
        this.show_ad = show_ad;
    }

    public String getTag_text() {
        return tag_text;
    }

    public void setTag_text(String tag_text) {
        this.tag_text = tag_text;
    }

    public int getStart_ad_click_area() {
        return start_ad_click_area;
    }

    public void setStart_ad_click_area(int start_ad_click_area) {
        this.start_ad_click_area = start_ad_click_area;
    }

    public int getFull_screen() {
        return full_screen;
    }

    public void setFull_screen(int full_screen) {
        this.full_screen = full_screen;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getButton_tip() {
        return button_tip;
    }

    public void setButton_tip(String button_tip) {
        this.button_tip = button_tip;
    }

    public int getTime_skip() {
        return time_skip;
    }

    public void setTime_skip(int time_skip) {
        this.time_skip = time_skip;
    }

    public int getShow_pass_type() {
        return show_pass_type;
    }

    public void setShow_pass_type(int show_pass_type) {
        this.show_pass_type = show_pass_type;
    }

    public int getIs_mute() {
        return is_mute;
    }

    public void setIs_mute(int is_mute) {
        this.is_mute = is_mute;
    }

    public long getStart_at() {
        return start_at;
    }

    public void setStart_at(long start_at) {
        this.start_at = start_at;
    }

    public long getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(long expire_at) {
        this.expire_at = expire_at;
    }

    /**
     * One attached media item: a url, an int type, and integer height and width. Height and width
     * are declared after the accessors of the first two.
     */
    public static class AttachEntity implements Serializable {

        private String url;
        private int type;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        private int height;
        private int width;

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSource_icon() {
        return source_icon;
    }

    public void setSource_icon(String source_icon) {
        this.source_icon = source_icon;
    }
}
