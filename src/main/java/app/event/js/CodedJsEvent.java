package app.event.js;

import com.qianfanyun.base.entity.event.BaseJsEvent;

import java.io.Serializable;

public class CodedJsEvent extends BaseJsEvent {

    private String tag;
    private int status;
    private String message;
    private int isfollow;
    private String jsCallbackName;

    public CodedJsEvent(int isfollow, String jsCallbackName) {
        this.isfollow = isfollow;
        this.jsCallbackName = jsCallbackName;
    }

    public CodedJsEvent() {
    }

    public String getTag() {
        return tag;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
