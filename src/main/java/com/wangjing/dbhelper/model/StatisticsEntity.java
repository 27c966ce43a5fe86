package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class StatisticsEntity implements Serializable {

    private String timestamp;
    private String item_id;
    private int id;
    private long arg1;

    public StatisticsEntity(int id, long arg1) {
        this.id = id;
        this.arg1 = arg1;
    }

    public StatisticsEntity(String item_id, String timestamp) {
        this.item_id = item_id;
        this.timestamp = timestamp;
    }

    public StatisticsEntity() {
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setArg1(long arg1) {
        this.arg1 = arg1;
    }
}
