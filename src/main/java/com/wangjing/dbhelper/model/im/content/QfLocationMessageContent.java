/*
 * Location body of a type 5 message, parsed by QfMessage.getContentObject from the content JSON
 * into an address, a longitude and a latitude.
 */
package com.wangjing.dbhelper.model.im.content;

import java.io.Serializable;

public class QfLocationMessageContent implements Serializable {

    private String address;
    /**
     * Doubles that stay 0.0 when the JSON leaves them out.
     */
    private double lng;
    private double lat;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }
}
