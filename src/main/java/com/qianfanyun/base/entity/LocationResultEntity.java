package com.qianfanyun.base.entity;

import java.io.Serializable;

public class LocationResultEntity implements Serializable {

    private double latitude;
    private double longitude;
    private String address;
    private String city;
    private String cityCode;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }
}
