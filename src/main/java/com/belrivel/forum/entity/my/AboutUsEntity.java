/*
 * Holds one content string, null until set. The bean stores and returns it unchanged, with no
 * formatting or trimming.
 */
package com.belrivel.forum.entity.my;

import java.io.Serializable;

/** The about-us data (init/about): the site's own text about itself, which the about-us screen shows. */
public class AboutUsEntity implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
