/*
 * Two public settings: an int circle_number and a float circle_second.
 */
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

public class PreviewSetting implements Serializable {

    public int circle_number;
    public float circle_second;
}
