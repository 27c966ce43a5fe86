package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

public class ForumPlateShareEntity implements Serializable {

    private String direct;
    private String image;
    private String desc;
    private String url;
    private String title;
    private String img;
    private String content;
    private String pic;

    public String getDirect() {
        return direct;
    }

    public String getImage() {
        return image;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }
}
