/*
 * Holds an error message and an int code, which are null and 0 until set.
 */
package app.forum.publish;

public class ErrorInfo2 {
    private String message;
    private int code;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
