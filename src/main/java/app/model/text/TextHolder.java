/*
 * Serializable holder of a text and a name; the one-argument constructor sets only the name,
 * leaving text null until setText.
 */
package app.model.text;

import java.io.Serializable;

public class TextHolder implements Serializable {

    private String text;
    private String name;

    public TextHolder(String name) {
        this.name = name;
    }

    public TextHolder() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setName(String name) {
        this.name = name;
    }
}
