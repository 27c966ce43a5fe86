/*
 * A serializable record with a boxed id and the public primitive fields timeline, fid, source,
 * source_id, uid and duration, all 0 until assigned.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class PreviewEntity implements Serializable {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public long timeline;
    public int fid;
    public int source;
    public int source_id;
    public int uid;
    public int duration;
}
