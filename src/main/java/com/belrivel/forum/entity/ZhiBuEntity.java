/*
 * Serializable holder of three public strings: cover, name and direct.
 */
package com.belrivel.forum.entity;

import java.io.Serializable;

public class ZhiBuEntity implements Serializable {

    public String cover;
    public String name;
    public String direct;
}
