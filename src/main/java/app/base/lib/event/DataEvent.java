/*
 * Adds a picked city name to RefreshEvent; the first argument goes to RefreshEvent unchanged.
 */
package app.base.lib.event;

import app.forum.core.event.RefreshEvent;

/** Posted by SearchCityAdapter when a city is picked: the home's RefreshEvent of type "refresh_data". */
public class DataEvent extends RefreshEvent {

    private String city_name;

    public DataEvent(String arg0, String city_name) {
        super(arg0);
        this.city_name = city_name;
    }

    /**
     * Leaves city_name null.
     */
    public DataEvent() {
    }
}
