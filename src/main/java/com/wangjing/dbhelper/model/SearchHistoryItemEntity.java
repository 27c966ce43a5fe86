package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class SearchHistoryItemEntity implements Serializable {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
