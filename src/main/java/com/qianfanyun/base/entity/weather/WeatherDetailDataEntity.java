package com.qianfanyun.base.entity.weather;

import java.io.Serializable;
import java.util.List;

public class WeatherDetailDataEntity implements Serializable {

    private WeatherDetailDataEntity.T1Entity t1;
    private WeatherDetailDataEntity.T2Entity t2;
    private WeatherDetailDataEntity.T3Entity t3;
    private List<WeatherDetailDataEntity.WeatherAdEntity> ad;
    private String temperature;
    private String area;
    private String lunar;
    private String weather;
    private String wind_direction;
    private String wind_power;
    private String uv;
    private String uv_power;
    private String air;
    private String air_quality;
    private String season;
    private String weather_code;
    private List<WeatherHourEntity> hourData;
    private List<WeatherAdviseEntity> advices;

    public WeatherDetailDataEntity.T1Entity getT1() {
        return t1;
    }

    public WeatherDetailDataEntity.T2Entity getT2() {
        return t2;
    }

    public WeatherDetailDataEntity.T3Entity getT3() {
        return t3;
    }

    public List<WeatherDetailDataEntity.WeatherAdEntity> getAd() {
        return ad;
    }

    public void setAd(List<WeatherDetailDataEntity.WeatherAdEntity> ad) {
        this.ad = ad;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getArea() {
        return area;
    }

    public String getLunar() {
        return lunar;
    }

    public String getWeather() {
        return weather;
    }

    public String getWind_direction() {
        return wind_direction;
    }

    public String getWind_power() {
        return wind_power;
    }

    public String getUv() {
        return uv;
    }

    public String getUv_power() {
        return uv_power;
    }

    public String getAir() {
        return air;
    }

    public String getAir_quality() {
        return air_quality;
    }

    public String getSeason() {
        return season;
    }

    public String getWeather_code() {
        return weather_code;
    }

    public List<WeatherHourEntity> getHourData() {
        return hourData;
    }

    public List<WeatherAdviseEntity> getAdvices() {
        return advices;
    }

    public int getWeatherHeadBgImg(String arg0) {
        return 0;
    }

    public int getWeatherTermImg(String arg0) {
        return 0;
    }

    public static class T1Entity implements Serializable {

        private String date;
        private String weather;
        private String temperature;
        private String air_quality;
        private String weather_code;

        public String getDate() {
            return date;
        }

        public String getWeather() {
            return weather;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getAir_quality() {
            return air_quality;
        }

        public String getWeather_code() {
            return weather_code;
        }
    }

    public static class T2Entity implements Serializable {

        private String date;
        private String weather;
        private String temperature;
        private String air_quality;
        private String weather_code;

        public String getDate() {
            return date;
        }

        public String getWeather() {
            return weather;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getAir_quality() {
            return air_quality;
        }

        public String getWeather_code() {
            return weather_code;
        }
    }

    public static class T3Entity implements Serializable {

        private String date;
        private String weather;
        private String temperature;
        private String air_quality;
        private String weather_code;

        public String getDate() {
            return date;
        }

        public String getWeather() {
            return weather;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getAir_quality() {
            return air_quality;
        }

        public String getWeather_code() {
            return weather_code;
        }
    }

    public static class WeatherAdEntity implements Serializable {

        private String img;
        private String to_id;
        private int to_type;
        private String url;
        private String id;
        private String name;
        private int is_ad;

        public String getImg() {
            return img;
        }

        public String getTo_id() {
            return to_id;
        }

        public int getTo_type() {
            return to_type;
        }

        public String getUrl() {
            return url;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getIs_ad() {
            return is_ad;
        }
    }
}
