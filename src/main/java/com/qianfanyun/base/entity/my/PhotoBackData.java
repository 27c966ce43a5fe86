package com.qianfanyun.base.entity.my;

import java.io.Serializable;

public class PhotoBackData implements Serializable {

    private String video_url;
    private String big_url;
    private int width;
    private int height;
    private String key;
    private String url;

    public String getVideo_url() {
        return video_url;
    }

    public String getBig_url() {
        return big_url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }
}
