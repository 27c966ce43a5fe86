/*
 * Serializable holder of one title string. The field is public, so the accessors are optional.
 */
package com.belrivel.forum.entity.infoflowmodule;

import java.io.Serializable;

public class InfoFlowTitleModelEntity implements Serializable {

    public String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
