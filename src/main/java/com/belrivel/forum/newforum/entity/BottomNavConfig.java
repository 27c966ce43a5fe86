/*
 * Serializable style state for a bottom style bar: a colour string and a font size, plus flags for
 * inline styles, alignment and lists. Nothing here keeps the three alignment flags from being set
 * together; fontSize is 0 until assigned.
 */
package com.belrivel.forum.newforum.entity;

import java.io.Serializable;

public class BottomNavConfig implements Serializable {

    public String color;
    public boolean isBold;
    public boolean isItlia;
    public boolean isStrikethrough;
    public boolean isUnderline;
    public boolean isLeft;
    public boolean isCenter;
    public boolean isRight;
    public boolean isunorderedlist;
    public boolean isOrderedlist;
    public int fontSize;

    /** Clears the format flags; the colour and the font size stay. */
    public void resetDate() {
        isBold = isItlia = isStrikethrough = isUnderline = false;
        isLeft = isCenter = isRight = false;
        isunorderedlist = isOrderedlist = false;
    }
}
