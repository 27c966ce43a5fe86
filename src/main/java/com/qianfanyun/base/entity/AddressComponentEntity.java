package com.qianfanyun.base.entity;

import java.io.Serializable;

public class AddressComponentEntity implements Serializable {

    private String province;
    private String city;
    private String district;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
