package com.wangjing.dbhelper.model.im.content;

import java.io.Serializable;

public class QfLocationMessageContent implements Serializable {

    private String address;
    private double lng;
    private double lat;

    public String getAddress() {
        return address;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }
}
