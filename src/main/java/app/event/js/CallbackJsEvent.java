package app.event.js;

import com.qianfanyun.base.entity.event.BaseJsEvent;

import java.io.Serializable;

public class CallbackJsEvent extends BaseJsEvent {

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
