/*
 * Holds a module's floating button: a numeric type and level, a direct target, a share flag, and a
 * background colour with its type. It also holds the entries it can open, an icon by name and by
 * URL, an id, a position, a drag flag, the colour of the opened group and a can_close value. All
 * values are stored as given. The class is Serializable, as is Entrance, so Module.clone's copyOf
 * copies the button together with its entries.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;
import java.util.List;

public class FloatEntrance implements Serializable {

    private int type;
    private int level;
    private String direct;
    private boolean share;
    private String bg_color;
    /**
     * The entries opened from this button. It is null until set, and the same list instance is
     * returned, so changes made through the getter reach this object.
     */
    private List<Entrance> entrance_list;
    private String iconUrl;
    private String icon;
    private String id;
    /**
     * Kept as free text; nothing in this class parses it.
     */
    private String position;
    private boolean can_drag;
    private String aggregation_bg_color;
    private int bg_color_type;
    /**
     * Held as a String, unlike can_drag and share, which are booleans.
     */
    private String can_close;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public List<Entrance> getEntrance_list() {
        return entrance_list;
    }

    public void setEntrance_list(List<Entrance> entrance_list) {
        this.entrance_list = entrance_list;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public boolean isCan_drag() {
        return can_drag;
    }

    public void setCan_drag(boolean can_drag) {
        this.can_drag = can_drag;
    }

    public String getAggregation_bg_color() {
        return aggregation_bg_color;
    }

    public void setAggregation_bg_color(String aggregation_bg_color) {
        this.aggregation_bg_color = aggregation_bg_color;
    }

    public void setBg_color_type(int bg_color_type) {
        this.bg_color_type = bg_color_type;
    }

    public void setCan_close(String can_close) {
        this.can_close = can_close;
    }

    public int getLevel() {
        return level;
    }
}
