/*
 * Public-field holder for a picked map point: coordinates kept as strings, a poi_name and an
 * address.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

public class MapAddressResultData implements Serializable {

    public String latitude;
    public String lontitude;
    public String poi_name;
    public String address;
}
