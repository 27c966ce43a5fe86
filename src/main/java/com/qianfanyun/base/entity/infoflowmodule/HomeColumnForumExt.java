/*
 * Forum details attached to a home column: a show_entrance flag, plus the forum's name,
 * description, logo and fid. The fields are private behind getters and setters; show_entrance and
 * fid are ints defaulting to 0, and the rest are strings defaulting to null.
 */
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

    public void setShow_entrance(int show_entrance) {
        this.show_entrance = show_entrance;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getDescrip() {
        return descrip;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }
}
