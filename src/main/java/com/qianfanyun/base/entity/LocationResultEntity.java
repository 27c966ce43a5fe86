/*
 * Mutable holder for one resolved location: numeric latitude and longitude, plus text fields for
 * the address and its administrative parts. Every field is independent, so setting one never
 * updates another. Nothing checks that the coordinates and the text describe the same place.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

public class LocationResultEntity implements Serializable {

    private String province;
    private String district;

    /**
     * These are primitive doubles, so an unset coordinate reads as 0.0 rather than null, and
     * callers cannot tell a missing value from a real zero.
     */
    private double latitude;
    private double longitude;
    private String address;
    private String city;
    private String cityCode;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * Declared apart from the other text fields but works the same way: it is null until setAdCode
     * runs.
     */
    private String adCode;

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
