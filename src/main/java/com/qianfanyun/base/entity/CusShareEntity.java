package com.qianfanyun.base.entity;

import java.io.Serializable;

public class CusShareEntity implements Serializable {

    private String ext;
    private String title;
    private String desc;
    private String src;
    private String icon;
    private String content;
    private String link;

    public String getExt() {
        return ext;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getSrc() {
        return src;
    }

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }
}
