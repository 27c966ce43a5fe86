package com.qianfanyun.base.entity.common;

import java.io.Serializable;

public class FileResponse implements Serializable {

    public String w;
    public String h;
    public String name;
    public String host;
    public String poster;
    public String hash;
    public String size;
    public String thumbnail;
}
