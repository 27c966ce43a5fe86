package com.qianfanyun.base.entity.weather;

import java.io.Serializable;

public class WeatherAdviseEntity implements Serializable {

    private String title;
    private String detail;

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }
}
