package app.base.lib.event;

import java.io.Serializable;

public class DataEvent implements Serializable {

    private String arg0;
    private String city_name;

    public DataEvent(String arg0, String city_name) {
        this.arg0 = arg0;
        this.city_name = city_name;
    }

    public DataEvent() {
    }
}
