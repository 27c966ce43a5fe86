package app.event.js;

import java.io.Serializable;

public class TypeJsEvent implements Serializable {

    private String tag;
    private int type;

    public TypeJsEvent(int type) {
        this.type = type;
    }

    public TypeJsEvent() {
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }
}
