package com.belrivel.forum.entity.infoflowmodule;

import java.io.Serializable;

public class ContentPayVideoInfo implements Serializable {

    private String url;
    private String title;
    private String view_num;
    private String description;
    private String reply_num;
    private boolean is_like;
    private String like_num;
    private VideoPayRead pay_read;
    private ContentPayVideoInfo.AttachEntity attach;
    private String id;
    private String time_out;
    private int tag_type;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getView_num() {
        return view_num;
    }

    public String getDescription() {
        return description;
    }

    public String getReply_num() {
        return reply_num;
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

    public ContentPayVideoInfo.AttachEntity getAttach() {
        return attach;
    }

    public String getId() {
        return id;
    }

    public String getTime_out() {
        return time_out;
    }

    public int getTag_type() {
        return tag_type;
    }

    public static class AttachEntity implements Serializable {

        private String origin_url;
        private String play_url;

        public String getOrigin_url() {
            return origin_url;
        }

        public String getPlay_url() {
            return play_url;
        }
    }
}
