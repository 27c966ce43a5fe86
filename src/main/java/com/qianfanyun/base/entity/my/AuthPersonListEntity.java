/*
 * Holds four strings (name, direct, text and color), each stored and returned unchanged by its
 * accessor pair. Nothing parses the color or checks that any field is set.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

public class AuthPersonListEntity implements Serializable {

    private String name;
    private String direct;
    private String text;
    /**
     * color is kept as plain text, so any format conversion is left to the reader.
     */
    private String color;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
