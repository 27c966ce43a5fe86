/*
 * One public int field, has_filter, read directly. It is 0 until set.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

public class HasFilterEntity implements Serializable {

    public int has_filter;
}
