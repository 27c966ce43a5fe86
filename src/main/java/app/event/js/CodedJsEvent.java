/*
 * Carries an int status and a text message.
 */
package app.event.js;

import com.qianfanyun.base.entity.event.BaseJsEvent;

import java.io.Serializable;

public class CodedJsEvent extends BaseJsEvent {

    private int status;
    private String message;

    public CodedJsEvent(int isfollow, String jsCallbackName) {
        this.status = isfollow;
        // The constructor stores its first argument as status and its second as message.
        this.message = jsCallbackName;
    }

    public CodedJsEvent() {
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
