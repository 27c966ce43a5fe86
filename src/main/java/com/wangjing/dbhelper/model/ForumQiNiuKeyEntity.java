/*
 * A serializable record of a boxed id, an int type and a duration held as a string.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class ForumQiNiuKeyEntity implements Serializable {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }


    /**
     * type starts at 0 and duration at null, and the class does no parsing of duration.
     */
    private int type;
    private String duration;

    public int getType() {
        return type;
    }

    public String getDuration() {
        return duration;
    }
}
