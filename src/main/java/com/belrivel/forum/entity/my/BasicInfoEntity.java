/*
 * Holds a profile's header, sign, sex, birthday and phone as five strings, each null until set.
 * Sex and birthday are kept as text, so the bean does no parsing, date handling or range check on
 * them.
 */
package com.belrivel.forum.entity.my;

import java.io.Serializable;

public class BasicInfoEntity implements Serializable {

    private String header;
    private String sign;
    private String sex;
    private String birthday;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * phone is declared after the other accessors, but it is an ordinary field like the rest and
     * also starts as null.
     */
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
