package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class PreviewEntity implements Serializable {

    public String timeline;
    public String fid;
    public String source;
    public String source_id;
    public String uid;
    public String duration;
}
