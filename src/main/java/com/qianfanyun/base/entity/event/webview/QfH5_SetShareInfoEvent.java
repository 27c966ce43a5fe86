/*
 * Share details a page set for itself: title, image, link, description, share type, app link and
 * optional WxParams, plus the tag and JS function name. Both constructors fill the same fields in
 * the same order, but only the longer one sets wxParams, so the shorter leaves it null. There are
 * no setters, so the values are fixed once built.
 */
package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.WxParams;
import java.io.Serializable;

public class QfH5_SetShareInfoEvent implements Serializable {

    private String tag;
    private String title;
    private String image;
    private String url;
    private String description;
    /**
     * No constructor or setter here assigns fromNewJS, so isFromNewJS reads false.
     */
    private boolean fromNewJS;
    private String functionName;
    private int shareType;
    private String shareAppLink;
    private WxParams wxParams;

    /**
     * secondName becomes functionName and mHeadImg the image, and mDesc comes before mUrl, unlike
     * the field order.
     */
    public QfH5_SetShareInfoEvent(String tag, String secondName, String mTitle, String mHeadImg, String mDesc, String mUrl, int shareType, String shareAppLink) {
        this.tag = tag;
        this.functionName = secondName;
        this.title = mTitle;
        this.image = mHeadImg;
        this.description = mDesc;
        this.url = mUrl;
        this.shareType = shareType;
        this.shareAppLink = shareAppLink;
    }

    public QfH5_SetShareInfoEvent(String tag, String secondName, String mTitle, String mHeadImg, String mDesc, String mUrl, int mShareType, String mShareAppUrl, WxParams wxParams) {
        this.tag = tag;
        this.functionName = secondName;
        this.title = mTitle;
        this.image = mHeadImg;
        this.description = mDesc;
        this.url = mUrl;
        this.shareType = mShareType;
        this.shareAppLink = mShareAppUrl;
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
