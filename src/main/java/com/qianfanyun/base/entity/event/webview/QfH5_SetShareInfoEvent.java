package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.WxParams;
import java.io.Serializable;

public class QfH5_SetShareInfoEvent implements Serializable {

    private String tag;
    private String title;
    private String image;
    private String url;
    private String description;
    private boolean fromNewJS;
    private String functionName;
    private int shareType;
    private String shareAppLink;
    private WxParams wxParams;
    private String secondName;
    private String mTitle;
    private String mHeadImg;
    private String mDesc;
    private String mUrl;
    private int mShareType;
    private String mShareAppUrl;

    public QfH5_SetShareInfoEvent(String tag, String secondName, String mTitle, String mHeadImg, String mDesc, String mUrl, int shareType, String title) {
        this.tag = tag;
        this.secondName = secondName;
        this.mTitle = mTitle;
        this.mHeadImg = mHeadImg;
        this.mDesc = mDesc;
        this.mUrl = mUrl;
        this.shareType = shareType;
        this.title = title;
    }

    public QfH5_SetShareInfoEvent(String tag, String secondName, String mTitle, String mHeadImg, String mDesc, String mUrl, int mShareType, String mShareAppUrl, WxParams wxParams) {
        this.tag = tag;
        this.secondName = secondName;
        this.mTitle = mTitle;
        this.mHeadImg = mHeadImg;
        this.mDesc = mDesc;
        this.mUrl = mUrl;
        this.mShareType = mShareType;
        this.mShareAppUrl = mShareAppUrl;
        this.wxParams = wxParams;
    }

    public QfH5_SetShareInfoEvent() {
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public boolean isFromNewJS() {
        return fromNewJS;
    }

    public String getFunctionName() {
        return functionName;
    }

    public int getShareType() {
        return shareType;
    }

    public String getShareAppLink() {
        return shareAppLink;
    }

    public WxParams getWxParams() {
        return wxParams;
    }
}
