/*
 * Serializable holder of one int, arg0, set by constructor or setter; everything else comes from
 * PaiPublishFailEvent.
 */
package app.model.publish;

import app.forum.event.publish.PaiPublishFailEvent;
import java.io.Serializable;

public class SortHolder extends PaiPublishFailEvent implements Serializable {

    private int arg0;

    public SortHolder(int arg0) {
        this.arg0 = arg0;
    }

    public SortHolder() {
    }

    public void setArg0(int arg0) {
        this.arg0 = arg0;
    }
}
