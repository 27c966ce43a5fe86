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

    public List<Entrance> getPublish_list() {
        return publish_list;
    }

    public String getDirect() {
        return direct;
    }

    public String getIcon() {
        return icon;
    }
}
