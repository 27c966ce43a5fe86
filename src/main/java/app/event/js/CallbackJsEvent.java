package app.event.js;

import java.io.Serializable;

public class CallbackJsEvent implements Serializable {

    private String tag;
    private String jsCallbackName;

    public CallbackJsEvent(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }

    public CallbackJsEvent() {
    }

    public String getTag() {
        return tag;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }
}
