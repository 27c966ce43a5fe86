/*
 * Carries a connected flag, false unless set; the class declares no setter.
 */
package app.forum.base.event;

import java.io.Serializable;

public class WifiStateEvent implements Serializable {

    private boolean connected;

    public boolean isConnected() {
        return connected;
    }
}
