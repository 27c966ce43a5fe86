/*
 * A serializable search history entry tying a keyword string to an int uid, with a boxed id that
 * is null until set.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class SearchHistoryItemEntity implements Serializable {
    private Long id;
    /**
     * uid is primitive, so an entry built without setUid reads 0.
     */
    private int uid;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }


    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
