/*
 * Carries the name of a JavaScript callback; the no-argument constructor leaves it null.
 */
package app.event.js;

import com.qianfanyun.base.entity.event.BaseJsEvent;

import java.io.Serializable;

public class CallbackJsEvent extends BaseJsEvent {

    private String jsCallbackName;

    public CallbackJsEvent(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }

    public CallbackJsEvent() {
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }
}
