/*
 * Holds just a boxed Long id; it is serializable and null until setId assigns it.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class Forum_PublishEntity implements Serializable {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
