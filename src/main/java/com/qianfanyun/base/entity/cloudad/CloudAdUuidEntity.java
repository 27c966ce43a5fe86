/*
 * Holds a single uuid string through a plain getter and setter; it is null until set.
 */
package com.qianfanyun.base.entity.cloudad;

import java.io.Serializable;

public class CloudAdUuidEntity implements Serializable {

    /** The device's id at the cloud ad server. */
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
