/*
 * Carries a thread's ids, title, flags, share data and a reply count as text, all set only through
 * the constructor in its parameter order. No getters are declared here, and the no-argument form
 * leaves the numbers at 0 and the strings null.
 */
package app.event.js;

import com.qianfanyun.base.entity.event.BaseJsEvent;

import java.io.Serializable;

public class ConfigJsEvent extends BaseJsEvent {

    private int fid;
    private int tid;
    private int authorid;
    private String threadTitle;
    private int isping;
    private int isfavor;
    private String sharelink;
    private String shareimg;
    private String sharecontent;
    private String replynum;
    private int can_del;

    public ConfigJsEvent(int fid, int tid, int authorid, String threadTitle, int isping, int isfavor, String sharelink, String shareimg, String sharecontent, String replynum, int can_del) {
        this.fid = fid;
        this.tid = tid;
        this.authorid = authorid;
        this.threadTitle = threadTitle;
        this.isping = isping;
        this.isfavor = isfavor;
        this.sharelink = sharelink;
        this.shareimg = shareimg;
        this.sharecontent = sharecontent;
        this.replynum = replynum;
        this.can_del = can_del;
    }

    public ConfigJsEvent() {
    }
}
