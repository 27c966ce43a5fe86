/*
 * Holds a module's publish button: a numeric type, the entries it can offer, a direct target and
 * an icon. The list is stored and returned as the same instance. The class is Serializable, as is
 * Entrance, so Module.clone can copy it through copyOf.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;
import java.util.List;

public class Publish implements Serializable {

    private int type;
    private List<Entrance> publish_list;
    private String direct;
    private String icon;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Entrance> getPublish_list() {
        return publish_list;
    }

    public void setPublish_list(List<Entrance> publish_list) {
        this.publish_list = publish_list;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
