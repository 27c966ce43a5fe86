/*
 * Holds one weather report: current readings as strings, three day summaries in T1Entity, T2Entity
 * and T3Entity, a list of WeatherAdEntity items, hourly entries and advice items. All state is
 * plain field storage behind getters and setters, with no checks or defaults, so unset fields stay
 * null or 0. The three day classes declare the same five fields but are unrelated types, and only
 * T1Entity is reused, by Weather15DayEntity.DataEntity.
 */
package com.qianfanyun.base.entity.weather;

import java.io.Serializable;
import java.util.List;

public class WeatherDetailDataEntity implements Serializable {

    /**
     * t1, t2 and t3 have distinct types, so a helper written for one day class cannot take the
     * other two without copying fields across.
     */
    private WeatherDetailDataEntity.T1Entity t1;
    private WeatherDetailDataEntity.T2Entity t2;
    private WeatherDetailDataEntity.T3Entity t3;
    /**
     * Stays null until setAd runs; getAd returns this same list, not a copy, so a caller's changes
     * to it change the report.
     */
    private List<WeatherDetailDataEntity.WeatherAdEntity> ad;
    /**
     * Temperature and the other current readings below are strings, so comparing or sorting them
     * needs parsing first, and nothing here guarantees a value is numeric.
     */
    private String temperature;
    private String area;
    private String lunar;
    private String weather;
    private String wind_direction;
    private String wind_power;
    /**
     * uv and uv_power are separate strings, as are air and air_quality; nothing here keeps either
     * pair consistent when one is set alone.
     */
    private String uv;
    private String uv_power;
    private String air;
    private String air_quality;
    private String season;
    /**
     * Stored beside the readable weather text and set independently of it, so the two can disagree
     * if only one setter is called.
     */
    private String weather_code;
    /**
     * WeatherHourEntity declares no fields, so each element of this list carries no values of its
     * own.
     */
    private List<WeatherHourEntity> hourData;
    /**
     * Each advice item is a title and detail pair.
     */
    private List<WeatherAdviseEntity> advices;

    /**
     * Returns the stored day object itself, so setters called on it change this report directly.
     */
    public WeatherDetailDataEntity.T1Entity getT1() {
        return t1;
    }

    /**
     * A null argument is stored as is; getT1 then returns null, so readers must check before
     * calling its getters.
     */
    public void setT1(WeatherDetailDataEntity.T1Entity t1) {
        this.t1 = t1;
    }

    public WeatherDetailDataEntity.T2Entity getT2() {
        return t2;
    }

    public void setT2(WeatherDetailDataEntity.T2Entity t2) {
        this.t2 = t2;
    }

    public WeatherDetailDataEntity.T3Entity getT3() {
        return t3;
    }

    public void setT3(WeatherDetailDataEntity.T3Entity t3) {
        this.t3 = t3;
    }

    public List<WeatherDetailDataEntity.WeatherAdEntity> getAd() {
        return ad;
    }

    /**
     * Keeps the caller's list as is, so later changes to that list show here too.
     */
    public void setAd(List<WeatherDetailDataEntity.WeatherAdEntity> ad) {
        this.ad = ad;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLunar() {
        return lunar;
    }

    public void setLunar(String lunar) {
        this.lunar = lunar;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWind_direction() {
        return wind_direction;
    }

    public void setWind_direction(String wind_direction) {
        this.wind_direction = wind_direction;
    }

    public String getWind_power() {
        return wind_power;
    }

    public void setWind_power(String wind_power) {
        this.wind_power = wind_power;
    }

    public String getUv() {
        return uv;
    }

    public void setUv(String uv) {
        this.uv = uv;
    }

    public String getUv_power() {
        return uv_power;
    }

    public void setUv_power(String uv_power) {
        this.uv_power = uv_power;
    }

    public String getAir() {
        return air;
    }

    public void setAir(String air) {
        this.air = air;
    }

    public String getAir_quality() {
        return air_quality;
    }

    public void setAir_quality(String air_quality) {
        this.air_quality = air_quality;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getWeather_code() {
        return weather_code;
    }

    public void setWeather_code(String weather_code) {
        this.weather_code = weather_code;
    }

    public List<WeatherHourEntity> getHourData() {
        return hourData;
    }

    public void setHourData(List<WeatherHourEntity> hourData) {
        this.hourData = hourData;
    }

    public List<WeatherAdviseEntity> getAdvices() {
        return advices;
    }

    public void setAdvices(List<WeatherAdviseEntity> advices) {
        this.advices = advices;
    }

    public int getWeatherHeadBgImg(String arg0) {
        return 0;
    }

    public int getWeatherTermImg(String arg0) {
        return 0;
    }

    /**
     * Weather15DayEntity.DataEntity extends this class, so a field added here also appears in
     * every 15-day entry, while T2Entity and T3Entity are unaffected.
     */
    public static class T1Entity implements Serializable {

        /**
         * The date is a plain string; no format is enforced or parsed here.
         */
        private String date;
        private String weather;
        private String temperature;
        private String air_quality;
        /**
         * A string code, so comparisons against it must use equals rather than ==.
         */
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

    /**
     * Same fields as T1Entity but not a subtype of it, so a change to one class must be repeated
     * by hand in the other two day classes.
     */
    public static class T2Entity implements Serializable {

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

    /**
     * Third day class with the same five fields; like T2Entity it shares no code with T1Entity.
     */
    public static class T3Entity implements Serializable {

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

    /**
     * One ad item: img, url, id and name as strings, to_id as a string, and to_type and is_ad as
     * ints.
     */
    public static class WeatherAdEntity implements Serializable {

        private String img;
        /**
         * to_id is a string while its partner to_type is an int, so when unset they read null and
         * 0 respectively.
         */
        private String to_id;
        private int to_type;
        private String url;
        /**
         * Unlike the int ids in the wallet entities, this id is a string and is compared with
         * equals.
         */
        private String id;
        private String name;
        /**
         * An int flag that reads 0 when unset; nothing here restricts it to particular values.
         */
        private int is_ad;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTo_id() {
            return to_id;
        }

        public void setTo_id(String to_id) {
            this.to_id = to_id;
        }

        public int getTo_type() {
            return to_type;
        }

        public void setTo_type(int to_type) {
            this.to_type = to_type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIs_ad() {
            return is_ad;
        }

        public void setIs_ad(int is_ad) {
            this.is_ad = is_ad;
        }
    }
}
