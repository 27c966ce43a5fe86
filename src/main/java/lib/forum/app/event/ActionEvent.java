package lib.forum.app.event;

import java.io.Serializable;

public class ActionEvent implements Serializable {

    private String arg0;
    private String arg1;

    public ActionEvent(String arg0, String arg1) {
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    public ActionEvent() {
    }
}
