/*
 * Tag record with a name, an int id and two int colour fields; the accessors only read and write
 * those fields.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

public class TagsData implements Serializable {

    /**
     * Colours are ints here, whereas UserTagEntity keeps its colours as strings. Both int fields
     * default to 0 when unset.
     */
    private int textColor;
    private int background;
    private String name;
    private int id;

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
