package com.qianfanyun.base.entity.infoflowmodule.base;

import java.io.Serializable;

public class ChatGroup implements Serializable {

    private int gid;
    private String cover;
    private String name;
    private String desc;
    private int is_max;
    private String eid;
    private String im_group_id;

    public int getGid() {
        return gid;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public int getIs_max() {
        return is_max;
    }

    public String getEid() {
        return eid;
    }

    public String getIm_group_id() {
        return im_group_id;
    }
}
