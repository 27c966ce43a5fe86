/*
 * A serializable record with one boxed id field that starts out null.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class ImageEntity implements Serializable {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
