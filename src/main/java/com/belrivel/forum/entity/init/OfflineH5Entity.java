/*
 * Serializable entry of three strings, name, ver and url, each null until set. url is declared
 * below the other accessors but behaves the same way.
 */
package com.belrivel.forum.entity.init;

import java.io.Serializable;

public class OfflineH5Entity implements Serializable {

    private String name;
    private String ver;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
