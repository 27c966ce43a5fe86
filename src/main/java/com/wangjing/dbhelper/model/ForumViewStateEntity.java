package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class ForumViewStateEntity implements Serializable {

    private String scrollY;

    public String getScrollY() {
        return scrollY;
    }

    public void setScrollY(String scrollY) {
        this.scrollY = scrollY;
    }
}
