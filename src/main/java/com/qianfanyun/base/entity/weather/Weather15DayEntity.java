package com.qianfanyun.base.entity.weather;

import java.io.Serializable;

public class Weather15DayEntity implements Serializable {

    /** One day of the forecast, with the fields the weather page reads for a day (WeatherDetailDataEntity.T1Entity). */
    public static class DataEntity implements Serializable {

        private String date;
        private String weather;
        private String temperature;
        private String air_quality;
        private String weather_code;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getAir_quality() {
            return air_quality;
        }

        public void setAir_quality(String air_quality) {
            this.air_quality = air_quality;
        }

        public String getWeather_code() {
            return weather_code;
        }

        public void setWeather_code(String weather_code) {
            this.weather_code = weather_code;
        }
    }
}
