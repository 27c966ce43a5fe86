/*
 * Serializable event carrying one attach URL, fixed by the constructor and read with getAttachUrl;
 * the no-argument form leaves it null.
 */
package app.module.main.event;

import java.io.Serializable;

public class AttachUrlEvent implements Serializable {

    private String attachUrl;

    public AttachUrlEvent() {
    }

    /** A new address of the user home's header picture (PersonHomeActivity shows it; an empty one changes nothing). */
    public AttachUrlEvent(String attachUrl) {
        this.attachUrl = attachUrl;
    }

    public String getAttachUrl() {
        return attachUrl;
    }
}
