/*
 * Holds a country's display name and its mobile dialling prefix as plain strings. Nothing checks
 * their format, so either may be null or empty until it is set.
 */
package com.belrivel.forum.entity.login;

import java.io.Serializable;

public class CountryDetailEntity implements Serializable {

    private String country;
    private String mobile_prefix;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getMobile_prefix() {
        return mobile_prefix;
    }

    public void setMobile_prefix(String mobile_prefix) {
        this.mobile_prefix = mobile_prefix;
    }
}
