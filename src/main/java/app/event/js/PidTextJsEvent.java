package app.event.js;

import com.qianfanyun.base.entity.event.BaseJsEvent;

import java.io.Serializable;

public class PidTextJsEvent extends BaseJsEvent {

    private String tag;
    private String text;
    private String pid;
    private String r_authorid;

    public PidTextJsEvent(String pid, String r_authorid) {
        this.pid = pid;
        this.r_authorid = r_authorid;
    }

    public PidTextJsEvent() {
    }

    public String getTag() {
        return tag;
    }

    public String getText() {
        return text;
    }

    public String getPid() {
        return pid;
    }
}
