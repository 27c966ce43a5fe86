package com.wangjing.dbhelper.model.im.content;

import java.io.Serializable;

public class QfImageMessageContent implements Serializable {

    private String url;
    private String local_path;
    private float width;
    private float height;
    private String cover;

    public String getUrl() {
        return url;
    }

    public String getLocal_path() {
        return local_path;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public String getCover() {
        return cover;
    }
}
