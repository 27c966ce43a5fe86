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
    public String fid;
    public String source;
    public String source_id;
    public int uid;
    public int duration;
}
