/*
 * Passes the first string to RefreshEvent as its type and keeps the second in arg1; the
 * no-argument constructor leaves arg1 null.
 */
package lib.forum.app.event;

import app.forum.core.event.RefreshEvent;

/** Posted by WeatherDetailActivity: the home's RefreshEvent of type "refresh_action". */
public class ActionEvent extends RefreshEvent {

    private String arg1;

    public ActionEvent(String arg0, String arg1) {
        super(arg0);
        this.arg1 = arg1;
    }

    public ActionEvent() {
    }
}
