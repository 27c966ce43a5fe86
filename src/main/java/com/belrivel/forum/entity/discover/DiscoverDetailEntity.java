package com.belrivel.forum.entity.discover;

import java.io.Serializable;

public class DiscoverDetailEntity implements Serializable {

    private String cover;
    private String belong_id;
    private int belong_type;
    private String url;
    private String id;
    private String name;
    private int is_ad;

    public String getCover() {
        return cover;
    }

    public String getBelong_id() {
        return belong_id;
    }

    public int getBelong_type() {
        return belong_type;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIs_ad() {
        return is_ad;
    }
}
