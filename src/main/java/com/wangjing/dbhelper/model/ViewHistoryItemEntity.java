package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class ViewHistoryItemEntity implements Serializable {

    private String side_id;
    private String content;
    private String num_replay;
    private int num_like;
    private String time;
    private String user_name;
    private int type;

    public String getSide_id() {
        return side_id;
    }

    public void setSide_id(String side_id) {
        this.side_id = side_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNum_replay() {
        return num_replay;
    }

    public void setNum_replay(String num_replay) {
        this.num_replay = num_replay;
    }

    public int getNum_like() {
        return num_like;
    }

    public void setNum_like(int num_like) {
        this.num_like = num_like;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
