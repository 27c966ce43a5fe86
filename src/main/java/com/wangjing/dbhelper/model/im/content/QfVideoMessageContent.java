/*
 * Video body of a type 4 message, parsed by QfMessage.getContentObject from the content JSON. It
 * holds local and remote paths for the file and its cover, a length, a size and the frame size.
 */
package com.wangjing.dbhelper.model.im.content;

import java.io.Serializable;

public class QfVideoMessageContent implements Serializable {

    private String local_path;
    private String local_cover;
    private String url;
    private String cover;
    /**
     * The length is a float and the size a long, and both stay 0 when the JSON leaves them out.
     */
    private float length;
    private long size;
    /**
     * Width and height are kept as strings here, unlike the floats of QfImageMessageContent, so
     * callers must parse them.
     */
    private String width;
    private String height;

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public String getLocal_cover() {
        return local_cover;
    }

    public void setLocal_cover(String local_cover) {
        this.local_cover = local_cover;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public float getLength() {
        return length;
    }

    public void setLength(float length) {
        this.length = length;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
