package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class MyDraftEntity implements Serializable {

    private String typeId;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
