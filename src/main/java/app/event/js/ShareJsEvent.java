package app.event.js;

import com.qianfanyun.base.entity.event.BaseJsEvent;

import java.io.Serializable;

public class ShareJsEvent extends BaseJsEvent {

    private String tag;
    private String shareUrl;
    private String shareImage;
    private String pid;
    private String title;
    private String r_authorid;
    private String r_author;
    private String r_replyname;

    public ShareJsEvent(String pid, String r_authorid, String r_author, String r_replyname) {
        this.pid = pid;
        this.r_authorid = r_authorid;
        this.r_author = r_author;
        this.r_replyname = r_replyname;
    }

    public ShareJsEvent() {
    }

    public String getTag() {
        return tag;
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
