/*
 * Holds an icon, a title and a direct string for a mixed push item, each a String that is null
 * until set and passes through plain accessors unchecked.
 */
package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

public class ServicePushMixedEntity implements Serializable {

    private String icon;
    private String direct;
    private String title;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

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
}
