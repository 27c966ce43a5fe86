/*
 * Holds three strings, tag, callbackName and functionName, read through getters; the class
 * declares only the implicit no-argument constructor.
 */
package lib.app.main.event;

import java.io.Serializable;

public class WebviewLoginEvent implements Serializable {

    private String tag;
    private String callbackName;
    private String functionName;

    public String getTag() {
        return tag;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public String getFunctionName() {
        return functionName;
    }
}
