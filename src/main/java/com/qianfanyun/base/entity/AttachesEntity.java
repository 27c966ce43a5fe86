/*
 * Carries one attachment as independent fields with getters and setters: side_id, a type code,
 * several URL Strings, width and height, video_url and content. Nothing here checks or links the
 * fields, so any URL may be null while the others are set.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

public class AttachesEntity implements Serializable {

    /**
     * side_id and type are ints, so a missing value reads as 0 rather than null.
     */
    private int side_id;
    private String url;
    private String origin_url;
    private int type;
    private String direct;
    private String url_square;
    private String thumb_url;
    private String big_url;
    /**
     * width and height are plain ints with no unit conversion here. Both read 0 when unset, so
     * dividing by height for an aspect ratio needs a zero check first.
     */
    private int width;
    private int height;
    /**
     * video_url sits beside url and the other URL fields, and this class keeps all of them without
     * choosing between them.
     */
    private String video_url;
    private String content;
    private String url_little;

    public int getSide_id() {
        return side_id;
    }

    public void setSide_id(int side_id) {
        this.side_id = side_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOrigin_url() {
        return origin_url;
    }

    public void setOrigin_url(String origin_url) {
        this.origin_url = origin_url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getUrl_square() {
        return url_square;
    }

    public void setUrl_square(String url_square) {
        this.url_square = url_square;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public String getBig_url() {
        return big_url;
    }

    public void setBig_url(String big_url) {
        this.big_url = big_url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl_little(String url_little) {
        this.url_little = url_little;
    }
}
