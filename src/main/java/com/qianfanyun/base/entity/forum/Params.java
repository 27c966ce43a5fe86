/*
 * Serializable set of thread-level values carried alongside post data. It holds ids (tid, fid,
 * touid), many int flags, share text and image, a WxParams block, reply counts and paging, package
 * fields, poster settings, floating-frame settings and a TaskReplyInfo. Every private field has a
 * matching getter and setter with no validation. package_open is the exception: a public field
 * with no accessors. Flags are ints, but some values such as replies and show_float_frame are
 * Strings, so callers must convert before comparing.
 */
package com.qianfanyun.base.entity.forum;

import com.qianfanyun.base.entity.WxParams;
import java.io.Serializable;

public class Params implements Serializable {

    /**
     * Int fields here default to 0 when not assigned, so 0 cannot be told apart from a value that
     * was never set.
     */
    private int is_delete;
    /**
     * tid, fid and touid are plain ints; nothing here checks that they are positive.
     */
    private int tid;
    private int fid;
    private int is_anonymous;
    private int touid;
    private String threadTitle;
    private int isping;
    private int isfavor;
    /**
     * Share link, image and text are separate Strings; nothing ties them together or fills one
     * from another.
     */
    private String sharelink;
    private String shareimg;
    private String sharecontent;
    /**
     * Nested WxParams object; null when not set, so check before reading it.
     */
    private WxParams wxMiniProgram;
    /**
     * replies is a String while totalReplies is an int. The two are separate fields, not kept in
     * sync by this class.
     */
    private String replies;
    private int totalReplies;
    /**
     * Stored as given; no method here derives it from totalReplies.
     */
    private int totalpages;
    private int is_can_del;
    /**
     * package_id and package_status are independent ints. The related package_open below is public
     * and bypasses setters.
     */
    private int package_id;
    private int package_status;
    private String direct;
    private String allow_edit_url;
    private String author;
    /**
     * Poster URL plus the two hide flags below are separate; setting a hide flag does not clear
     * the URL.
     */
    private String share_poster_url;
    private int is_hot_pings;
    private int is_hide_poster;
    private int is_hide_poster_content;
    private int pingnum;
    /**
     * Public with no getter or setter, unlike its neighbours, so read and write it as a field.
     */
    public int package_open;
    /**
     * A String, not an int like the other flags, so compare its text rather than a number.
     */
    private String show_float_frame;
    private String float_frame_icon;
    private String float_frame_direct;
    /**
     * Nested TaskReplyInfo; null when not set, so check before use.
     */
    private TaskReplyInfo task_reply_info;

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getIs_anonymous() {
        return is_anonymous;
    }

    public void setIs_anonymous(int is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public int getTouid() {
        return touid;
    }

    public void setTouid(int touid) {
        this.touid = touid;
    }

    public String getThreadTitle() {
        return threadTitle;
    }

    public void setThreadTitle(String threadTitle) {
        this.threadTitle = threadTitle;
    }

    public int getIsping() {
        return isping;
    }

    public void setIsping(int isping) {
        this.isping = isping;
    }

    public int getIsfavor() {
        return isfavor;
    }

    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public String getSharelink() {
        return sharelink;
    }

    public void setSharelink(String sharelink) {
        this.sharelink = sharelink;
    }

    public String getShareimg() {
        return shareimg;
    }

    public void setShareimg(String shareimg) {
        this.shareimg = shareimg;
    }

    public String getSharecontent() {
        return sharecontent;
    }

    public void setSharecontent(String sharecontent) {
        this.sharecontent = sharecontent;
    }

    public WxParams getWxMiniProgram() {
        return wxMiniProgram;
    }

    public void setWxMiniProgram(WxParams wxMiniProgram) {
        this.wxMiniProgram = wxMiniProgram;
    }

    public String getReplies() {
        return replies;
    }

    public void setReplies(String replies) {
        this.replies = replies;
    }

    public int getTotalReplies() {
        return totalReplies;
    }

    public void setTotalReplies(int totalReplies) {
        this.totalReplies = totalReplies;
    }

    public int getTotalpages() {
        return totalpages;
    }

    public void setTotalpages(int totalpages) {
        this.totalpages = totalpages;
    }

    public int getIs_can_del() {
        return is_can_del;
    }

    public void setIs_can_del(int is_can_del) {
        this.is_can_del = is_can_del;
    }

    public int getPackage_id() {
        return package_id;
    }

    public void setPackage_id(int package_id) {
        this.package_id = package_id;
    }

    public int getPackage_status() {
        return package_status;
    }

    public void setPackage_status(int package_status) {
        this.package_status = package_status;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getAllow_edit_url() {
        return allow_edit_url;
    }

    public void setAllow_edit_url(String allow_edit_url) {
        this.allow_edit_url = allow_edit_url;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getShare_poster_url() {
        return share_poster_url;
    }

    public void setShare_poster_url(String share_poster_url) {
        this.share_poster_url = share_poster_url;
    }

    public int getIs_hot_pings() {
        return is_hot_pings;
    }

    public void setIs_hot_pings(int is_hot_pings) {
        this.is_hot_pings = is_hot_pings;
    }

    public int getIs_hide_poster() {
        return is_hide_poster;
    }

    public void setIs_hide_poster(int is_hide_poster) {
        this.is_hide_poster = is_hide_poster;
    }

    public int getIs_hide_poster_content() {
        return is_hide_poster_content;
    }

    public void setIs_hide_poster_content(int is_hide_poster_content) {
        this.is_hide_poster_content = is_hide_poster_content;
    }

    public int getPingnum() {
        return pingnum;
    }

    public void setPingnum(int pingnum) {
        this.pingnum = pingnum;
    }

    public String getShow_float_frame() {
        return show_float_frame;
    }

    public void setShow_float_frame(String show_float_frame) {
        this.show_float_frame = show_float_frame;
    }

    public String getFloat_frame_icon() {
        return float_frame_icon;
    }

    public void setFloat_frame_icon(String float_frame_icon) {
        this.float_frame_icon = float_frame_icon;
    }

    public String getFloat_frame_direct() {
        return float_frame_direct;
    }

    public void setFloat_frame_direct(String float_frame_direct) {
        this.float_frame_direct = float_frame_direct;
    }

    public TaskReplyInfo getTask_reply_info() {
        return task_reply_info;
    }

    public void setTask_reply_info(TaskReplyInfo task_reply_info) {
        this.task_reply_info = task_reply_info;
    }
}
