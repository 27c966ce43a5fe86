/*
 * Serializable set of per-style flags for a bottom style bar: lists, quote, three heading levels,
 * bold and italic, plus hasFocus, which starts true unlike the rest.
 */
package com.belrivel.forum.newforum.entity;

import java.io.Serializable;

public class BottomNav2Config implements Serializable {

    public boolean isOrderedlist;
    public boolean isUnorderedlist;
    public boolean isQuote;
    public boolean isH1;
    public boolean isH2;
    public boolean isH3;
    public boolean isBold;
    public boolean isItlia;
    public boolean hasFocus = true;

    /** Clears the format flags; the caret counts as editable until the editor says otherwise. */
    public void resetDate() {
        isOrderedlist = isUnorderedlist = isQuote = false;
        isH1 = isH2 = isH3 = isBold = isItlia = false;
        hasFocus = true;
    }
}
