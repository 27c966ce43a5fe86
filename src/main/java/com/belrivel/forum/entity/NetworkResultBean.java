/*
 * Both values are given at construction and only read afterwards, since the class has getters but
 * no setters.
 */
package com.belrivel.forum.entity;

import java.io.Serializable;

/** One result of the network test: the kind of check and what it found (as JSON text). */
public class NetworkResultBean implements Serializable {

    private String name;
    private String param;

    public NetworkResultBean(String name, String param) {
        this.name = name;
        this.param = param;
    }

    public String getName() {
        return name;
    }

    public String getParam() {
        return param;
    }
}
