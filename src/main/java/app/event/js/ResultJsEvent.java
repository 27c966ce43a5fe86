/*
 * A plain mutable holder for a tag, an int code and two strings, message and detail, each with a
 * getter and a setter; it implements Serializable directly instead of extending BaseJsEvent. The
 * code starts at 0 and the strings are null until set.
 */
package app.event.js;

import java.io.Serializable;

public class ResultJsEvent implements Serializable {

    private String tag;
    private int code;
    private String message;
    private String detail;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
