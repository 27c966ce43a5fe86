package com.qianfanyun.base.entity.forum;

import com.qianfanyun.base.entity.WxParams;
import java.io.Serializable;

public class Params implements Serializable {

    private int is_delete;
    private int tid;
    private String fid;
    private String is_anonymous;
    private String touid;
    private String threadTitle;
    private int isping;
    private String isfavor;
    private String sharelink;
    private String shareimg;
    private String sharecontent;
    private WxParams wxMiniProgram;
    private String replies;
    private int totalReplies;
    private int totalpages;
    private int is_can_del;
    private int package_id;
    private int package_status;
    private String direct;
    private String allow_edit_url;
    private String author;
    private String share_poster_url;
    private String is_hot_pings;
    private String is_hide_poster;
    private int is_hide_poster_content;
    private int pingnum;
    public String package_open;
    private String show_float_frame;
    private String float_frame_icon;
    private String float_frame_direct;
    private String task_reply_info;

    public int getIs_delete() {
        return is_delete;
    }

    public int getTid() {
        return tid;
    }

    public String getFid() {
        return fid;
    }

    public String getIs_anonymous() {
        return is_anonymous;
    }

    public String getTouid() {
        return touid;
    }

    public String getThreadTitle() {
        return threadTitle;
    }

    public int getIsping() {
        return isping;
    }

    public String getIsfavor() {
        return isfavor;
    }

    public String getSharelink() {
        return sharelink;
    }

    public String getShareimg() {
        return shareimg;
    }

    public String getSharecontent() {
        return sharecontent;
    }

    public WxParams getWxMiniProgram() {
        return wxMiniProgram;
    }

    public String getReplies() {
        return replies;
    }

    public int getTotalReplies() {
        return totalReplies;
    }

    public int getTotalpages() {
        return totalpages;
    }

    public int getIs_can_del() {
        return is_can_del;
    }

    public int getPackage_id() {
        return package_id;
    }

    public int getPackage_status() {
        return package_status;
    }

    public String getDirect() {
        return direct;
    }

    public String getAllow_edit_url() {
        return allow_edit_url;
    }

    public String getAuthor() {
        return author;
    }

    public String getShare_poster_url() {
        return share_poster_url;
    }

    public String getIs_hot_pings() {
        return is_hot_pings;
    }

    public String getIs_hide_poster() {
        return is_hide_poster;
    }

    public int getIs_hide_poster_content() {
        return is_hide_poster_content;
    }

    public int getPingnum() {
        return pingnum;
    }

    public String getShow_float_frame() {
        return show_float_frame;
    }

    public String getFloat_frame_icon() {
        return float_frame_icon;
    }

    public String getFloat_frame_direct() {
        return float_frame_direct;
    }

    public String getTask_reply_info() {
        return task_reply_info;
    }
}
