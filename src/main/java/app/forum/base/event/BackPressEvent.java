/*
 * Carries one text argument; the no-argument form leaves it null.
 */
package app.forum.base.event;

import java.io.Serializable;

public class BackPressEvent implements Serializable {

    private String arg0;

    public BackPressEvent(String arg0) {
        this.arg0 = arg0;
    }

    public BackPressEvent() {
    }
}
