/*
 * Has no fields; it and its nested DataBean are empty serializable types.
 */
package com.belrivel.forum.entity;

import java.io.Serializable;

public class CheckShareWordEntity implements Serializable {

    public static class DataBean implements Serializable {
    }
}
