/*
 * Carries four strings fixed at construction (content, tag, functionName and callbackName), each
 * read through a getter; no setters are declared, so an instance keeps the values it was built
 * with.
 */
package lib.app.main.event;

import java.io.Serializable;

public class CaptureEvent implements Serializable {

    private String content;
    private String tag;
    private String functionName;
    private String callbackName;

    public String getContent() {
        return content;
    }

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public CaptureEvent(String content, String tag, String functionName, String callbackName) {
        this.content = content;
        this.tag = tag;
        this.functionName = functionName;
        this.callbackName = callbackName;
    }
}
