package app.module.main.event;

import java.io.Serializable;

public class AttachUrlEvent implements Serializable {

    private String attachUrl;

    public String getAttachUrl() {
        return attachUrl;
    }
}
