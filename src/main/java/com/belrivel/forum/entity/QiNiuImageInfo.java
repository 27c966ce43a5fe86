/*
 * Holds one public field, size, kept as a string rather than a number.
 */
package com.belrivel.forum.entity;

import java.io.Serializable;

public class QiNiuImageInfo implements Serializable {

    public String size;
}
