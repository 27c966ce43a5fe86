/*
 * Serializable sub-board record with fid, logo, favors and name as Strings and isfavor as an int,
 * each with a plain getter and setter. Because fid and favors are Strings, compare fid with equals
 * and parse favors before arithmetic.
 */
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

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getIsfavor() {
        return isfavor;
    }

    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public String getFavors() {
        return favors;
    }

    public void setFavors(String favors) {
        this.favors = favors;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
