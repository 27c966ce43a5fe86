/*
 * Holds a label's text, an integer type and a string code, all set once in the constructor.
 */
package app.forum.label;

/**
 * Has no setters, so this class offers no way to change a field after it is built.
 */
public class LabelInfo {
    private String text;
    private int type;
    private String code;

    public LabelInfo(String text, int type, String code) {
        this.text = text;
        this.type = type;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
