/*
 * Builds the data for a share as one Serializable object. The ten-argument constructor is the
 * core: it stores its url parameter in link and its img parameter in imageUrl, and the other
 * constructors either chain to it or repeat its assignments before adding fields of their own. The
 * separate url and img fields are filled only by setUrl and setImg, and no getter returns them.
 * Getters exist for a small set of fields, chiefly sid, title, content, imageUrl, link, shareType,
 * from, direct, isUser, shareWord and webviewUrl; the rest are set-only.
 */
package com.qianfanyun.base.entity.webview;

import com.qianfanyun.base.entity.WxParams;
import java.io.Serializable;

public class ShareEntity implements Serializable {

    private String shareWord;
    private String webviewUrl;
    private int from;
    private String title;
    private String content;
    private String imageUrl;
    private int shareType;
    private String userName;
    private String userAvatar;
    private int isUser;
    private int redPacketStatus;
    private String link;
    private WxParams wxParams;
    private String sid;
    private String url;
    private String img;
    private int redpkg;
    private String direct;
    private String shareTitle;
    private String shareUrl;
    private String shareDescription;
    private String shareImage;
    /**
     * arg5 and arg9 are set only through setArg5 and setArg9.
     */
    private int arg5;
    private String shareLink;
    private String fid;
    private String desc;
    private String image;
    private int anonymousFlag;
    private int hideFlag;
    private String threadId;
    private String shareFrom;
    private String shareAppLink;
    private String tagId;
    private String shareDesc;
    private String shareIcon;
    private String sTitle;
    private String picUrl;
    private String pic;
    private String content_id;
    private String shareText;
    private String imgUrl;
    private int packet_id;
    private int redPacket;
    private String arg9;
    private String id;
    private int status;

    /**
     * For example, passing url "a" and img "b" gives getLink() "a" and getImageUrl() "b", while
     * the url and img fields stay null.
     */
    public ShareEntity(String sid, String title, String url, String content, String img, int from, int shareType, int redpkg, int isUser, String direct) {
        this.sid = sid;
        this.title = title;
        this.link = url;
        this.content = content;
        this.imageUrl = img;
        this.from = from;
        this.shareType = shareType;
        this.redpkg = redpkg;
        this.isUser = isUser;
        this.direct = direct;
    }

    public ShareEntity(String sid, String title, String url, String content, String img, int from, int shareType, String direct) {
        // Chains with redpkg and isUser both 0, so getIsUser() returns 0 for shares built this
        // way.
        this(sid, title, url, content, img, from, shareType, 0, 0, direct);
    }

    public ShareEntity(String sid, String title, String url, String content, String img, int from, int anonymousFlag, int hideFlag, int shareType, String direct, String webviewUrl, String shareFrom, WxParams wxParams) {
        // Chains with redpkg and isUser 0 as well; shareType comes after anonymousFlag and
        // hideFlag here, so three adjacent ints can be misordered without a compile error.
        this(sid, title, url, content, img, from, shareType, 0, 0, direct);
        this.anonymousFlag = anonymousFlag;
        this.hideFlag = hideFlag;
        this.webviewUrl = webviewUrl;
        this.shareFrom = shareFrom;
        this.wxParams = wxParams;
    }

    /**
     * Differs from the core constructor in its seventh parameter, a String id instead of int
     * shareType, so that argument's type picks the overload.
     */
    public ShareEntity(String sid, String title, String url, String content, String img, int from, String id, int status, int shareType, String direct) {
        // Repeats the core constructor's assignments instead of chaining, taking id and status in
        // place of redpkg and isUser, which stay 0; a change to the core mapping of url and img
        // has to be copied here by hand.
        this.sid = sid;
        this.title = title;
        this.link = url;
        this.content = content;
        this.imageUrl = img;
        this.from = from;
        this.id = id;
        this.status = status;
        this.shareType = shareType;
        this.direct = direct;
    }

    /**
     * Every field starts null, 0 or false; getLink() and getImageUrl() stay null until setLink and
     * setImageUrl run.
     */
    public ShareEntity() {
    }

    public String getShareWord() {
        return shareWord;
    }

    public void setShareWord(String shareWord) {
        this.shareWord = shareWord;
    }

    public String getWebviewUrl() {
        return webviewUrl;
    }

    public void setWebviewUrl(String webviewUrl) {
        this.webviewUrl = webviewUrl;
    }

    /**
     * Every constructor except the no-argument one stores from as passed; nothing checks its
     * range.
     */
    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setIsUser(int isUser) {
        this.isUser = isUser;
    }

    public void setRedPacketStatus(int redPacketStatus) {
        this.redPacketStatus = redPacketStatus;
    }

    /**
     * Returns the link field, which holds either the url argument of the core constructor or the
     * separate link argument of the eleven-argument one.
     */
    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setWxParams(WxParams wxParams) {
        this.wxParams = wxParams;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * Writes the url field, which no getter here returns; getLink() is unaffected.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Likewise fills the img field, which is separate from imageUrl.
     */
    public void setImg(String img) {
        this.img = img;
    }

    public void setRedpkg(int redpkg) {
        this.redpkg = redpkg;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShareDescription(String shareDescription) {
        this.shareDescription = shareDescription;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public void setArg5(int arg5) {
        this.arg5 = arg5;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setAnonymousFlag(int anonymousFlag) {
        this.anonymousFlag = anonymousFlag;
    }

    public void setHideFlag(int hideFlag) {
        this.hideFlag = hideFlag;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public void setShareFrom(String shareFrom) {
        this.shareFrom = shareFrom;
    }

    public void setShareAppLink(String shareAppLink) {
        this.shareAppLink = shareAppLink;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPacket_id(int packet_id) {
        this.packet_id = packet_id;
    }

    public void setRedPacket(int redPacket) {
        this.redPacket = redPacket;
    }

    public void setArg9(String arg9) {
        this.arg9 = arg9;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSid() {
        return sid;
    }

    /** A web page's share: its texts and link, the page address, the mini-program data and the share word. */
    public ShareEntity(String sid, String title, String url, String content, String img, int from, int shareType, String link,
                       String webviewUrl, WxParams wxParams, String shareWord) {
        // Chains with direct null, then overwrites link, so the url argument is discarded: url "a"
        // with link "b" leaves getLink() "b".
        this(sid, title, url, content, img, from, shareType, 0, 0, null);
        this.link = link;
        // webviewUrl and wxParams are also set by the thirteen-argument constructor; shareWord is
        // set by no other constructor.
        this.webviewUrl = webviewUrl;
        this.wxParams = wxParams;
        this.shareWord = shareWord;
    }

    /**
     * Null for shares built with the eleven-argument constructor, which chains with direct null.
     */
    public String getDirect() {
        return direct;
    }

    /**
     * 0 unless the ten-argument constructor received a nonzero isUser or setIsUser ran; every
     * other constructor leaves it 0.
     */
    public int getIsUser() {
        return isUser;
    }
}
