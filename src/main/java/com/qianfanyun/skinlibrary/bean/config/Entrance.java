/*
 * Describes one tappable entry, as held in Right's lists, FloatEntrance's entrance_list and
 * Publish's publish_list. It keeps an icon by name and by URL, a tint colour, text, a direct
 * target, a long-press link, a share flag, a description and an id. Values are stored as given:
 * share reads false and the strings read null until set. setIcon, setText and setDirect return the
 * object for chaining, while the other setters return nothing.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

public class Entrance implements Serializable {

    private String iconUrl;
    private String icon;
    private String tintColor;
    private String text;
    private String direct;
    private String long_press_link;
    private boolean share;
    private String desc;
    private String id;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIcon() {
        return icon;
    }

    public Entrance setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public String getTintColor() {
        return tintColor;
    }

    public void setTintColor(String tintColor) {
        this.tintColor = tintColor;
    }

    public String getText() {
        return text;
    }

    public Entrance setText(String text) {
        this.text = text;
        return this;
    }

    public String getDirect() {
        return direct;
    }

    public Entrance setDirect(String direct) {
        this.direct = direct;
        return this;
    }

    public String getLong_press_link() {
        return long_press_link;
    }

    public void setLong_press_link(String long_press_link) {
        this.long_press_link = long_press_link;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
