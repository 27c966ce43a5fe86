/*
 * Gathers the values a share action needs into one Serializable object, with a separate
 * constructor for each combination of fields; each constructor fills only what it takes and leaves
 * the rest null, 0 or false. Almost every field is set-only: url, webviewUrl, shareWord and tTitle
 * are the only ones with getters, so nothing in this class reads the others back. Several
 * constructors take long runs of ints and strings, so argument order is checked only by type, and
 * swapped values of the same type compile silently.
 */
package com.qianfanyun.base.entity.webview;

import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import java.io.Serializable;

public class LocalShareEntity implements Serializable {

    private int reportType;
    private int reportBelongId;
    private int reportUid;
    private int authorId;
    private String videoUrl;
    private int pid;
    private String videoAllow;
    private String sid;
    private String url;
    private int redpkg;
    private String webviewUrl;
    private String shareWord;
    private String fid;
    private String isfavor;
    /**
     * Set by three constructors (the one taking forumDetail, the twelve-argument one and the one
     * with remarkName) or by setFromAllPlat; otherwise false.
     */
    private boolean fromAllPlat;
    private int childPlatIndex;
    private InfoFlowForumExtEntity forumDetail;
    private int forumId;
    private int anonymousFlag;
    private int hideFlag;
    private int currentPage2;
    private int postId;
    /**
     * Set only by the twelve-argument constructor or setArg10, and false otherwise.
     */
    private boolean arg10;
    private String shareLink;
    private String remarkName;
    private String username;
    private String content_id;
    private int packet_id;
    private int redPacket;
    private String id;
    private int status;
    private int is_collected;

    /**
     * Parameter order is not field order here: redpkg comes before reportUid, so two adjacent int
     * arguments can be swapped without a compile error.
     */
    public LocalShareEntity(String sid, String url, int reportType, int reportBelongId, int redpkg, int reportUid, String videoUrl) {
        this.sid = sid;
        this.url = url;
        this.reportType = reportType;
        this.reportBelongId = reportBelongId;
        this.redpkg = redpkg;
        this.reportUid = reportUid;
        this.videoUrl = videoUrl;
    }

    /**
     * Only webviewUrl and shareWord are set, so getUrl returns null for objects built this way.
     */
    public LocalShareEntity(String webviewUrl, String shareWord) {
        this.webviewUrl = webviewUrl;
        this.shareWord = shareWord;
    }

    /**
     * Stores forumDetail by reference, so later changes to that object show through this one.
     */
    public LocalShareEntity(String fid, String url, int reportType, String isfavor, boolean fromAllPlat, int childPlatIndex, InfoFlowForumExtEntity forumDetail) {
        this.fid = fid;
        this.url = url;
        this.reportType = reportType;
        this.isfavor = isfavor;
        this.fromAllPlat = fromAllPlat;
        this.childPlatIndex = childPlatIndex;
        this.forumDetail = forumDetail;
    }

    /**
     * Four ints run in a row (reportType, forumId, anonymousFlag, hideFlag), then after username
     * come two more (currentPage2, postId) and two booleans, so a misordered call still compiles
     * as long as the types line up.
     */
    public LocalShareEntity(String sid, String url, int reportType, int forumId, int anonymousFlag, int hideFlag, String username, int currentPage2, int postId, boolean fromAllPlat, boolean arg10, String videoUrl) {
        this.videoUrl = videoUrl;
        this.username = username;
        this.reportType = reportType;
        this.forumId = forumId;
        this.anonymousFlag = anonymousFlag;
        this.hideFlag = hideFlag;
        this.sid = sid;
        this.currentPage2 = currentPage2;
        this.postId = postId;
        this.fromAllPlat = fromAllPlat;
        this.arg10 = arg10;
        this.url = url;
    }

    /**
     * The only constructor that leaves sid null while still setting url and videoUrl.
     */
    public LocalShareEntity(String url, int reportType, String videoUrl, boolean fromAllPlat, String remarkName, String username, String videoAllow) {
        this.url = url;
        this.reportType = reportType;
        this.videoUrl = videoUrl;
        this.fromAllPlat = fromAllPlat;
        this.remarkName = remarkName;
        this.username = username;
        this.videoAllow = videoAllow;
    }

    /**
     * Differs from the first constructor only in the fourth parameter, a String id instead of int
     * reportBelongId, so that argument's type decides which overload runs.
     */
    public LocalShareEntity(String sid, String url, int reportType, String id, int status, int is_collected, String videoUrl) {
        this.sid = sid;
        this.url = url;
        this.reportType = reportType;
        this.id = id;
        this.status = status;
        this.is_collected = is_collected;
        this.videoUrl = videoUrl;
    }

    /**
     * Every field starts as null, 0 or false until a setter runs.
     */
    public LocalShareEntity() {
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setReportBelongId(int reportBelongId) {
        this.reportBelongId = reportBelongId;
    }

    public void setReportUid(int reportUid) {
        this.reportUid = reportUid;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setVideoAllow(String videoAllow) {
        this.videoAllow = videoAllow;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRedpkg(int redpkg) {
        this.redpkg = redpkg;
    }

    public void setWebviewUrl(String webviewUrl) {
        this.webviewUrl = webviewUrl;
    }

    public void setShareWord(String shareWord) {
        this.shareWord = shareWord;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setIsfavor(String isfavor) {
        this.isfavor = isfavor;
    }

    public void setFromAllPlat(boolean fromAllPlat) {
        this.fromAllPlat = fromAllPlat;
    }

    public void setChildPlatIndex(int childPlatIndex) {
        this.childPlatIndex = childPlatIndex;
    }

    public void setForumDetail(InfoFlowForumExtEntity forumDetail) {
        this.forumDetail = forumDetail;
    }

    public void setForumId(int forumId) {
        this.forumId = forumId;
    }

    public void setAnonymousFlag(int anonymousFlag) {
        this.anonymousFlag = anonymousFlag;
    }

    public void setHideFlag(int hideFlag) {
        this.hideFlag = hideFlag;
    }

    public void setCurrentPage2(int currentPage2) {
        this.currentPage2 = currentPage2;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public void setArg10(boolean arg10) {
        this.arg10 = arg10;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public void setPacket_id(int packet_id) {
        this.packet_id = packet_id;
    }

    public void setRedPacket(int redPacket) {
        this.redPacket = redPacket;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIs_collected(int is_collected) {
        this.is_collected = is_collected;
    }

    /**
     * Writes the same tTitle field as setTTitle, so either name works and the later call wins.
     */
    public void settTitle(String tTitle) {
        this.tTitle = tTitle;
    }

    /**
     * Null unless a constructor that takes url, or setUrl, filled it; the two-string constructor
     * never does.
     */
    public String getUrl() {
        return url;
    }

    public String getWebviewUrl() {
        return webviewUrl;
    }

    public String getShareWord() {
        return shareWord;
    }

    /**
     * Declared below the methods but, having no initializer, it starts null like the fields above.
     */
    private String tTitle;

    public String getTTitle() {
        return tTitle;
    }

    public void setTTitle(String tTitle) {
        this.tTitle = tTitle;
    }
}
