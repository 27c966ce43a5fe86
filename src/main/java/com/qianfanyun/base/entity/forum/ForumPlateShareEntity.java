/*
 * Serializable bag of share fields: direct, title, desc, content, url and three separate image
 * strings (image, img, pic). Each has a plain getter and setter with no fallback between them.
 */
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

public class ForumPlateShareEntity implements Serializable {

    private String direct;
    /**
     * image, img and pic are independent fields; setting one leaves the others null. A caller
     * wanting any image must check all three in its own order.
     */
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

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
