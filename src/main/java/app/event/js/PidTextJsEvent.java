/*
 * Carries a post id and a text.
 */
package app.event.js;

import com.qianfanyun.base.entity.event.BaseJsEvent;

import java.io.Serializable;

public class PidTextJsEvent extends BaseJsEvent {

    private String text;
    private String pid;

    public PidTextJsEvent(String pid, String r_authorid) {
        this.pid = pid;
        // The constructor's second argument is stored as text and is read back through getText.
        this.text = r_authorid;
    }

    public PidTextJsEvent() {
    }

    public String getText() {
        return text;
    }

    public String getPid() {
        return pid;
    }
}
