package app.event.js;

import java.io.Serializable;

public class CodedJsEvent implements Serializable {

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
