/*
 * A serializable holder for a single urls string, which is written and read only through its
 * setter and getter and is null until set.
 */
package com.quadalio.qfim.entity;

import java.io.Serializable;

public class PrivateUrlsEntity implements Serializable {

    private String urls;

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }
}
