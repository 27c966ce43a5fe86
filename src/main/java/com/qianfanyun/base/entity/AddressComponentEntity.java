/*
 * Holds a place as three Strings: province, city and district. Each is null until set, and nothing
 * checks that the three fit together.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

public class AddressComponentEntity implements Serializable {

    private String province;
    private String city;
    private String district;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
