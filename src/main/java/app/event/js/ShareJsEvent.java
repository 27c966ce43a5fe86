/*
 * Carries a pid together with a title, a share URL and a share image.
 */
package app.event.js;

import com.qianfanyun.base.entity.event.BaseJsEvent;

import java.io.Serializable;

public class ShareJsEvent extends BaseJsEvent {

    private String shareUrl;
    private String shareImage;
    private String pid;
    private String title;

    public ShareJsEvent(String pid, String r_authorid, String r_author, String r_replyname) {
        // Arguments are stored in order as pid, title, share URL and share image, so getTitle
        // returns the second argument and getShareUrl the third.
        this.pid = pid;
        this.title = r_authorid;
        this.shareUrl = r_author;
        this.shareImage = r_replyname;
    }

    public ShareJsEvent() {
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareImage() {
        return shareImage;
    }

    public String getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }
}
