package common.app.core.event;

import java.io.Serializable;

public class PersonBgChangeEvent implements Serializable {

    private int bgId;
    private String url;
    private boolean arg2;

    public PersonBgChangeEvent(int bgId, String url, boolean arg2) {
        this.bgId = bgId;
        this.url = url;
        this.arg2 = arg2;
    }

    public PersonBgChangeEvent() {
    }
}
