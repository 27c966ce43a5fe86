package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;

public class HomeColumnForumExt implements Serializable {

    private int show_entrance;
    private String fname;
    private String descrip;
    private String logo;
    private int fid;

    public int getShow_entrance() {
        return show_entrance;
    }

    public String getFname() {
        return fname;
    }

    public String getDescrip() {
        return descrip;
    }

    public String getLogo() {
        return logo;
    }

    public int getFid() {
        return fid;
    }
}
