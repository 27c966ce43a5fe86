/*
 * Adds a session id, a URL, a title, a JS callback name and an int code to what BaseJsEvent
 * carries. Every added field is a plain get and set pair: the strings start null and code starts
 * 0.
 */
package app.forum.publish;

import com.qianfanyun.base.entity.event.BaseJsEvent;

public class JsCallbackEvent extends BaseJsEvent {
    private String sessionId;
    private String url;
    private String title;
    /**
     * Only stored here, and nothing in this class checks it or invokes it.
     */
    private String jsCallbackName;
    private int code;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public int getCode() {
        return code;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }
}
