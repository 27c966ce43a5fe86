package app.forum.core.event;

import java.io.Serializable;

public class RefreshEvent implements Serializable {

    private boolean finish;
    private String type;
    private int arg0;
    private String bgUrl;

    public RefreshEvent(int arg0, String bgUrl, boolean finish) {
        this.arg0 = arg0;
        this.bgUrl = bgUrl;
        this.finish = finish;
    }

    public RefreshEvent() {
    }

    /** A home refresh of the given type ("refresh_data", "refresh_action"; DataEvent, ActionEvent). */
    protected RefreshEvent(String type) {
        this.type = type;
    }

    public boolean isFinish() {
        return finish;
    }

    public String getType() {
        return type;
    }
}
