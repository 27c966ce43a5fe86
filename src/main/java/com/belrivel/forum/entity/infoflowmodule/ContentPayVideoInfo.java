/*
 * Serializable bean for one video entry. It holds a url, title, description, string counts, a like
 * state, an id, a time_out string, a tag_type, a VideoPayRead, and an AttachEntity with two
 * further URLs. The class only stores and returns values. Which url to use and how pay_read
 * applies are decided by callers from these fields.
 */
package com.belrivel.forum.entity.infoflowmodule;

import java.io.Serializable;

public class ContentPayVideoInfo implements Serializable {

    /**
     * Separate from attach's origin_url and play_url, and nothing here keeps the three in step.
     */
    private String url;
    private String title;
    /**
     * view_num, reply_num and like_num are Strings, so they hold whatever text was set and cannot
     * be incremented without parsing.
     */
    private String view_num;
    private String description;
    private String reply_num;
    /**
     * Held as a boolean, unlike the int flags in the other beans here, and read through
     * getIs_like.
     */
    private boolean is_like;
    private String like_num;
    /**
     * Null until set, so callers must check it before reading any of its fields.
     */
    private VideoPayRead pay_read;
    private ContentPayVideoInfo.AttachEntity attach;
    private int id;
    /**
     * A String that nothing here interprets.
     */
    private String time_out;
    private int tag_type;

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

    public String getView_num() {
        return view_num;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public boolean getIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public VideoPayRead getPay_read() {
        return pay_read;
    }

    public void setPay_read(VideoPayRead pay_read) {
        this.pay_read = pay_read;
    }

    public ContentPayVideoInfo.AttachEntity getAttach() {
        return attach;
    }

    public void setAttach(ContentPayVideoInfo.AttachEntity attach) {
        this.attach = attach;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTime_out() {
        return time_out;
    }

    public void setTime_out(String time_out) {
        this.time_out = time_out;
    }

    public int getTag_type() {
        return tag_type;
    }

    public void setTag_type(int tag_type) {
        this.tag_type = tag_type;
    }

    /**
     * Holds two URL strings beside the outer url; either may be null if never set.
     */
    public static class AttachEntity implements Serializable {

        private String origin_url;
        private String play_url;

        public String getOrigin_url() {
            return origin_url;
        }

        public void setOrigin_url(String origin_url) {
            this.origin_url = origin_url;
        }

        public String getPlay_url() {
            return play_url;
        }

        public void setPlay_url(String play_url) {
            this.play_url = play_url;
        }
    }
}
