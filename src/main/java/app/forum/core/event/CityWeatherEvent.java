/*
 * Serializable bean carrying a city name, a weather icon string and a flag for whether weather is
 * shown. They read null, false and null until the setters run, and nothing here checks their
 * values.
 */
package app.forum.core.event;

import java.io.Serializable;

public class CityWeatherEvent implements Serializable {

    private String cityName;
    private boolean showWeather;
    private String weatherIcon;

    public String getCityName() {
        return cityName;
    }

    public boolean isShowWeather() {
        return showWeather;
    }

    public String getWeatherIcon() {
        return weatherIcon;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setShowWeather(boolean showWeather) {
        this.showWeather = showWeather;
    }

    public void setWeatherIcon(String weatherIcon) {
        this.weatherIcon = weatherIcon;
    }
}
