/*
 * Topic record with a direct string, a title, an int type, an id, an icon, a desc and an int
 * is_follow flag. Field order does not matter in Java, so the fields declared after setType behave
 * like the rest.
 */
package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

public class InfoFlowTopicEntity implements Serializable {

    private String direct;
    private String title;
    private int type;

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int id;
    private String icon;
    private String desc;
    /**
     * Int flag kept as given, 0 when unset; nothing here restricts it to 0 or 1.
     */
    private int is_follow;

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
