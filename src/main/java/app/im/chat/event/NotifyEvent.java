/*
 * A serializable event that carries one on/off flag, read through isEnabled.
 */
package app.im.chat.event;

import java.io.Serializable;

public class NotifyEvent implements Serializable {

    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
