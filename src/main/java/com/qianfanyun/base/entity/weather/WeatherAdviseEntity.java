/*
 * Pairs a title with a detail string; WeatherDetailDataEntity keeps a list of these in advices,
 * and both fields stay null until set.
 */
package com.qianfanyun.base.entity.weather;

import java.io.Serializable;

public class WeatherAdviseEntity implements Serializable {

    private String title;
    private String detail;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
