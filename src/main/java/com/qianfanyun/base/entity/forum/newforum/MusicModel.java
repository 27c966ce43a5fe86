package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;

/**
 * Name and url of a piece of music, exposed both as public fields and through getters and setters.
 * PublishForumPageData creates one eagerly, so its music field starts non-null.
 */
public class MusicModel implements Serializable {

    public String name;
    public String url;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
