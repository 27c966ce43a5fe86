/*
 * Public-field record of sharing settings: a status, a count, float maximum and minimum, and two
 * texts. Nothing checks that share_min stays below share_max.
 */
package com.qianfanyun.base.entity.packet;

import java.io.Serializable;

public class PackageConfigEntity implements Serializable {

    public int share_status;
    public int share_num;
    public float share_max;
    public float share_min;
    public String bottom_text;
    public String description_text;
}
