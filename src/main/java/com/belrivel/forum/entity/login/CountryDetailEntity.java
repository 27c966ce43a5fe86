package com.belrivel.forum.entity.login;

import java.io.Serializable;

public class CountryDetailEntity implements Serializable {

    private String country;
    private String mobile_prefix;

    public String getCountry() {
        return country;
    }

    public String getMobile_prefix() {
        return mobile_prefix;
    }
}
