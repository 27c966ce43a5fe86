package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

public class SubForumEntity implements Serializable {

    private String fid;
    private String logo;
    private int isfavor;
    private String favors;
    private String name;

    public String getFid() {
        return fid;
    }

    public String getLogo() {
        return logo;
    }

    public int getIsfavor() {
        return isfavor;
    }

    public String getFavors() {
        return favors;
    }

    public String getName() {
        return name;
    }
}
