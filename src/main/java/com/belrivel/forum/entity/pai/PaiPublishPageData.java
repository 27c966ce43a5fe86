/*
 * Gathers what a publish page holds: text, at-mention content and targets, attached files, place
 * text and two sets of coordinate strings. Most fields are public and written directly; only the
 * at-target list and the at-user id string go through accessors. fileEntityList starts as an empty
 * ArrayList, so it is not null unless a caller reassigns it.
 */
package com.belrivel.forum.entity.pai;

import com.qianfanyun.base.entity.photo.FileEntity;
import java.io.Serializable;
import java.util.List;

public class PaiPublishPageData implements Serializable {

    public String atContent;
    public List<FileEntity> fileEntityList = new java.util.ArrayList<>();
    private List<app.database.AtTarget> atUsersList;
    public int isFromEdit;
    public String content;
    public String typeString;
    public String address;
    public String latitude;
    public String longitude;
    public boolean isLongClickPublish;
    public String lat;
    public String lng;
    private String atUserIdsList;

    public List<app.database.AtTarget> getAtUsersList() {
        return atUsersList;
    }

    public void setAtUsersList(List<app.database.AtTarget> atUsersList) {
        this.atUsersList = atUsersList;
    }

    public String getAtUserIdsList() {
        return atUserIdsList;
    }

    public void setAtUserIdsList(String atUserIdsList) {
        this.atUserIdsList = atUserIdsList;
    }

    /**
     * This nested AtTarget is empty and is a different type from app.database.AtTarget, which
     * atUsersList uses.
     */
    public static class AtTarget implements Serializable {
    }
}
