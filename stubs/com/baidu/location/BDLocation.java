// Stand-in for the Baidu Location SDK (not served; a device location service is not rebuilt): a location fix. Without coordinates both are Double.MIN_VALUE.
package com.baidu.location;

public class BDLocation {

    /** A fix from the location setting. */
    public static final int TypeNetWorkLocation = 1;
    /** No fix: the setting can't be read. */
    public static final int TypeCriteriaException = 2;
    /** No fix: the location service failed. */
    public static final int TypeServerError = 3;

    private int locType = TypeCriteriaException;
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private String province;
    private String city;
    private String district;
    private String addrStr;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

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

    void setAddress(String province, String city, String district, String addrStr) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.addrStr = addrStr;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddrStr() {
        return addrStr;
    }

    /** The setting gives no city code. */
    public String getCityCode() {
        return null;
    }

    /** The setting gives no administrative code. */
    public String getAdCode() {
        return null;
    }
}
