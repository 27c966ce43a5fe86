/*
 * Holds four ints, position, offset, footState and page, in one serializable object; a fresh
 * instance reads 0 for each and the setters accept any value, negative included. Each is stored
 * independently, so setting page leaves position untouched.
 */
package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

public class ViewState implements Serializable {

    private int position;
    private int offset;
    private int footState;
    private int page;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getFootState() {
        return footState;
    }

    public void setFootState(int footState) {
        this.footState = footState;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
