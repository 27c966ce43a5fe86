/*
 * A serializable type entry with a typename, an int typeid and a selection flag reachable under
 * two getter names and two setter names.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class TypesBean implements Serializable {

    public boolean getIsSelect() {
        return isSelect;
    }


    private String typename;
    private int typeid;
    private boolean isSelect;

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    /** The same flag as getIsSelect/setIsSelect (the database's name for it). */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Writes the same field as setIsSelect, so a change through either is seen by getIsSelect and
     * isSelect alike.
     */
    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
