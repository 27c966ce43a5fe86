package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class NewDraftEntity implements Serializable {

    private int state;
    private String publishJson;
    private Long draftId;
    private String time;
    private int publishEnter;

    public void setState(int state) {
        this.state = state;
    }

    public String getPublishJson() {
        return publishJson;
    }

    public void setPublishJson(String publishJson) {
        this.publishJson = publishJson;
    }

    public Long getDraftId() {
        return draftId;
    }

    public void setDraftId(Long draftId) {
        this.draftId = draftId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getPublishEnter() {
        return publishEnter;
    }

    public void setPublishEnter(int publishEnter) {
        this.publishEnter = publishEnter;
    }
}
