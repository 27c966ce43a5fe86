/*
 * Describes one attachment with several urls (main, origin, play, thumb and little), an int type,
 * boxed width and height, a name, an aid string and a preview flag. All members are plain
 * accessors, so choosing which url to show is left to callers.
 */
package com.qianfanyun.base.entity.common;

import java.io.Serializable;

public class CommonAttachEntity implements Serializable {

    private String url;
    private int type;
    private String origin_url;
    /**
     * width and height are Integer, not int, so an absent size stays null rather than 0, and
     * unboxing a null one into an int throws NullPointerException.
     */
    private Integer width;
    private Integer height;
    private String name;
    /**
     * A boolean defaulting to false; as a non-transient field it is written along with the rest
     * during Java serialization.
     */
    private boolean chooseForPreview;
    private String play_url;
    private String thumb_url;
    private String url_little;
    private String aid;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrigin_url() {
        return origin_url;
    }

    public void setOrigin_url(String origin_url) {
        this.origin_url = origin_url;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChooseForPreview() {
        return chooseForPreview;
    }

    public void setChooseForPreview(boolean chooseForPreview) {
        this.chooseForPreview = chooseForPreview;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public String getUrl_little() {
        return url_little;
    }

    public void setUrl_little(String url_little) {
        this.url_little = url_little;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }
}
