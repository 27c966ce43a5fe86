/*
 * Serializable holder of a single title string, given at construction or through the setter and
 * read with getTitle.
 */
package app.model.publish;

import java.io.Serializable;

public class TitleHolder implements Serializable {

    private String title;

    public TitleHolder(String title) {
        this.title = title;
    }

    public TitleHolder() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
