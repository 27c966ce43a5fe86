/*
 * A serializable record of a boxed id and a typeId string, both null until their setters run.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class MyDraftEntity implements Serializable {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }


    private String typeId;

    public String getTypeId() {
        return typeId;
    }
}
