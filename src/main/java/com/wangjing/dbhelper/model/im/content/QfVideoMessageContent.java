package com.wangjing.dbhelper.model.im.content;

import java.io.Serializable;

public class QfVideoMessageContent implements Serializable {

    private String local_path;
    private String local_cover;
    private String url;
    private String cover;
    private float length;
    private long size;
    private String width;
    private String height;

    public String getLocal_path() {
        return local_path;
    }

    public String getLocal_cover() {
        return local_cover;
    }

    public String getUrl() {
        return url;
    }

    public String getCover() {
        return cover;
    }

    public float getLength() {
        return length;
    }

    public long getSize() {
        return size;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }
}
