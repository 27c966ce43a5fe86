/*
 * A serializable record, one per tid, holding an int state and a scrollY value, with a boxed id
 * that is null until set.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class ForumViewStateEntity implements Serializable {
    private Long id;
    /**
     * tid, state and scrollY are primitives, so an unset object reads 0 for each.
     */
    private int tid;
    private int state;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }


    private int scrollY;

    public int getScrollY() {
        return scrollY;
    }
}
