/*
 * Holds one ad's content: id and type codes, title, description, link url, tag text and flag,
 * publisher avatar, an image display type and a list of attachments. The attachments reuse the
 * AttachEntity type nested in QfAdEntity, so this class and QfAdEntity share one attachment shape.
 */
package com.qianfanyun.base.entity.cloudad;

import java.util.List;
import com.qianfanyun.base.entity.QfAdEntity;

import java.io.Serializable;

public class AdContentEntity implements Serializable {

    private int ad_id;
    private int ad_type;
    private String title;
    private String desc;
    private String link_url;
    /**
     * Null until set; a caller showing images must check for null and for an empty list before
     * reading the first entry.
     */
    private List<QfAdEntity.AttachEntity> attach;
    private String tag_text;
    /**
     * show_tag is an int defaulting to 0 and is set apart from tag_text, so text may be present
     * while show_tag still reads 0.
     */
    private int show_tag;
    private String publisher_avatar;

    private int img_show_type;

    public int getImg_show_type() {
        return img_show_type;
    }

    public void setImg_show_type(int img_show_type) {
        this.img_show_type = img_show_type;
    }

    public int getAd_id() {
        return ad_id;
    }

    public void setAd_id(int ad_id) {
        this.ad_id = ad_id;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public List<QfAdEntity.AttachEntity> getAttach() {
        return attach;
    }

    public void setAttach(List<QfAdEntity.AttachEntity> attach) {
        this.attach = attach;
    }

    public String getTag_text() {
        return tag_text;
    }

    public void setTag_text(String tag_text) {
        this.tag_text = tag_text;
    }

    public int getShow_tag() {
        return show_tag;
    }

    public void setShow_tag(int show_tag) {
        this.show_tag = show_tag;
    }

    public String getPublisher_avatar() {
        return publisher_avatar;
    }

    public void setPublisher_avatar(String publisher_avatar) {
        this.publisher_avatar = publisher_avatar;
    }
}
