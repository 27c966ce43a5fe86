/*
 * Holds an int side_id and two strings, content and direct, as one serializable value.
 */
package com.belrivel.forum.entity;

import java.io.Serializable;

public class AlbumContentEntity implements Serializable {

    private int side_id;
    private String content;
    private String direct;

    /**
     * Takes content first, unlike the field order, so new AlbumContentEntity("text", 3, "x") sets
     * side_id to 3.
     */
    public AlbumContentEntity(String content, int side_id, String direct) {
        this.content = content;
        this.side_id = side_id;
        this.direct = direct;
    }

    /**
     * Leaves side_id at 0 and both strings null.
     */
    public AlbumContentEntity() {
    }

    public int getSide_id() {
        return side_id;
    }

    public void setSide_id(int side_id) {
        this.side_id = side_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
