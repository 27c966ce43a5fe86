/*
 * One top-search entry: a keyword, a direct string, a cursor, and a subscript badge made of an
 * int, a text and a background color string. All fields are independent and stored as given, with
 * ints reading 0 and strings null until set.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

public class TopSearchItemEntity implements Serializable {

    private String subscript_text;
    /**
     * The color is kept as a string and is not parsed or checked here.
     */
    private String subscript_bg_color;
    private int subscript;
    private String direct;
    private String keyword;


    public String getSubscript_text() {
        return subscript_text;
    }

    public void setSubscript_text(String subscript_text) {
        this.subscript_text = subscript_text;
    }

    public String getSubscript_bg_color() {
        return subscript_bg_color;
    }

    public void setSubscript_bg_color(String subscript_bg_color) {
        this.subscript_bg_color = subscript_bg_color;
    }

    public int getSubscript() {
        return subscript;
    }

    public void setSubscript(int subscript) {
        this.subscript = subscript;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    private int cursor;

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }
}
