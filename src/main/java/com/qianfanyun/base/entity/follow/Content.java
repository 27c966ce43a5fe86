/*
 * Serializable feed-item payload with a title, a list of attached media, tags, an advert id, a
 * time label and several int values. Each field has a plain getter and setter with no checks, so
 * nulls and any int value pass through unchanged. AttachesEntity describes one attachment by URL
 * and pixel size.
 */
package com.qianfanyun.base.entity.follow;

import java.io.Serializable;
import java.util.List;

import com.qianfanyun.base.entity.pai.TopicEntity;

public class Content implements Serializable {

    /**
     * play_button, attach_num, redpkg and advert_id are ints that default to 0 when never
     * assigned.
     */
    private int play_button;
    private int attach_num;
    /**
     * Stored as given; this class neither parses nor checks the string.
     */
    private String direct;


    public int getPlay_button() {
        return play_button;
    }

    public void setPlay_button(int play_button) {
        this.play_button = play_button;
    }

    public int getAttach_num() {
        return attach_num;
    }

    public void setAttach_num(int attach_num) {
        this.attach_num = attach_num;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    private String title;
    /**
     * Null until set, so check before iterating; each element is an AttachesEntity.
     */
    private List<Content.AttachesEntity> attaches;
    private int redpkg;
    /**
     * Tags reuse TopicEntity.DataEntity rather than a type of their own.
     */
    private List<TopicEntity.DataEntity> tags;
    private int advert_id;
    /**
     * Kept as ready text; no date value is stored or computed here.
     */
    private String time_text;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Content.AttachesEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<Content.AttachesEntity> attaches) {
        this.attaches = attaches;
    }

    public int getRedpkg() {
        return redpkg;
    }

    public void setRedpkg(int redpkg) {
        this.redpkg = redpkg;
    }

    public List<TopicEntity.DataEntity> getTags() {
        return tags;
    }

    public void setTags(List<TopicEntity.DataEntity> tags) {
        this.tags = tags;
    }

    public int getAdvert_id() {
        return advert_id;
    }

    public void setAdvert_id(int advert_id) {
        this.advert_id = advert_id;
    }

    public String getTime_text() {
        return time_text;
    }

    public void setTime_text(String time_text) {
        this.time_text = time_text;
    }

    /**
     * One attachment as a url with int width and height. Both sizes default to 0, so guard any
     * ratio such as width / height against division by zero.
     */
    public static class AttachesEntity implements Serializable {

        private String url;
        private int width;
        private int height;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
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
    }
}
