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
    private boolean fromAllPlat;
    private int childPlatIndex;
    private InfoFlowForumExtEntity forumDetail;
    private int forumId;
    private int anonymousFlag;
    private int hideFlag;
    private int currentPage2;
    private int postId;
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

    public LocalShareEntity(String sid, String url, int reportType, int reportBelongId, int redpkg, int reportUid, String videoUrl) {
        this.sid = sid;
        this.url = url;
        this.reportType = reportType;
        this.reportBelongId = reportBelongId;
        this.redpkg = redpkg;
        this.reportUid = reportUid;
        this.videoUrl = videoUrl;
    }

    public LocalShareEntity(String webviewUrl, String shareWord) {
        this.webviewUrl = webviewUrl;
        this.shareWord = shareWord;
    }

    public LocalShareEntity(String fid, String url, int reportType, String isfavor, boolean fromAllPlat, int childPlatIndex, InfoFlowForumExtEntity forumDetail) {
        this.fid = fid;
        this.url = url;
        this.reportType = reportType;
        this.isfavor = isfavor;
        this.fromAllPlat = fromAllPlat;
        this.childPlatIndex = childPlatIndex;
        this.forumDetail = forumDetail;
    }

    public LocalShareEntity(String videoUrl, String videoAllow, int reportType, int forumId, int anonymousFlag, int hideFlag, String sid, int currentPage2, int postId, boolean fromAllPlat, boolean arg10, String url) {
        this.videoUrl = videoUrl;
        this.videoAllow = videoAllow;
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

    public LocalShareEntity(String url, int reportType, String videoUrl, boolean fromAllPlat, String remarkName, String username, String videoAllow) {
        this.url = url;
        this.reportType = reportType;
        this.videoUrl = videoUrl;
        this.fromAllPlat = fromAllPlat;
        this.remarkName = remarkName;
        this.username = username;
        this.videoAllow = videoAllow;
    }

    public LocalShareEntity(String sid, String url, int reportType, String id, int status, int is_collected, String videoUrl) {
        this.sid = sid;
        this.url = url;
        this.reportType = reportType;
        this.id = id;
        this.status = status;
        this.is_collected = is_collected;
        this.videoUrl = videoUrl;
    }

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

    public void settTitle(String arg0) {
    }
}
