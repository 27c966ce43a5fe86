/*
 * Two public fields, read and written directly: an int is_forbid and a String forbid_reason.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

public class ForbidEntity implements Serializable {

    public int is_forbid;
    public String forbid_reason;
}
