package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class TypesBean implements Serializable {

    private String typename;
    private boolean select;
    private int typeid;
    private boolean isSelect;

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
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
