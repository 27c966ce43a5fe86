package app.event.js;

import java.io.Serializable;

public class BareJsEvent implements Serializable {

    private String tag;

    public String getTag() {
        return tag;
    }
}
