/*
 * Holds two strings given to the constructor; the no-argument form leaves both null.
 */
package app.event;

import java.io.Serializable;

public class WeatherEvent implements Serializable {

    private String obj;
    private String city_name;

    public WeatherEvent(String obj, String city_name) {
        this.obj = obj;
        this.city_name = city_name;
    }

    public WeatherEvent() {
    }
}
